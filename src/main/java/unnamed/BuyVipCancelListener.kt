/*
 * Callback interface with three no-argument hooks for reset, start and stop.
 */
package unnamed

interface BuyVipCancelListener {
    fun onReset()
    fun onStart()
    fun onStop()
}
