/*
 * Computes the MD5 digest of a string's UTF-8 bytes as hex. bytesToHex returns uppercase, and
 * getMD5 lowercases it; if the digest step throws, getMD5 returns an empty string.
 */
package com.fenvolin.basemodule.utils

import java.security.MessageDigest

object Md5Util {
    fun getMD5(message: String): String {
        var hex: String
        hex = try {
            val digest = MessageDigest.getInstance("MD5")
            bytesToHex(digest.digest(message.toByteArray()))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        hex = hex.lowercase()
        return hex
    }

    fun bytesToHex(bytes: ByteArray): String {
        val buffer = StringBuffer()
        for (element in bytes) {
            // Bytes run from -128 to 127, so adding 256 maps -1 to 255 ("ff"). Values below 16 get
            // a leading "0", so each byte yields two digits.
            var temp = element.toInt()
            if (temp < 0) {
                temp += 256
            }
            if (temp < 16) {
                buffer.append("0")
            }
            buffer.append(Integer.toHexString(temp))
        }
        return buffer.toString().uppercase()
    }
}
