/*
 * Holds shared literal values in one singleton: string keys, text prefixes for building URLs and
 * query strings, numeric codes, two sets of aspect ratios, and nested objects that group related
 * codes. None of it runs any logic. Other code reads each member by name, so for keys that are
 * stored or compared it is the string or number itself that must stay stable, not the Kotlin name.
 * Most members are const val and are copied into calling code at compile time. The plain val
 * members near the end are ordinary properties, read through the object at run time.
 */
package unnamed

/**
 * As a Kotlin object this is created once, on first use of a member that is not const. Reading a
 * const val never triggers that creation, because the value is already compiled into the caller.
 * Changing a const value therefore takes effect only in code that is recompiled.
 */
object AppConstants {
    /**
     * In the CODE_, EVENT_, REQUEST_, OPTION_, FLAG_, TYPE_, STEP_, INDEX_ and similar families,
     * the value equals the number in the name: CODE_30 is 30 and OPTION_300 is 300. The name tells
     * nothing beyond the number, so the meaning lives wherever each constant is used.
     */
    const val CODE_30 = 30
    const val KEY_VIDEO_FROM_DRAFT = "key_video_from_draft"
    const val SHOW_MY_WALLET = "showMyWallet"
    const val TEMPLATE_COUNT = "templateCount"
    const val KEY_HAS_SHOWED_OPPO_NEW_USER_GUIDE_TIP = "key_has_showed_oppo_new_user_guide_tip"
    /**
     * Values repeat across families. EVENT_2, OPTION_2, FLAG_2, MODE_2, STEP_2, KIND_2, LEVEL_2,
     * INDEX_2, TYPE_2, SCENE_2, SOURCE_2, STYLE_2, STATE_2 and CODE_2 all equal 2. EVENT_1001 and
     * REQUEST_1001 both equal 1001. A when over a raw Int that mixes families cannot tell such
     * constants apart.
     */
    const val EVENT_2 = 2
    const val CURRENT_INTEGRAL = "currentIntegral"
    const val REQUEST_1001 = 1001
    /**
     * Values ending in "=" are the name half of a name=value pair; the value is appended after the
     * "=". For example, INVITER_CHANNEL_PARAM + "7" gives "inviterChannel=7". The pairs carry no
     * "&" or "?", so a separator must be added when several are joined.
     */
    const val INVITER_CHANNEL_PARAM = "inviterChannel="
    const val OPTION_300 = 300
    const val CODE_31 = 31
    const val VIDEO_MATERIAL = "videoMaterial"
    const val IS_MUTE = "isMute"
    const val REPLACE_SECONDS = "replaceSeconds"
    const val KEY_AI_EFFECT_TRACK_INFO = "key_ai_effect_track_info"
    const val EVENT_3 = 3
    const val MESSAGE_ID = "messageId"
    const val REQUEST_1002 = 1002
    const val INVITE_SCENE_PARAM = "inviteScene="
    const val OPTION_11 = 11
    /**
     * Key strings here come in three styles: upper snake case equal to the constant name, lower
     * snake case, and camelCase. String matching is case-sensitive, so "KEY_FIRST_SHOW_GUIDE" and
     * "key_first_show_guide" would be two different keys.
     */
    const val KEY_ALBUM_MV_THEME_SHOW_GUIDE = "KEY_ALBUM_MV_THEME_SHOW_GUIDE"
    const val CODE_32 = 32
    const val COVER_URL = "coverUrl"
    const val FONT_REQUEST_DATE = "fontRequestDate"
    const val SELECTED_DURATION = "selectedDuration"
    const val KEY_MAKE_COMPLETED_WHEN_SET_WALLPAPER = "key_make_completed_when_set_wallpaper"
    const val EVENT_1000 = 1000
    const val KEY_IS_ACTIVITY_SHUMEI = "key_is_activity_shumei"
    const val REQUEST_1003 = 1003
    const val UPLOAD_PURPOSE = "uploadPurpose"
    const val OPTION_15 = 15
    const val CODE_33 = 33
    const val COVER_URL_SHORT = "coverUrlShort"
    const val TEXT_FONT_LIST = "textFontList"
    const val AD_SHOW_TIMES = "adShowTimes"
    const val KEY_VIDEO_SHOW_FIRST_LAUNCH_APP = "key_video_show_first_launch_app"
    const val EVENT_1001 = 1001
    const val KEY_AD_INFO = "key_adInfo"
    const val KEY_LAST_UPLOAD = "key_last_upload"
    const val IMAGE_EDIT_GUIDE1_SHOWN = "imageEditGuide1Shown"
    const val KEY_FIRST_SHOW_GUIDE = "KEY_FIRST_SHOW_GUIDE"
    const val OPTION_2 = 2
    const val CODE_34 = 34
    const val COVER_GIF_URL = "coverGifUrl"
    const val VIP_FROM = "vipFrom"
    const val KEY_SHARE_PHONE_ID = "key_share_phone_id"
    const val HAS_PREJUDGE_ACTIVITY_CHANNEL = "hasPrejudgeActivityChannel"
    const val EVENT_1002 = 1002
    const val KEY_IS_SHOW_COMPLETE_GUIDE = "KEY_IS_SHOW_COMPLETE_GUIDE"
    /**
     * ID_PARAM + "42" gives "id=42". Any value appended this way is used as is, with no escaping,
     * so characters such as "&" or "=" inside it become part of the query text.
     */
    const val ID_PARAM = "id="
    const val CODE_35 = 35
    const val MATERIAL_PATH = "materialPath"
    const val FROM_MY_CREATION = "fromMyCreation"
    const val LOCAL_FILE = "localFile"
    const val IS_NATURE_USER = "isNatureUser"
    const val EVENT_1003 = 1003
    const val CREATE_CACHE = "create_cache"
    const val KEY_IS_FIRST_TRACK_APP_START = "key_is_first_track_app_start"
    const val RESOLUTION_544 = 544
    const val OPTION_9 = 9
    const val FLAG_2 = 2
    const val CODE_36 = 36
    const val MUSIC_PATH = "musicPath"
    const val MINE_NEW_NOTIFY = "mineNewNotify"
    const val SELECTED_CLIP_TEMPLATE = "selectedClipTemplate"
    const val ANDROID_SDK_LICENSE = "ANDROID_SDK_LICENSE"
    const val EVENT_1004 = 1004
    const val MODE_1 = 1
    const val OPTION_0 = 0
    const val OPTION_1 = 1
    const val FLAG_9 = 9
    const val CODE_37 = 37
    const val VIDEO_PATH = "videoPath"
    const val NEW_NOTIFY_STATE = "newNotifyState"
    const val SELECTED_MUSIC_MV_TEMPLATE = "selectedMusicMVTemplate"
    const val CLOUD_STORAGE_CONFIG_KEY = "CLOUD_STORAGE_CONFIG_KEY"
    const val EVENT_1005 = 1005
    const val MODE_2 = 2
    const val CODE_38 = 38
    const val CLASSIFY_PARENT_ID = "classifyParentId"
    const val MINE_SETTING_RED_DOT = "mineSettingRedDot"
    /**
     * The string here is not a case conversion of the constant name. The same is true for
     * CLICK_PUSH_SCENE, KEY_USE_OLD_CLASSIFY, KEY_VIDEO_EDIT_VIDEO_MATERIAL,
     * KEY_STICKER_TAB_BEANS, KEY_FILTER_TAB_BEANS, KEY_LAST_LOGIN_TYPE,
     * KEY_IS_WX_OR_BIND_WX_LOGIN, KEY_IS_SHOW_PLAY_TIP, KEY_PLAY_AUTO and
     * WXPAY_REQ_VIP_PAY_CANCEL. Only the string is seen by anything that matches on it. Renaming
     * the constant alters nothing at run time, but editing the string makes it a different key.
     */
    const val SELECTED_STICKING_POINT_FLASH_TEMPLATE = "selectedStickingingPointFlashTemplate"
    const val HIDE_MY_WALLET = "HIDE_MY_WALLET"
    const val EVENT_1006 = 1006
    const val KEY_TRACK_SOURCE = "key_track_source"
    const val CODE_39 = 39
    const val CLASSIFY_ID = "classifyId"
    const val MINE_MORE_RED_DOT = "mineMoreRedDot"
    const val OPTION_4 = 4
    const val SHOW_VIDEO_DETAIL_SLIDE_GUIDE = "showVideoDetailSlideGuide"
    const val HIDE_DETAIL_UPGRADE_VIP = "HIDE_DETAIL_UPGRADE_VIP"
    const val EVENT_1007 = 1007
    const val KEY_BIND_ANDROID_ID_ALIAS = "KEY_BIND_ANDROID_ID_ALIAS"
    const val KEY_ORDER_SOURCE = "key_order_source"
    const val STEP_2 = 2
    const val KIND_2 = 2
    const val OPTION_3 = 3
    const val CODE_40 = 40
    const val KEY_USE_OLD_CLASSIFY = "key_ues_old_classify"
    const val SETTING_NOTIFY_RED_DOT = "settingNotifyRedDot"
    const val OAID = "oaid"
    const val SHARE_UPLOAD = "SHARE_UPLOAD"
    const val EVENT_1008 = 1008
    const val KEY_ASSESSMENT = "KEY_ASSESSMENT"
    const val LEVEL_1 = 1
    const val CUSTOM_JOIN_VIP_TEXT = "customJoinVipText"
    const val CODE_25 = 25
    const val FLAG_4 = 4
    const val CODE_41 = 41
    const val IS_FACE_CLASSIFY = "isFaceClassify"
    const val LAST_OPEN_APP_TIME = "lastOpenAppTime"
    const val SHOW_RANK_SETTING = "showRankSetting"
    const val ANDROID_INTEGRAL_RULE = "ANDROID_INTEGRAL_RULE"
    const val EVENT_1009 = 1009
    const val KEY_ASSESSMENT_TIME = "KEY_ASSESSMENT_TIME"
    const val LEVEL_2 = 2
    const val CUSTOM_FREE_MAKE_TEXT = "customFreeMakeText"
    const val CODE_42 = 42
    const val KEY_CLASSIFY_TITLE = "KEY_CLASSIFY_TITLE"
    const val FIRST_OPEN_APP_TIME = "firstOpenAppTime"
    const val ALIYUN_DOMAIN = "aliyunDomain"
    const val MARKET_CHANNEL_LIMIT = "MARKET_CHANNEL_LIMIT"
    const val EVENT_1010 = 1010
    const val KEY_BIND_USER_ID_ALIAS = "KEY_BIND_USER_ID_ALIAS"
    const val LEVEL_3 = 3
    const val CUSTOM_AD_TIPS_TEXT = "customAdTipsText"
    const val CODE_43 = 43
    const val SORT_TYPE = "sortType"
    const val KEY_FIRST_OPEN_COMPLETE_TIME = "keyFirstOpenCompleteTime"
    const val ALIYUN_PREFIX = "aliyunPrefix"
    const val AUTOMATIC_RENEWAL_LIMIT = "AUTOMATIC_RENEWAL_LIMIT"
    const val EVENT_1011 = 1011
    const val KEY_PUSH_RESPONSE = "KEY_PUSH_RESPONSE"
    const val KEY_WALLPAPER_PREVIEW_BUY_VIP = "key_wallpaper_preview_buy_vip"
    const val FLAG_1 = 1
    const val CODE_44 = 44
    const val SHARE_PIC_URL = "sharePicUrl"
    const val LAST_HOME_AD_SHOWN_TIME = "lastHomeAdShownTime"
    const val ALIYUN_END_POINT = "aliyunEndPoint"
    const val KEY_FIRST_INIT_SA_USER_PROFILE = "key_first_init_sa_user_profile"
    /**
     * This key's string is "SHOW_BIND_ACCOUNT_CANCEL". SHOW_BIND_ACCOUNT_CANCEL further down is
     * "showBindAccountCancel". The two names look alike but hold different strings, so they are
     * separate keys and cannot stand in for each other.
     */
    const val KEY_SHOW_BIND_ACCOUNT_CANCEL = "SHOW_BIND_ACCOUNT_CANCEL"
    const val EVENT_1012 = 1012
    const val KEY_PUSH_PASS = "KEY_PUSH_PASS"
    const val KEY_LAST_UPDATE_VIP_FULL_PAGE_OUT_OF_TRIAL_MARK = "key_last_update_vip_full_page_out_of_trial_mark"
    const val CAN_REQUEST_AD_INFO = "canRequestAdInfo"
    const val OPTION_6 = 6
    const val CODE_45 = 45
    const val UPLOAD_ADDRESS = "uploadAddress"
    const val LAST_EMOJI_AD_SHOWN_TIME = "lastEmojiAdShownTime"
    const val ALIYUN_ACCESS_KEY_ID = "aliyunAccessKeyId"
    /**
     * Like the pair above, this key and SHOW_ONE_KEY_LOGIN hold different strings,
     * "SHOW_ONE_KEY_LOGIN" and "showOneKeyLogin". A value written under one is not found under the
     * other.
     */
    const val KEY_SHOW_ONE_KEY_LOGIN = "SHOW_ONE_KEY_LOGIN"
    const val EVENT_1013 = 1013
    const val PUSH_MSG = "pushMsg"
    const val KEY_VIP_FULL_PAGE_OUT_OF_TRIAL_MARK = "key_vip_full_page_out_of_trial_mark"
    const val OPTION_7 = 7
    const val KEY_FIRST_SHOW_PUSH = "KEY_FIRST_SHOW_PUSH"
    const val OPTION_16 = 16
    const val OPTION_5 = 5
    const val CODE_47 = 47
    const val UPLOAD_AUTH = "uploadAuth"
    const val LAST_DISCOVERY_AD_SHOWN_TIME = "lastDiscoveryAdShownTime"
    const val ALIYUN_ACCESS_KEY_SECRET = "aliyunAccessKeySecret"
    /**
     * The string here is "SHARE_PATH", while SHARE_PATH below holds "sharePath". The two are
     * distinct keys despite their similar names.
     */
    const val KEY_SHARE_PATH = "SHARE_PATH"
    const val EVENT_1014 = 1014
    const val PUSH_TITLE = "pushTitle"
    const val KEY_FIRST_INTO_CAPTURE = "KEY_FIRST_INTO_CAPTURE"
    const val OPTION_8 = 8
    const val CODE_48 = 48
    const val UPLOAD_STATUS = "uploadStatus"
    const val LAST_DISCOVERY_HOVER_SHOWN_TIME = "lastDiscoveryHoverShownTime"
    const val ALIYUN_BUCKET_NAME = "aliyunBucketName"
    /**
     * Dotted action-style strings. ACTION_DOWNLOAD_MATERIAL and ACTION_UPLOAD_VIDEO share the same
     * leading segments and differ only in the last one. Matching on the prefix alone would
     * therefore catch all three.
     */
    const val ACTION_UPDATE_APP = "com.quaronia.finevideo.update.app"
    const val EVENT_1015 = 1015
    const val RESOLUTION_720 = 720
    const val PUSH_TIME = "pushTime"
    const val KEY_NEW_STICKER = "KEY_NEW_STICKER"
    const val KEY_HAS_SET_USER_EXTRA_PROFILE = "key_has_set_user_extra_profile"
    const val TYPE_1 = 1
    const val LAST_CHECK_IN = "lastCheckIn"
    const val LAST_BOX_ACTIVITY_END_TIME = "lastBoxActivityEndTime"
    const val IS_BIND_PHONE = "isBindPhone"
    const val SIMPLE_TITLE = "simpleTitle"
    const val EVENT_1016 = 1016
    const val CLICK_PUSH_SCENE = "clickPushSence"
    const val OPTION_14 = 14
    /**
     * Ratios are stored as Float width divided by height. 1:1 gives 1.0f, so a width computed from
     * a height with this ratio equals that height.
     */
    const val RATIO_1_1 = 1.0f
    const val STYLE_2 = 2
    const val FLAG_6 = 6
    const val FLAG_5 = 5
    const val TYPE_2 = 2
    const val SHARE_PATH = "sharePath"
    const val DISCOVERY_HOVER_SHOWN_TIMES = "discoveryHoverShownTimes"
    const val IS_BIND_FOR_VIP_SUCCESS = "isBindForVipSuccess"
    const val SHOW_PROGRESS_INDICATOR = "showProgressIndicator"
    const val EVENT_1017 = 1017
    const val TO_H5 = "toH5"
    const val KEY_VIDEO_RECORD_INFO = "KEY_VIDEO_RECORD_INFO"
    const val TYPE_3 = 3
    const val ORIGINAL_ID = "originalId"
    const val FLAG_7 = 7
    const val LAST_WELFARE_TASK_CLICK_TIME = "lastWelfareTaskClickTime"
    const val NEED_CHECK_VIP_AGREEMENT = "needCheckVipAgreement"
    const val H5_URL = "h5Url"
    const val EVENT_1018 = 1018
    const val KEY_TO_MINI_PROGRAM = "KEY_TO_MINI_PROGRAM"
    const val KEY_VIDEO_EDIT_DIALOG_TYPE = "KEY_VIDEO_EDIT_DIALOG_TYPE"
    const val RESOLUTION_960 = 960
    const val STEP_4 = 4
    const val TYPE_4 = 4
    const val PHOTO_NUM = "photoNum"
    const val IS_VIP_TEMPLATE_DIALOG_SHOWN = "isVipTemplateDialogShown"
    const val SHOW_BIND_ACCOUNT_CANCEL = "showBindAccountCancel"
    const val OPTION_13 = 13
    const val H5_TITLE = "h5Title"
    const val FLAG_3 = 3
    const val EVENT_1019 = 1019
    const val FROM_NOTIFICATION = "fromNotification"
    const val IS_STORE_CHECK_HIDE = "isStoreCheckHide"
    const val KEY_VIDEO_EDIT_VIDEO_LEFT_VOLUME = "KEY_VIDEO_EDIT_VIDEO_LEFT_VOLUME"
    const val TYPE_5 = 5
    const val TEXT_NUM = "textNum"
    const val MAIN_RED_PACKAGE_DIALOG_SHOWN = "mainRedPackageDialogShown"
    const val NEED_TO_CHECK_VERSION_IN_VIP_PAGE = "needToCheckVersionInVipPage"
    /**
     * This string ends with a space, and the space is part of the key. A lookup with the trimmed
     * text "h5NavigationStatus" does not match it.
     */
    const val H5_NAVIGATION_STATUS = "h5NavigationStatus "
    const val EVENT_1020 = 1020
    const val KEY_PUSH_UPLOAD_RESPONSE = "KEY_PUSH_UPLOAD_RESPONSE"
    const val KEY_VIDEO_EDIT_VIDEO_MATERIAL = "KEY_VIDEO_EDIT_VIDEO_MATRAIL"
    const val STEP_1 = 1
    const val KEY_ADD_TEMPLATE_FIRST_GUIDE = "KEY_ADD_TEMPLATE_FIRST_GUIDE"
    const val SCENE_2 = 2
    const val KEY_ALBUM_MV_CLIP_SHOW_GUIDE = "KEY_ALBUM_MV_CLIP_SHOW_GUIDE"
    const val TYPE_6 = 6
    const val TEMPLATE_INDEX = "templateIndex"
    const val SHOW_AUTO_PLAY_TIPS = "showAutoPlayTips"
    const val VIP_LAST_LEFTOVER_COUNT = "vipLastLeftoverCount"
    const val H5_IS_AD = "h5IsAd"
    const val EVENT_1021 = 1021
    const val KEY_STICKING_POINT_FLASH_REUSE = "KEY_STICKING_POINT_FLASH_REUSE"
    const val KEY_VIDEO_CLIP_INFO = "KEY_VIDEO_CLIP_INFO"
    const val CODE_10 = 10
    const val OPTION_12 = 12
    const val STEP_3 = 3
    const val INDEX_1 = 1
    const val ITEM_INDEX = "itemIndex"
    const val HIDE_MUSIC_FILTER_TAB = "hideMusicFilterTab"
    const val MATERIAL_CARRY_SHOWN = "materialCarryShown"
    const val H5_IS_AD_DOWNLOAD = "h5IsAdDownload"
    const val EVENT_1022 = 1022
    /**
     * Route strings are absolute-looking paths with a leading slash, one per screen name. They are
     * compared as exact text, so a trailing slash or a case change gives a different route.
     */
    const val ROUTE_START_ACTIVITY = "/com/StartActivity"
    const val USE_BEAUTY = "useBeauty"
    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    const val INDEX_2 = 2
    const val TAB_INDEX = "tabIndex"
    const val CREATION_TYPE = "creationType"
    const val FROM_SELECT_MATERIAL = "fromSelectMaterial"
    const val CHECK_IN_SOURCE = "checkInSource"
    /**
     * 9 divided by 16 is 0.5625, which is width over height for a tall frame. For a height of
     * 1280, the width is 1280 * 0.5625 = 720. Float multiplication gives exactly 720.0 here
     * because 0.5625 is a power-of-two fraction.
     */
    const val RATIO_9_16 = 0.5625f
    const val EVENT_1023 = 1023
    const val ROUTE_WEB_MAIN_ACTIVITY = "/web/MainActivity"
    const val USE_COUNTDOWN = "useCountdown"
    const val SOURCE_2 = 2
    const val CODE_1 = 1
    const val INDEX_3 = 3
    const val TOTAL_COUNT = "totalCount"
    const val COMPLETED_DETAIL = "completedDetail"
    const val NEW_USER_GUIDE_RESULT_FILE_PATH = "newUserGuideResultFilePath"
    const val CAN_H5_BACK = "canH5Back"
    const val EVENT_1024 = 1024
    const val ROUTE_COMM_WEB_ACTIVITY = "/com/CommWebActivity"
    const val USE_FRONT_CAMERA = "useFrontCamera"
    /**
     * 3 divided by 4 is 0.75. For a height of 960, the width is 960 * 0.75 = 720. Like 0.5625,
     * 0.75 is exactly representable as a Float, so these products carry no rounding error.
     */
    const val RATIO_3_4 = 0.75f
    const val CODE_2 = 2
    const val INDEX_4 = 4
    const val VIDEO_AUDIOS = "videoAudios"
    const val CREATION_SELECTED_TAB = "creationSelectedTab"
    const val FROM_FREE_VIP = "fromFreeVip"
    const val COMMON_H5_NEED_RESULT = "common_h5_need_result"
    const val EVENT_1025 = 1025
    const val ROUTE_BIND_PHONE_ACTIVITY = "/com/BindPhoneActivity"
    const val RECORD_DURATION = "recordDuration"
    const val CODE_3 = 3
    const val INDEX_5 = 5
    const val USE_DEFAULT_BG = "useDefaultBg"
    const val START_AD_INFO = "startAdInfo"
    const val IS_LOGIN_CLOSE = "isLoginClose"
    const val DOCUMENT = "Document"
    const val EVENT_1026 = 1026
    const val CATEGORY_NAME = "categoryName"
    const val IS_USE_FLASH = "isUseFlash"
    const val CODE_4 = 4
    const val INDEX_6 = 6
    const val TEMPLATE_ID = "templateId"
    const val AD_RESPONSE = "adResponse"
    const val SHOW_ONE_KEY_LOGIN = "showOneKeyLogin"
    const val KEY_MAGIC_EFFECT_GUIDE = "KEY_MAGIC_EFFECT_GUIDE"
    const val EVENT_1027 = 1027
    const val IS_FIRST_LOGIN = "is_first_login"
    const val KEY_IS_TRY_VIP_DIALOG = "key_is_try_vip_dialog"
    const val KIND_3 = 3
    const val CODE_5 = 5
    const val INDEX_7 = 7
    const val IS_FIRST_CHECK_IN = "isFirstCheckIn"
    const val CHANGE_FACE_NEW_SHOWN = "changeFaceNewShown"
    const val FROM_TRY_OUT = "fromTryOut"
    const val KEY_MAGIC_EFFECT_LIST_GUIDE = "KEY_MAGIC_EFFECT_LIST_GUIDE"
    const val EVENT_1028 = 1028
    const val CATEGORY_TYPE = "categoryType"
    const val KEY_FRAGMENT_TAB_TYPE = "KEY_FRAGMENT_TAB_TYPE"
    const val CODE_6 = 6
    const val STATE_1 = 1
    const val FIRST_WELCOME = "firstWelcome"
    const val EMOJI_BG = "emojiBg"
    const val SING_TAB_GUIDE_TIPS_SHOWN = "singTabGuideTipsShown"
    const val ACTION_DOWNLOAD_MATERIAL = "com.quaronia.finevideo.download_material"
    const val EVENT_1030 = 1030
    const val TEMPLATE_SOURCE = "templateSource"
    const val KEY_UPLOAD_SOURCE_FROM = "KEY_UPLOAD_SOURCE_FROM"
    const val FLAG_0 = 0
    const val IMAGE_EDIT_GUIDE2_SHOWN = "imageEditGuide2Shown"
    const val KIND_1 = 1
    const val STYLE_1 = 1
    const val CODE_7 = 7
    const val STATE_2 = 2
    const val LOGIN_SCENE = "loginScene"
    const val UPGRADE_VIP_CLOSE_TIPS_SHOWN = "upgradeVipCloseTipsShown"
    const val FROM_APP_WIDGET = "fromAppWidget"
    const val ACTION_UPLOAD_VIDEO = "com.quaronia.finevideo.upload_video"
    const val EVENT_1031 = 1031
    const val TEMPLATE_TYPE = "templateType"
    const val KEY_STICKER_TAB_BEANS = "KEY_STICKER_TABBEANS"
    const val CODE_8 = 8
    const val STATE_3 = 3
    const val SDK_LICENSE_CREATE_TIME = "sdk_license_createtime"
    const val UPGRADE_VIP_SUCCESS = "upgradeVipSuccess"
    const val BANNER_LIST_APP_WIDGET1 = "bannerListAppWidget1"
    /**
     * STATUS_INVALID is the only negative value in this object. It sits below STATUS_0 and
     * STATUS_1, so a check such as status >= 0 separates it from those two.
     */
    const val STATUS_INVALID = -1
    const val EVENT_1032 = 1032
    const val TEMPLATE_NAME = "templateName"
    const val KEY_MAGIC_EFFECT_TAB_INDEX = "KEY_MAGIC_EFFECT_TAB_INDEX"
    const val SCENE_1 = 1
    const val KIND_4 = 4
    const val CODE_9 = 9
    const val STATE_4 = 4
    const val FULL_SCREEN_EDIT_INFO = "fullScreenEditInfo"
    const val BUY_INTEGRAL_SOURCE = "buyIntegralSource"
    const val BANNER_LIST_APP_WIDGET2 = "bannerListAppWidget2"
    const val STATUS_0 = 0
    const val EVENT_1033 = 1033
    const val KEY_TODAY_IS_MARK = "key_today_is_mark"
    const val KEY_MAGIC_EFFECT_TAB_DATAS = "KEY_MAGIC_EFFECT_TAB_DATAS"
    const val OPTION_18 = 18
    const val SOURCE_1 = 1
    const val CODE_11 = 11
    /**
     * These three names include the .json extension. Joining one to a directory path needs only a
     * separator, for example dir + "/" + CONFIG_JSON gives dir/config.json.
     */
    const val CONFIG_JSON = "config.json"
    const val FULL_SCREEN_EDIT_RETURN_INFO = "fullScreenEditReturnInfo"
    const val BUY_VIP_SOURCE = "buyVipSource"
    const val BANNER_LIST_APP_WIDGET3 = "bannerListAppWidget3"
    const val STATUS_1 = 1
    const val EVENT_1034 = 1034
    const val KEY_TODAY_IS_SHARE = "key_today_is_share"
    const val KEY_FILTER_TAB_BEANS = "KEY_FILTER_TABBEANS"
    const val CODE_12 = 12
    const val UI_JSON = "ui.json"
    const val IMAGE_PATH = "imagePath"
    const val WATER_MARK_POINT = "waterMarkPoint"
    const val BANNER_LIST_APP_WIDGET4 = "bannerListAppWidget4"
    /**
     * PAY_SOURCE_ values are upper-case tokens compared as exact text.
     * PAY_SOURCE_DETAIL_UPGRADE_VIP_WECHAT starts with a different leading word than the other
     * PAY_SOURCE_ values. A test on the shared leading word of the rest would therefore not
     * include it.
     */
    const val PAY_SOURCE_INTEGRAL = "FIVEVIDEO_INTEGRAL"
    const val EVENT_1035 = 1035
    const val KEY_AI_TYPE = "key_ai_type"
    const val KEY_LAST_LOGIN_TYPE = "KEY_LAST_LONGIN_TYPE"
    const val FLAG_8 = 8
    const val PAGE_1 = 1
    const val CODE_13 = 13
    const val EXTRA_JSON = "extra.json"
    const val IMAGE_WIDTH = "imageWidth"
    const val IS_UPDATE_USER = "isUpdateUser"
    const val CLEAR_BANNER_LIST_APP_WIDGET_CACHE = "clearBannerListAppWidgetCache"
    const val PAY_SOURCE_VIP = "FIVEVIDEO_VIP"
    const val EVENT_1036 = 1036
    const val KEY_ENABLE_AD_SHOW_TIP = "key_enable_ad_show_tip"
    const val KEY_REGISTER_TYPE = "KEY_REGISTER_TYPE"
    const val CODE_14 = 14
    const val KEY_VIDEO_UPLOAD_OBJECT = "key_video_upload_object"
    const val IMAGE_HEIGHT = "imageHeight"
    const val VIDEO_COMPLETED_FROM = "videoCompletedFrom"
    const val LAST_CLEAR_BANNER_LIST_APP_WIDGET_CACHE_TIME = "lastClearBannerListAppWidgetCacheTime"
    const val PAY_SOURCE_VIP_MINE = "FIVEVIDEO_VIP_MINE"
    const val EVENT_1037 = 1037
    const val KEY_VIDEO_EFFECT_TRACK_INFO = "key_video_effect_track_info"
    const val KEY_IS_WX_OR_BIND_WX_LOGIN = "KEY_IS_WX_OR_BIND_WX_LOGING"
    const val CODE_15 = 15
    const val KEY_QUESTION_NAME = "key_question_name"
    const val UI_FILE_PATH = "uiFilePath"
    const val MAIN_SHOOT_GUIDE_SHOWN = "mainShootGuideShown"
    const val ADD_APP_WIDGET_SUCCESS_SENSOR = "addAppWidgetSuccessSensor"
    const val PAY_SOURCE_VIP_DETAIL = "FIVEVIDEO_VIP_DETAIL"
    const val EVENT_1038 = 1038
    const val KEY_AD_SCENE = "key_ad_scene"
    const val KEY_HAS_CLICK_RED_BAG = "KEY_HAS_CLICK_RED_BAG"
    const val CODE_16 = 16
    const val CAPTURE_Y_COORDINATE = "captureYCoordinate"
    const val MASK_START_X = "maskStartX"
    const val MINE_INTEGRAL_TIP_SHOWN = "mineIntegralTipShown"
    const val SETTING_EXPORT_720P = "settingExport720P"
    const val PAY_SOURCE_VIP_H5 = "FIVEVIDEO_VIP_H5"
    const val EVENT_1039 = 1039
    /**
     * PRESET_ID_1 and PRESET_ID_2 are 19-digit numbers held as text and differ only in their last
     * digit. Their size exceeds Int but fits Long, so converting them needs toLong, and comparing
     * them as strings works only for exact equality.
     */
    const val PRESET_ID_1 = "1111200962158047235"
    const val CURRENT_TEMPLATE_ID = "current_template_id"
    const val CODE_18 = 18
    const val VIDEO_ID = "videoId"
    const val MASK_START_Y = "maskStartY"
    const val MINE_INTEGRAL_TIP_SHOWN_TIME = "mineIntegralTipShownTime"
    const val KEY_CANCEL_UPGRADE_VIP_TIP = "key_cancel_upgrade_vip_tip"
    const val PAY_SOURCE_VIP_BUY_INTEGRAL = "FIVEVIDEO_VIP_BUY_INTEGRAL"
    const val EVENT_1040 = 1040
    const val PRESET_ID_2 = "1111200962158047236"
    const val KEY_FLASH_MATERIAL_PAGE_TYPE = "KEY_FLASH_MATERIAL_PAGE_TYPE"
    const val CODE_19 = 19
    const val DB_ID = "dbId"
    const val MASK_WIDTH = "maskWidth"
    const val VIP_DETAIL_RESPONSE = "vipDetailResponse"
    const val DOWNLOAD_URL = "downloadUrl"
    const val PAY_SOURCE_VIP_WORK_LIST = "FIVEVIDEO_VIP_WORK_LIST"
    const val EVENT_1041 = 1041
    const val REQUEST_2000 = 2000
    const val KEY_FLASH_MATERIAL_POINT_SIZE = "KEY_FLASH_MATERIAL_POINT_SIZE"
    const val FLAG_11 = 11
    const val CODE_20 = 20
    const val ANDROID_ID = "androidId"
    const val MASK_HEIGHT = "maskHeight"
    const val SHOW_DETAIL_VIP_DIALOG = "showDetailVipDialog"
    const val DOWNLOAD_FILE_MD5 = "downloadFileMd5"
    const val PAY_SOURCE_VIP_PROMOTION = "FIVEVIDEO_VIP_PROMOTION"
    const val EVENT_1042 = 1042
    const val REQUEST_2001 = 2001
    const val KEY_FLASH_MATERIAL_POINT_MATERIAL_ID = "KEY_FLASH_MATERIAL_POINT_MATERIAL_ID"
    const val TAB_1 = 1
    const val RESOLUTION_1280 = 1280
    const val CODE_21 = 21
    const val VIDEO_LIST = "videoList"
    const val BG_WIDTH = "bgWidth"
    const val SHOW_NAV = "showNav"
    const val DOWNLOAD_FILE_PATH = "downloadFilePath"
    const val PAY_SOURCE_DETAIL_UPGRADE_VIP_WECHAT = "FINEVIDEO_DETAIL_UPGRADE_VIP_WECHAT"
    const val SIZE_1024 = 1024
    const val REQUEST_2002 = 2002
    const val SCHEME_JMHDT_PREFIX = "sampleapp://jmhdt?utm_source="
    const val OPTION_10 = 10
    const val POSITION_1 = 1
    const val STEP_5 = 5
    const val CODE_22 = 22
    const val PAGE_TITLE = "pageTitle"
    const val BG_HEIGHT = "bgHeight"
    const val SDK_SIGN_IN_FROM = "sdkSignInFrom"
    const val DOWNLOAD_PROGRESS = "downloadProgress"
    const val PAY_SOURCE_DETAIL_UPGRADE_VIP_ALIPAY = "FIVEVIDEO_DETAIL_UPGRADE_VIP_ALIPAY"
    const val KEY_LOGIN_TYPE = "KEY_LOGIN_TYPE"
    const val REQUEST_2003 = 2003
    const val SCHEME_COMMON_PROMOTION_PREFIX = "sampleapp://CommonPromotion?"
    const val CODE_23 = 23
    const val VIDEO_TYPE = "videoType"
    const val IS_VIP = "isVip"
    const val SDK_WHEEL_TEMPLATE_ID = "sdkWheelTemplateId"
    const val DOWNLOAD_NOTIFY_TYPE = "downloadNotifyType"
    const val PAY_SOURCE_ALIPAY_VIP = "FIVEVIDEO_ALIPAY_VIP"
    const val KEY_LOGIN_PHONE = "KEY_LOGIN_PHONE"
    const val REQUEST_2004 = 2004
    const val CHANNEL_CODE_PARAM = "channel_code="
    const val CODE_24 = 24
    const val VIDEO_NAME = "videoName"
    const val INSTALL_PERMISSION_SHOWN = "install_permission_shown"
    const val ORIGINAL_CHANNEL_CODE = "originalChannelCode"
    const val KEY_IMAGE_SELECT_MAX = "key_image_select_max"
    const val PAY_SOURCE_ALIPAY_TEMPLATE = "FIVEVIDEO_ALIPAY_TEMPLATE"
    const val KEY_LOGIN_CODE = "KEY_LOGIN_CODE"
    const val REQUEST_2005 = 2005
    const val SCHEME_SHARE_PARAMS_PREFIX = "sampleapp://shareParams?"
    const val KEY_FIRST_INTO = "KEY_FIRST_INTO"
    const val STYLE_3 = 3
    const val CODE_26 = 26
    const val VIDEO_DETAIL_MODEL = "videoDetailModel"
    const val MEDIA_TYPE = "mediaType"
    const val RED_PACKAGE_MODE = "redPackageMode"
    const val KEY_IMAGE_SELECT = "key_image_select"
    const val ALIPAY_REQ_VIP_PAY_CANCEL = "ALIPAY_REQ_VIP_PAY_CANCEL"
    const val KEY_CURRENT_REQUEST_USER = "KEY_CURRENT_REQUEST_USER"
    const val REQUEST_2006 = 2006
    const val SHARE_PHONE_ID_PARAM = "sharePhoneid="
    const val KIND_5 = 5
    const val CODE_17 = 17
    const val STYLE_4 = 4
    const val CODE_27 = 27
    const val VIDEO_DETAIL_RESPONSE = "videoDetailResponse"
    const val FILE_PATH = "filePath"
    const val ADD_SCENE = "addScene"
    const val KEY_IS_SHOW_PLAY_TIP = "ket_is_show_play_tip"
    /**
     * The token here differs from its constant name, like ALIPAY_REQ_VIP_PAY_CANCEL above it
     * differs from none. These strings are compared as written, so a sender and a receiver must
     * use this constant rather than retyping the text.
     */
    const val WXPAY_REQ_VIP_PAY_CANCEL = "WXIPAY_REQ_VIP_PAY_CANCEL"
    const val KEY_CURRENT_USER = "KEY_CURRENT_USER"
    const val REQUEST_2007 = 2007
    const val SHARE_TEMPLATE_ID_PARAM = "shareTemplateId="
    const val CODE_28 = 28
    const val VIDEO_DRAFT = "videoDraft"
    const val START_TIME = "startTime"
    const val CAN_SELECT_VIDEO = "canSelectVideo"
    const val KEY_PLAY_AUTO = "ket_play_auto"
    const val EVENT_0 = 0
    const val KEY_GUEST_INFO = "KEY_GUEST_INFO"
    const val REQUEST_2008 = 2008
    const val SHARE_SCENE_PARAM = "shareScene="
    const val STEP_0 = 0
    const val CODE_29 = 29
    const val VIDEO_DESC = "videoDesc"
    const val REFRESH_DETAIL = "refreshDetail"
    const val CAN_REPLACE_VIDEO = "canReplaceVideo"
    const val KEY_LATEST_TAB_LIST = "key_latest_tab_list"
    const val EVENT_1 = 1
    const val KEY_CURRENT_PRODUCT_DETAIL = "KEY_CURRENT_PRODUCT_DETAIL"
    const val REQUEST_1000 = 1000
    const val TEMPLATE_NAME_PARAM = "templateName="

    // Aspect ratios as width/height pairs
    val aspectRatio1x1 = intArrayOf(1, 1)
    /**
     * Each array is a single instance created when the object initializes, with index 0 as width
     * and index 1 as height. IntArray elements can be written, so a change through one reference
     * is seen by every reader. 9 divided by 16 matches RATIO_9_16 at 0.5625.
     */
    val aspectRatio3x4 = intArrayOf(3, 4)
    val aspectRatio9x16 = intArrayOf(9, 16)

    /**
     * From here on, members are plain val rather than const val. Each is read through a getter on
     * the object, which triggers object creation on first access. Plain val members cannot be used
     * where Kotlin requires a compile-time constant, such as annotation arguments.
     */
    val userTokenKey = "UserToken"
    val currentUserIdKey = "current_user_id"
    val keyIsFirstVideoDetail = "KEY_IS_FRIST_VIDEO_DEATIL"
    val mainSelectedTab = "mainSelectedTab"
    /**
     * requestCode5000 through requestCode5006 are seven consecutive values. They do not overlap
     * REQUEST_1000 to REQUEST_1003 or REQUEST_2000 to REQUEST_2008, so a dispatch on the number
     * keeps these three groups apart.
     */
    val requestCode5000 = 5000
    val requestCode5001 = 5001
    val requestCode5002 = 5002
    val requestCode5003 = 5003
    val requestCode5004 = 5004
    val requestCode5005 = 5005
    val requestCode5006 = 5006

    // Mini program page paths and id
    val miniProgramSharePath = "pages/detail/share"
    /**
     * These page paths are relative, with no leading slash, unlike the ROUTE_ strings above.
     * Joining them to a base path must supply the slash.
     */
    val miniProgramRedPackPath = "pages/redpack/index"
    val miniProgramOriginalId = "YOUR_MINI_PROGRAM_ID"
    val startActivityFromCapture = "START_ACTIVITY_FROM_CAPTURE"

    /**
     * Nested objects are reached with a qualified name, such as
     * AppConstants.AiFeatureKey.KEY_HAIR_STYLE. The six strings are distinct lower snake case
     * keys, so none of them collides with another in this group.
     */
    object AiFeatureKey {
        const val KEY_CONVERT_PHOTO = "key_convert_photo"
        const val KEY_ALL_AGE_GENERATION = "key_all_age_generation"
        const val KEY_HAIR_STYLE = "key_hair_style"
        const val KEY_IMAGE_ANIMATION = "key_image_animation"
        const val KEY_JP_CARTOON = "key_jpcartoon"
        const val KEY_FACE_PRETTY = "key_face_pretty"
    }

    /**
     * A nested object holding a single key. It is referenced as
     * AppConstants.SwapGenderKey.KEY_SWAP_GENDER.
     */
    object SwapGenderKey {
        const val KEY_SWAP_GENDER = "key_swap_gender"
    }

    /**
     * KEY_LOCK_TYPE names the field, and the TYPE_ members are its possible Int values: 0, 1, 2
     * and 4, with no 3. Because LockType.TYPE_1 and the outer TYPE_1 are both 1, only the
     * qualified name shows which set a value belongs to.
     */
    object LockType {
        const val TYPE_0 = 0
        const val TYPE_2 = 2
        const val TYPE_1 = 1
        const val KEY_LOCK_TYPE = "lockType"
        const val TYPE_4 = 4
    }

    /**
     * KEY_ACTION_TYPE is the field name, and there are 17 TYPE_ codes: every number from 1 to 13,
     * plus 101 to 104. All are distinct, so each code selects one branch in a when. A value
     * outside these, such as 14 or 100, matches none of them.
     */
    object ActionType {
        const val TYPE_12 = 12
        const val TYPE_101 = 101
        const val TYPE_104 = 104
        const val TYPE_1 = 1
        const val TYPE_103 = 103
        const val TYPE_102 = 102
        const val TYPE_3 = 3
        const val TYPE_5 = 5
        const val TYPE_2 = 2
        const val TYPE_10 = 10
        const val KEY_ACTION_TYPE = "key_action_type"
        const val TYPE_7 = 7
        const val TYPE_6 = 6
        const val TYPE_8 = 8
        const val TYPE_11 = 11
        const val TYPE_4 = 4
        const val TYPE_13 = 13
        const val TYPE_9 = 9
    }

    /**
     * Only two show types are defined here, 1 and 3, with no 2. A when written over these
     * constants needs its own else branch for any other value.
     */
    object ShowType {
        const val TYPE_3 = 3
        const val TYPE_1 = 1
    }
}
