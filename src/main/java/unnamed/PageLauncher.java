/*
 * Offers launchParams to each handler in array order and stops at the first one that returns true.
 * The single array is built when the class loads and is shared by every call.
 */
package unnamed;

import android.content.Context;

/**
 * Opens the page a JSON launch string names ({"type":..., "param":{...}}) by offering it to each
 * launch handler in turn.
 */
public final class PageLauncher {
    private static final BaseLaunchHandler[] HANDLERS = {new WebviewActionHandler()};

    private PageLauncher() {
    }

    /** True when a handler opened the page. */
    public static boolean launch(Context context, String launchParams) {
        for (BaseLaunchHandler handler : HANDLERS) {
            if (handler.handle(context, launchParams)) {
                return true;
            }
        }
        return false;
    }
}
