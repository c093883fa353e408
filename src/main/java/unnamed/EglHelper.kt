/*
 * Sets up an offscreen EGL10 context drawing into a pbuffer. init chooses a GLES 2 config with at
 * least 8 bits per RGBA channel, creates the context and surface, makes them current on the
 * calling thread and exposes the GL10; release undoes this in reverse. Call init first, draw on
 * that same thread, then call release.
 */
package unnamed

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.opengles.GL10

/**
 * 离屏 EGL 环境：GLES 2.0 上下文加一块 width x height 的 pbuffer，在调用线程上设为当前，
 * 供合成 GIF 时在后台线程逐帧绘制与读回。
 */
class EglHelper {
    private val egl = EGLContext.getEGL() as EGL10
    /**
     * The handles start as the EGL_NO_ sentinels; init replaces them and release reuses them.
     */
    private var display = EGL10.EGL_NO_DISPLAY
    private var context = EGL10.EGL_NO_CONTEXT
    private var surface = EGL10.EGL_NO_SURFACE

    /** 当前上下文的 GL10，读回像素用 */
    lateinit var mGL: GL10

    fun init(width: Int, height: Int) {
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
        egl.eglInitialize(display, IntArray(2))
        val configs = arrayOfNulls<EGLConfig>(1)
        // Only one matching config is requested, and configs[0] is used for both context and
        // surface.
        egl.eglChooseConfig(display, intArrayOf(EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
            EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, 4 /* EGL_OPENGL_ES2_BIT */,
            EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT, EGL10.EGL_NONE), configs, 1, IntArray(1))
        context = egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT,
            intArrayOf(0x3098 /* EGL_CONTEXT_CLIENT_VERSION */, 2, EGL10.EGL_NONE))
        surface = egl.eglCreatePbufferSurface(display, configs[0], intArrayOf(EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE))
        egl.eglMakeCurrent(display, surface, surface, context)
        mGL = context.gl as GL10
    }

    fun release() {
        // Unbinding first means the surface and context are destroyed at once, not deferred until
        // they stop being current.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
        egl.eglDestroySurface(display, surface)
        egl.eglDestroyContext(display, context)
        egl.eglTerminate(display)
    }
}
