package com.quaronia.finevideo.ui.activity

import android.app.Activity
import com.google.gson.JsonParser
import com.quaronia.finevideo.StartSupport
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig

/** J20: phone login asks the backend for a code, logs in with it and keeps the token the backend issued. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun phoneLoginKeepsTheIssuedToken() {
        StartSupport.startBackend()
        val phone = "13800138000"
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.etLoginPhone.setText(phone)
        activity.binding.tvLoginGetCode.performClick()

        val outbox = File(StartSupport.dataDir, "sms.json")
        assertTrue(StartSupport.waitFor { outbox.readText().contains(phone) })
        val code = JsonParser.parseString(outbox.readText()).asJsonArray.last().asJsonObject["code"].asString
        activity.binding.etLoginPhoneCode.setText(code)
        activity.binding.cbLoginBottomTips.isChecked = true
        activity.binding.tvConfirm.performClick()

        assertTrue(StartSupport.waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val user = JsonParser.parseString(File(StartSupport.dataDir, "users.json").readText()).asJsonArray
            .map { it.asJsonObject }.single { it["phone"].asString == phone }
        assertEquals(user["accessToken"].asString, AppConfig.token)
    }
}
