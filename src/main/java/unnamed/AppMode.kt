package unnamed

import com.blankj.utilcode.util.NetworkUtils

/**
 * Offline mode: the device has no network connection.
 */
object AppMode {
    fun isOfflineMode(): Boolean = !NetworkUtils.isConnected()
}
