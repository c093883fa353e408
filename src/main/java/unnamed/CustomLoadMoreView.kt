package unnamed

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.dalnoto.mpx.R

/**
 * 描述: 自定义 loadmoreview
 */
class CustomLoadMoreView : LoadMoreView() {
    /**
     * The layout must contain views with the ids returned below from com.quaronia.base.
     */
    override fun getLayoutId(): Int {
        return R.layout.brvah_quick_view_load_more3
    }

    override fun getLoadingViewId(): Int {
        return com.quaronia.base.R.id.load_more_loading_view
    }

    override fun getLoadFailViewId(): Int {
        return com.quaronia.base.R.id.load_more_load_fail_view
    }

    /**
     * Returns 0 instead of a resource id for the load-end state.
     */
    override fun getLoadEndViewId(): Int {
        return 0
    }
}
