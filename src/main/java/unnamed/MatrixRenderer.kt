package unnamed

import com.otaliastudios.opengl.program.GlProgram

/**
 * Keeps two matrices and combines them with the drawable's own matrix
 * into the matrix passed to the program when drawing.
 */
open class MatrixRenderer : ViewportHolder() {

    /**
     * Outer transform matrix, applied last.
     */
    val originalMatrix: FloatArray = copy(IDENTITY)

    /**
     * Matrix multiplied with the drawable's matrix first.
     */
    val modelMatrix: FloatArray = copy(IDENTITY)

    /**
     * Scratch buffers reused each draw to avoid allocating arrays per frame.
     */
    private val modelViewMatrix = FloatArray(16)

    private val mvpMatrix = FloatArray(16)

    fun draw(program: GlProgram, vertexBuffer: VertexBuffer) {
        // Resets state before the viewport and matrices are recomputed for this draw.
        clearState()
        vertexBuffer.setViewport(viewportWidth, viewportHeight)
        // Set MVP Matrix
        updateMatrices(vertexBuffer)
        program.rgk(vertexBuffer, mvpMatrix)
    }

    fun updateMatrices(vertexBuffer: VertexBuffer) {
        // Order matters: modelMatrix times vertex data first, then originalMatrix on the left, so
        // originalMatrix applies last.
        multiply(modelViewMatrix, modelMatrix, vertexBuffer.vertexData)
        multiply(mvpMatrix, originalMatrix, modelViewMatrix)
    }

    companion object {
        @JvmStatic
        fun prepare() {
        }

        @JvmStatic
        fun cleanup() {
        }
    }
}
