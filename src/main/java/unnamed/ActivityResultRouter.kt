/*
 * Starts activities and sends their results back to callbacks registered per launch. The results
 * are kept in one process-wide map from Activity to request code to callback. launchWithOptions
 * starts the intent, draws a random request code and stores the callback under the launching
 * Activity. The hosting Activity must forward its onActivityResult here so that the matching
 * callback runs and is then dropped. Both paths prune entries for activities that are finishing or
 * destroyed, or that have no callbacks left.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.LinkedHashMap
import java.util.Random

object ActivityResultRouter {
    /**
     * Keyed by the launching Activity. The inner map holds that activity's pending request codes.
     * LinkedHashMap keeps activities in insertion order for the cleanup walk.
     */
    private val callbacks: MutableMap<Activity, MutableMap<Int, Function2<Int, Intent?, Unit>?>> =
        LinkedHashMap()
    private val random = Random()

    @JvmStatic
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (!callbacks.containsKey(activity)) {
            cleanupCallbacks()
            return
        }
        val requestCodeCallbacks = callbacks[activity]
        // The callback is removed before it is invoked, so it runs at most once. A request code
        // with no stored callback is simply ignored.
        val callback = requestCodeCallbacks?.remove(requestCode)
        callback?.invoke(resultCode, data)
        cleanupCallbacks()
    }

    @JvmStatic
    fun launch(context: Context, intent: Intent, callback: Function2<Int, Intent?, Unit>?) {
        launchWithOptions(context, intent, callback, null)
    }

    private var lastLaunchTime = 0L

    @JvmStatic
    fun launchWithOptions(
        context: Context,
        intent: Intent,
        callback: Function2<Int, Intent?, Unit>?,
        options: Bundle?
    ) {
        val currentTime = System.currentTimeMillis()
        val previousTime = lastLaunchTime
        lastLaunchTime = currentTime
        // lastLaunchTime is updated before this check, so every call, even one that is dropped,
        // restarts the 1000 ms window. The first call passes because the field starts at 0. A
        // dropped call starts nothing and never invokes its callback.
        if (currentTime - previousTime < 1000) {
            return
        }

        if (context is Activity && callback != null) {
            // Codes range from 0 to 65534.
            val requestCode = random.nextInt(65535)
            if (options != null) {
                context.startActivityForResult(intent, requestCode, options)
            } else {
                context.startActivityForResult(intent, requestCode)
            }
            cleanupCallbacks()
            if (!callbacks.containsKey(context)) {
                val newRequestCodeCallbacks: MutableMap<Int, Function2<Int, Intent?, Unit>?> =
                    mutableMapOf(Pair(requestCode, callback))
                callbacks[context] = newRequestCodeCallbacks
            } else {
                callbacks[context]?.put(requestCode, callback)
            }
        } else {
            // Without an Activity context or a callback, the intent is started plainly and options
            // are not used.
            context.startActivity(intent)
        }
    }

    private fun cleanupCallbacks() {
        val activityIterator = callbacks.keys.iterator()
        while (activityIterator.hasNext()) {
            val activity = activityIterator.next()
            if (activity.isFinishing || callbacks[activity]?.isEmpty() == true || activity.isDestroyed) {
                activityIterator.remove()
            }
        }
    }
}
