/*
 * Static menu callbacks for a MenuProvider that ignore the provider and menu and do nothing.
 */
package unnamed;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

public final class NoOpMenuHelper {
    public static void onCreateMenu(MenuProvider receiver, @NonNull Menu menu) {
    }

    public static void onPrepareMenu(MenuProvider receiver, @NonNull Menu menu) {
    }
}
