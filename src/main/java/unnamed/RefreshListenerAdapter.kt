/*
 * Supplies empty bodies for the RefreshMultiListener callbacks, covering state changes, header and
 * footer scroll, release, animation start and finish, plus refresh and load-more, so a subclass
 * overrides only the events it needs.
 */
package unnamed

import android.annotation.SuppressLint
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * Override members stay open unless marked final, so subclasses of this open class can replace any
 * of these handlers.
 */
open class RefreshListenerAdapter : RefreshMultiListener {

    /**
     * The lint suppression covers only this override and changes nothing at run time.
     */
    @SuppressLint("RestrictedApi")
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {

    }

    override fun onHeaderScroll(
        header: RefreshHeader?,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        extendHeaderHeight: Int
    ) {

    }

    override fun onHeaderStartAnimator(
        header: RefreshHeader?,
        headerHeight: Int,
        extendHeaderHeight: Int
    ) {

    }

    /**
     * Nullable header arguments are accepted and ignored.
     */
    override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {

    }

    override fun onHeaderReleased(
        header: RefreshHeader?,
        headerHeight: Int,
        extendHeaderHeight: Int
    ) {

    }

    override fun onFooterReleased(
        footer: RefreshFooter?,
        footerHeight: Int,
        extendFooterHeight: Int
    ) {

    }

    override fun onFooterScroll(
        footer: RefreshFooter?,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        footerHeight: Int,
        extendFooterHeight: Int
    ) {

    }

    override fun onFooterStartAnimator(
        footer: RefreshFooter?,
        footerHeight: Int,
        extendFooterHeight: Int
    ) {

    }

    override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

}
