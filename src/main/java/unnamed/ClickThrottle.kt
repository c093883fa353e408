package unnamed

class ClickThrottle {

    companion object Throttle {
        // Returns true when called again within intervalMillis of the previous call
        fun tryAcquire(): Boolean {
            // Rapid repeated calls stay blocked, because every call restarts the window, including
            // skipped ones.
            val now = System.currentTimeMillis()
            val skip = now - lastCallTime < intervalMillis

            lastCallTime = now
            return skip
        }

        /**
         * Interval in milliseconds. Shared by every caller through the companion, not per
         * instance.
         */
        private val intervalMillis = 500
        private var lastCallTime = 0L
    }
}
