/*
 * Sends real RetrofitHelper requests to the in-process backend and checks a guest login, a token
 * carried into the next request, a config fetch, the clearing of an expired token, and a download
 * body written to disk. Every request goes through await, which gives the call a callback that
 * stores the parsed result and a consumer that stores the error. It then runs the main looper
 * until one of the two is set or ten seconds pass. The token sits in MmkvStore under
 * AppConstants.userTokenKey, so a test that writes it shapes the requests that follow.
 */
package com.quaronia.finevideo.http

import android.os.Looper
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.http.bean.GetConfigResponse
import com.quaronia.finevideo.http.bean.LoginRequest
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.http.bean.UserDeRequest
import com.quaronia.finevideo.http.bean.GetConfigRequest
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.quaronia.finevideo.AppContext
import java.io.File
import unnamed.AppConstants
import unnamed.DownloadCallback
import unnamed.HttpCallback
import unnamed.MmkvStore

/**
 * RetrofitHelper against the backend stand-in, started in-process on a free loopback port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppContext::class)
class RetrofitHelperBackendTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StartSupport.startBackend()
        }
    }

    /**
     * Holds whichever outcome arrives first. Both stay null if the deadline passes, so a caller's
     * !! on result or error fails at that point.
     */
    private class Outcome<T> {
        var result: T? = null
        var error: Throwable? = null
    }

    /**
     * The loop idles the Robolectric main looper every 20 ms so that posted callbacks can run. It
     * returns on a result, an error or the 10 000 ms deadline, and never throws on timeout itself.
     */
    private fun <T> await(send: (HttpCallback<T>, Consumer<Throwable>) -> Unit, callback: (Outcome<T>) -> HttpCallback<T>): Outcome<T> {
        val outcome = Outcome<T>()
        send(callback(outcome), Consumer { outcome.error = it })
        val deadline = System.currentTimeMillis() + 10_000
        while (outcome.result == null && outcome.error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return outcome
    }

    private fun login(): Outcome<HttpResult<LoginResponse>> = await({ cb, err ->
        RetrofitHelper.postObject("nice-finevideo-service/api/login/", LoginRequest(0), cb, err)
    }) { o -> object : HttpCallback<HttpResult<LoginResponse>>() {
        override fun onSuccess(data: HttpResult<LoginResponse>) { o.result = data }
    } }

    private fun userDetail(userId: String): Outcome<HttpResult<LoginResponse>> = await({ cb, err ->
        RetrofitHelper.postObject("nice-finevideo-service/api/user/detail", UserDeRequest(userId), cb, err)
    }) { o -> object : HttpCallback<HttpResult<LoginResponse>>() {
        override fun onSuccess(data: HttpResult<LoginResponse>) { o.result = data }
    } }

    @Test
    fun guestLoginTokenIsCarriedByTheNextRequest() {
        val login = login().result!!.data
        // The detail request picks up the stored access token, so matching userIds show that the
        // backend accepted it as the same user.
        MmkvStore.putString(AppConstants.userTokenKey, login.accessToken)
        val detail = userDetail(login.userId)
        assertEquals(login.userId, detail.result!!.data.userId)
    }

    @Test
    fun configFetch() {
        val config = await<HttpResult<GetConfigResponse>>({ cb, err ->
            RetrofitHelper.postObject("nice-finevideo-service/api/sys/config", GetConfigRequest("CLOUD_STORAGE_CONFIG_KEY"), cb, err)
        }) { o -> object : HttpCallback<HttpResult<GetConfigResponse>>() {
            override fun onSuccess(data: HttpResult<GetConfigResponse>) { o.result = data }
        } }
        // The config value is only searched for the bucketName substring and is never parsed.
        assertTrue(config.result!!.data.value.contains("bucketName"))
    }

    @Test
    fun expiredTokenClearsTheLogin() {
        // The backend refuses the token value "expired". The helper then reports the backend's
        // message as the error and leaves the stored token as an empty string.
        MmkvStore.putString(AppConstants.userTokenKey, "expired")
        val detail = userDetail("100000")
        assertEquals("登录已过期，请重新登录", detail.error!!.message)
        assertEquals("", MmkvStore.getString(AppConstants.userTokenKey))
    }

    /** A download of unknown length (-1, as a chunked answer has) into a folder not made yet ends with the file holding the body. */
    @Test
    fun downloadOfUnknownLengthMakesItsFolder() {
        // toByte wraps every 256 values (0..255, 0..255, …), so any dropped or reordered chunk
        // changes the array that is compared at the end.
        val bytes = ByteArray(5000) { it.toByte() }
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "downloads/new")
        val file = object : DownloadCallback<File>() {
            override fun onFailure(throwable: Throwable) {}
            override fun onSuccess(result: File) {}
            override fun onProgress(p: Int, target: Long) {}
        }.writeResponseBodyToFile(Buffer().write(bytes).asResponseBody(null, -1), dir.path, "video.mp4")
        assertArrayEquals(bytes, file?.readBytes())
    }
}
