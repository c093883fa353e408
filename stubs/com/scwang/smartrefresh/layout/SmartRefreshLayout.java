// Working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves (the served
// 2.x kernel is built on the pre-AndroidX support library): own code, only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout around a scrolling list. It starts a load-more when the list is scrolled to its end
 * (while load-more is on, not already loading and not marked as having no more data), and a
 * refresh when autoRefresh() is called; the listener ends each with finishLoadMore/finishRefresh.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float headerHeight;
    private RefreshHeader header;
    private RefreshFooter footer;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 || dx > 0) checkLoadMore(recyclerView);
        }
    };

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a RecyclerView child gets the end check; the library also handles ListView or
        // ScrollView content.
        if (child instanceof RecyclerView) ((RecyclerView) child).addOnScrollListener(scrollListener);
        if (child instanceof RefreshHeader) header = (RefreshHeader) child;
        if (child instanceof RefreshFooter) footer = (RefreshFooter) child;
    }

    private void checkLoadMore(View content) {
        boolean atEnd = !content.canScrollVertically(1) || (content instanceof RecyclerView
                && ((RecyclerView) content).getLayoutManager() != null
                && ((RecyclerView) content).getLayoutManager().canScrollHorizontally()
                && !content.canScrollHorizontally(1));
        if (atEnd && enableAutoLoadMore) autoLoadMore();
    }

    /** Starts a load-more now if load-more is on and none is running; returns whether it started. */
    public boolean autoLoadMore() {
        // onLoadMore runs inside this call; the library first animates the footer open.
        if (!enableLoadMore || noMoreData || loading || refreshing || loadMoreListener == null) return false;
        loading = true;
        if (footer != null) footer.onStateChanged(this, RefreshState.None, RefreshState.Loading);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    /** Starts a refresh now if refresh is on and none is running; returns whether it started. */
    public boolean autoRefresh() {
        // onRefresh likewise runs at once, with no header animation as in the library.
        if (!enableRefresh || refreshing || loading || refreshListener == null) return false;
        refreshing = true;
        if (header != null) header.onStateChanged(this, RefreshState.None, RefreshState.Refreshing);
        refreshListener.onRefresh(this);
        return true;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    /**
     * With this off, only autoLoadMore() starts a load, as no pull-up is handled; in the library,
     * pulling the footer up still does.
     */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        this.enableAutoLoadMore = enabled;
        return this;
    }

    /**
     * Ignored here; in the library it turns over-scroll bounce on or off.
     */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    /**
     * Only stored; the library sizes the header by it.
     */
    public SmartRefreshLayout setHeaderHeight(float dp) {
        this.headerHeight = dp;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Puts this footer in place of the one shown before. */
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        addView(footer.getView());
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Closes at once; the library animates the header away.
        if (refreshing && header != null) {
            header.onFinish(this, true);
            header.onStateChanged(this, RefreshState.Refreshing, RefreshState.None);
        }
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    private void endLoading(boolean success) {
        if (loading && footer != null) {
            footer.onFinish(this, success);
            footer.onStateChanged(this, RefreshState.Loading, RefreshState.None);
        }
        loading = false;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        endLoading(success);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        endLoading(true);
        setNoMoreData(true);
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
        return this;
    }
}
