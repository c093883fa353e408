package unnamed;

import android.view.View;

/**
 * 〈View控件点击回调〉
 */
public interface ViewClickCallback {

    /**
     * 〈View控件点击回调〉
     */
    void onViewClick(View view);

}
