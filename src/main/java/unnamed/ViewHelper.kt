/*
 * Mostly stateless view helpers that run on the calling thread; saveViewAsync is the only
 * asynchronous one, and showAssessmentIfNeeded is the only one keeping state, a flag in MmkvStore.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils as UtilScreen
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

object ViewHelper {

    private const val KEY_ASSESSMENT_SHOWN = "assessmentShown"

    // 状态栏高度加到标题栏上方（useMargin 时改外边距）
    fun applyStatusBarOffset(activity: Activity, view: View, useMargin: Boolean) {
        val offset = ScreenUtils.getStatusBarHeight()
        if (useMargin) {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Only MarginLayoutParams receive the offset; any other kind leaves the view
                // unchanged. Every call adds the offset again.
                it.topMargin += offset
                view.layoutParams = it
            }
        } else {
            view.setPadding(view.paddingLeft, view.paddingTop + offset, view.paddingRight, view.paddingBottom)
            // Only a fixed pixel height grows, so the padded content keeps its size; MATCH_PARENT
            // and WRAP_CONTENT are negative and stay as they are.
            if (view.layoutParams.height > 0) view.layoutParams.height += offset
        }
    }

    // 按宽高比放进 屏幕宽-两侧边距 x maxHeight，返回 [宽, 高]
    fun calculateFitSize(maxHeight: Int, width: Int, height: Int, marginDp: Float): IntArray {
        val maxWidth = UtilScreen.getScreenWidth() - 2 * DensityUtil.dp2px(marginDp, null)
        // A width or height of 0 or less returns the whole box rather than dividing by zero.
        if (width <= 0 || height <= 0) return intArrayOf(maxWidth, maxHeight)
        // Example: box width 984, maxHeight 1200 and a 720x1280 source give min(1.367, 0.9375) =
        // 0.9375, so [675, 1200].
        val scale = minOf(maxWidth.toFloat() / width, maxHeight.toFloat() / height)
        return intArrayOf((width * scale).toInt(), (height * scale).toInt())
    }

    // 把 view 画成 width x height 的图片，存到缓存目录后回调路径
    fun saveViewAsync(view: View, width: Int, height: Int, context: Context, callback: (String) -> Unit): Disposable {
        // Drawn now on the calling thread, which must be the view's UI thread; coerceAtLeast(1)
        // stops an unmeasured view from making createBitmap throw.
        val source = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(source))
        // Scaling and writing run on the io scheduler and the path returns on the main thread; an
        // error is only printed, the callback never runs, and disposing the result drops the
        // callback.
        return Observable.fromCallable {
            val scaled = Bitmap.createScaledBitmap(source, width, height, true)
            val file = File(context.externalCacheDir ?: context.cacheDir, "${System.currentTimeMillis()}.png")
            // PNG ignores the quality value; use closes the stream even if compress throws.
            FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { it.printStackTrace() })
    }

    fun scrollRecyclerTo(position: Int, recyclerView: RecyclerView) {
        // A negative position, such as -1 for a missing item, is ignored.
        if (position >= 0) recyclerView.smoothScrollToPosition(position)
    }

    // 通知系统相册刷新
    fun sendFileBroadcast(path: String) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path)))
        com.blankj.utilcode.util.Utils.getApp().sendBroadcast(intent)
    }

    fun setLeftDrawable(context: Context, resId: Int, textView: TextView) {
        val drawable = ContextCompat.getDrawable(context, resId)
        // Replaces all four compound drawables, clearing any top, right or bottom ones.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    fun setRightDrawable(context: Context, resId: Int, textView: TextView) {
        val drawable = ContextCompat.getDrawable(context, resId)
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    fun setVisibilityState(view: View, visible: Boolean) = updateVisibility(view, visible)

    fun updateVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showIfInvisible(view: View) {
        if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
    }

    // 去应用市场评价
    fun showAssessmentDialog(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }

    // 保存过作品后只提示一次评价
    fun showAssessmentIfNeeded(activity: Activity) {
        if (VipManager.savedNumber <= 0 || MmkvStore.getBoolean(KEY_ASSESSMENT_SHOWN)) return
        // The flag is written before the store opens, so even with no store app present the prompt
        // is never tried again here.
        MmkvStore.putBoolean(KEY_ASSESSMENT_SHOWN, true)
        showAssessmentDialog(activity)
    }
}
