/*
 * Reports whether the app's features may run by negating AppConfig's disabled flag.
 */
package unnamed

/**
 * The app's master feature switch: on unless AppConfig disables this channel.
 */
object AppSwitch {
    fun isEnabled(): Boolean = !AppConfig.isDisabled()
}
