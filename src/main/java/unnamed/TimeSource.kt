package unnamed

/**
 * A source of time readings.
 */
public abstract class TimeSource {
    /**
     * Returns a Long reading; the unit is left to each subclass.
     */
    public abstract fun now(): Long

}
