package com.quaronia.finevideo.vm

import com.google.gson.JsonParser
import com.quaronia.finevideo.StartSupport
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig

/**
 * J20: phone login asks the backend for a code, logs in with it and keeps the token the backend
 * issued. (LoginActivity's buttons first ask NetworkHelper, whose service name is a hidden blank, so
 * getSystemService answers null and the cast throws: the VM is driven as the screen drives it.)
 */
@RunWith(RobolectricTestRunner::class)
class LoginVMTest {

    @Test
    fun phoneLoginKeepsTheIssuedToken() {
        StartSupport.startBackend()
        val phone = "13800138000"
        val vm = LoginVM()
        vm.getCode(phone)
        val outbox = File(StartSupport.dataDir, "sms.json")
        assertTrue(StartSupport.waitFor { outbox.readText().contains(phone) })
        val code = JsonParser.parseString(outbox.readText()).asJsonArray.last().asJsonObject["code"].asString

        vm.loginPhone(phone, code)
        assertTrue(StartSupport.waitFor { vm.loginResponse.value != null })
        val user = JsonParser.parseString(File(StartSupport.dataDir, "users.json").readText()).asJsonArray
            .map { it.asJsonObject }.single { it["phone"].asString == phone }
        assertEquals(user["accessToken"].asString, AppConfig.token)
    }
}
