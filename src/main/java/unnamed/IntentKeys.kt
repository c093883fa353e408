/*
 * Holds string keys grouped by topic into nested singleton objects, each key exposed to Java code
 * as a static field. Every value is its property name without the trailing Key, as in sourceKey
 * holding "source". The stored string, not the property name, is what a writer and a reader of an
 * entry must agree on.
 */
package unnamed

object IntentKeys {

    object SourceKeys {
        @JvmField
        val sourceKey = "source"
    }

    object WallpaperKeys {
        @JvmField
        val wallpaperFloatBallKey = "wallpaperFloatBall"
    }

    object CategoryTemplateKeys {
        @JvmField
        val categoryNameKey = "categoryName"

        @JvmField
        val templateInfoKey = "templateInfo"

        @JvmField
        val unlockByWatchAdKey = "unlockByWatchAd"

        @JvmField
        val templateNameKey = "templateName"

        @JvmField
        val classifyIdKey = "classifyId"

        @JvmField
        val isNewMaterialKey = "isNewMaterial"

        @JvmField
        val usingUnlockByWatchAdDirectlyKey = "usingUnlockByWatchAdDirectly"
    }

    object RequestSourceKeys {
        @JvmField
        val requestBySetWallpaperKey = "requestBySetWallpaper"

        @JvmField
        val fromCustomNotificationKey = "fromCustomNotification"

        @JvmField
        val requestBySharingKey = "requestBySharing"
    }

    object VipAdKeys {
        @JvmField
        val subscribedVipKey = "subscribedVip"

        /**
         * This holds the same string as CategoryTemplateKeys.templateInfoKey, so either name reads
         * or overwrites one shared entry in any keyed container where both are used.
         */
        @JvmField
        val templateInfoKey = "templateInfo"

        @JvmField
        val exampleImgUrlKey = "exampleImgUrl"

        @JvmField
        val watchedAdKey = "watchedAd"

        @JvmField
        val hideTipViewKey = "hideTipView"
    }

    object PendingRequestKeys {
        @JvmField
        val pendingRequestForGirlKey = "pendingRequestForGirl"
    }

    object ShortcutKeys {
        @JvmField
        val shortcutLabelKey = "shortcutLabel"

        @JvmField
        val shortcutIdKey = "shortcutId"
    }

    object FloatBallRewardKeys {
        @JvmField
        val receiveFloatBallRewardKey = "receiveFloatBallReward"
    }

    object ActivityResultKeys {
        @JvmField
        val finishWhenOnActivityResultKey = "finishWhenOnActivityResult"
    }

    object PushDialogKeys {
        @JvmField
        val typeKey = "type"

        @JvmField
        val fromPushDialogKey = "fromPushDialog"
    }

    object TemplateImageKeys {
        @JvmField
        val templateIdKey="templateId"

        @JvmField
        val imgIndexKey="imgIndex"

        @JvmField
        val toReceiveRedpacketKey = "toReceiveRedpacket"

        @JvmField
        val foregroundServiceKey = "foregroundService"
    }

    object PushMessageKeys {
        @JvmField
        val pushMessageInfoKey = "pushMessageInfo"
    }

    object ProductKeys {
        @JvmField
        val productIdKey = "productId"
    }
}
