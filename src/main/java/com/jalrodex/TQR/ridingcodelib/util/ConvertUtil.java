package com.jalrodex.TQR.ridingcodelib.util;

import java.math.BigInteger;

/**
 * Number conversions for the riding-code outer code.
 */
public class ConvertUtil {

    /**
     * The value read in fromRadix, written in toRadix (a radix outside 2..36 writes decimal, as Long.toString does).
     */
    public static String changeRadix(String value, int fromRadix, int toRadix) {
        return Long.toString(Long.parseLong(value, fromRadix), toRadix);
    }

    /**
     * Two hex characters a byte; an odd length reads as if a "0" stood before it.
     */
    public static byte[] parseHex(String hex) {
        String even = hex.length() % 2 == 0 ? hex : "0" + hex;
        byte[] bytes = new byte[even.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(even.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * The bytes as one unsigned number, written in radix.
     */
    public static String toRadixString(byte[] bytes, int radix) {
        return new BigInteger(1, bytes).toString(radix);
    }
}
