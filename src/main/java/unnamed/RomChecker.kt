/*
 * isSpecialRom passes straight through to DeviceScreenUtils.isMiui.
 */
package unnamed

/** The ROM check the wallpaper and widget screens ask: MIUI, whose pickers answer differently. */
object RomChecker {
    fun isSpecialRom(): Boolean = DeviceScreenUtils.isMiui()
}
