// Working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: own code.
package com.scwang.smartrefresh.layout.constant;

/** The states a refresh layout passes through. */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh, ReleaseToLoad,
    ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing, Loading, TwoLevel,
    RefreshFinish, LoadFinish, TwoLevelFinish

}
