package unnamed

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.dalnoto.mpx.R

class LoadMoreFooterView : LoadMoreView() {
    public override fun getLayoutId(): Int = R.layout.brvah_quick_view_load_more2

    public override fun getLoadingViewId(): Int = com.quaronia.base.R.id.load_more_loading_view

    public override fun getLoadFailViewId(): Int = com.quaronia.base.R.id.load_more_load_fail_view

    public override fun getLoadEndViewId(): Int = com.quaronia.base.R.id.load_more_load_end_view
}
