package unnamed

import android.view.MotionEvent

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object MotionEventCopier {
    // Copies the event through MotionEvent's copy() method, looked up by reflection
    fun copyEvent(motionEvent: MotionEvent?): MotionEvent? {
        var method: Method?
        var motionEvent = motionEvent
        try {
            method = MotionEvent::class.java.getMethod("copy")
        } catch (e: NoSuchMethodException) {
            method = null
            e.printStackTrace()
        }
        try {
            if (method != null) motionEvent = method.invoke(motionEvent) as MotionEvent
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e2: InvocationTargetException) {
            e2.printStackTrace()
        }
        // When the lookup fails, or invoke throws an access or target exception, the event
        // passed in is returned instead of a copy.
        return motionEvent
    }
}
