// Working replacement for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves:
// own code written from this app's callers, with only the members they use.
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter; its type picks the layout registered with addItemType. */
public interface MultiItemEntity {
    int getItemType();
}
