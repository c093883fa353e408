package unnamed

import android.app.Application

/**
 * The launch steps that LaunchHandler drives and AppInitializer carries out.
 */
interface InitCallback {
    /** Crash reporting: the only step a non-main process runs. */
    fun startBackground(application: Application)

    /** The ad SDK's params. */
    fun createConfig(application: Application): YGSdkParams

    /** Umeng: pre-init at onCreate (isEarly), full init once privacy is agreed. */
    fun initCore(application: Application, isEarly: Boolean)

    /** Push, on the channel that suits the device. */
    fun initBusiness(application: Application)

    /** Reports which payment apps are installed. */
    fun postInit()

    /** The ad SDK, lite or full. */
    fun initAdSdk(application: Application, isLite: Boolean)

    /** Sensors analytics. */
    fun initThirdParty(application: Application, isReleaseOrYgBuild: Boolean, isDebug: Boolean)
}
