/*
 * Checks that a profile description typed on the edit screen ends up in the user record on a
 * locally started backend. The helper describeOnBackend fetches the user detail with the current
 * user id and blocks until the request either answers or fails. The test then polls that helper,
 * because the screen's own update is asynchronous.
 */
package com.quaronia.finevideo.ui.activity

import android.view.View
import android.widget.EditText
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.http.bean.UserDeRequest
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.HttpCallback
import unnamed.VipManager

/** Editing the profile's description and confirming posts it to the backend's user record. */
@RunWith(RobolectricTestRunner::class)
class PersonalEdActivityTest {

    /**
     * The backend is started once for the whole class, before any test runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StartSupport.startBackend()
    }

    /**
     * Returns the backend's description, or null when the request fails; the done flag ends the
     * wait on either path.
     */
    private fun describeOnBackend(): String? {
        var describe: String? = null
        var done = false
        // The trailing lambda also sets done, so that path ends the wait with describe still null
        // instead of running out the timeout.
        RetrofitHelper.postObject("nice-finevideo-service/api/user/detail", UserDeRequest(VipManager.getUserId()),
            object : HttpCallback<HttpResult<LoginResponse>>() {
                override fun onSuccess(data: HttpResult<LoginResponse>) { describe = data.data.describe; done = true }
            }) { done = true }
        StartSupport.waitFor { done }
        return describe
    }

    @Test
    fun confirmedDescriptionReachesTheBackend() {
        // Gives the session a user, whose id describeOnBackend sends to the backend.
        StartSupport.loginAsGuest()

        val activityController = Robolectric.buildActivity(PersonalEdActivity::class.java).setup()
        val activity = activityController.get()
        activity.findViewById<EditText>(R.id.et_mine_des).setText("喜欢古风写真")
        activity.findViewById<View>(R.id.iv_mine_ok).performClick()
        // Each poll makes a fresh request, so the check passes as soon as the confirmed edit has
        // been saved, within 10 seconds.
        assertTrue(StartSupport.waitFor(10_000) { describeOnBackend() == "喜欢古风写真" })
        StartSupport.end(activityController)
    }
}
