/*
 * Stores the id in AppContext first, then uploads it with its channel type. A null regId is passed
 * to both steps as it is.
 */
package unnamed

import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.mvp.model.PushId

/** Keeps a channel's registration id and uploads it, as the channel receivers do. */
object PushRegistry {
    @JvmStatic
    fun saveRegId(type: Int, regId: String?) {
        AppContext.instance.addPushId(PushId(type, regId))
        PushMessageHandler.uploadGtId(type, regId)
    }
}
