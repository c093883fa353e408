package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ActivityUtils
import com.quaronia.finevideo.databinding.LayoutVideoAdHeaderRewardTipBinding

/**
 * Tip windows laid over the top activity while a reward ad plays (loading tip in the centre,
 * side tip, header reward tip), each under a tag so the screen that put it up can take it down.
 */
object AdTipViewHelper {
    private val tipViews = HashMap<String, Pair<WindowManager, View>>()

    /**
     * Adds the view as a window of the top activity; a tip already under the tag is removed first.
     */
    fun addTipView(tag: String, view: View, layoutParams: WindowManager.LayoutParams) {
        removeTipView(tag)
        val activity = ActivityUtils.getTopActivity() ?: return
        val windowManager = activity.windowManager
        windowManager.addView(view, layoutParams)
        tipViews[tag] = windowManager to view
    }

    fun removeTipView(tag: String) {
        val (windowManager, view) = tipViews.remove(tag) ?: return
        if (view.isAttachedToWindow) {
            windowManager.removeViewImmediate(view)
        }
    }

    fun removeTip(tag: String) = removeTipView(tag)

    /**
     * 侧边提示条
     */
    fun showTip(msg: String, tag: String) {
        val activity = ActivityUtils.getTopActivity() ?: return
        val layoutParams = TipViewFactory.createLoadingLayoutParams(activity)
        layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        addTipView(tag, TipViewFactory.inflateTipView(LayoutInflater.from(activity), msg), layoutParams)
    }

    /**
     * 激励广告头部提示条
     */
    fun showRewardTip(tag: String) {
        val activity = ActivityUtils.getTopActivity() ?: return
        val layoutParams = TipViewFactory.createLoadingLayoutParams(activity)
        layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        addTipView(tag, LayoutVideoAdHeaderRewardTipBinding.inflate(LayoutInflater.from(activity)).root, layoutParams)
    }

    fun showHeaderRewardTip(tag: String) = showRewardTip(tag)
}
