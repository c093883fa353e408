package unnamed

object AdFeatureSwitch {
    val isSpecifyUserAddAdScene: Boolean
        get() = MmkvStore.getBooleanOrDefault(AbTestKeys.KEY_SPECIFY_USER_AD_SCENE, false)
    val isEid514Enabled: Boolean
        get() = MmkvStore.getBooleanOrDefault(AbTestKeys.KEY_EID0000514, false)

    fun setSpecifyUserAddAdScene(userValue: Int) {
        MmkvStore.putBoolean(AbTestKeys.KEY_SPECIFY_USER_AD_SCENE, userValue == 1)
    }

    fun setEID0000514(v: Int) {
        MmkvStore.putBoolean(AbTestKeys.KEY_EID0000514, v == 1)
    }

    val isIconAdEnabled: Boolean get() = MmkvStore.getBooleanOrDefault(AbTestKeys.KEY_ICON_AD, false)
    val isEid465Enabled: Boolean get() = MmkvStore.getBooleanOrDefault(AbTestKeys.KEY_EID0000465, false)

    fun setIconAdEnabled(v: Int) {
        MmkvStore.putBoolean(AbTestKeys.KEY_ICON_AD, v == 1)
    }
    fun setEID0000465(v: Int) {
        MmkvStore.putBoolean(AbTestKeys.KEY_EID0000465, v == 1)
    }
}
