/*
 * A ScrollView that runs the normal scroll handling first and then reports the new vertical scroll
 * position to the one listener set through setScrollChangedListener.
 */
package com.quaronia.finevideo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * @description 自定义ScrollView监听滚动
 */
class ScrollViewHasListener : ScrollView {
    private var scrollListener: ScrollListener? = null

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun onScrollChanged(
        l: Int,
        t: Int,
        oldl: Int,
        oldt: Int
    ) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the top offset t is passed on, and horizontal changes are ignored. Nothing is
        // reported until a listener is set.
        scrollListener?.onScrolled(t)
    }

    // ScrollView滚动接口
    interface ScrollListener {
        fun onScrolled(scrollY: Int)
    }

    fun setScrollChangedListener(listener: ScrollListener) {
        scrollListener = listener
    }

}
