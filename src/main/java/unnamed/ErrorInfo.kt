/*
 * A two-field data class. Every alias property or function returns message or detail unchanged, so
 * equality, hashing and copy cover only those two values.
 */
package unnamed

/**
 * A failed image request: the text shown to the user and the detail kept for logs and reports.
 * The screens read the two under their own names; FusionError, RequestError, TCErrorInfo and
 * ErrorResult are this same class.
 */
data class ErrorInfo(val message: String, val detail: String) {

    val userMessage: String get() = message

    val displayMsg: String get() = message

    fun errorMessage(): String = message

    /**
     * From here on, everything returns detail, whatever its name.
     */
    val code: String get() = detail

    val type: String get() = detail

    val serverMessage: String get() = detail

    val errorMsg: String get() = detail

    fun errorDetail(): String = detail
}

typealias FusionError = ErrorInfo

typealias RequestError = ErrorInfo

typealias TCErrorInfo = ErrorInfo

typealias ErrorResult = ErrorInfo
