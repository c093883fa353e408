/*
 * Checks TabListAdapter inside a real RecyclerView hosted by a bare activity: names are bound,
 * only the selected index is bold, and a click reports its position. The list must be attached and
 * laid out before its view holders can be looked up.
 */
package com.quaronia.finevideo.ui.adapter

import android.app.Activity
import android.graphics.Typeface
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Needs no backend; the adapter is given its data directly.
 */
@RunWith(RobolectricTestRunner::class)
class TabListAdapterTest {

    /** The tab strip binds each name, draws only the selected one bold, and hands a tap's position to the listener. */
    @Test
    fun bindsTabsAndPassesClickedPosition() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        val adapter = TabListAdapter()
        list.adapter = adapter
        // Attaching the list to the window lets layOut give it a size and create rows.
        activity.setContentView(list)
        var clicked = -1
        // clicked starts at -1, so a click that never reaches the listener leaves a value no row
        // can have.
        adapter.setOnItemClickListener { _, _, position -> clicked = position }

        // Index 1 selects "New".
        adapter.setDataAndSelection(listOf("Hot", "New", "Mine"), 1)
        StartSupport.layOut(list)

        val names = (0 until 3).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_tab_name)!!
        }
        assertEquals(listOf("Hot", "New", "Mine"), names.map { it.text.toString() })
        // A null typeface counts as not bold.
        assertEquals(listOf(false, true, false), names.map { it.typeface?.style == Typeface.BOLD })

        // The third row is tapped, so the listener should get position 2.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(2, clicked)
    }
}
