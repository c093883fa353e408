/*
 * Provides a side panel of the player that inflates its layout during construction. One item in it
 * forwards taps to clickListener and reports them to the analytics helper. setLayoutVisible maps a
 * flag to the panel's visibility and runs once during setup.
 */
package com.quaronia.finevideo.ui.widget.paly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DesRightView : FrameLayout {

    private var rightLayout: View? = null

    var clickListener: OnClickListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        initViews()
    }

    fun initViews() {
        val inflater =
            context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(
            com.quaronia.finevideo.R.layout.layout_play_right,
            this)
        rightLayout = view.findViewById(com.quaronia.finevideo.R.id.ll_right)
        // Searched on this view, which holds the inflated layout. The result is used without a
        // null check.
        findViewById<View>(com.quaronia.finevideo.R.id.tv_wechart)
            .setOnClickListener { dispatchWechatClick(it) }
        setLayoutVisible(true)
    }

    /**
     * Forwards the tap to clickListener first, then records it with the analytics helper.
     */
    @SensorsDataInstrumented
    private fun dispatchWechatClick(view: View) {
        //返回给外界点击事件
        clickListener?.onClick(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view as View?)
    }


    fun setLayoutVisible(visible: Boolean) {
        rightLayout?.visibility = if (visible) View.GONE else View.VISIBLE
    }
}
