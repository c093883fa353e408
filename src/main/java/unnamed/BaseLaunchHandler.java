/*
 * A base for handlers that are offered a launch string in turn until one of them returns true.
 */
package unnamed;

import android.content.Context;

/** Opens one kind of page from a JSON launch string; false leaves the string to other handlers. */
public abstract class BaseLaunchHandler {
    public abstract boolean handle(Context context, String launchParams);
}
