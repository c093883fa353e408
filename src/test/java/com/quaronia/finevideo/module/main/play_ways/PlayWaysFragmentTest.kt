/*
 * Hosts PlayWaysFragment in a plain AppCompatActivity, sets its view model's homeLiveData
 * directly, and checks what the lists show and what a tap starts. Each wait lays the window out on
 * every poll, because the RecyclerView makes view holders and the banner view appears only through
 * layout. The first test taps an icon entry and expects BabyPredictDetailActivity with the entry's
 * id among its extras. The second parses a banner whose redirect JSON holds classifyId and
 * templateType but no template id, and expects nothing to start.
 */
package com.quaronia.finevideo.module.main.play_ways

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.module.detail.baby.BabyPredictDetailActivity
import com.quaronia.finevideo.module.main.play_ways.bean.FaceIcon
import com.quaronia.finevideo.module.main.play_ways.bean.HomeResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The play-ways home lists its feature entries and a tap opens the entry's page with its id; a tapped banner
 * whose face-template redirect names no template opens nothing.
 * The home request is a bare body on a hidden path, which the backend stand-in can't tell apart,
 * so the entries are handed to the page's view model here.
 */
@RunWith(RobolectricTestRunner::class)
class PlayWaysFragmentTest {

    @Test
    fun tappingTheBabyPredictionEntryOpensItsPage() {
        StartSupport.startBackend()
        val activityController = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = activityController.get()
        val fragment = PlayWaysFragment.newInstance()
        // commitNow attaches the fragment at once, so its viewModel and binding exist for the
        // lines that follow.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.viewModel.homeLiveData.value = HomeResponse(null, listOf(FaceIcon("1101", "宝宝预测", null, 11, 0, null)))
        val root = activity.window.decorView
        val options = fragment.binding.rvPlayWaysOptions
        assertTrue(StartSupport.waitFor(5_000) {
            StartSupport.layOut(root)
            options.findViewHolderForAdapterPosition(0) != null
        })
        assertEquals(listOf("宝宝预测"), StartSupport.visibleTexts(options))
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BabyPredictDetailActivity::class.java.name, started.component!!.className)
        // The extra's key is not named here, so any extra whose value equals the entry id "1101"
        // counts.
        assertTrue(started.extras!!.keySet().any { started.extras!!.get(it) == "1101" })
        StartSupport.end(activityController)
    }

    @Test
    fun tappingABannerWithoutItsTemplateIdOpensNothing() {
        StartSupport.startBackend()
        val activityController = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = activityController.get()
        val fragment = PlayWaysFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // redirectUrl is itself a JSON string inside the JSON, escaped so that Gson reads it as
        // one string field of the banner.
        fragment.viewModel.homeLiveData.value = Gson().fromJson(
            """{"bannerList":[{"adName":"换脸","redirectType":2,"redirectUrl":"{\"classifyId\":\"7\",\"templateType\":2}"}],"faceIconList":[]}""",
            HomeResponse::class.java
        )
        val root = activity.window.decorView
        assertTrue(StartSupport.waitFor(5_000) {
            StartSupport.layOut(root)
            root.findViewById<View>(R.id.iv_play_ways_banner) != null
        })
        (root.findViewById<View>(R.id.iv_play_ways_banner).parent as View).performClick()

        // nextStartedActivity is null only when the shadow recorded no start after the click.
        assertNull(shadowOf(activity).nextStartedActivity)
        StartSupport.end(activityController)
    }
}
