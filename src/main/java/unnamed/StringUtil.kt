/*
 * Each method forwards to a String? extension; isEmpty and isNullOrEmpty give the same answer,
 * true for null and for empty text.
 */
package unnamed

/**
 * The string checks of StringChecks.kt for callers that reach them through an object.
 */
object StringUtil {

    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    fun isNotNullOrEmpty(text: String?): Boolean = text.isNotNullOrEmpty()

    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    fun isNotEmpty(text: String?): Boolean = text.isNotEmpty()
}
