package com.quaronia.business.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * {
 *   "Response": {
 *     "HasForeground": false,
 *     "RequestId": "a7b73886-5b95-4ad5-bd5b-a0ac0c07a94e",
 *     "ResultImage": "p1P8…7Of8=",
 *     "ResultImageUrl": "http://xxxx",
 *     "ResultMask": "p1P8…7Of8=",
 *     "ResultMaskUrl": "http://xxxx",
 *     "Error": {
 *       "Code": "InvalidParameter.InvalidImageSize.BizName",
 *       "Message": "该请求图像尺寸过大或过小，建议尺寸在128*128以上，4096*4096以下"
 *     }
 *   }
 * }
 */
@Keep
data class TCSegmentPortraitPicResponse(
        @SerializedName("Response") val response: TCSegmentPortraitPicChildResponse)
