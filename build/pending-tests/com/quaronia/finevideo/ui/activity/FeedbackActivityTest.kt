package com.quaronia.finevideo.ui.activity

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import unnamed.ServerEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = AppContext::class)
class FeedbackActivityTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The types come from the backend's dictionary; a filled-in form, sent, is stored by the backend. */
    @Test
    fun submittedFeedbackReachesTheBackend() {
        val dir = Files.createTempDirectory("backend").toFile()
        File("stubs/stubs/backend/data").listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
        val server = BackendServer(dir).start(0)
        ServerEnvironment.baseUrl = "http://127.0.0.1:" + server.port() + "/"

        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val types = activity.findViewById<RecyclerView>(R.id.rv_type)
        waitFor { types.adapter!!.itemCount == 4 }
        types.measure(0, 0)
        types.layout(0, 0, 1080, 1920)
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<EditText>(R.id.et_feedback_content).setText("导出后没有声音")
        activity.findViewById<EditText>(R.id.ed_feedback_contact).setText("13800000000")
        activity.findViewById<android.view.View>(R.id.btn_feedback_commit).performClick()

        val stored = File(dir, "feedback.json")
        waitFor { stored.readText().contains("导出后没有声音") }
        val text = stored.readText()
        assertTrue(text, text.contains("导出后没有声音") && text.contains("13800000000") && text.contains("\"type\": 2"))
        assertTrue(activity.isFinishing)
        server.stop()
    }
}
