/*
 * Thin inline wrappers over the Android GLES20, GLES30, GLES31 and GLES11Ext bindings that take
 * and return GL names, enums and targets as UInt, converting with toInt or toUInt at each call.
 * The constants mirror GL enums in the type their wrapper expects: UInt for most, Int where the
 * value goes straight to an Int parameter, and Float for filter values given to texParameterf. The
 * gen and delete helpers pass their UIntArray of names through withIntArray, which copies it into
 * an IntArray for the GL call and copies a range back. Every wrapper needs a current GL context on
 * the calling thread, as the GLES methods it calls do.
 */
@file:OptIn(ExperimentalUnsignedTypes::class)

package unnamed

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLES30
import android.opengl.GLES31
import androidx.annotation.RequiresApi
import java.nio.Buffer
import java.nio.FloatBuffer

val ONE: Int = GLES20.GL_ONE

val ZERO: Int = GLES20.GL_ZERO

/**
 * GLES31 requires API 21, so reading this constant is limited to that level.
 */
@RequiresApi(21)
val SHADER_STORAGE_BUFFER: UInt = GLES31.GL_SHADER_STORAGE_BUFFER.toUInt()

/**
 * Int rather than UInt because it goes to getIntegerv, whose parameter is Int; with GL_VIEWPORT
 * that call fills four values (x, y, width and height).
 */
val viewport: Int = GLES20.GL_VIEWPORT

/**
 * Int.toUInt keeps the same bits, and GL enum values are positive, so toInt in the wrappers gives
 * back the original constant.
 */
val UNSIGNED_BYTE: UInt = GLES20.GL_UNSIGNED_BYTE.toUInt()

val FLOAT: UInt = GLES20.GL_FLOAT.toUInt()

val RGBA: UInt = GLES20.GL_RGBA.toUInt()

val TRIANGLES: UInt = GLES20.GL_TRIANGLES.toUInt()

val TRIANGLE_FAN: UInt = GLES20.GL_TRIANGLE_FAN.toUInt()

val TRIANGLE_STRIP: UInt = GLES20.GL_TRIANGLE_STRIP.toUInt()

val TEXTURE0: UInt = GLES20.GL_TEXTURE0.toUInt()

val TEXTURE_EXTERNAL_OES: UInt = GLES11Ext.GL_TEXTURE_EXTERNAL_OES.toUInt()

val TEXTURE_MIN_FILTER: UInt = GLES20.GL_TEXTURE_MIN_FILTER.toUInt()

val TEXTURE_MAG_FILTER: UInt = GLES20.GL_TEXTURE_MAG_FILTER.toUInt()

val TEXTURE_WRAP_S: UInt = GLES20.GL_TEXTURE_WRAP_S.toUInt()

val TEXTURE_WRAP_T: UInt = GLES20.GL_TEXTURE_WRAP_T.toUInt()

/**
 * Int because texParameteri takes its value as an Int.
 */
val CLAMP_TO_EDGE: Int = GLES20.GL_CLAMP_TO_EDGE

/**
 * Float so it can be passed to texParameterf; small integer enums like this convert to Float
 * exactly.
 */
val NEAREST: Float = GLES20.GL_NEAREST.toFloat()

val LINEAR: Float = GLES20.GL_LINEAR.toFloat()

val FRAMEBUFFER: UInt = GLES20.GL_FRAMEBUFFER.toUInt()

val FRAMEBUFFER_COMPLETE: UInt = GLES20.GL_FRAMEBUFFER_COMPLETE.toUInt()

val COLOR_ATTACHMENT0: UInt = GLES20.GL_COLOR_ATTACHMENT0.toUInt()

val COMPILE_STATUS: UInt = GLES20.GL_COMPILE_STATUS.toUInt()

val LINK_STATUS: UInt = GLES20.GL_LINK_STATUS.toUInt()

val VERTEX_SHADER: UInt = GLES20.GL_VERTEX_SHADER.toUInt()

val FRAGMENT_SHADER: UInt = GLES20.GL_FRAGMENT_SHADER.toUInt()

inline fun bindBuffer(target: UInt, id: UInt) {
    GLES20.glBindBuffer(target.toInt(), id.toInt())
}

inline fun bindBufferBase(target: UInt, index: Int, id: UInt) {
    GLES30.glBindBufferBase(target.toInt(), index, id.toInt())
}

/**
 * Passing null data makes GL allocate size bytes for the bound buffer with undefined contents, to
 * be filled by a later upload or by a shader.
 */
inline fun bufferData(target: UInt, size: Int, usage: UInt) {
    GLES20.glBufferData(target.toInt(), size, null, usage.toInt())
}

// Passes an IntArray copy of source to block, then writes the elements pos until pos + count back.
inline fun <T> withIntArray(source: UIntArray, pos: Int = 0, count: Int = source.size, block: (IntArray) -> T): T {
    // The whole array is copied, not only the range, so block sees every element at its own index;
    // with source size 4, pos 1 and count 2, indices 0 to 3 are copied and only 1 and 2 are
    // written back.
    val copy = IntArray(source.size) { source[it].toInt() }
    val result = block(copy)
    // pos + count must not exceed source.size or this loop throws IndexOutOfBoundsException;
    // elements outside the range keep their old values even if block changed them in the copy.
    for (index in pos until count + pos) {
        source[index] = copy[index].toUInt()
    }
    return result
}

inline fun genBuffers(count: Int, array: UIntArray) {
    // GL writes count new names starting at offset 0 of the copy, and the write-back with pos 0
    // stores them in array[0 until count], so array must hold at least count elements.
    withIntArray(array, 0, count) { GLES20.glGenBuffers(count, it, 0) }
}

inline fun deleteBuffers(count: Int, array: UIntArray) {
    // glDeleteBuffers only reads the names, so the write-back stores the same values that were
    // passed in.
    withIntArray(array, 0, count) { GLES20.glDeleteBuffers(count, it, 0) }
}

inline fun activeTexture(unit: UInt) {
    GLES20.glActiveTexture(unit.toInt())
}

inline fun bindTexture(target: UInt, texture: UInt) {
    GLES20.glBindTexture(target.toInt(), texture.toInt())
}

inline fun genTextures(count: Int, array: UIntArray) {
    withIntArray(array, 0, count) { GLES20.glGenTextures(count, it, 0) }
}

inline fun deleteTextures(count: Int, array: UIntArray) {
    withIntArray(array, 0, count) { GLES20.glDeleteTextures(count, it, 0) }
}

inline fun texParameteri(target: UInt, parameter: UInt, value: Int) {
    GLES20.glTexParameteri(target.toInt(), parameter.toInt(), value)
}

inline fun texParameterf(target: UInt, parameter: UInt, value: Float) {
    GLES20.glTexParameterf(target.toInt(), parameter.toInt(), value)
}

inline fun compileShader(shader: UInt) {
    // Compile failures are not thrown; they show up in COMPILE_STATUS via getShaderiv and in
    // getShaderInfoLog.
    GLES20.glCompileShader(shader.toInt())
}

inline fun linkProgram(program: UInt) {
    // Link failures likewise show up only in LINK_STATUS via getProgramiv and in
    // getProgramInfoLog.
    GLES20.glLinkProgram(program.toInt())
}

inline fun useProgram(program: UInt) {
    GLES20.glUseProgram(program.toInt())
}

inline fun genFramebuffers(count: Int, array: UIntArray) {
    withIntArray(array, 0, count) { GLES20.glGenFramebuffers(count, it, 0) }
}

inline fun deleteFramebuffers(count: Int, array: UIntArray) {
    withIntArray(array, 0, count) { GLES20.glDeleteFramebuffers(count, it, 0) }
}

inline fun bindFramebuffer(target: UInt, framebuffer: UInt) {
    GLES20.glBindFramebuffer(target.toInt(), framebuffer.toInt())
}

inline fun framebufferTexture2D(target: UInt, attachment: UInt, textureTarget: UInt, texture: UInt, level: Int) {
    GLES20.glFramebufferTexture2D(target.toInt(), attachment.toInt(), textureTarget.toInt(), texture.toInt(), level)
}

inline fun getIntegerv(parameter: Int, array: IntArray) {
    // Results are written from offset 0, so array must be long enough for every value the
    // parameter returns, for example 4 for viewport.
    GLES20.glGetIntegerv(parameter, array, 0)
}

inline fun getAttribLocation(program: UInt, name: String): Int {
    return GLES20.glGetAttribLocation(program.toInt(), name)
}

inline fun getUniformLocation(program: UInt, name: String): Int {
    return GLES20.glGetUniformLocation(program.toInt(), name)
}

inline fun enableVertexAttribArray(array: Int) {
    GLES20.glEnableVertexAttribArray(array)
}

inline fun drawArrays(mode: UInt, first: Int, count: Int) {
    GLES20.glDrawArrays(mode.toInt(), first, count)
}

inline fun uniformMatrix4fv(location: Int, count: Int, transpose: Boolean, value: FloatBuffer) {
    // The FloatBuffer overloads read from the buffer's current position, while the FloatArray
    // overloads read from index 0.
    GLES20.glUniformMatrix4fv(location, count, transpose, value)
}
inline fun uniformMatrix4fv(location: Int, count: Int, transpose: Boolean, value: FloatArray) {
    GLES20.glUniformMatrix4fv(location, count, transpose, value, 0)
}
inline fun uniform4fv(location: Int, count: Int, value: FloatBuffer) {
    GLES20.glUniform4fv(location, count, value)
}
inline fun uniform4fv(location: Int, count: Int, value: FloatArray) {
    GLES20.glUniform4fv(location, count, value, 0)
}

inline fun vertexAttribPointer(
    index: Int,
    size: Int,
    type: UInt,
    normalized: Boolean,
    stride: Int,
    pointer: Buffer
) {
    GLES20.glVertexAttribPointer(index, size, type.toInt(), normalized, stride, pointer)
}

inline fun getError(): UInt {
    // Returns 0u (GL_NO_ERROR) when no error is pending, and each call clears one recorded error
    // flag.
    return GLES20.glGetError().toUInt()
}

inline fun drawElements(mode: UInt, count: Int, type: UInt, indices: Buffer) {
    GLES20.glDrawElements(mode.toInt(), count, type.toInt(), indices)
}

inline fun disableVertexAttribArray(array: Int) {
    GLES20.glDisableVertexAttribArray(array)
}

inline fun texImage2D(
    target: UInt,
    level: Int,
    internalFormat: UInt,
    width: Int,
    height: Int,
    border: Int,
    format: UInt,
    type: UInt,
    pixels: Buffer?
) {
    // pixels may be null to allocate a width-by-height level without uploading data, as for a
    // texture used as a framebuffer color attachment.
    GLES20.glTexImage2D(
        target.toInt(), level, internalFormat.toInt(), width, height, border, format.toInt(), type.toInt(), pixels
    )
}

inline fun checkFramebufferStatus(target: UInt): UInt {
    // Callers compare the result with FRAMEBUFFER_COMPLETE before rendering into the bound
    // framebuffer.
    return GLES20.glCheckFramebufferStatus(target.toInt()).toUInt()
}


inline fun createShader(type: UInt): UInt {
    // A result of 0u means GL could not create the shader object.
    return GLES20.glCreateShader(type.toInt()).toUInt()
}

inline fun deleteShader(shader: UInt) {
    GLES20.glDeleteShader(shader.toInt())
}

inline fun shaderSource(shader: UInt, source: String) {
    GLES20.glShaderSource(shader.toInt(), source)
}

inline fun getShaderiv(shader: UInt, parameter: UInt, result: IntArray) {
    GLES20.glGetShaderiv(shader.toInt(), parameter.toInt(), result, 0)
}

inline fun getProgramiv(program: UInt, parameter: UInt, result: IntArray) {
    GLES20.glGetProgramiv(program.toInt(), parameter.toInt(), result, 0)
}

inline fun getShaderInfoLog(shader: UInt) = GLES20.glGetShaderInfoLog(shader.toInt())

inline fun createProgram(): UInt {
    return GLES20.glCreateProgram().toUInt()
}

inline fun deleteProgram(program: UInt) {
    GLES20.glDeleteProgram(program.toInt())
}

inline fun getProgramInfoLog(program: UInt) = GLES20.glGetProgramInfoLog(program.toInt())

inline fun attachShader(program: UInt, shader: UInt) {
    GLES20.glAttachShader(program.toInt(), shader.toInt())
}
