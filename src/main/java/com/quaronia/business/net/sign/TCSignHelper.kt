/*
 * Builds a TC3-HMAC-SHA256 Authorization header value for POST requests. buildAuthorization first
 * stores the given SignRequestInfo in the shared requestInfo field. It then joins the credential
 * scope, the sorted signed-header names and a signature. computeSignature derives a key scoped to
 * the day and service, and HMACs a string to sign built from a canonical request. The canonical
 * request helpers read requestInfo, not parameters, so it must be set first; buildAuthorization is
 * synchronized so concurrent calls don't replace each other's request mid-signature.
 */
package com.quaronia.business.net.sign

import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.HmacAlgorithms
import org.apache.commons.codec.digest.HmacUtils
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.Pair

/**
 *
 * SDK3.0签名
 *
 */
object TCSignHelper {
    // algorithm (v3)
    const val ALGORITHM = "TC3-HMAC-SHA256"
    const val TERMINATOR = "tc3_request"
    const val SPACE = " "
    const val SLASH = "/"
    const val POST_METHOD = "POST"
    const val COMMA = ","
    const val DATE_PATTERN = "yyyy-MM-dd"

    const val PRODUCT_NAME = "facefusion"
    const val SERVICE_BDA = "bda"
    const val SERVICE_IAI = "iai"
    const val SERVICE_FMU = "fmu"
    const val SERVICE_IMS = "ims"
    const val SERVICE_FT = "ft"

    //时区
    val UTC_ZONE: TimeZone = TimeZone.getTimeZone("UTC")

    /**
     * 表头安装key排序
     */
    val HEADER_COMPARATOR = Comparator<Pair<String, Any>?> { o1, o2 ->
        if (o1?.first == null) {
            if (o2?.first == null) 0 else -1
        } else {
            if (o2?.first == null) {
                -1
            } else {
                // Non-null keys compare case-sensitively before any lowercasing, so "Content-Type"
                // sorts ahead of "Host" because 'C' precedes 'H'.
                o1.first.compareTo(o2.first)
            }
        }
    }

    /**
     * Shared mutable request read by buildCanonicalRequest; only buildAuthorization assigns it, so
     * a direct call to the signing helpers sees whichever request was set last.
     */
    var requestInfo = SignRequestInfo()

    /**
     * SDK3.0
     */
    @Synchronized
    fun buildAuthorization(
        timestamp: Long,
        secretId: String,
        secretKey: String,
        signRequest: SignRequestInfo,
        service: String
    ): String {

        // Milliseconds become whole seconds as text, dropping the remainder, so 1234567 becomes
        // "1234"; this string feeds both the scope date and the string to sign.
        val timeStamp = (timestamp / 1000).toString()
        // Stored in shared object state; calls are serialized so each signature uses its own
        // request.
        this.requestInfo = signRequest

        val credential = """Credential=$secretId$SLASH${TCSignHelper.buildCredentialScope(timeStamp, service)}$COMMA"""
        val signedHeaders = """SignedHeaders=${TCSignHelper.buildSignedHeaders(this.requestInfo.signedHeadersList)}$COMMA"""
        // Must run after requestInfo is assigned above, since the string to sign is built from it.
        val signature = """Signature=${TCSignHelper.computeSignature(timeStamp, secretKey, service)}"""

       // One space follows the algorithm, and the credential and signed-header parts carry their
       // own trailing commas, giving "TC3-HMAC-SHA256
       // Credential=id/scope,SignedHeaders=...,Signature=hex".
       return "$ALGORITHM$SPACE$credential$signedHeaders$signature"

    }


    /**
     * 构建Credential标签范围
     */
    fun buildCredentialScope(timeStamp: String, service: String): String {
        // Scope is UTC day, service and terminator, such as "<day>/iai/tc3_request"; the same
        // scope appears in the header and in the string to sign.
        return "${formatDate(timeStamp)}$SLASH$service$SLASH$TERMINATOR"
    }


    /**
     * 将SDK3.0签名请求表头排序后转换成思路所需字符串
     */
    fun buildSignedHeaders(headerList: List<Pair<String, String>>): String {
        // Keys are sorted, then lowercased and joined with semicolons, so Content-Type and Host
        // give "content-type;host"; an empty list gives "".
        return headerList.sortedWith(HEADER_COMPARATOR).joinToString(
            separator = ";"
        ) {
            it.first.lowercase()
        }
    }

    /**
     * 将签名表头排序并转化成字符串
     */
    fun buildCanonicalHeaders(headersList: List<Pair<String, String>>): String {

        return headersList.sortedWith(HEADER_COMPARATOR).joinToString(
            postfix = "\n",
            separator = "\n"
        ) {
            // Names and values are both lowercased and trimmed; the postfix ends the last header
            // with its own newline, so an empty list still yields "\n".
            it.first.lowercase().trim() + ":" + it.second.lowercase().trim()
        }
    }


    /**
     * 1.拼接规范请求串
     */
    fun buildCanonicalRequest(): String {

        // Method is fixed to POST on path "/" with an empty query string; because the header block
        // already ends in a newline, a blank line separates it from the signed-header list.
        return POST_METHOD /*HTTPRequestMethod*/ +
                "\n" + SLASH /*CanonicalURI*/ +
                "\n" + /*CanonicalQueryString*/
                "\n" + TCSignHelper.buildCanonicalHeaders(requestInfo.signedHeadersList) /*CanonicalHeaders*/ +
                "\n" + TCSignHelper.buildSignedHeaders(requestInfo.signedHeadersList) /*SignedHeaders*/ +
                "\n" + TCSignHelper.hashRequestBody(requestInfo.requestBodyStr) /*HexHash*/
    }

    /**
     * 请求体SHA-256摘要
     */
    fun hashRequestBody(requestBodyJson: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(requestBodyJson.toByteArray(Charsets.UTF_8))
        return String(Hex.encodeHex(digest)).lowercase()
    }

    /**
     * 规范请求串SHA-256摘要
     */
    fun sha256Hex(canonicalRequest: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(canonicalRequest.toByteArray(Charsets.UTF_8))
        return String(Hex.encodeHex(digest)).lowercase()
    }

    /**
     * 2.拼接待签名字符串
     */
    fun buildStringToSign(timeStamp: String, service: String): String {
        // Algorithm, seconds timestamp, credential scope and the hex SHA-256 of the canonical
        // request are joined by single newlines, with no trailing one.
        return ALGORITHM + "\n" +
                timeStamp + "\n" +
                TCSignHelper.buildCredentialScope(timeStamp, service) + "\n" +
                TCSignHelper.sha256Hex(TCSignHelper.buildCanonicalRequest())
    }

    fun formatDate(timeStamp: String): String {
        // A new formatter on each call keeps SimpleDateFormat's mutable state unshared; UTC fixes
        // the day whatever the device zone.
        val formatter = SimpleDateFormat(DATE_PATTERN, Locale.US)
        formatter.timeZone = UTC_ZONE
        // Appending "000" turns seconds back into milliseconds, so "1234" becomes 1234000; a
        // non-numeric string throws NumberFormatException.
        val utcDate = Date((timeStamp + "000").toLong())
        return formatter.format(utcDate)
    }


    /**
     * 3.计算签名摘要
     */
    fun computeSignature(timeStamp: String, secretKey: String, service: String): String {
        val signingKey = deriveSigningKey(timeStamp, secretKey, service)
        val signingHmac = HmacUtils(HmacAlgorithms.HMAC_SHA_256, signingKey)
        val signature = signingHmac.hmac(buildStringToSign(timeStamp, service))
        // Hex.encodeHex yields lowercase hex by default.
        return String(Hex.encodeHex(signature))
    }

    fun deriveSigningKey(timeStamp: String, secretKey: String, service: String): ByteArray {
        // Each HMAC output keys the next: "TC3" plus the secret signs the day, that result signs
        // the service, and that result signs the terminator, tying the key to one day and service.
        val sha256HmacDate = HmacUtils(HmacAlgorithms.HMAC_SHA_256, "TC3$secretKey")
        val secretDate = sha256HmacDate.hmac(formatDate(timeStamp))
        val secretService = HmacUtils(HmacAlgorithms.HMAC_SHA_256, secretDate).hmac(service)
        val secretSigning = HmacUtils(HmacAlgorithms.HMAC_SHA_256, secretService).hmac(TERMINATOR)
        return secretSigning
    }
}
