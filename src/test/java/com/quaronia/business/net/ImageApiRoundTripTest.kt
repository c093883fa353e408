package com.quaronia.business.net

import com.drake.net.exception.HttpResponseException
import com.quaronia.business.bean.MergeInfo
import com.quaronia.finevideo.StartSupport
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each image-API client against its stand-in: keys from the backend stand-in's key endpoints,
 * the request rewritten to this machine by NetHelper's image-API interceptor in the app's client.
 */
@RunWith(RobolectricTestRunner::class)
class ImageApiRoundTripTest {
    /** 4x2 picture, red on the left half and blue on the right. */
    private val photo: String = ByteArrayOutputStream().let { out ->
        val img = StartSupport.twoColourPicture()
        ImageIO.write(img, "png", out)
        Base64.getEncoder().encodeToString(out.toByteArray())
    }

    @Before
    fun setUp() = StartSupport.startBackend()

    /** The answer is the input mirrored: its top-left pixel is the input's top-right one (blue). */
    private fun assertMirrored(base64: String?) {
        val img = ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)))
        assertEquals(4, img.width)
        val rgb = img.getRGB(0, 0) and 0xFFFFFF
        assertTrue("top-left pixel ${Integer.toHexString(rgb)}", (rgb and 0xFF) > 0xC0 && (rgb shr 16) < 0x40)
    }

    @Test
    fun tencentFuseFace() = runBlocking {
        val result = TCNetHelper.fuseFace(listOf(MergeInfo(null, photo)), "model", "project")
        assertNull(result.response.error)
        assertMirrored(result.response.fusedImage)
    }

    @Test
    fun volcanoConvertPhoto() = runBlocking {
        assertMirrored(VolcNetHelper.convertPhoto(photo).image)
    }

    @Test
    fun baiduStyleTransfer() = runBlocking {
        val result = BDNetHelper.requestStyleTransfer(photo, "cartoon")
        assertNull(result.error_code)
        assertMirrored(result.image)
    }

    @Test
    fun volcanoRejectsUndecodableImage() = runBlocking {
        val failure = runCatching { VolcNetHelper.convertPhoto(Base64.getEncoder().encodeToString("no image".toByteArray())) }
            .exceptionOrNull()
        assertTrue(failure is HttpResponseException)
        val error = VolcNetHelper.toErrorResult(failure!!, "处理失败")
        assertEquals("处理失败", error.userMessage)
        assertEquals("code = 50207, msg = Image Decode Error", error.serverMessage)
    }

    /** A backend answer with a failure code and no data fails with that code and message instead of giving null. */
    @Test
    fun backendFailureAnswerIsRaised() {
        val answer = """{"code":10001,"message":"登录已过期，请重新登录","data":null}"""
        val response = Response.Builder().request(Request.Builder().url("http://localhost/").build()).protocol(Protocol.HTTP_1_1)
            .code(200).message("OK").body(answer.toResponseBody()).build()
        val failure = runCatching { JsonConverter().onConvert<Any>(Any::class.java, response) }.exceptionOrNull()
        assertEquals("code = 10001, msg = 登录已过期，请重新登录", failure?.message)
    }
}
