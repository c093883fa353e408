/*
 * Any failure, such as bad Base64, wrong padding or a key whose UTF-8 bytes are not 16, 24 or 32
 * long, returns the input unchanged, so a failed decode looks like a plain value.
 */
package unnamed

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Material package addresses come from the server AES-encrypted (Base64 text, the 16-character key
 * given by the caller); a plain http(s) address is handed back as it is.
 */
object UrlHelper {

    fun decode(text: String?, key: String): String? {
        // The http prefix also covers https.
        if (text == null || text.isEmpty() || text.startsWith("http")) return text
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
            String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), Charsets.UTF_8).trim()
        } catch (e: Exception) {
            e.printStackTrace()
            text
        }
    }
}
