package unnamed

/**
 * desc   : const keys
 */
object AbTestKeys {
    const val KEY_PREFIX = "ABTest-"
    const val KEY_NEW_USER_USE_MATERIAL = "${KEY_PREFIX}newUserUseMaterial"
    const val KEY_SPECIFY_USER_AD_SCENE = "${KEY_PREFIX}specifyUserAddAdScene"
    const val KEY_ICON_AD ="${KEY_PREFIX}IconAd"
    const val KEY_EID0000465 ="${KEY_PREFIX}EID0000465"
    const val KEY_EID0000514 ="${KEY_PREFIX}EID0000514"
}
