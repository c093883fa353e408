/*
 * Drives LoginVM directly against a locally started backend, whose JSON files in the data
 * directory record sent codes and users. sentCode asks for a code and reads the newest one from
 * sms.json. The login test then checks that the token kept by the app matches the user's token in
 * users.json. The bind test logs in as guest, checks that the bind page enables its button once
 * both fields are filled, and then binds through the VM. A wrong code must set only the error, and
 * the sent code must attach the phone to the user holding the current token.
 */
package com.quaronia.finevideo.vm

import android.view.View
import android.widget.EditText
import com.google.gson.JsonParser
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.ui.activity.BindPhoneActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig

/**
 * Phone login asks the backend for a code, logs in with it and keeps the token the backend
 * issued; the bind page takes the sent code, and binding a phone takes only that code. (LoginActivity's buttons first ask
 * NetworkHelper, whose service name is a hidden blank, so getSystemService answers null and the cast
 * throws: the VM is driven as the screen drives it.)
 */
@RunWith(RobolectricTestRunner::class)
class LoginVMTest {

    /**
     * The code must be fetched before logging in, because the backend accepts only the code it
     * sent.
     */
    @Test
    fun phoneLoginKeepsTheIssuedToken() {
        StartSupport.startBackend()
        val phone = "13800138000"
        val vm = LoginVM()
        vm.loginPhone(phone, sentCode(vm, phone))
        // loginResponse is set once the login request has answered.
        assertTrue(StartSupport.waitFor { vm.loginResponse.value != null })
        // single fails if the phone maps to no user or to more than one.
        assertEquals(users().single { it["phone"].asString == phone }["accessToken"].asString, AppConfig.token)
    }

    @Test
    fun bindPhoneRefusesAWrongCodeAndBindsTheSentOne() {
        StartSupport.startBackend()
        // The guest login provides the token that the bound user is later found by.
        StartSupport.loginAsGuest()
        val phone = "13900139000"
        val vm = LoginVM()
        val code = sentCode(vm, phone)
        val pageController = Robolectric.buildActivity(BindPhoneActivity::class.java).setup()
        val page = pageController.get()
        page.findViewById<EditText>(R.id.et_login_phone).setText(phone)
        page.findViewById<EditText>(R.id.et_login_phone_code).setText(code)
        // The button turns on only when both a phone and a code are entered.
        assertTrue(page.findViewById<View>(R.id.btn_bind).isEnabled)

        // "0" is never a code the backend sent, so the bind is refused.
        vm.bindPhone(phone, "0")
        assertTrue(StartSupport.waitFor { vm.bindErrorMessage.value == "验证码错误" })
        // A refused bind leaves the success message unset.
        assertEquals(null, vm.bindMessage.value)

        vm.bindPhone(phone, code)
        assertTrue(StartSupport.waitFor { vm.bindMessage.value != null })
        // The user is found by the app's current token, so this proves the phone went onto the
        // logged-in user.
        assertEquals(phone, users().single { it["accessToken"]?.asString == AppConfig.token }["phone"].asString)
        StartSupport.end(pageController)
    }

    /** Asks the backend for a code to [phone] and reads it from the stand-in's sms.json outbox. */
    private fun sentCode(vm: LoginVM, phone: String): String {
        vm.getCode(phone)
        val outbox = File(StartSupport.dataDir, "sms.json")
        assertTrue(StartSupport.waitFor { outbox.readText().contains(phone) })
        return JsonParser.parseString(outbox.readText()).asJsonArray.last().asJsonObject["code"].asString
    }

    /**
     * Reads the backend's user list fresh on every call, as an array of JSON objects.
     */
    private fun users() = JsonParser.parseString(File(StartSupport.dataDir, "users.json").readText()).asJsonArray.map { it.asJsonObject }
}
