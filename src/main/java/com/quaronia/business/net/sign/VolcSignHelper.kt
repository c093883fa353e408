/*
 * Builds an HMAC-SHA256 Authorization header value for POST requests to the "cv" service in region
 * cn-north-1. buildAuthorization stores the request info in shared object state. It then derives a
 * signing key by chaining HMACs over the date, region, service and terminator. It hashes a
 * canonical request built from the stored info and signs a string joining the algorithm, UTC
 * timestamp, scope and that hash. Later steps read the stored field rather than a parameter, so
 * the entry point holds the object's lock for the whole build.
 */
package com.quaronia.business.net.sign

import com.quaronia.business.net.bean.VolcTempKeyBean
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.HmacAlgorithms.HMAC_SHA_256
import org.apache.commons.codec.digest.HmacUtils

object VolcSignHelper {
    /**
     * Written by buildAuthorization and read by buildCanonicalRequest, so it always holds the most
     * recently signed request.
     */
    private var requestInfo = SignRequestInfo()

    @Synchronized
    fun buildAuthorization(
        date: Date,
        assessKeyId: String,
        secretAccessKey: String,
        requestInfo: SignRequestInfo
    ): String {
        // Must be assigned before computeSignature runs, because buildCanonicalRequest reads this
        // field, not the parameter.
        this.requestInfo = requestInfo
        // Result shape: "HMAC-SHA256 Credential=<ak>/<yyyyMMdd>/cn-north-1/cv/request,
        // SignedHeaders=<names>, Signature=<hex>".
        return "${ALGORITHM} Credential=${assessKeyId}/${
            credentialScope(date)
        }," +
                " SignedHeaders=${
                    buildSignedHeaders(this.requestInfo.signedHeadersList)
                }, Signature=${computeSignature(date, secretAccessKey)}"
    }

    fun buildAuthorizationHeader(date: Date, keyBean: VolcTempKeyBean, requestInfo: SignRequestInfo): String =
        buildAuthorization(date, keyBean.ak, keyBean.sk, requestInfo)

    private fun credentialScope(xData: Date): String {
        return "${formatShortDate(xData)}/$REGION/$SERVICE_NAME/$REQUEST_TERMINATOR"
    }

    private fun buildSignedHeaders(headerList: List<Pair<String, String>>): String {
        // Sorting happens on the original names and lowercasing only afterwards, so the order is
        // case-sensitive. For example, "X-Date" sorts before "content-type", giving
        // "x-date;content-type". canonicalHeaders sorts the same way, so both lists match.
        return headerList.sortedWith(headerComparator).joinToString(SEMICOLON) {
            it.first.lowercase()
        }
    }

    private fun computeSignature(xData: Date, secretKey: String): String {
        val signKey = deriveSigningKey(xData, secretKey)
        val stringToSign = buildStringToSign(xData)
        val finalSignature =
            HmacUtils(HMAC_SHA_256, signKey).hmac(stringToSign)
        // encodeHex yields lowercase hex, 64 characters for the 32-byte MAC.
        return String(Hex.encodeHex(finalSignature))
    }

    private fun deriveSigningKey(xData: Date, secretKey: String): ByteArray {
        val shortDate = formatShortDate(xData)
        // The secret string is the first key, and each later HMAC is keyed with the previous
        // step's raw 32-byte output.
        val kDate = HmacUtils(HMAC_SHA_256, secretKey).hmac(shortDate)
        val kRegion = HmacUtils(HMAC_SHA_256, kDate).hmac(REGION)
        val kService = HmacUtils(HMAC_SHA_256, kRegion).hmac(SERVICE_NAME)
        return HmacUtils(HMAC_SHA_256, kService).hmac(REQUEST_TERMINATOR)
    }

    private fun buildStringToSign(xData: Date): String {
        // Four parts separated by newlines, with no trailing newline.
        return "$ALGORITHM\n${formatXDate(xData)}\n${credentialScope(xData)}\n${
            hashCanonicalRequest(
                buildCanonicalRequest()
            )
        }"
    }

    private fun hashCanonicalRequest(canonicalRequest: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(canonicalRequest.toByteArray())
        return String(Hex.encodeHex(digest))
    }

    private fun buildCanonicalRequest(): String {
        return StringBuilder().apply {
            // Method and path are fixed. Only query, headers and body vary, and they come from
            // requestInfo.
            append("POST").append("\n")
            append(SLASH).append("\n")
            append(canonicalQueryString(requestInfo.queryList)).append("\n")
            append(canonicalHeaders(requestInfo.signedHeadersList)).append("\n")
            append(buildSignedHeaders(requestInfo.signedHeadersList)).append("\n")
            append(sha256Hex(requestInfo.requestBodyStr))
        }.toString()
    }

    private fun canonicalHeaders(headersList: List<Pair<String, String>>): String {
        // The postfix ends the block with a newline, and the caller appends another. This leaves
        // an empty line before the signed-header names, even for an empty list.
        return headersList.sortedWith(headerComparator).joinToString(transform = {
            "${(it.first.lowercase())}:${it.second.trim()}"
        }, separator = "\n", postfix = "\n")
    }

    private fun canonicalQueryString(queryList: List<Pair<String, String>>): String {
        // Keys and values are joined exactly as given, without encoding here, sorted by key.
        return queryList.sortedWith(headerComparator).joinToString(transform = {
            "${it.first}=${it.second}"
        }, separator = "&")
    }

    private fun sha256Hex(requestBodyJson: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(requestBodyJson.toByteArray())
        return String(Hex.encodeHex(digest))
    }

    fun formatXDate(date: Date): String {
        // A fresh formatter per call means no SimpleDateFormat instance is shared between threads.
        // This public method is not synchronized.
        val format = SimpleDateFormat(X_DATE_FORMAT, Locale.CHINA)
        format.timeZone = UTC_TIME_ZONE
        return format.format(date)
    }

    private fun formatShortDate(xData: Date): String {
        val format = SimpleDateFormat(SHORT_DATE_FORMAT, Locale.CHINA)
        format.timeZone = UTC_TIME_ZONE
        return format.format(xData)
    }

    const val COMMA = ","
    const val SLASH = "/"
    const val SPACE = " "
    const val X_DATE_FORMAT = "yyyyMMdd'T'HHmmss'Z'"
    const val SHORT_DATE_FORMAT = "yyyyMMdd"
    private val UTC_TIME_ZONE = TimeZone.getTimeZone("UTC")
    const val REGION = "cn-north-1"
    const val SERVICE_NAME = "cv"
    const val ALGORITHM = "HMAC-SHA256"
    const val REQUEST_TERMINATOR = "request"
    private const val SEMICOLON = ";"
    /**
     * Compares pairs by their first element only, using String.compareTo (UTF-16 code order).
     * sortedWith is stable, so pairs with equal names keep their input order.
     */
    val headerComparator = Comparator<Pair<String, Any>> { o1, o2 ->
        return@Comparator if (o1?.first == null) {
            if (o2?.first == null) {
                0
            } else {
                -1
            }
        } else {
            if (o2?.first == null) {
                -1
            } else {
                o1.first.compareTo(o2.first)
            }
        }
    }

}
