/*
 * Test helper shared by the Robolectric tests. startBackend starts the backend and image-API
 * servers once per JVM and re-points NetHelper and ServerEnvironment on every call.
 * launchThroughConsent drives the app from its launcher intent and records each page in launched,
 * and end destroys those pages. All this state outlives single tests, so tests call startBackend
 * before any network use and end last.
 */
package com.quaronia.finevideo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.quaronia.base.net.NetHelper
import com.quaronia.finevideo.module.splash.vm.SplashVM
import stubs.backend.BackendServer
import stubs.imageapi.ImageApiServer
import unnamed.AppConfig
import unnamed.RouteTable
import unnamed.ServerEnvironment
import java.awt.image.BufferedImage
import java.io.File

/** Runs the app from its launcher intent against the backend stand-in started in this process. */
object StartSupport {

    /**
     * Null until the first startBackend, then kept so that later tests reuse the same running
     * server and its data.
     */
    private var server: BackendServer? = null
    private var images: ImageApiServer? = null

    /** The pages that [launchThroughConsent] opened, for [end]. */
    private val launched = mutableListOf<ActivityController<out Activity>>()

    /** The stand-in's data directory (its sms.json outbox holds the login codes it sent). */
    var dataDir: File? = null

    /** Starts the backend and image-API stand-ins on free ports, the backend on a copy of its data, and points the app at them. */
    fun startBackend() {
        // on each call, as tests that start an image-API stand-in of their own leave the app pointed at it
        NetHelper.imageApiUrl = "http://127.0.0.1:${(images ?: ImageApiServer().start(0).also { images = it }).port()}/"
        if (server == null) {
            // The empty temp file is deleted so its unique path can become the copied directory;
            // copyRecursively fails when the target is an existing plain file.
            val data = File.createTempFile("backend", "").apply { delete() }
            // Resolved against the working directory; the server is given this copy, not the
            // checked-in directory.
            File("stubs/stubs/backend/data").copyRecursively(data)
            dataDir = data
            server = BackendServer(data).start(0)
        }
        ServerEnvironment.baseUrl = "http://127.0.0.1:${server!!.port()}/"
    }

    /** Logs a new guest in through the splash's guest login, first clearing the login that an earlier test left. */
    fun loginAsGuest() {
        AppContext.instance.clearUserCache()
        SplashVM().loginAsGuest()
        // check throws IllegalStateException with that message if no login appears within
        // waitFor's default 20 seconds.
        check(waitFor { AppConfig.isLoggedIn() }) { "no guest login" }
    }

    /** A 4x2 picture, [left] on its left half and [right] on its right half (the image-API stand-in mirrors pictures). */
    fun twoColourPicture(left: Int = 0xFF0000, right: Int = 0x0000FF) = BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB).apply {
        // Columns 0 and 1 get left and columns 2 and 3 get right, on both rows.
        for (x in 0 until 4) for (y in 0 until 2) setRGB(x, y, if (x < 2) left else right)
    }

    /** Idles the main looper until [done] holds or [timeoutMs] passes; background work runs meanwhile. */
    fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // done is checked after each idle, and the 20 ms sleep gives background threads time
            // to post.
            if (done()) return true
            Thread.sleep(20)
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // counts; with timeoutMs 0 the loop is skipped and done runs once without idling.
        return done()
    }

    /**
     * Idles the main looper until background work has posted nothing to it for [quietMs] (the pages' loads are in), then
     * ends the pages that [controllers] host, their windows too, so nothing of theirs runs while the next test is set up.
     * They are destroyed without a stop: the app would count a stop of its last page as going to the background, and its
     * hot-start splash would then open in the next test.
     */
    fun end(vararg controllers: ActivityController<out Activity>) {
        val quietMs = 500
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 20_000
        var quietSince = System.currentTimeMillis()
        // Exits once 500 ms pass with the looper idle at every check, or after 20 seconds; work
        // that posts every 100 ms keeps resetting quietSince until that deadline.
        while (System.currentTimeMillis() - quietSince < quietMs && System.currentTimeMillis() < deadline) {
            if (!looper.isIdle) {
                looper.idle()
                quietSince = System.currentTimeMillis()
            }
            Thread.sleep(20)
        }
        for (controller in controllers.toList() + launched) controller.destroy()
        launched.clear()
        // Runs whatever the destroy calls posted before the next test starts.
        looper.idle()
    }

    /** The launcher intent, as the package manager resolves it from the manifest. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication() as AppContext
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /** Starts the launcher, agrees to the privacy dialog, and follows the screens it opens until one stays. */
    fun launchThroughConsent(): Activity {
        val app = RuntimeEnvironment.getApplication() as AppContext
        RouteTable.load()
        var activity: Activity = Robolectric.buildActivity(Class.forName(launcherIntent().component!!.className) as Class<Activity>, launcherIntent()).setup().also { launched += it }.get()
        // If no popup shows within 5 seconds, the safe calls below skip the click.
        waitFor(5_000) { shadowOf(app).latestPopupWindow?.isShowing == true }
        shadowOf(app).latestPopupWindow?.contentView?.findViewById<View>(R.id.tv_agree)?.performClick()
        while (true) {
            var next: Intent? = null
            waitFor { shadowOf(activity).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null }
            // The page's own record is tried first; when neither has one, the current page is the
            // one that stayed and is returned.
            next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return activity
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().also { launched += it }.get()
        }
    }

    /** Measures and lays [view] out on a 1080x1920 screen, so its lists bind their rows. */
    fun layOut(view: View) {
        // EXACTLY specs force the full 1080x1920 size, whatever the views ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** The texts of the shown TextViews under [view]. */
    fun visibleTexts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        // isShown also needs every ancestor to be visible; blank texts are skipped.
        if (view is TextView && view.isShown && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
        return out
    }
}
