/*
 * Hex MD5 of a file read in 8 KiB chunks, or of a string's UTF-8 bytes; the alias functions only
 * forward.
 */
package unnamed

import java.io.File
import java.security.MessageDigest

/**
 * MD5 in lower-case hex, of a file (null when it cannot be read) or of a text's UTF-8 bytes.
 */
object FileHasher {

    fun md5(file: File?): String? {
        // Null, missing paths and directories give null before any read.
        if (file == null || !file.isFile) return null
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            toHex(digest.digest())
        } catch (e: Exception) {
            null
        }
    }

    fun getFileMd5(file: File?): String? = md5(file)

    fun hash(text: String?): String? {
        if (text == null) return null
        return toHex(MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)))
    }

    fun hashText(text: String?): String? = hash(text)

    fun hashEncodedText(text: String?): String? = hash(text)

    /**
     * %02x keeps leading zeros, so byte 0x0a gives "0a" and every digest is 32 characters.
     */
    private fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
