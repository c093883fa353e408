/*
 * Pins TCSignHelper.buildAuthorization to one precomputed Authorization value for a fixed
 * millisecond timestamp, two headers and a JSON body.
 */
package com.quaronia.business.net.sign

import org.junit.Assert.assertEquals
import org.junit.Test

class TCSignHelperTest {

    /** Expected value worked out apart from the app: TC3-HMAC-SHA256 over the same request. */
    @Test
    fun signsFaceFusionRequest() {
        val info = SignRequestInfo(
            signedHeadersList = arrayListOf(
                Pair("Host", "facefusion.tencentcloudapi.com"),
                Pair("Content-Type", "application/json; charset=utf-8")
            ),
            requestBodyStr = """{"ProjectId":"p1"}"""
        )
        // The headers go in mixed-case and unsorted, yet SignedHeaders must list them lowercased
        // and sorted; the credential's day comes from the timestamp.
        val auth = TCSignHelper.buildAuthorization(1700000000123L, "secretId", "secretKey", info, TCSignHelper.PRODUCT_NAME)
        assertEquals(
            "TC3-HMAC-SHA256 Credential=secretId/2023-11-14/facefusion/tc3_request,SignedHeaders=content-type;host," +
                "Signature=dfbcf9bdce2c729176d0212bf50399a12d26efd4014e31f625f8e4dfe6a84618",
            auth
        )
    }
}
