package com.quaronia.finevideo

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import unnamed.ServerEnvironment
import java.io.File

/** Runs the app against the backend stand-in started in this process. */
object StartSupport {

    private var server: BackendServer? = null

    /** Starts the backend stand-in on a free port, on a copy of its data, and points the app at it. */
    fun startBackend() {
        if (server != null) return
        val data = File.createTempFile("backend", "").apply { delete() }
        File("stubs/stubs/backend/data").copyRecursively(data)
        server = BackendServer(data).start(0)
        ServerEnvironment.baseUrl = "http://127.0.0.1:${server!!.port()}/"
    }

    /** Idles the main looper until [done] holds or [timeoutMs] passes; background work runs meanwhile. */
    fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
