/*
 * A single runnable entry point that only orders StartSupport calls: the servers start first so
 * the app's first requests reach them, then the consent launch, a settling wait, and the printing.
 */
package com.quaronia.finevideo

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): mvn -o -q test -Dtest=StartApp
 * Starts the backend stand-in in this process, opens the launcher intent, agrees to the privacy
 * dialog, and prints the screen the app reaches with its visible texts; saves target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        StartSupport.startBackend()
        val activity = StartSupport.launchThroughConsent()
        // The condition is always false, so this idles the main looper for the full 3 seconds and
        // lets late loads land.
        StartSupport.waitFor(3_000) { false }
        val root = activity.window.decorView
        println("Screen: " + activity.javaClass.name)
        StartSupport.visibleTexts(root).forEach { println("  " + it) }
        try {
            // coerceAtLeast(1) keeps createBitmap from getting a zero size when the window was
            // never laid out.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/start.png")
        } catch (e: Throwable) {
            println("No screenshot: $e")
        }
    }
}
