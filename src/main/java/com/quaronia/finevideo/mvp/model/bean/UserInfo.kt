/*
 * Holds a user's account record read from JSON with Moshi, each property bound to the key named in
 * its @Json annotation. Text values are nullable Strings that default to null, and flag or level
 * values are Ints that default to 0. All properties are var, so code can change a record after it
 * has been parsed.
 */
package com.quaronia.finevideo.mvp.model.bean

import com.squareup.moshi.Json

/**
 * Every parameter has a default, so UserInfo() builds an empty record. The generated equals,
 * hashCode and copy cover all 29 properties, accessToken among them. medalCount, currentScore and
 * signInDay are Strings while collectScore is an Int, so callers must convert those Strings before
 * doing arithmetic.
 */
data class UserInfo(
    @Json(name = "id")
    var id: String? = null,

    @Json(name = "nickname")
    var nickname: String? = null ,

    @Json(name = "gender")
    var gender: Int = 0 ,

    @Json(name = "phone")
    var phone: String?=null ,

    @Json(name = "headImg")
    var headImg: String?=null ,

    @Json(name = "wxUnionid")
    var wxUnionid: String?=null ,

    @Json(name = "wxNickname")
    var wxNickname: String?=null ,

    @Json(name = "loginFlag")
    var loginFlag: Int = 0 ,

    @Json(name = "lastLoginIp")
    var lastLoginIp: String?=null ,

    @Json(name = "createTime")
    var createTime: String?=null,

    @Json(name = "updateTime")
    var updateTime: String?=null ,

    @Json(name = "billSyncTime")
    var billSyncTime: String?=null ,

    @Json(name = "categorySyncTime")
    var categorySyncTime: String?=null ,

    @Json(name = "qqOpenid")
    var qqOpenid: String?=null ,

    @Json(name = "quickEditFlag")
    var quickEditFlag: Int = 0 ,

    @Json(name = "loginType")
    var loginType: Int = 0,

    @Json(name = "userLevel")
    var userLevel: Int = 0 ,

    @Json(name = "channel")
    var channel: Int = 0 ,

    @Json(name = "platform")
    var platform: String?=null,

    @Json(name = "accessToken")
    var accessToken: String?=null ,

    @Json(name = "isNew")
    var isNew: Int = 0 ,

    @Json(name = "budget")
    var budget: String?=null ,

    @Json(name = "medalCount")
    var medalCount: String?=null ,

    @Json(name = "isMedalRemind")
    var isMedalRemind: Int = 0 ,

    @Json(name = "currentScore")
    var currentScore: String?=null ,

    @Json(name = "signInDay")
    var signInDay: String?=null ,

    @Json(name = "isSignIn")
    var isSignIn: Int = 0 ,

    @Json(name = "unionAuth")
    var unionAuth: String?=null ,

    @Json(name = "collectScore")
    var collectScore: Int = 0
)
