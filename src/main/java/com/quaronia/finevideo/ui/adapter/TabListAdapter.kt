/*
 * Renders a row of text tabs. The tab at selectedPosition is bold on a gradient pill, and the
 * others are normal weight on a solid pill. The selection changes only together with new data,
 * through setDataAndSelection.
 */
package com.quaronia.finevideo.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.noober.background.drawable.DrawableCreator
import java.util.ArrayList

class TabListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tab_list, ArrayList()) {
  /**
   * Starts at 0, so the first tab shows as selected until a caller sets otherwise.
   */
  private var selectedPosition : Int = 0

  override fun convert(holder: BaseViewHolder, item: String) {
    val textView: TextView = holder.getView(R.id.tv_tab_name)
    textView.text = item
    if (selectedPosition == holder.adapterPosition) {
      textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
      // The 1000f corner radius is far larger than a tab's height, so both ends come out fully
      // rounded.
      textView.background = DrawableCreator.Builder()
          .setGradientAngle(0)
          .setGradientColor(Color.parseColor("#E8DAFF"), Color.parseColor("#E1F1FE"))
          .setCornersRadius(1000f)
          .build()
    } else {
      textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
      textView.background = DrawableCreator.Builder()
          .setSolidColor(Color.parseColor("#F7F7F9"))
          .setCornersRadius(1000f)
          .build()
    }
  }

  fun setDataAndSelection(data: List<String>, selectedPosition: Int) {
    // Stored before setNewData so that the rebinding it triggers already sees the new index.
    this.selectedPosition = selectedPosition
    setNewData(data)
  }
}
