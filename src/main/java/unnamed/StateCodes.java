/*
 * Two state codes kept as numeric strings rather than ints.
 */
package unnamed;

public interface StateCodes {
    String stateOne = "1";
    String stateTwo = "2";
}
