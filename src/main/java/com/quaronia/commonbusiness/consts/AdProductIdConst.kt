/*
 * Resolves the ad product id string for each ad placement from one of two id sets, picked by the
 * app's channel id. Each public getter reads a private lazy delegate, and that delegate calls
 * isSupportedVersion only on first access and then caches its string for the life of the process.
 * A channel id that changes later therefore does not affect ids already read. The fixed PRODUCT_ID
 * constants are compile-time strings that do not depend on the channel.
 */
package com.quaronia.commonbusiness.consts

import unnamed.AppEnv

object AdProductIdConst {
    const val PRODUCT_ID_10008 = "10008"
    const val PRODUCT_ID_10007 = "10007"
    const val PRODUCT_ID_99999 = "99999"
    const val PRODUCT_ID_10011 = "10011"
    const val PRODUCT_ID_60001 = "60001"
    const val PRODUCT_ID_505 = "505"
    const val PRODUCT_ID_99994 = "99994"
    const val PRODUCT_ID_10009 = "10009"
    const val PRODUCT_ID_40006 = "40006"
    const val PRODUCT_ID_99995 = "99995"
    const val PRODUCT_ID_501 = "501"
    const val PRODUCT_ID_503 = "503"
    const val PRODUCT_ID_10010 = "10010"
    const val PRODUCT_ID_40007 = "40007"
    const val PRODUCT_ID_30005 = "30005"
    const val PRODUCT_ID_40005 = "40005"
    const val PRODUCT_ID_99998 = "99998"

    /**
     * Reading .value runs the lazy initializer on the first call only. Kotlin's default lazy is
     * synchronized, so concurrent first reads still compute the value once.
     */
    val splashHotStartAdId get() = SPLASH_HOT_START_AD.value

    val wheelVideoAdId get() = WHEEL_VIDEO_AD.value

    val splashHotStartWallpaperAdId get() = SPLASH_HOT_START_WALLPAPER_AD.value

    val vipRetainDialogVideoAdId get() = VIP_RETAIN_DIALOG_VIDEO_AD.value

    val completePageAdId get() = COMPLETE_PAGE_AD.value

    val templateMakingSpeedUpVideoAdId get() = TEMPLATE_MAKING_SPEED_UP_VIDEO_AD.value

    val templateMakingFlowAdId get() = TEMPLATE_MAKING_FLOW_AD.value

    val exitAppInteractiveAdId get() = EXIT_APP_INTERACTIVE_AD.value

    val wheelGiftInteractiveAdId get() = WHEEL_GIFT_INTERACTIVE_AD.value

    val mainPageAdId get() = MAIN_PAGE_AD.value

    val exitAppFlowAdId get() = EXIT_APP_FLOW_AD.value

    val selectMaterialFlowAdId get() = SELECT_MATERIAL_FLOW_AD.value

    val commonVideoAdId get() = COMMON_VIDEO_AD.value

    val mainPageDrawVipVideoAdId get() = MAIN_PAGE_DRAW_VIP_VIDEO_AD.value

    val mainPageDrawVipDoubleVideoAdId get() = MAIN_PAGE_DRAW_VIP_DOUBLE_VIDEO_AD.value

    // Chooses which of the two sets of ad product ids below applies
    fun isSupportedVersion(): Boolean {
        // This is evaluated fresh on every call, unlike the cached ids. Only these four literal
        // channel ids give true, and any other value falls through to false.
        return when (AppEnv.getChannelId()) {
            "1410116", "1410801", "1410802", "1410803" -> true
            else -> false
        }
    }

    val newUserDrawVideoAdId get() = NEW_USER_DRAW_VIDEO_AD.value

    val splashAdId get() = SPLASH_AD.value

    val imageMattingFlowAdId get() = IMAGE_MATTING_FLOW_AD.value

    val splashHotStartShareAdId get() = SPLASH_HOT_START_SHARE_AD.value

    val playWayFlowAdId get() = PLAY_WAY_FLOW_AD.value


    /**
     * For example, channel "1410801" gives "20006", and any unlisted channel gives "3". The same
     * string can name different placements in the two sets: "20006" is the splash id here but the
     * exit-app flow id in the other set, so an id is only meaningful together with its set.
     */
    private val SPLASH_AD = lazy {
        if (isSupportedVersion()) {
            "20006"
        } else {
            "3"
        }
    }


    private val SPLASH_HOT_START_AD = lazy {
        if (isSupportedVersion()) {
            "20007"
        } else {
            "30002"
        }
    }

    private val SPLASH_HOT_START_SHARE_AD = lazy {
        if (isSupportedVersion()) {
            "20026"
        } else {
            "30003"
        }
    }

    private val SPLASH_HOT_START_WALLPAPER_AD = lazy {
        if (isSupportedVersion()) {
            "20027"
        } else {
            "30004"
        }
    }

    private val COMMON_VIDEO_AD = lazy {
        if (isSupportedVersion()) {
            "20001"
        } else {
            "1"
        }
    }

    /**
     * The fallback "20001" is the string the supported set assigns to COMMON_VIDEO_AD.
     */
    private val SELECT_MATERIAL_FLOW_AD = lazy {
        if (isSupportedVersion()) {
            "20005"
        } else {
            "20001"
        }
    }

    private val PLAY_WAY_FLOW_AD = lazy {
        if (isSupportedVersion()) {
            "20015"
        } else {
            "20005"
        }
    }

    private val EXIT_APP_FLOW_AD = lazy {
        if (isSupportedVersion()) {
            "20004"
        } else {
            "20006"
        }
    }

    private val IMAGE_MATTING_FLOW_AD = lazy {
        if (isSupportedVersion()) {
            "20003"
        } else {
            "20008"
        }
    }

    private val TEMPLATE_MAKING_FLOW_AD = lazy {
        if (isSupportedVersion()) {
            "20002"
        } else {
            "20007"
        }
    }

    private val MAIN_PAGE_AD = lazy {
        if (isSupportedVersion()) {
            "20018"
        } else {
            "40001"
        }
    }

    private val COMPLETE_PAGE_AD = lazy {
        if (isSupportedVersion()) {
            "20019"
        } else {
            "40002"
        }
    }

    /**
     * This resolves to the same pair of ids as WHEEL_VIDEO_AD.
     */
    private val MAIN_PAGE_DRAW_VIP_VIDEO_AD = lazy {
        if (isSupportedVersion()) {
            "20020"
        } else {
            "10002"
        }
    }

    private val MAIN_PAGE_DRAW_VIP_DOUBLE_VIDEO_AD = lazy {
        if (isSupportedVersion()) {
            "20021"
        } else {
            "10003"
        }
    }

    /**
     * This shares both ids with MAIN_PAGE_DRAW_VIP_DOUBLE_VIDEO_AD, so the two getters always
     * return equal strings.
     */
    private val VIP_RETAIN_DIALOG_VIDEO_AD = lazy {
        if (isSupportedVersion()) {
            "20021"
        } else {
            "10003"
        }
    }

    private val NEW_USER_DRAW_VIDEO_AD = lazy {
        if (isSupportedVersion()) {
            "20023"
        } else {
            "10005"
        }
    }

    // Both id sets use the same product id here
    private val TEMPLATE_MAKING_SPEED_UP_VIDEO_AD = lazy {
        if (isSupportedVersion()) {
            "10006"
        } else {
            "10006"
        }
    }

    private val WHEEL_VIDEO_AD = lazy {
        if (isSupportedVersion()) {
            "20020"
        } else {
            "10002"
        }
    }

    private val WHEEL_GIFT_INTERACTIVE_AD = lazy {
        if (isSupportedVersion()) {
            "20024"
        } else {
            "40003"
        }
    }

    private val EXIT_APP_INTERACTIVE_AD = lazy {
        // The supported-set id "504" falls outside the 200xx range used by the other supported
        // ids. The fallback "40005" equals PRODUCT_ID_40005.
        if (isSupportedVersion()) {
            "504"
        } else {
            "40005"
        }
    }
}
