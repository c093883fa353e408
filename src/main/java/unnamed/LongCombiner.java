/*
 * Single-method interface that merges two long values into one long, so a lambda can implement it.
 */
package unnamed;

public interface LongCombiner {

    long combine(long first, long second);

}
