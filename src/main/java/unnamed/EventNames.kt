/*
 * Holds the fixed event-name strings, one property per name, so callers can refer to a property
 * instead of repeating a literal.
 */
package unnamed

/**
 * Members declared const val are inlined into each caller when it is compiled, so changing one
 * needs those callers rebuilt. Plain val members are read from the object at run time. Neither
 * kind can be reassigned.
 */
object EventNames {
    /**
     * This is the only value with neither an App nor an APP prefix.
     */
    val loginEvent: String = "Login"
    const val shareEvent: String = "AppShare"
    const val shootDoneEvent: String = "AppShootDone"
    val opusMakeEvent: String = "AppOpusMake"
    const val tabClickEvent: String = "AppTabClick"
    val makeNextEvent: String = "AppMakeNext"
    val musicReplaceEvent: String = "AppMusicReplace"
    val filterReplaceEvent: String = "AppFilterReplace"
    const val inviteActivateEvent: String = "AppInviteActivate"
    const val shootEvent: String = "AppShoot"
    val opusMakeEditEvent: String = "AppOpusMakeEdit"
    /**
     * The musicmv, mv, shoot and edit groups each have separate Done and End names, so a caller
     * must pick the one that fits its step.
     */
    const val musicmvDoneEvent: String = "AppMusicmvDone"
    val opusDeleteEvent: String = "AppOpusDelete"
    val unlockTemplateEvent: String = "AppUnlockTemplate"
    val exportTemplateEvent: String = "AppExportTemplate"
    val signinEvent: String = "AppSignin"
    const val musicmvChooseEvent: String = "AppMusicmvChoose"
    const val musicmvEndEvent: String = "AppMusicmvEnd"
    const val shootEndEvent: String = "AppShootEnd"
    val allCategoryEvent: String = "AppAllCategory"
    val topCategoryEvent: String = "AppTopCategory"
    val bannerClickEvent: String = "AppBannerClick"
    const val redpointExposureEvent: String = "AppRedpointExposure"
    const val mvDoneEvent: String = "AppMvDone"
    val bannerExposureEvent: String = "AppBannerExposure"
    /**
     * editDoneEvent and editEndEvent hold different strings and are not interchangeable.
     */
    const val editDoneEvent: String = "AppEditDone"
    val templateClickEvent: String = "AppTemplateClick"
    val templateSlideEvent: String = "AppTemplateSlide"
    const val clickEvent: String = "AppClick"
    val templateExposureEvent: String = "AppTemplateExposure"
    val tabExposureEvent: String = "AppTabExposure"
    val videoExposureEvent: String = "AppVideoExposure"
    val videoClickEvent: String = "AppVideoClick"
    const val mvEndEvent: String = "AppMvEnd"
    const val shootSaveEvent: String = "AppShootSave"
    val startMakeEvent: String = "AppStartMake"
    val startTryMakeEvent: String = "AppStartTryMake"
    const val materialChooseEvent: String = "AppMaterialChoose"
    const val redpointClickEvent: String = "AppRedpointClick"
    val templateCollectEvent: String = "AppTemplateCollect"
    const val editEndEvent: String = "AppEditEnd"
    val editTemplateEvent: String = "AppEditTemplate"
    val templateBrowseEvent: String = "AppTemplateBrowse"
    val opusUploadEvent: String = "AppOpusUpload"
    val upgradeVipShowEvent: String = "AppUpgradeVipShow"
    val buyProductDialogEvent: String = "AppBuyProductDialog"
    val dialogClickEvent: String = "AppDialogClick"
    val buyVipEvent: String = "AppBuyVIP"
    val buyPointEvent: String = "AppBuyPoint"
    val pushTouchupEvent: String = "AppPushTouchup"
    val pushClickEvent: String = "AppPushClick"
    val pushSwitchEvent: String = "AppPushSwitch"
    val templatePageDurationEvent: String = "AppTemplatePageDuration"
    val replaceVideoEvent: String = "AppReplaceVideo"
    val openRedPackEvent: String = "AppOpenRedPack"
    val fontChooseEvent: String = "AppFontChoose"
    /**
     * This value begins with upper-case APP rather than App, and it is used exactly as written.
     */
    val chooseCategoryEvent: String = "APPChooseCategory"
    val templateDownloadEvent: String = "AppTemplateDownload"
    val newPushEvent: String = "AppNewPush"
    val againMakeEvent: String = "AppAgainMake"
    val sceneAdShowEvent: String = "AppSceneAdShow"
    val sceneAdClickEvent: String = "AppSceneAdClick"
    val sceneAdClickTestEvent: String = "AppSceneAdClickTest"
    /**
     * The four sceneAd names share one prefix, and Show, Click, ClickTest and Result each map to a
     * distinct string.
     */
    val sceneAdResultEvent: String = "AppSceneAdResult"
}
