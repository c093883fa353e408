/*
 * Shows feedback types as tappable labels whose background follows each item's isSelect flag; the
 * adapter keeps no selection of its own, so callers flip the flags and refresh.
 */
package com.quaronia.finevideo.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.http.bean.FeedbackType

class FeedBackTypeAdapter(datas: List<FeedbackType>?) : BaseQuickAdapter<FeedbackType, BaseViewHolder>(R.layout.item_feedback_type_layout, datas) {
    override fun convert(helper: BaseViewHolder, item: FeedbackType) {
        val typeTV = helper.getView<TextView>(R.id.feedback_type_tv)
        // Registers the row root's own id as a child-click target, so whole-row taps reach the
        // child-click listener.
        helper.addOnClickListener(helper.itemView.id)
        typeTV?.text = item.value
        if (item.isSelect) {
            typeTV?.setBackgroundResource(R.drawable.bg_feedback_type_select)
        } else {
            typeTV?.setBackgroundResource(R.drawable.bg_feedback_type_normal)

        }

    }
}
