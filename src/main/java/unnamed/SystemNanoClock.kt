/*
 * Reads time from System.nanoTime, which suits measuring intervals, not dates.
 */
package unnamed

internal object SystemNanoClock : TimeSource() {
    override fun now(): Long = System.nanoTime()

}
