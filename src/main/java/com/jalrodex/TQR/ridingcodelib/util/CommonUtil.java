/*
 * Static helpers for riding code strings. buildCode chooses a two-character prefix from the check
 * digit of checkCode, and parseExpireTime and isNotExpired read an expiry field from a fixed
 * position in a code. The other helpers produce a dash-free upper-case UUID, a compact timestamp
 * and the app key from manifest meta-data, and compare a formatted expiry time with the clock.
 */
package com.jalrodex.TQR.ridingcodelib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.jalrodex.TQR.ridingcodelib.date.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * 乘车码外码辅助类
 */
public class CommonUtil {


    public static String randomUuid() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    /**
     * Reads the manifest meta-data entry. The string concatenation turns a missing entry into the
     * text "null" rather than null, and "" is returned only when the package lookup throws
     * NameNotFoundException.
     */
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object appKey = info.metaData.get("com.jalrodex.TQR.v2.appkey");
            return appKey + "";
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.logError("CommonUtil.class", e);
        }
        return "";
    }

    /**
     * Returns "" if either part is empty. Otherwise the result is "02" when computeCheckDigit
     * yields "0" and "03" for any other digit, followed by content and then checkCode.
     */
    public static String buildCode(String content, String checkCode) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(checkCode)) {
            return "";
        }
        String codeLine = "0".equals(computeCheckDigit(checkCode)) ? "02" : "03";
        StringBuilder sb = new StringBuilder(codeLine);
        return sb.append(content).append(checkCode).toString();
    }

    /**
     * True only while the clock is still before expirationTime, which DateUtil parses with the
     * pattern yyyy-MM-dd HH:mm:ss.
     */
    public static boolean isBeforeDate(String expirationTime) {
        long expirationTimeMillis = DateUtil.toMillis(expirationTime, "yyyy-MM-dd HH:mm:ss");
        return System.currentTimeMillis() < expirationTimeMillis;
    }

    public static String formatNowTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(new Date());
    }

    /**
     * Compares in seconds: the parsed expiry is checked against the current epoch milliseconds
     * divided by 1000.
     */
    public static boolean isNotExpired(String code) {
        long expTime = parseExpireTime(code);
        return expTime > System.currentTimeMillis() / 1000L;
    }

    /**
     * Reads the eight characters from index 376 up to 384. A code shorter than 384 characters
     * throws StringIndexOutOfBoundsException, and a converted result that is not numeric throws
     * NumberFormatException.
     */
    public static long parseExpireTime(String code) {
        return Long.parseLong(ConvertUtil.changeRadix(code.substring(376, 384), 16, 0));
    }

    /**
     * Only the last character of checkCode counts. It is upper-cased, given a leading "0", passed
     * through parseHex and then toRadixString with radix 2, and the final character of that string
     * is returned. An empty checkCode throws, which buildCode prevents by checking first.
     */
    public static String computeCheckDigit(String checkCode) {
        String prefixCheckCode = "0" + checkCode.substring(checkCode.length() - 1, checkCode.length()).toUpperCase();
        String binaryStr = ConvertUtil.toRadixString(ConvertUtil.parseHex(prefixCheckCode), 2);
        return binaryStr.substring(binaryStr.length() - 1, binaryStr.length());
    }

    public static String passThrough(String str) {
        return str;
    }

}
