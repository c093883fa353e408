/*
 * A thin wrapper over FramebufferTarget; drawFrame repeats setSize's final unbind, so it ends a
 * frame without drawing anything itself.
 */
package unnamed

import android.opengl.GLES20

/**
 * 离屏帧缓冲：setSize 建好帧缓冲与颜色纹理，bindFramebuffer 之后的绘制进入它，
 * drawFrame 结束这一帧（切回窗口表面），之后 textureId 可画到窗口表面上。
 */
class FboRenderer : FramebufferTarget() {
    fun setSize(width: Int, height: Int) {
        createFramebuffer(width, height)
        attachTexture()
        unbind()
    }

    fun bindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId)
        // The viewport must match the framebuffer size, or draws would be scaled to the previous
        // target's size.
        GLES20.glViewport(0, 0, width, height)
    }

    fun drawFrame() = unbind()
}
