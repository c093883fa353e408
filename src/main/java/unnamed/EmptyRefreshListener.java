/*
 * Gives empty bodies to the refresh-layout callbacks it overrides, so it can serve where a
 * listener object is required but no reaction to refresh, load-more, header or footer events is
 * wanted.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 空的下拉刷新监听器
 */
public class EmptyRefreshListener implements RefreshEventListener {
    @Override
    public void onLoadMore(@NonNull RefreshLayoutView refreshLayout) {
    }

    /**
     * State transitions are dropped, and nothing here records the current state.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayoutView refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public void onHeaderFinish(RefreshHeaderView header, boolean isSuccess) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayoutView refreshLayout) {

    }

    @Override
    public void onHeaderReleased(RefreshHeaderView header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooterView footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeaderView header, int headerHeight, int maxDragHeight) {
    }

    /**
     * Drag progress values such as percent and offset are discarded on every call.
     */
    @Override
    public void onFooterMoving(RefreshFooterView footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onFooterReleased(RefreshFooterView footer, int footerHeight, int maxDragHeight) {

    }

    /**
     * Header movement is ignored in the same way as footer movement.
     */
    @Override
    public void onHeaderMoving(RefreshHeaderView header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooterView footer, boolean isSuccess) {

    }
}
