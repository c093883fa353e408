/*
 * Keeps an ad's lifecycle state along with ready, finished and skipped flags; assigning the state,
 * directly or via setState, also resets or sets the flags.
 */
package unnamed

import com.quaronia.finevideo.common.ad.AdState

@Deprecated("即将废弃", ReplaceWith("使用NiceAdHelper封装重载等业务通用功能"))
class AdStateHolder {

    var state: AdState = AdState.PREPARING
        /**
         * The JVM names avoid a signature clash with the getState and setState functions below.
         */
        @JvmName("currentState") get
        @JvmName("changeState") set(value) {
            field = value
            // PREPARING clears both flags, either finished state sets finished, and any other
            // state leaves the flags as they are.
            when (value) {
                AdState.PREPARING -> {
                    ready = false
                    finished = false
                }
                AdState.VIDEO_FINISHED, AdState.REWARD_FINISHED -> finished = true
                else -> {

                }
            }
        }

    /**
     * 广告是否加载成功
     */
    var ready: Boolean = false

    /**
     * 广告是否播放结束
     */
    var finished: Boolean = false

    var slotId: String = ""

    /**
     * 是否跳过了广告视频
     */
    var isSkipped: Boolean = false

    val isVideoFinished: Boolean
        get() = finished

    fun getState(): AdState = state

    fun setState(state: AdState) {
        this.state = state
    }

    fun isFinished(): Boolean = finished

    fun isSkippedVideo(): Boolean = isSkipped

    fun setSkippedVideo(skipped: Boolean) {
        isSkipped = skipped
    }
}
