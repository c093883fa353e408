package unnamed

import android.text.TextUtils
import java.util.regex.Pattern

/**
 * 判断是否为数字字符串
 * 实现思路：通过正则表达式，匹配所有数字字符[0-9]匹配多个
 */
fun CharSequence?.isDigitsOnly(): Boolean {
    if (this == null) return false
    // An empty string matches "[0-9]*", so "" counts as digits only, while null does not.
    return Pattern.compile("[0-9]*").matcher(this).matches()
}

/**
 * 判断字符串是否为空
 */
fun String?.isNullOrEmpty(): Boolean {
    // Null is handled before TextUtils.isEmpty, so null and "" both give true.
    if (this == null) return true
    return TextUtils.isEmpty(this)
}

/**
 * 判断是否不为 null
 */
fun CharSequence?.isNotNull(): Boolean {
    return this != null
}

/**
 * 判断字符串是否不为空
 */
fun String?.isNotNullOrEmpty(): Boolean {
    // True only for a non-null string with at least one character.
    return this != null && !TextUtils.isEmpty(this)
}
