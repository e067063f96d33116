/*
 * Encrypts a non-empty string with an RSA public key supplied as text through RSACoder and returns
 * the ciphertext as Base64, or an empty string when the input is empty or the encryption throws.
 */
package com.fenvolin.buslineplan.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.fenvolin.basemodule.utils.encrypt.RSACoder;

public class EncodeUtil {
    public static final String NANNING_PUBLIC_KEY= "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAIrGnClWxSZsAYGnD07fG/ep1Zr3XqjrWCHqNldPponyM7LuBe/keHrpeIUyzVoxTdMa+e/HznKFVTdtY0yEnkcCAwEAAQ==";
    public static final String BUS_PUBLIC_KEY ="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCf77gxrzwhypUvjQKsndXk3fck1NAAkF7yNMG+l4pFphNq/59+xe5N8BAfKQjQFISaykMrxbbHkNbK6uxTi8BJbXZJz6KMXcW+/Xyij7no3C9beVZzsYHBtKRcGulnFttzpJ7lspmaC8PS6HKjTpm7zwQ+Ruam+Z1prYiRAXAFaQIDAQAB";

    public static String encode(String encodeString,String publicKey){
        if (!TextUtils.isEmpty(encodeString)){
            StringBuilder builder=new StringBuilder(encodeString);
            try {
                // The plaintext bytes come from getBytes() with the platform default charset, and
                // Base64.DEFAULT wraps long output across lines and ends it with a newline.
                return Base64.encodeToString(RSACoder.encryptByPublicKey(builder.toString().getBytes(), publicKey),Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The empty result stands for both empty input and any caught failure, so a caller cannot
        // tell the two apart.
        return "";
    }
}
