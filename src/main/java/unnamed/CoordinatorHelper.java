/*
 * Hooks app bar scroll offsets to a callback. When the given view is a CoordinatorLayout, it turns
 * off nested scrolling on the holder's layout and, for each AppBarLayout child, reports whether
 * the bar is fully expanded or fully collapsed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorHelper {
    public static void setupCoordinatorLayout(final View view, final CoordinatorHolder holder, final OffsetCallback callback) {
        try {
            if (view instanceof CoordinatorLayout) {
                holder.getLayout().setEnableNestedScroll(false);
                // Every call adds a fresh listener, so calling this twice on one view reports each
                // offset change twice.
                for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                    View v = ((ViewGroup) view).getChildAt(i);
                    if (v instanceof AppBarLayout) {
                        ((AppBarLayout) v).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout app, int offset) {
                                boolean top = offset >= 0;
                                // Collapsed once the offset reaches minus the scroll range. With a
                                // range of 200, an offset of -200 gives bottom true and top false.
                                boolean bottom = offset + app.getTotalScrollRange() <= 0;
                                callback.onOffsetChanged(top, bottom);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, including a bad cast or a null holder, is printed and not rethrown.
            e.printStackTrace();
        }
    }
}
