/*
 * Draws a texture over the whole current target with a pass-through shader: init compiles and
 * links once with a GL context current, draw binds the interleaved quad and the texture on unit 0,
 * and release deletes the program. OverlayFilter is the bitmap-oriented variant, and its
 * setTexture just draws.
 */
package unnamed

import android.opengl.GLES20

/**
 * 把一张纹理铺满当前绘制目标。纹理坐标按 GL 纹理（帧缓冲的纹理，原点在左下）；
 * [bitmapTexture] 为 true 时按位图上传的纹理（原点在左上）。
 */
open class FrameFilter(private val bitmapTexture: Boolean = false) {
    private var program = 0
    /**
     * Each vertex is x, y, u, v, four vertices in triangle-strip order. The bitmap variant swaps
     * v, 1 at the bottom and 0 at the top, so row 0 of an uploaded bitmap lands at the top.
     */
    private val vertices = TextureUtils.createFloatBuffer(
        if (bitmapTexture) floatArrayOf(-1f, -1f, 0f, 1f, 1f, -1f, 1f, 1f, -1f, 1f, 0f, 0f, 1f, 1f, 1f, 0f)
        else floatArrayOf(-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f)
    )

    fun init() {
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, TextureUtils.compileShader(GLES20.GL_VERTEX_SHADER,
            "attribute vec4 aPosition; attribute vec2 aCoord; varying vec2 vCoord; void main() { gl_Position = aPosition; vCoord = aCoord; }"))
        GLES20.glAttachShader(program, TextureUtils.compileShader(GLES20.GL_FRAGMENT_SHADER,
            "precision mediump float; varying vec2 vCoord; uniform sampler2D uTexture; void main() { gl_FragColor = texture2D(uTexture, vCoord); }"))
        GLES20.glLinkProgram(program)
    }

    fun draw(textureId: Int) {
        GLES20.glUseProgram(program)
        val position = GLES20.glGetAttribLocation(program, "aPosition")
        val coord = GLES20.glGetAttribLocation(program, "aCoord")
        vertices.position(0)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(position)
        // Stride 16 is four floats per vertex, and starting at float 2 makes the same buffer feed
        // aCoord.
        vertices.position(2)
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(coord)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        // The sampler reads unit 0, matching glActiveTexture above.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    fun release() {
        GLES20.glDeleteProgram(program)
    }
}

/** 叠加滤镜：每次 setTexture 把一张位图纹理按混合模式画到当前帧上（先 GIF 帧，再文字） */
class OverlayFilter : FrameFilter(true) {
    fun setTexture(textureId: Int) = draw(textureId)
}
