package unnamed

import android.text.TextUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 检查字符串是否是数字。
 *
 * 此扩展函数通过正则表达式来判断字符串是否只包含数字字符（0-9）。
 * 对于null的字符串，返回false。
 *
 * @receiver CharSequence? 要检查的字符串。
 * @return Boolean 如果字符串只包含数字字符或为空字符串，则返回true；如果包含其他字符，则返回false。
 */
fun CharSequence?.isDigitsOnly(): Boolean {
    if (this == null) return false
    val pattern = Pattern.compile("[0-9]*")
    val matcher: Matcher = pattern.matcher(this)
    return matcher.matches()
}

/**
 * 检查字符串是否为null或空字符串
 *
 * 此扩展函数可以用于Kotlin可空字符串的情况，提供了一种便捷的方式来验证字符串是否为空。
 *
 * @receiver String? 调用此函数的字符串，可能为null
 * @return 如果字符串为null或者是空字符串，则返回true；否则返回false
 */
fun String?.isNullOrEmpty(): Boolean {
    if (this == null) return true
    return TextUtils.isEmpty(this)
}

/**
 * 判断字符串是否不为null
 *
 * @return Boolean 如果字符串不为null则返回true，否则返回false
 */
fun CharSequence?.isNotNull(): Boolean {
    return this != null
}

/**
 * 判断字符串是否非空。
 *
 * 此扩展函数通过检查字符串是否为空来决定字符串是否非空。
 * 它是定义在String类上的一个扩展函数，这意味着它可以在任何String实例上调用。
 *
 * @return Boolean 如果字符串非空，则返回true；否则返回false。
 */
fun String?.isNotEmpty(): Boolean {
    if (this == null) return false
    return !TextUtils.isEmpty(this)
}

/**
 * 判断字符串是否不为空
 */
fun String?.isNotNullOrEmpty(): Boolean {
    // True only for a non-null string with at least one character.
    return this != null && !TextUtils.isEmpty(this)
}

/** The same checks for callers that pass the string as an argument. */
@JvmName("isNullOrEmptyText")
fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

@JvmName("isNotNullOrEmptyText")
fun isNotNullOrEmpty(text: String?): Boolean = text.isNotNullOrEmpty()
