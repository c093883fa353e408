/*
 * Draws an external OES texture as a full-screen quad with OpenGL ES 3.0. setup must run first on
 * a thread with a current GL context. It builds the shader program, trying the new fragment shader
 * and falling back to the old one, then stores the four-vertex strip in a VBO recorded by a VAO.
 * draw binds the given texture to unit 0 and renders the quad through that VAO. release deletes
 * the VAO and VBO.
 */
package unnamed

import android.content.Context
import android.opengl.GLES11Ext
import android.opengl.GLES30
import android.os.Build
import androidx.annotation.RequiresApi
import unnamed.TextureUtils.TextureHelper
import java.nio.FloatBuffer

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class OesFilterRenderer {
    /**
     * 0 means no program was created; setup treats a 0 from createProgram as failure.
     */
    private var programId: Int = 0

    // x, y, z followed by u, v for each vertex of the triangle strip
    var vertices =
        floatArrayOf(
            -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
            -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
            1.0f, 1.0f, 0.0f, 1.0f, 1.0f,
            1.0f, -1.0f, 0.0f, 1.0f, 0.0f
        )

    private val vboIds = IntArray(1)
    private val vaoIds = IntArray(1)

    /**
     * Built once from vertices at construction, so assigning a new array to vertices later does
     * not change what is uploaded.
     */
    private val vertexBuffer: FloatBuffer = TextureHelper.createFloatBuffer(vertices)

    fun setup(context: Context) {
        programId = TextureHelper.createProgram(
            "filter/oes_vertex.glsl",
            "filter/oes_fragment_new.glsl",
            context.resources
        )
        // Fall back to the older fragment shader when the new one yields no program
        if (programId == 0) {
            programId = TextureHelper.createProgram(
                "filter/oes_vertex.glsl",
                "filter/oes_fragment_old.glsl",
                context.resources
            )
        }
        GLES30.glGenVertexArrays(1, vaoIds, 0)
        GLES30.glGenBuffers(1, vboIds, 0)
        GLES30.glBindVertexArray(vaoIds[0])

        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vboIds[0])
        // Size is in bytes: 20 floats times 4 bytes gives 80.
        GLES30.glBufferData(
            GLES30.GL_ARRAY_BUFFER,
            vertexBuffer.capacity() * 4, vertexBuffer,
            GLES30.GL_STATIC_DRAW
        )

        GLES30.glEnableVertexAttribArray(0)
        // Attribute 0 is the x, y, z position at offset 0; the stride of 20 is 5 floats of 4 bytes
        // each.
        GLES30.glVertexAttribPointer(0, 3, GLES30.GL_FLOAT, false, 20, 0)

        GLES30.glEnableVertexAttribArray(1)
        // Attribute 1 is u, v at offset 12, which skips the three position floats.
        GLES30.glVertexAttribPointer(1, 2, GLES30.GL_FLOAT, false, 20, 12)

        // Unbinding the VAO keeps later buffer or attribute calls from changing its recorded
        // state.
        GLES30.glBindVertexArray(0)
    }

    fun draw(textureId: Int) {
        GLES30.glUseProgram(programId)
        GLES30.glBindVertexArray(vaoIds[0])

        GLES30.glActiveTexture(GLES30.GL_TEXTURE0)
        // The texture is bound to the external OES target, not GL_TEXTURE_2D.
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)

        // Four strip vertices form two triangles that cover clip space from -1 to 1.
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4)
        GLES30.glBindVertexArray(0)
    }

    fun release() {
        // The VAO is unbound before its deletion.
        GLES30.glBindVertexArray(0)
        GLES30.glDeleteVertexArrays(1, vaoIds, 0)
        GLES30.glDeleteBuffers(1, vboIds, 0)
    }
}
