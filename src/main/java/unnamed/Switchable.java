/*
 * A Toggle that can also report whether it is enabled.
 */
package unnamed;

public interface Switchable extends Toggle {

    boolean isEnabled();
}
