/*
 * Saves a one-material draft through VideoEditPresenterNew and restores it onto a new text view.
 * The restore map repeats the save map's key 7L and uiIndex 3. RxInline lets the save consumer
 * fire before the assertion that reads it.
 */
package com.quaronia.finevideo.mvp.presenter

import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.VideoDetailModel
import com.quaronia.finevideo.mvp.model.bean.Material
import com.quaronia.finevideo.mvp.model.db.DraftTemplate
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Legacy video make: the editor's draft saved through LitePal by VideoEditPresenterNew and restored onto a fresh layout. */
@RunWith(RobolectricTestRunner::class)
class VideoEditPresenterNewDraftTest {

    @get:Rule
    val rxInline = RxInline()

    @Test
    fun textSlotComesBackFromTheDraft() {
        val context = RuntimeEnvironment.getApplication()
        val presenter = VideoEditPresenterNew()
        val edited = AppCompatTextView(context).apply {
            text = "hello"
            // Colour and alignment travel as view tags on the edited view. The red hex and
            // alignment 2 must come back as Color.RED and Gravity.CENTER on the fresh view.
            setTag(R.id.tag_text_material_color, "#FF0000")
            setTag(R.id.tag_text_material_align, 2)
        }
        val model = VideoDetailModel().apply { templateId = "t1" }
        var saved: Boolean? = null
        presenter.saveTemplate(model, hashMapOf(7L to arrayListOf(Material().apply { type = 4; uiIndex = 3; layer = edited })),
            Consumer { saved = it })
        // saved stays null if the consumer never ran, and comparing with true fails in that case
        // too.
        assertEquals(true, saved)

        // Reads back the row the save wrote under templateId t1.
        val draft = LitePal.where("templateId = ?", "t1").findFirst(DraftTemplate::class.java)
        val fresh = AppCompatTextView(context)
        // The fresh view starts empty, so its text, colour and gravity can only come from the
        // draft.
        presenter.restoreDraftMaterials(draft, hashMapOf(7L to arrayListOf(Material().apply { uiIndex = 3; layer = fresh })))
        assertEquals("hello", fresh.text.toString())
        assertEquals(Color.RED, fresh.currentTextColor)
        assertEquals(Gravity.CENTER, fresh.gravity)
    }
}
