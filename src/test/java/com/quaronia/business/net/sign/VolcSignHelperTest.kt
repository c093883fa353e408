/*
 * Pins VolcSignHelper.buildAuthorization to one precomputed value for a fixed Date, two query
 * pairs, three headers and a form body.
 */
package com.quaronia.business.net.sign

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class VolcSignHelperTest {

    /** Expected value worked out apart from the app (python3 hmac/hashlib): HMAC-SHA256 over the same request. */
    @Test
    fun signsImageAnimationRequest() {
        val date = Date(1700000000000L)
        // x-date is formatted from the same Date that is given to buildAuthorization, so the
        // header and the credential's day agree.
        val info = SignRequestInfo(
            queryList = arrayListOf(Pair("Version", "2020-08-26"), Pair("Action", "CVProcess")),
            signedHeadersList = arrayListOf(
                Pair("x-date", VolcSignHelper.formatXDate(date)),
                Pair("content-type", "application/x-www-form-urlencoded; charset=utf-8"),
                Pair("host", "visual.volcengineapi.com")
            ),
            requestBodyStr = "image_base64=abc&type=1"
        )
        // The headers are given unsorted, but SignedHeaders must be sorted and joined with
        // semicolons.
        assertEquals(
            "HMAC-SHA256 Credential=AK/20231114/cn-north-1/cv/request, SignedHeaders=content-type;host;x-date, " +
                "Signature=eb09cd6633310f048dbb3758bbcc1191c3b089dfdfa5d9c097d65d1feb68c2dc",
            VolcSignHelper.buildAuthorization(date, "AK", "SK", info)
        )
    }
}
