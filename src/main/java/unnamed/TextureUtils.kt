package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLES30
import android.opengl.GLUtils
import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.IntBuffer
import javax.microedition.khronos.opengles.GL10

/**
 * OpenGL 纹理工具集
 *
 * 包含以下能力：
 * 纹理创建与绑定、捕获 OpenGL 画面数据到 Bitmap 等。
 */
class TextureUtils {

    companion object TextureHelper {
        /**
         * 表示尚未创建纹理的 ID；传给 uploadBitmapTexture 时会新建纹理。
         */
        private const val defaultId = -1

        /**
         * 编译着色器
         *
         * @param shaderType 着色器类型（例如 GLES30.GL_VERTEX_SHADER、GLES30.GL_FRAGMENT_SHADER）
         * @param source 着色器源代码
         * @return 着色器句柄；失败返回 0
         */
        fun compileShader(shaderType: Int, source: String): Int {
            var shader = GLES30.glCreateShader(shaderType)
            if (0 != shader) {
                // Load the shader source
                GLES30.glShaderSource(shader, source)
                GLES30.glCompileShader(shader)
                val compiled = IntArray(1)

                GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, compiled, 0)
                if (0 == compiled[0]) {
                    logError(1, StringCipher.decode("", "") + shaderType)
                    logError(1, StringCipher.decode("", "") + GLES30.glGetShaderInfoLog(shader))
                    GLES30.glDeleteShader(shader)
                    shader = 0
                }
            }
            return shader
        }

        /**
         * 将 assets 中的 shader 文件读取为字符串。
         *
         * @param path assets 下的路径
         * @return 经正则替换处理后的文件内容；读取失败返回 null
         */
        fun loadShaderSource(res: Resources, path: String): String? {
            val shaderSource = StringBuilder()

            try {
                val inputStream = res.assets.open(path)
                val buffer = ByteArray(1024)
                var bytesRead: Int

                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    val text: String = String(buffer, 0, bytesRead)
                    shaderSource.append(text)
                }
            } catch (e: Exception) {
                return null
            }

            val result =
                shaderSource.toString().replace(StringCipher.decode("", "").toRegex(), "\n")
            return result
        }

        /**
         * 创建 GL_TEXTURE_EXTERNAL_OES 类型的纹理对象。
         *
         * @return 纹理 ID，失败返回 0
         */
        fun createTexture(): Int {
            val texture = IntArray(1)
            GLES30.glGenTextures(1, texture, 0)
            if (texture[0] == 0) {
                return 0
            }
            GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0])
            GLES30.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR
            )
            GLES30.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR
            )
            return texture[0]
        }

        /**
         * 创建 GL_TEXTURE_EXTERNAL_OES 纹理并设置过滤与边缘截取参数，结束时解除绑定。
         *
         * @return 纹理 ID
         */
        fun createClampedTexture(): Int {
            val texture = IntArray(1)

            GLES20.glGenTextures(1, texture, 0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0])
            GLES20.glTexParameterf(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_NEAREST.toFloat()
            )
            GLES20.glTexParameterf(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR.toFloat()
            )
            GLES20.glTexParameterf(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
            GLES20.glTexParameterf(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
            return texture[0]
        }

        /**
         * Creates and links a program from shader files in assets.
         *
         * @param vertexShaderPath vertexShader source file path
         * @param fragmentShaderPath fragmentShader source file path
         * @return Returns the program; 0 if a shader file can't be read, fails to compile, or the link fails
         */
        fun createProgram(
            vertexShaderPath: String, fragmentShaderPath: String, resources: Resources
        ): Int {
            var program = GLES30.glCreateProgram()
            val vertexShaderCode = loadShaderSource(
                resources, vertexShaderPath
            )
            // load from file
            if (null == vertexShaderCode) {
                GLES30.glDeleteProgram(program)
                return 0
            }
            val fragmentShaderCode = loadShaderSource(
                resources, fragmentShaderPath
            )
            // load from file
            if (null == fragmentShaderCode) {
                GLES30.glDeleteProgram(program)
                return 0
            }

            // Compile the shader
            val vertexShader = compileShader(
                GLES30.GL_VERTEX_SHADER, vertexShaderCode
            )
            if (vertexShader == 0) {
                return 0
            }
            // Compile the shader
            val fragmentShader = compileShader(
                GLES30.GL_FRAGMENT_SHADER, fragmentShaderCode
            )
            if (fragmentShader == 0) {
                return 0
            }
            if (0 != program) {
                // Attach the shader to the program
                GLES30.glAttachShader(program, vertexShader)
                GLES30.glAttachShader(program, fragmentShader)
                // Link to program
                GLES30.glLinkProgram(program)
                // Get program link status to check for errors
                val linkStatus = IntArray(1)

                GLES30.glGetProgramiv(program, GLES30.GL_LINK_STATUS, linkStatus, 0)
                if (GLES30.GL_TRUE != linkStatus[0]) {
                    logError(
                        1,
                        StringCipher.decode("", "") + GLES30.glGetProgramInfoLog(program)
                    )
                    GLES30.glDeleteProgram(program)
                    program = 0
                }
            }
            return program
        }

        /**
         * 把 Java 数组封装为 FloatBuffer 并设置 position=0，便于传到 OpenGL。
         *
         * @param pos 顶点/纹理坐标数组
         * @return FloatBuffer（direct buffer）
         */
        fun createFloatBuffer(pos: FloatArray): FloatBuffer {
            // Allocate 4 bytes per element.
            val vbb = ByteBuffer.allocateDirect(pos.size * 4)
            // Use the platform's native byte order.
            vbb.order(ByteOrder.nativeOrder())
            val vertices = vbb.asFloatBuffer()
            vertices.put(pos)
            vertices.position(0)
            return vertices
        }

        /**
         * 类似 createFloatBuffer，但对于整数数组。
         *
         * @param pos 整数数组
         * @return IntBuffer
         */
        fun createIntBuffer(pos: IntArray): IntBuffer {
            val vbb = ByteBuffer.allocateDirect(pos.size * 4)
            vbb.order(ByteOrder.nativeOrder())
            val result = vbb.asIntBuffer()
            result.put(pos)
            result.position(0)
            return result
        }

        /**
         * Reads pixels from the framebuffer into a Bitmap, swapping the red and blue
         * channels and flipping the rows vertically.
         */
        fun captureBitmap(x: Int, y: Int, width: Int, height: Int, gl: GL10): Bitmap {
            val bt = IntArray(width * (y + height))
            val bb = IntArray(width * height)
            val db: IntBuffer = IntBuffer.wrap(bt)
            db.position(0)
            gl.glReadPixels(x, 0, width, y + height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, db)
            for (i in 0 until height) {
                for (j in 0 until width) {
                    val pix = bt[(i + y) * width + j]
                    val pb = (pix shr 16) and 0xFF
                    val pr = pix shl 16 and 0x00FF0000
                    val pix1 = pix and 0xFF00FF00.toInt() or pr or pb
                    bb[(height - i - 1) * width + j] = pix1
                }
            }
            return Bitmap.createBitmap(bb, width, height, Bitmap.Config.ARGB_8888)
        }

        /**
         * 从 OpenGL 帧缓冲读取当前画面并上下翻转。
         *
         * @param w 宽
         * @param h 高
         * @param gl GL10 上下文
         * @return Bitmap（ARGB_8888）
         */
        fun captureFramebuffer(w: Int, h: Int, gl: GL10): Bitmap {
            val bitmapBuffer = IntArray(w * h)
            val intBuffer = IntBuffer.allocate(bitmapBuffer.size)

            gl.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, intBuffer)

            val sourcePixels = intBuffer.array()
            for (y in 0 until h) {
                System.arraycopy(sourcePixels, y * w, bitmapBuffer, (h - y - 1) * w, w)
            }

            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(IntBuffer.wrap(bitmapBuffer))
            return bitmap
        }

        /**
         * Load a resource directly to the texture unit (TEXTURE0+textureNum)
         * This function will take care of uniforms for you.
         *
         * @param resId the image resource
         * @param uniId the uniform id for texture, pass -1 if not used.
         * @return the opengl-es texture id.
         */
        fun loadTextureIntoUnit(
            resources: Resources, resId: Int, uniId: Int, textureNum: Int,
            textureTarget: Int
        ): Int {
            val textureHandle = IntArray(1)
            GLES30.glGenTextures(1, textureHandle, 0)
            if (textureHandle[0] == 0) {
                Log.w(
                    StringCipher.decode("", ""),
                    StringCipher.decode("", "")
                )
            }
            val realTextureIndex = GLES30.GL_TEXTURE0 + textureNum
            GLES30.glActiveTexture(realTextureIndex)
            GLES30.glBindTexture(textureTarget, textureHandle[0])
            GLES30.glTexParameteri(
                textureTarget,
                GLES30.GL_TEXTURE_MIN_FILTER,
                GLES30.GL_NEAREST
            )
            GLES30.glTexParameteri(
                textureTarget,
                GLES30.GL_TEXTURE_MAG_FILTER,
                GLES30.GL_LINEAR
            )
            GLES30.glTexParameteri(
                textureTarget,
                GLES30.GL_TEXTURE_WRAP_S,
                GLES30.GL_CLAMP_TO_EDGE
            )
            GLES30.glTexParameteri(
                textureTarget,
                GLES30.GL_TEXTURE_WRAP_T,
                GLES30.GL_CLAMP_TO_EDGE
            )
            if (textureTarget == GLES30.GL_TEXTURE_2D) {
                val options = BitmapFactory.Options()
                // No pre-scaling
                options.inScaled = false
                val bitmap = BitmapFactory
                    .decodeResource(resources, resId, options)
                if (null == bitmap) {
                    Log.w(
                        StringCipher.decode("", ""),
                        StringCipher.decode("", "")
                    )
                    GLES30.glDeleteTextures(
                        1, textureHandle, 0
                    )
                    return 0
                }
                // Upload the bitmap to the bound texture
                GLUtils.texImage2D(textureTarget, 0, bitmap, 0)
                bitmap.recycle()
            }
            GLES30.glUniform1i(uniId, textureNum)
            return textureHandle[0]
        }

        /**
         * Load the texture item with GL_LINEAR_MIPMAP_LINEAR option. will generate
         * mipmapping.
         *
         * @param resourceId input resource Id
         * @return texture item
         */
        fun loadMipmapTexture(res: Resources, resourceId: Int): Int {
            val textureHandle = IntArray(1)
            GLES30.glGenTextures(1, textureHandle, 0)
            if (0 == textureHandle[0]) {
                return 0
            }
            val options = BitmapFactory.Options()
            options.inScaled = false
            // No pre-scaling

            // Read in the resource
            val bitmap =
                BitmapFactory.decodeResource(res, resourceId, options)
            if (null == bitmap) {
                GLES30.glDeleteTextures(
                    1, textureHandle, 0
                )
                return 0
            }
            // Bind to the texture in OpenGL
            GLES30.glBindTexture(
                GLES30.GL_TEXTURE_2D, textureHandle[0]
            )

            // Set filtering
            GLES30.glTexParameteri(
                GLES30.GL_TEXTURE_2D,
                GLES30.GL_TEXTURE_MIN_FILTER,
                GLES30.GL_LINEAR_MIPMAP_LINEAR
            )
            GLES30.glTexParameteri(
                GLES30.GL_TEXTURE_2D,
                GLES30.GL_TEXTURE_MAG_FILTER,
                GLES30.GL_LINEAR
            )
            GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0)
            // Recycle the bitmap, since its data has been loaded into OpenGL.
            bitmap.recycle()
            GLES30.glGenerateMipmap(GLES30.GL_TEXTURE_2D)

            // Unbind to texture.
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0)
            return textureHandle[0]
        }

        /**
         * Load a texture item; behaves like loadMipmapTexture.
         *
         * @param flag not used.
         */
        fun loadMipmapTextureFlagged(
            res: Resources,
            resourceId: Int,
            flag: Boolean
        ): Int {
            val textureHandle = IntArray(1)
            GLES30.glGenTextures(1, textureHandle, 0)
            if (0 == textureHandle[0]) {
                return 0
            }
            val options = BitmapFactory.Options()
            options.inScaled = false
            // No pre-scaling

            // Read in the resource
            val bitmap =
                BitmapFactory.decodeResource(res, resourceId, options)
            if (null == bitmap) {
                GLES30.glDeleteTextures(
                    1, textureHandle, 0
                )
                return 0
            }
            // Bind to the texture in OpenGL
            GLES30.glBindTexture(
                GLES30.GL_TEXTURE_2D, textureHandle[0]
            )

            // Set filtering
            GLES30.glTexParameteri(
                GLES30.GL_TEXTURE_2D,
                GLES30.GL_TEXTURE_MIN_FILTER,
                GLES30.GL_LINEAR_MIPMAP_LINEAR
            )
            GLES30.glTexParameteri(
                GLES30.GL_TEXTURE_2D,
                GLES30.GL_TEXTURE_MAG_FILTER,
                GLES30.GL_LINEAR
            )
            GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0)
            // Recycle the bitmap, since its data has been loaded into OpenGL.
            bitmap.recycle()
            GLES30.glGenerateMipmap(GLES30.GL_TEXTURE_2D)

            // Unbind to texture.
            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0)
            return textureHandle[0]
        }

        fun getDefaultTextureId(): Int {
            return defaultId
        }

        /**
         * Load a bitmap to glsl texture.
         *
         * @param img       The bitmap to be loaded.
         * @param usedTexId used texture resource id
         * @param recycle   whether to recycle the bitmap afterwards
         * @return 返回已更新的纹理 ID
         */
        @JvmOverloads
        fun uploadBitmapTexture(
            img: Bitmap,
            usedTexId: Int,
            recycle: Boolean = true
        ): Int {
            val text = IntArray(1)
            if (usedTexId == getDefaultTextureId()) {
                // Generate a new texture
                GLES30.glGenTextures(
                    text.size,  // size
                    text,  // used data buffer
                    0 // offset
                )
                GLES30.glBindTexture(
                    GLES30.GL_TEXTURE_2D,
                    text[0]
                )
                GLES30.glTexParameterf(
                    GLES30.GL_TEXTURE_2D,
                    GLES30.GL_TEXTURE_MAG_FILTER,
                    GLES30.GL_LINEAR.toFloat()
                )
                GLES30.glTexParameterf(
                    GLES30.GL_TEXTURE_2D,
                    GLES30.GL_TEXTURE_MIN_FILTER,
                    GLES30.GL_LINEAR.toFloat()
                )
                GLES30.glTexParameterf(
                    GLES30.GL_TEXTURE_2D,
                    GLES30.GL_TEXTURE_WRAP_S,
                    GLES30.GL_CLAMP_TO_EDGE.toFloat()
                )
                GLES30.glTexParameterf(
                    GLES30.GL_TEXTURE_2D,
                    GLES30.GL_TEXTURE_WRAP_T,
                    GLES30.GL_CLAMP_TO_EDGE.toFloat()
                )

                GLUtils.texImage2D(
                    GLES30.GL_TEXTURE_2D, 0, img, 0
                )
            } else {
                // use the existing, won't change any parameter.
                GLES30.glBindTexture(
                    GLES30.GL_TEXTURE_2D,
                    usedTexId
                )
                GLUtils.texSubImage2D(
                    GLES30.GL_TEXTURE_2D, 0, 0, 0, img
                )
                text[0] = usedTexId
            }
            if (recycle) img.recycle()
            return text[0]
        }

        /** Logs an error with its code when debugging is enabled and the code is non-zero. */
        fun logError(code: Int, message: Any?) {
            if (!AppConfig.isDebug || code == GLES30.GL_NO_ERROR) return
            Log.e(
                StringCipher.decode("", ""),
                StringCipher.decode("", "") + code + StringCipher.decode("", "") + message
            )
        }

        @JvmField
        val label: String = StringCipher.decode("", "")

    }

}
