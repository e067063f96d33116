package com.fenvolin.buscode.util.cipher.sm

/**
 * 国密算法的十六进制转换
 */
object Util {

    /**
     * Two hex characters a byte, upper or lower case; an empty or null text gives no bytes.
     */
    fun hexStringToBytes(hexString: String?): ByteArray {
        if (hexString.isNullOrEmpty()) {
            return ByteArray(0)
        }
        val hex = hexString.uppercase()
        val bytes = ByteArray(hex.length / 2)
        for (i in bytes.indices) {
            bytes[i] = hex.substring(2 * i, 2 * i + 2).toInt(16).toByte()
        }
        return bytes
    }

    /**
     * Same as hexStringToBytes, but an odd length is refused.
     */
    fun hexToByte(hex: String?): ByteArray {
        if (hex == null || hex.length % 2 != 0) {
            throw IllegalArgumentException("hex length must be even")
        }
        return hexStringToBytes(hex)
    }

    fun byteToHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            sb.append(String.format("%02X", b.toInt() and 0xFF))
        }
        return sb.toString()
    }
}
