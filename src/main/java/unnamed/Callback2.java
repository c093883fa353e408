/*
 * Declares a single callback method named execute that takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback2 {

  void execute();
}
