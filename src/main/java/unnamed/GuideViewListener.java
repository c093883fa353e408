/*
 * Callback that receives the ready guide view together with its guide controller.
 */
package unnamed;

import android.view.View;

/**
 * 引导视图就绪时回调
 */
public interface GuideViewListener {
    void onViewReady(View view, com.app.hubert.guide.core.Controller guideController);
}
