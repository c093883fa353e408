/*
 * Base for vertex buffers. Subclasses supply the FloatBuffer and component count, and from these
 * the vertex count and byte stride are derived. A counter records updates and only ever increases.
 */
package unnamed

import java.nio.FloatBuffer

/**
 * 顶点缓冲区
 */
abstract class VertexBuffer : BaseBuffer() {
    var updateCount: Int = 0
        private set
    val vertexData: FloatArray = MatrixOps.toFloatArray(VertexConstants.IDENTITY)

    abstract fun bind()
    abstract fun fillBuffer(vertexBuffer: FloatBuffer)
    abstract fun getComponentCount(): Int
    abstract fun getVertexBuffer(): FloatBuffer

    fun incrementUpdateCount() {
        updateCount++
    }

    open fun releaseBuffer() {
        BufferUtils.release(getVertexBuffer())
    }

    open fun getVertexCount(): Int {
        // A limit of 8 floats with 2 components gives 4 vertices. Integer division drops any
        // partial vertex.
        return getVertexBuffer().limit() / getComponentCount()
    }

    // 每个分量为 4 字节的 float
    open fun getStrideBytes(): Int {
        // For example, 3 components give a stride of 12 bytes.
        return getComponentCount() * 4
    }

}
