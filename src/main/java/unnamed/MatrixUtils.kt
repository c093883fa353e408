/*
 * Extension functions that change a 16-value float matrix in place through MatrixOps and return
 * the same array for chaining. Each call first checks the size and throws RuntimeException for any
 * other length.
 */
package unnamed

/**
 * 检查矩阵是否包含16个值
 */
fun checkMatrixSize(m: FloatArray) {
    // 16 values are one 4x4 matrix. Any other length is rejected before MatrixOps touches the
    // array.
    if (m.size != 16) {
        throw RuntimeException("Need a 16 values matrix.")
    }
}

/**
 * 反转矩阵
 *
 * @return [FloatArray]
 */
fun FloatArray.invertMatrix(): FloatArray {
    // also returns the receiver itself, so the caller's array is changed rather than a copy.
    return this.also {
        checkMatrixSize(it)
        MatrixOps.invert(it)
    }
}

fun FloatArray.inverse() = invertMatrix()

/**
 * 旋转矩阵
 *
 * @param angle 角度
 * @return [FloatArray]
 */
fun FloatArray.rotateMatrix(angle: Float, x: Float, y: Float, z: Float): FloatArray {
    return this.also {
        checkMatrixSize(it)
        MatrixOps.rotate(it, angle, x, y, z)
    }
}

/**
 * 按比例缩放矩阵
 *
 * @return [FloatArray]
 */
fun FloatArray.scaleMatrix(x: Float = 1.0f, y: Float = 1.0f, z: Float = 1.0f): FloatArray {
    return this.also {
        checkMatrixSize(it)
        MatrixOps.scale(it, x, y, z)
    }
}

/**
 * 平移矩阵
 *
 * @return [FloatArray]
 */
fun FloatArray.translateMatrix(x: Float = 0.0f, y: Float = 0.0f, z: Float = 0.0f): FloatArray {
    return this.also {
        checkMatrixSize(it)
        MatrixOps.translate(it, x, y, z)
    }
}


fun FloatArray.translateX(translation: Float) = translateMatrix(x = translation)
fun FloatArray.translateY(translation: Float) = translateMatrix(y = translation)
fun FloatArray.translateZ(translation: Float) = translateMatrix(z = translation)

/**
 * Each axis variant passes a unit vector along x, y or z.
 */
fun FloatArray.rotateX(angle: Float) = rotateMatrix(angle, 1.0f, 0.0f, 0.0f)
fun FloatArray.rotateY(angle: Float) = rotateMatrix(angle, 0.0f, 1.0f, 0.0f)
fun FloatArray.rotateZ(angle: Float) = rotateMatrix(angle, 0.0f, 0.0f, 1.0f)

/**
 * Only x receives the scale. y and z keep their default of 1.0.
 */
fun FloatArray.scaleUniform(scale: Float) = scaleMatrix(x = scale)


fun FloatArray.scaleY(scale: Float) = scaleMatrix(y = scale)
fun FloatArray.scaleZ(scale: Float) = scaleMatrix(z = scale)
