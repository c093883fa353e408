// Working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: own code.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the layout starts a refresh. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
