/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode and PKCS5 padding, using a fixed
 * 16-character IV constant and a key made from the raw bytes of a string. The two methods are
 * inverses: encryption returns one-line Base64 using the URL_SAFE alphabet ('-' and '_'), and
 * decryption expects that same form back.
 */
package com.fenvolin.basemodule.utils.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    private static final String TAG = "AES";
    // 加密算法
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    // 初始化向量
    private static final String IV_STRING = "ot6odo3tua1qab0x";

    // 加密，结果为URL安全的Base64
    public static String encryptAESUrlSafe(String content, String key) throws Exception {
        byte[] data = content.getBytes(StandardCharsets.UTF_8);
        // The key string's bytes are used directly as the key, so they must total 16, 24 or 32
        // bytes, or init throws InvalidKeyException; a 16-character ASCII key gives AES-128.
        byte[] enCodeFormat = key.getBytes();
        SecretKeySpec secretKey = new SecretKeySpec(enCodeFormat, "AES");
        byte[] initParam = IV_STRING.getBytes();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initParam);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
        byte[] bytes = cipher.doFinal(data);
        // PKCS5 padding rounds up to the next 16-byte block, so 5 bytes of text give 16 cipher
        // bytes, which become 24 Base64 characters.
        String value = new String(Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_WRAP),
                StandardCharsets.UTF_8);
        return value;
    }


    // 解密，输入为URL安全的Base64
    public static String decryptAESUrlSafe(String content, String key) throws Exception {
        // Input must be the URL_SAFE form produced above; standard Base64 containing '+' or '/'
        // will not decode here.
        byte[] data = Base64.decode(content.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE);
        byte[] enCodeFormat = key.getBytes();
        SecretKeySpec secretKey = new SecretKeySpec(enCodeFormat, "AES");
        byte[] initParam = IV_STRING.getBytes();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initParam);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);

        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }
}
