package unnamed

import android.graphics.RectF
import android.opengl.GLES20
import java.nio.FloatBuffer
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

// 圆角矩形的顶点数据，四个角可分别设置半径
open class CornerBorderShape : PointBufferBounds() {

    private var top  = 1.0f
    private var bottom = -1.0f
    private var left = -1.0f
    private var right = 1.0f


    private var radiusTopLeft: Float = 0f
    private var radiusBottomLeft: Float = 0f
    private var radiusTopRight: Float = 0f
    private var radiusBottomRight: Float = 0f

    private var buffer: FloatBuffer = BufferUtils.createFloatBuffer(getComponentCount() * 82)

    init {
        rebuildBuffer()
    }

    fun rebuildBuffer() {
        val vertexBuffer = getVertexBuffer()

        vertexBuffer.clear()

        // 添加中心点

        // 归一化的中心点 (NDC 坐标系，通常是 -1 到 1)
        val centerX = (left + right) / 2
        val centerY = (top + bottom) / 2
        vertexBuffer.put(centerX) // 使用归一化坐标
        vertexBuffer.put(centerY)

        // 辅助函数：从 startAngle 到 startAngle - 90 追加一段椭圆弧的顶点
        fun appendArc(buffer: FloatBuffer, cx: Float, cy: Float, rx: Float, ry: Float, startAngle: Int) {
            val endAngle = startAngle - 90
            val step = (endAngle - startAngle) / (ARC_STEPS.toFloat() - 1)

            for (i in 0 until ARC_STEPS) {
                val angle = Math.PI * (startAngle + step * i) / 180

                val cosA = cos(angle).toFloat()
                val sinA = sin(angle).toFloat()

                // 计算点到椭圆中心的距离缩放因子 t，使得点 (cx + t*cos, cy + t*sin) 满足椭圆方程
                val t = (rx * ry) / sqrt((rx * sinA).pow(2) + (ry * cosA).pow(2))

                val px = cx + t * cosA
                val py = cy + t * sinA

                buffer.put(px)
                buffer.put(py)
            }
        }

        // 处理四个角落（左上、右上、右下、左下），半径换算到 NDC 坐标系
        val hasDimensions = height > 0 && width > 0 // 确保 width/height 可用

        // 1. 左上角 (Top-Left, 起始角180度)
        if (hasDimensions && radiusTopLeft > 0) {
            val rx = (radiusTopLeft / width.toFloat()) * 2f   // 归一化到 [0, 1] 再乘 2 映射到 NDC [0, 2]
            val ry = (radiusTopLeft / height.toFloat()) * 2f

            // 中心点: left + rx, top - ry (NDC)
            val cx = left + rx
            val cy = top - ry
            appendArc(vertexBuffer, cx, cy, rx, ry, 180)
        } else {
            vertexBuffer.put(left)
            vertexBuffer.put(top)
        }

        // 2. 右上角 (Top-Right, 起始角90度)
        if (hasDimensions && radiusTopRight > 0) {
            val t_rx = (radiusTopRight.toFloat() / width.toFloat()) * 2f
            val t_ry = (radiusTopRight.toFloat() / height.toFloat()) * 2f

            // 中心点: right - rx, top - ry (NDC)
            val cx = right - t_rx
            val cy = top - t_ry
            appendArc(vertexBuffer, cx, cy, t_rx, t_ry, 90)
        } else {
            vertexBuffer.put(right)
            vertexBuffer.put(top)
        }

        // 3. 右下角 (Bottom-Right, 起始角0度)
        if (hasDimensions && radiusBottomRight > 0) {
            val br_rx = (radiusBottomRight.toFloat() / width.toFloat()) * 2f
            val br_ry = (radiusBottomRight.toFloat() / height.toFloat()) * 2f

            // 中心点: right - rx, bottom + ry (NDC)
            val cx = right - br_rx
            val cy = bottom + br_ry
            appendArc(vertexBuffer, cx, cy, br_rx, br_ry, 0)
        } else {
            vertexBuffer.put(right)
            vertexBuffer.put(bottom)
        }

        // 4. 左下角 (Bottom-Left, 起始角-90度)
        if (hasDimensions && radiusBottomLeft > 0) {
            val bl_rx = (radiusBottomLeft.toFloat() / width.toFloat()) * 2f
            val bl_ry = (radiusBottomLeft.toFloat() / height.toFloat()) * 2f

            // 中心点: left + rx, bottom + ry (NDC)
            val cx = left + bl_rx
            val cy = bottom + bl_ry
            appendArc(vertexBuffer, cx, cy, bl_rx, bl_ry, -90)
        } else {
            vertexBuffer.put(left)
            vertexBuffer.put(bottom)
        }

        // 5. 闭合多边形：添加第一个顶点（索引 2）作为最后一个顶点（索引 N）
        vertexBuffer.put(vertexBuffer.get(2)) // x
        vertexBuffer.put(vertexBuffer.get(3)) // y

        vertexBuffer.flip() // 准备读取（绘制）数据
        incrementUpdateCount()
    }

    // 状态变化后重建顶点
    override fun onChanged() {
        super.onChanged()
        rebuildBuffer()
    }

    // 设置边界
    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        rebuildBuffer()
    }

    // 设置四个角的圆角半径
    fun setRadii(tl: Int, tr: Int, bl: Int, br: Int) {
        radiusTopLeft = tl.toFloat()
        radiusTopRight = tr.toFloat()
        radiusBottomLeft = bl.toFloat()
        radiusBottomRight = br.toFloat()
        rebuildBuffer() // 圆角半径改变，必须重建缓冲区
    }

    // 覆盖 PointBufferBounds 的方法
    override fun bind() {
        GLES20.glDrawArrays(RenderMode.getDrawMode(), 0, getVertexCount())
        checkGlError("glDrawArrays")
    }

    // 提供一个设置均匀圆角的入口
    fun setRadius(radius: Int) {
        setRadii(radius, radius, radius, radius)
    }

    // 提供一个设置Bounds的入口
    fun setBoundsRect(rectF: RectF) {
        setBounds(rectF.left, rectF.top, rectF.right, rectF.bottom)
    }

    override fun fillBuffer(buffer: FloatBuffer) {
        this.buffer = buffer
    }

    override fun getVertexBuffer(): FloatBuffer = buffer

    companion object {
        private const val ARC_STEPS = 20
    }
}
