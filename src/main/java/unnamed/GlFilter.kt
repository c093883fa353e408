/*
 * An abstract base holding the shader asset paths and the program id. Subclasses implement onInit
 * and onDraw, call initBuffers once, and then call enableAttribs to point their attribute
 * locations at the quad.
 */
package unnamed

import android.opengl.GLES20
import java.nio.FloatBuffer

/**
 * Base of the GL filters: the shader asset paths, the linked program, and a full-screen quad
 * (triangle strip) whose positions and texture coordinates the subclass binds to its attributes.
 */
abstract class GlFilter(private val vertexShaderPath: String, private val fragmentShaderPath: String) {

    var program = 0

    private var positionBuffer: FloatBuffer? = null

    private var texCoordBuffer: FloatBuffer? = null

    /** Looks up the program's attribute and uniform locations. */
    abstract fun onInit(programId: Int)

    abstract fun onDraw(textureId: Int)

    fun initBuffers() {
        // Corners go in strip order: bottom-left, bottom-right, top-left, top-right. Texture
        // coordinates follow the same order, with the origin at the bottom-left.
        positionBuffer = TextureUtils.createFloatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
        texCoordBuffer = TextureUtils.createFloatBuffer(floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f))
    }

    fun enableAttribs(positionLocation: Int, texCoordLocation: Int) {
        GLES20.glEnableVertexAttribArray(positionLocation)
        // Stride 0 means tightly packed pairs of floats.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, positionBuffer)
        GLES20.glEnableVertexAttribArray(texCoordLocation)
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer)
    }

    fun describe(): String = "${javaClass.simpleName}($vertexShaderPath, $fragmentShaderPath)"
}
