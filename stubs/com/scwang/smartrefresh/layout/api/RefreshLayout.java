// Working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves (the served
// 2.x kernel is built on the pre-AndroidX support library): own code, only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** What a refresh or load-more listener may call back on the layout that told it. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
