/* Working replacement for Drake BRV's DefaultDecoration (not served by any registry): blank spacing between
 * columns (VERTICAL) or rows (HORIZONTAL) of a linear or grid list; none after the last column/row. */
package com.drake.brv.item

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.HORIZONTAL
    private var size = 1

    /** @param dp true when [width] is in dp, else in pixels */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density + 0.5f).toInt() else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val manager = parent.layoutManager as? LinearLayoutManager ?: return
        val span = (manager as? GridLayoutManager)?.spanCount ?: 1
        val lines = (count + span - 1) / span
        val vertical = manager.orientation == RecyclerView.VERTICAL
        val row: Int
        val column: Int
        val rows: Int
        val columns: Int
        if (vertical) {
            row = position / span; column = position % span; rows = lines; columns = span
        } else {
            row = position % span; column = position / span; rows = span; columns = lines
        }
        when (orientation) {
            DividerOrientation.VERTICAL -> if (column < columns - 1) outRect.right = size
            DividerOrientation.HORIZONTAL -> if (row < rows - 1) outRect.bottom = size
        }
    }
}
