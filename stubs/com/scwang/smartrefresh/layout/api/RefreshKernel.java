// Working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: own code.
package com.scwang.smartrefresh.layout.api;

/** What a header or footer may ask of the layout that holds it. */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
