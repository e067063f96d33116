package com.fenvolin.buscode.util

/**
 * CRC校验
 */
object CrcUtil {

    /**
     * CRC-8 (polynomial x^8 + x^2 + x + 1, initial value 0) of the bytes the hex text stands for,
     * as two uppercase hex characters.
     */
    fun calcCRC8(hex: String): String {
        var crc = 0
        for (i in 0 until hex.length / 2) {
            crc = crc xor hex.substring(2 * i, 2 * i + 2).toInt(16)
            for (bit in 0 until 8) {
                crc = if (crc and 0x80 != 0) (crc shl 1) xor 0x07 else crc shl 1
                crc = crc and 0xFF
            }
        }
        return String.format("%02X", crc)
    }
}
