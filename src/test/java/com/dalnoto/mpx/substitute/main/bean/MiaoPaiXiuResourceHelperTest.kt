package com.dalnoto.mpx.substitute.main.bean

import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MiaoPaiXiuResourceHelperTest {

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stopServer() = server.stop(0)

    /** Saving a wallpaper downloads it into the public Pictures folder under the given prefix, asks the media scanner for it and says so. */
    @Test
    fun saveToDiskWritesTheImageIntoPictures() {
        val bytes = ByteArray(4096) { (it * 7).toByte() }
        server.createContext("/images/wp.jpg") { exchange ->
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()

        MiaoPaiXiuResourceHelper.saveToDisk("http://127.0.0.1:${server.address.port}/images/wp.jpg", "wp")

        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("保存壁纸成功", ShadowToast.getTextOfLatestToast())
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val saved = dir.listFiles()!!.single { it.name.startsWith("wp-") && it.name.endsWith(".jpg") }
        assertArrayEquals(bytes, saved.readBytes())
        val scan = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .single { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
        assertTrue(scan.data.toString().endsWith(saved.absolutePath))
    }
}
