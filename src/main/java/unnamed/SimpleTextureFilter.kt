/*
 * GL filter that draws one texture through its shader pair, applying a 4x4 texture transform on
 * each frame. onInit caches the attribute and uniform locations, so it must run before onDraw.
 * onDraw clears the target, binds the texture to unit 0 and draws a four-vertex triangle strip.
 */
package unnamed

import android.opengl.GLES20

public class SimpleTextureFilter : GlFilter("filter/simple_texture_vertex_m20.glsl", "filter/simple_texture_fragment20.glsl") {

    private var textureTransformLocation = 0

    private var positionLocation = 0

    private var texCoordLocation = 0

    /**
     * Uploaded on every draw as a column-major matrix (transpose false); it starts as 16 zeros.
     */
    var textureTransform = FloatArray(16)

    override fun onInit(programId: Int) {
        positionLocation = GLES20.glGetAttribLocation(programId, "aPos")
        texCoordLocation = GLES20.glGetAttribLocation(programId, "aTexCoor")
        textureTransformLocation = GLES20.glGetUniformLocation(programId, "textureTransform")
        super.initBuffers()
    }

    override fun onDraw(textureId: Int) {
        GLES20.glUseProgram(program)
        GLES20.glClearColor(1.0f, 0.5f, 1.0f, 0.0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        enableAttribs(positionLocation, texCoordLocation)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        // Points the sampler at unit 0, matching the glActiveTexture call above.
        val sTextureLocation = GLES20.glGetUniformLocation(program, "sTexture")
        GLES20.glUniform1i(sTextureLocation, 0)
        GLES20.glUniformMatrix4fv(textureTransformLocation, 1, false, textureTransform, 0)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        // Unbinds afterwards so later GL calls do not act on this texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    }
}
