package com.quaronia.finevideo.module.mine

import android.os.Looper
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.LoginRequest
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.http.bean.UserDeRequest
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import unnamed.AppConstants
import unnamed.HttpCallback
import unnamed.MmkvStore
import unnamed.ServerEnvironment

/**
 * J23: the My page asks the backend for the signed-in user's details and shows them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppContext::class)
class MineVMTest {
    @get:Rule
    val dir = TemporaryFolder()

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer(dir.root).start(0)
        ServerEnvironment.baseUrl = "http://127.0.0.1:${backend.port()}/"
    }

    @After
    fun tearDown() = backend.stop()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun myPageShowsTheSignedInUser() {
        var guest: LoginResponse? = null
        RetrofitHelper.postObject("nice-finevideo-service/api/login/", LoginRequest(0),
            object : HttpCallback<HttpResult<LoginResponse>>() {
                override fun onSuccess(data: HttpResult<LoginResponse>) { guest = data.data }
            }, { })
        waitFor { guest != null }
        MmkvStore.putString(AppConstants.userTokenKey, guest!!.accessToken)

        val vm = MineVM()
        vm.requestLogin(UserDeRequest(guest!!.userId))
        waitFor { vm.loginData.value != null }
        assertEquals(guest!!.userId, vm.loginData.value!!.userId)
    }
}
