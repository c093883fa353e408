/*
 * A generic event wrapper: type is another name for code, and JvmOverloads lets Java callers omit
 * data, which then defaults to null.
 */
package unnamed

/**
 * One event on the app's bus ([EventBus]): a numeric code (10002 login changed, 10010 creation
 * saved, 20001/20002 player pause/resume ...) and an optional payload.
 */
class EventMessage<T> @JvmOverloads constructor(val code: Int, val data: T? = null) {
    val type: Int
        get() = code
}
