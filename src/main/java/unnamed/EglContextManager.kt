package unnamed

import android.opengl.EGL14
import android.opengl.EGLContext
import kotlin.jvm.JvmOverloads

class EglContextManager @JvmOverloads constructor(
    shareContext: EGLContext? = EGL14.EGL_NO_CONTEXT,
    flags: Int = 0
) : EglBase(EglContextConfig(shareContext), flags) {
    fun superFinish() = super.finish()

    override fun finish() {
        superFinish()
    }

    fun superRelease() = super.release()

    override fun release() {
        superRelease()
    }

    override fun finalize() {
        superRelease()
    }

    companion object {
        const val FLAG_RECORDABLE = 0x01
        const val FLAG_MAIN_THREAD = 0x02
    }
}
