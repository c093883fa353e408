package unnamed

/**
 * The infix form NotificationHelper calls: `cipherText decrypt key` is StringCipher.decrypt.
 */
infix fun String.decrypt(key: String): String = StringCipher.decrypt(this, key)
