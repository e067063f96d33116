package com.fenvolin.basemodule.utils.encrypt

/**
 * Decryption of the server's AES-encrypted fields, on AesUtil's cipher with a text key.
 */
object AESUtils {
    /**
     * The plain text of a Base64 cipher text under the key's UTF-8 bytes; "" when there is nothing
     * to decrypt or it cannot be decrypted with this key.
     */
    fun decryptData(cipherText: String?, key: String): String {
        if (cipherText.isNullOrEmpty()) return ""
        return try {
            AesUtil.decrypt(key.toByteArray(Charsets.UTF_8), cipherText)
        } catch (e: Exception) {
            ""
        }
    }
}
