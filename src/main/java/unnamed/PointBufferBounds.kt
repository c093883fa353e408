/*
 * Computes the 2D bounding rectangle of the interleaved x,y floats held by VertexBuffer, which is
 * why componentCount is fixed at 2.
 */
package unnamed

import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min

abstract class PointBufferBounds : VertexBuffer() {
    final override val componentCount = 2

    // Even components are x, odd components are y; the buffer is rewound afterwards
    fun computeBounds(rect: RectF) {
        var minX = Float.MAX_VALUE
        var maxX = -Float.MAX_VALUE
        var minY = Float.MAX_VALUE
        var maxY = -Float.MAX_VALUE
        var i = 0
        // Reads from the buffer's current position to its limit. An empty buffer leaves the
        // MAX_VALUE sentinels in the rectangle.
        while (vertexBuffer.hasRemaining()) {
            val component = vertexBuffer.get()
            if (i++ % 2 == 0) {
                minX = min(minX, component)
                maxX = max(maxX, component)
            } else {
                maxY = max(maxY, component)
                minY = min(minY, component)
            }
        }
        vertexBuffer.rewind()
        // This is RectF.set(left, top, right, bottom), so top receives maxY and bottom receives
        // minY, giving a y-up rectangle.
        rect[minX, maxY, maxX] = minY
    }
}
