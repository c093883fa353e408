/*
 * Colours the status bar area by making the status bar translucent and placing a plain view of
 * status-bar height at the top of the window's decor view. View tags carry state between calls:
 * statusBarViewTag marks that overlay so it can be found and removed, marginAddedTag marks a root
 * view whose top margin has already been raised, and a non-null toolbar tag marks a toolbar
 * already enlarged. setStatusBarColor pushes content down with a margin. The collapsing-toolbar
 * setups instead grow the toolbar and fade the overlay in and out as the AppBarLayout scrolls.
 * Each setup removes or re-adds the overlay so repeated calls do not stack up margins.
 */
package unnamed

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import kotlin.math.abs

import org.litepal.R

@TargetApi(Build.VERSION_CODES.KITKAT)
object StatusBarHelper {
    const val statusBarViewTag = "statusBarView"
    const val marginAddedTag = "marginAdded"

    /**
     * findViewWithTag returns the first match, so each call removes at most one overlay, and
     * nothing happens if none is attached.
     */
    fun removeStatusBarView(activity: Activity) {
        val decorView = activity.window.decorView as ViewGroup
        val statusBarView = decorView.findViewWithTag<View>(statusBarViewTag)
        statusBarView?.let { decorView.removeView(it) }
    }

    fun setStatusBarColor(activity: Activity, statusBarColor: Int) {
        val window = activity.window
        // With a translucent status bar, content draws under the bar, so the added overlay view is
        // what supplies the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val contentView = (window.findViewById<View>(android.R.id.content) as ViewGroup)
        val rootView = contentView.getChildAt(0)

        val statusBarHeight = getStatusBarHeight(activity)
        // Removing before adding keeps a single overlay when the colour is set again.
        removeStatusBarView(activity)
        addStatusBarView(activity, statusBarColor, statusBarHeight)

        // The marginAddedTag guard adds the margin only once. rootView may be null if the content
        // frame has no child, which both this call and the next line tolerate.
        addTopMargin(rootView, statusBarHeight)
        rootView?.fitsSystemWindows = false

        // The id is looked up by name at run time. The extra step runs only when a view with that
        // id exists in the activity.
        if (activity.findViewById<View>(
                activity.resources.getIdentifier(
                    "action_bar", "id", activity.packageName
                )
            ) != null
        ) {
            val tv = TypedValue()
            // resolveAttribute returns false when the theme lacks the attribute, and then no
            // padding call is made. Otherwise the value is converted to pixels with the display
            // metrics.
            if (activity.theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
                val actionBarHeight = TypedValue.complexToDimensionPixelSize(
                    tv.data,
                    activity.resources.displayMetrics
                )

                StatusBarUtils.setStatusBarPadding(activity, actionBarHeight)
            }
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // A missing resource gives an id of 0 and a height of 0, so every caller then adds a
        // zero-height overlay, margin or padding.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelOffset(resourceId)
        }
        return result
    }

    fun addStatusBarView(
        activity: Activity,
        statusBarColor: Int,
        statusBarHeight: Int
    ): View {
        val decorView = activity.window.decorView as ViewGroup
        val statusBarView = View(activity)
        // The overlay spans the full width at status-bar height, pinned to the top of the decor
        // view.
        val params =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight).apply {
                gravity = Gravity.TOP
            }
        statusBarView.layoutParams = params
        statusBarView.setBackgroundColor(statusBarColor)
        // This tag is what removeStatusBarView searches for.
        statusBarView.tag = statusBarViewTag
        decorView.addView(statusBarView)
        return statusBarView
    }

    fun setupCollapsingToolbar(
        activity: Activity,
        appBarLayout: AppBarLayout,
        ctl: CollapsingToolbarLayout,
        toolbar: Toolbar,
        statusBarColor: Int
    ) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val contentView = (window.findViewById<View>(android.R.id.content) as ViewGroup)
        val rootView = contentView.getChildAt(0)

        // Turning off fitsSystemWindows along the whole chain stops these views from insetting
        // themselves, so the only space for the bar comes from the toolbar change below. The chain
        // must exist: a parentless AppBarLayout fails the !! and a CollapsingToolbarLayout without
        // children fails getChildAt(0).
        rootView.fitsSystemWindows = false
        (appBarLayout.parent as View?)!!.fitsSystemWindows = false
        appBarLayout.fitsSystemWindows = false
        ctl.fitsSystemWindows = false
        ctl.getChildAt(0).fitsSystemWindows = false
        toolbar.fitsSystemWindows = false

        // The tag guard enlarges the toolbar only once. For example, a 168px toolbar with a 72px
        // status bar becomes 240px tall, and its top padding grows by 72px so its contents stay
        // below the bar.
        if (toolbar.tag == null) {
            val toolbarParams = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
            val statusBarHeight = getStatusBarHeight(activity)

            toolbarParams.height = toolbarParams.height + statusBarHeight

            toolbar.layoutParams = toolbarParams
            toolbar.setPadding(
                toolbar.paddingLeft,
                toolbar.paddingTop + statusBarHeight,
                toolbar.paddingRight,
                toolbar.paddingBottom
            )
            toolbar.tag = true
        }

        val statusBarHeight = getStatusBarHeight(activity)
        removeStatusBarView(activity)
        // Undoes any margin left by setStatusBarColor, because here the enlarged toolbar makes
        // room for the bar instead.
        removeTopMargin(rootView, statusBarHeight)
        val statusBarView = addStatusBarView(activity, statusBarColor, statusBarHeight)

        val behavior = (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior != null && behavior is AppBarLayout.Behavior) {
            // Sets the starting alpha from the current scroll. With a 600px app bar and a scrim
            // trigger of 200, the threshold is 400: an offset of -450 gives alpha 1, and -300
            // gives 0.
            val offset =
                appBarLayout.height - ctl.scrimVisibleHeightTrigger < kotlin.math.abs(behavior.topAndBottomOffset)
            statusBarView.alpha = if (offset) 1.0f else 0.0f
        } else {
            // Without an AppBarLayout.Behavior the overlay starts hidden.
            statusBarView.alpha = 0.0f
        }

        // Each offset change goes to updateStatusBarAlpha, which fades the overlay around the same
        // threshold.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            updateStatusBarAlpha(ctl, statusBarView, layout, offset)
        })
    }

    fun setupCollapsingToolbarCompat(
        activity: Activity,
        appBarLayout: AppBarLayout,
        ctl: CollapsingToolbarLayout,
        toolbar: Toolbar,
        statusBarColor: Int
    ) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val contentView = (window.findViewById<View>(android.R.id.content) as ViewGroup)
        val rootView = contentView.getChildAt(0)

        rootView.fitsSystemWindows = false
        (appBarLayout.parent as View?)!!.fitsSystemWindows = false
        appBarLayout.fitsSystemWindows = false
        ctl.fitsSystemWindows = false
        ctl.getChildAt(0).fitsSystemWindows = false
        toolbar.fitsSystemWindows = false

        if (toolbar.tag == null) {
            val toolbarParams = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
            val statusBarHeight = getStatusBarHeight(activity)

            toolbarParams.height = toolbarParams.height + statusBarHeight

            toolbar.layoutParams = toolbarParams
            toolbar.setPadding(
                toolbar.paddingLeft,
                toolbar.paddingTop + statusBarHeight,
                toolbar.paddingRight,
                toolbar.paddingBottom
            )
            toolbar.tag = true
        }

        val statusBarHeight = getStatusBarHeight(activity)
        // Black is used unless the device is MIUI or Flyme
        var blackMasked = 0xFF000000.toInt()
        var barColor = statusBarColor

        try {
            // The class is only found on MIUI, and there the given colour replaces black.
            Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            blackMasked = statusBarColor
        } catch (e: ClassNotFoundException) {
            //不是Miui
            e.printStackTrace()
        }

        try {
            val layoutParamsCls: Class<*> = WindowManager.LayoutParams::class.java
            // The field is only found on Flyme, and there barColor keeps the given colour.
            // Otherwise it takes blackMasked, giving the given colour on MIUI and opaque black
            // elsewhere.
            layoutParamsCls.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            //不是Flyme
            barColor = blackMasked
        }

        val statusBarView = addStatusBarView(activity, barColor, statusBarHeight)

        val behavior = (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior != null && behavior is AppBarLayout.Behavior) {
            val offset =
                (appBarLayout.height - ctl.scrimVisibleHeightTrigger) < kotlin.math.abs(behavior.topAndBottomOffset)
            statusBarView.alpha = if (offset) 1.0f else 0.0f
        } else {
            statusBarView.alpha = 0.0f
        }

        // This listener uses a threshold 56dp short of the full scroll range and also switches
        // dark status-bar icons.
        appBarLayout.addOnOffsetChangedListener(ToolbarOffsetListener(activity, statusBarView, ctl))
    }

    /**
     * Fades the overlay and toggles dark icons around a threshold 56dp short of full collapse.
     * currentState makes each branch run only when the state actually changes.
     */
    class ToolbarOffsetListener(
        private val activity: Activity,
        private val view: View,
        private val layout: CollapsingToolbarLayout
    ) : AppBarLayout.OnOffsetChangedListener {
        private var collapsedState = 0
        private val expandedState = 1
        /**
         * Starting in collapsedState means the first callback does work only when the bar is
         * already scrolled past the threshold.
         */
        private var currentState = collapsedState

        override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
            when {
                //折叠状态
                abs(offset) >= appBarLayout.totalScrollRange - StatusBarUtils.dpToPx(activity, 56f)
                        && currentState != expandedState -> {
                    currentState = expandedState
                    // The other branch calls resetStatusBarLayout, which detaches this tagged
                    // view, so it is re-added here before fading in.
                    if (view.parent == null) {
                        (activity.window.decorView as ViewGroup).addView(view)
                    }
                    // The Miui call is tried first, and the Meizu one only when the Miui call
                    // returns false.
                    if (!StatusBarUtils.setMiuiDarkIcon(activity, true)) {
                        StatusBarUtils.setMeizuDarkIcon(activity, true)
                    }
                    // The fade starts only from fully hidden. Cancelling first stops a running
                    // fade from competing with the new one.
                    if (view.alpha == 0f) {
                        view.animate().cancel()
                        view.animate().alpha(1f).setDuration(layout.scrimAnimationDuration)
                            .start()
                    }
                }
                //展开状态
                abs(offset) < appBarLayout.totalScrollRange - StatusBarUtils.dpToPx(activity, 56f)
                        && currentState != collapsedState -> {
                    currentState = collapsedState
                    if (!StatusBarUtils.setMiuiDarkIcon(activity, false)) {
                        StatusBarUtils.setMeizuDarkIcon(activity, false)
                    }
                    if (view.alpha == 1f) {
                        view.animate().cancel()
                        view.animate().alpha(0f).setDuration(layout.scrimAnimationDuration)
                            .start()
                    }
                    // This detaches the overlay and removes any raised margin, which is why the
                    // first branch re-attaches the view.
                    resetStatusBarLayout(activity)
                }
            }
        }
    }

    fun updateStatusBarAlpha(
        collapsingToolbarLayout: CollapsingToolbarLayout,
        statusBarView: View,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        // The exact 0 and 1 checks mean that while a fade is mid-way, for example at alpha 0.5,
        // neither branch fires. The next offset change after the fade ends can reverse it.
        if (kotlin.math.abs(verticalOffset) > appBarLayout.height - collapsingToolbarLayout.scrimVisibleHeightTrigger && statusBarView.alpha == 0.0f) {
            statusBarView.animate().cancel()
            statusBarView.animate().alpha(1.0f)
                .setDuration(collapsingToolbarLayout.scrimAnimationDuration).start()
        } else if (kotlin.math.abs(verticalOffset) <= appBarLayout.height - collapsingToolbarLayout.scrimVisibleHeightTrigger && statusBarView.alpha == 1.0f) {
            statusBarView.animate().cancel()
            statusBarView.animate().alpha(0.0f)
                .setDuration(collapsingToolbarLayout.scrimAnimationDuration).start()
        }
    }

    fun addTopMargin(view: View?, topMargin: Int) {
        if (view == null) return
        // Setting the tag replaces any other tag the view had. The cast requires the view's layout
        // params to be FrameLayout.LayoutParams.
        if (marginAddedTag != view.tag) {
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.topMargin += topMargin
            view.layoutParams = params
            view.tag = marginAddedTag
        }
    }

    fun removeTopMargin(view: View?, topMargin: Int) {
        if (view == null) return
        // This subtracts whatever amount it is given, so callers must pass the same height that
        // was added for the margin to return to its old value.
        if (marginAddedTag == view.tag) {
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.topMargin -= topMargin
            view.layoutParams = params
            view.tag = null
        }
    }

    /**
     * Drops the overlay and undoes the raised margin, while leaving the status bar translucent.
     */
    fun resetStatusBarLayout(activity: Activity) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val contentView = (activity.findViewById<View>(android.R.id.content) as ViewGroup)
        val rootView = contentView.getChildAt(0)

        removeStatusBarView(activity)
        removeTopMargin(rootView, getStatusBarHeight(activity))
        rootView?.fitsSystemWindows = false
    }
}
