/*
 * Reads the code from MmkvStore under shareCode on each call, uncached.
 */
package unnamed

/**
 * The invite share code sent in request headers; empty until one is stored.
 */
object ShareCodeHolder {

    private const val KEY_SHARE_CODE = "shareCode"

    fun getShareCode(): String = MmkvStore.getString(KEY_SHARE_CODE)
}
