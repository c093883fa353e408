// Working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: own code.
package com.scwang.smartrefresh.layout.api;

/** The part shown above the content while refreshing. */
public interface RefreshHeader extends RefreshInternal {
}
