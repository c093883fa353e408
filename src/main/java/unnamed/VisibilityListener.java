package unnamed;

import android.view.View;

public interface VisibilityListener {
    /**
     * @param changedView The view whose visibility changed.
     * @param visibility  Whether changedView is visible.
     */
    void onVisibilityChanged(View changedView, boolean visibility);
}
