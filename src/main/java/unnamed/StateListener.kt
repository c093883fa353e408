/*
 * Exposes an integer state and a callback for state changes.
 */
package unnamed

interface StateListener {
    // 状态码
    val state: Int

    // 状态变化回调
    fun onStateChanged()
}
