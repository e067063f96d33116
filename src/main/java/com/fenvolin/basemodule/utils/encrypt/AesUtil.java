/*
 * Wraps javax.crypto AES so callers pass a key and text and get Base64 strings back. Each public
 * overload builds a SecretKeySpec from either a Base64 key string or raw key bytes. It then gets a
 * cipher from getCipher that is already initialised for the right direction, and hands it to the
 * three-argument encrypt or decrypt, which runs doFinal and converts between UTF-8 text and
 * Base64. The plain overloads use the provider's default for bare "AES" with no IV; the CBCPadding
 * overloads use AES/CBC/PKCS5Padding with a given IV or 16 zero bytes. Checked crypto exceptions
 * become RuntimeException, so no public method declares throws.
 */
package com.fenvolin.basemodule.utils.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    /**
     * 密钥的base64编码
     *
     * @param aes_key
     */
    private static SecretKeySpec getSecretKeySpec(String aes_key) {
        // The key string is Base64-decoded, unlike the AES class: a 24-character key ending in
        // "==" gives 16 bytes (AES-128), and a 44-character one gives 32 bytes (AES-256). Other
        // lengths pass here but fail in cipher.init.
        byte[] aes_key_byte = Base64.decode(aes_key, Base64.DEFAULT);
        return new SecretKeySpec(aes_key_byte, "AES");
    }

    /**
     * 密钥的二进制
     *
     * @param aes_key_byte
     */
    private static SecretKeySpec getSecretKeySpec(byte[] aes_key_byte) {
        return new SecretKeySpec(aes_key_byte, "AES");
    }

    /**
     * Each call creates a new Cipher ready for doFinal. The IV must be 16 bytes, one AES block, or
     * init throws InvalidAlgorithmParameterException.
     */
    private static Cipher getCipher(int mode, SecretKeySpec secretKeySpec, byte[] aes_iv) {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); //创建密码器
        } catch (NoSuchAlgorithmException e) {
            // The RuntimeException message is only the exception's name; no cause is attached.
            throw new RuntimeException("NoSuchAlgorithmException");
        } catch (NoSuchPaddingException e) {
            throw new RuntimeException("NoSuchPaddingException");
        }

        IvParameterSpec iv = new IvParameterSpec(aes_iv);

        try {
            cipher.init(mode, secretKeySpec, iv); //初始化
        } catch (InvalidKeyException e) {
            throw new RuntimeException("InvalidKeyException");
        } catch (InvalidAlgorithmParameterException e) {
            throw new RuntimeException("InvalidAlgorithmParameterException");
        }

        return cipher;
    }


    /**
     * Passes no IV and relies on the provider's mode and padding for "AES", so its output only
     * pairs with the other non-CBC overloads here.
     */
    private static Cipher getCipher(int mode, SecretKeySpec secretKeySpec) {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES"); //创建密码器
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException");
        } catch (NoSuchPaddingException e) {
            throw new RuntimeException("NoSuchPaddingException");
        }

        try {
            cipher.init(mode, secretKeySpec); //初始化
        } catch (InvalidKeyException e) {
            throw new RuntimeException("InvalidKeyException");
        }

        return cipher;
    }

    /**
     * 解密
     *
     * @param secretKeySpec
     * @param encrypt_data
     */
    public static String decrypt(SecretKeySpec secretKeySpec, String encrypt_data, Cipher cipher) {
        String decryted_plain = "";
        try {

            byte[] encrypt_byte = Base64.decode(encrypt_data, Base64.NO_WRAP);
            byte[] decrypted_byte = cipher.doFinal(encrypt_byte);  //解密

            decryted_plain = new String(decrypted_byte, StandardCharsets.UTF_8);

        } catch (BadPaddingException e) {
            throw new RuntimeException("Padding error");
        } catch (IllegalBlockSizeException e) {
            throw new RuntimeException("param error");
        } catch (Exception e) {
            throw e;
        }

        return decryted_plain;
    }

    /**
     * AES解密
     *
     * @param encrypt_data 需要解密的密文 base64
     * @param aes_key      密钥的base64编码
     * @return 解密后的明文
     */
    public static String decrypt(String encrypt_data, String aes_key) {
        SecretKeySpec secretKeySpec = getSecretKeySpec(aes_key);
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, secretKeySpec);
        return decrypt(secretKeySpec, encrypt_data, cipher);
    }


    /**
     * Same as above, but takes raw key bytes, and the key comes first, unlike the String version.
     */
    public static String decrypt(byte[] aes_key, String encrypt_data) {
        SecretKeySpec secretKeySpec = getSecretKeySpec(aes_key);
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, secretKeySpec);
        return decrypt(secretKeySpec, encrypt_data, cipher);
    }

    /**
     * Reverses encryptCBCPadding with the same key and IV; the IV is passed separately, not read
     * from the ciphertext.
     */
    public static String decryptCBCPadding(String aes_key, String encrypt_data, byte[] aes_iv) {
        SecretKeySpec secretKeySpec = getSecretKeySpec(aes_key);
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, secretKeySpec, aes_iv);
        return decrypt(secretKeySpec, encrypt_data, cipher);
    }

    public static String decryptCBCPadding(byte[] aes_key, String encrypt_data, byte[] aes_iv) {
        SecretKeySpec secretKeySpec = getSecretKeySpec(aes_key);
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, secretKeySpec, aes_iv);
        return decrypt(secretKeySpec, encrypt_data, cipher);
    }

    /**
     * Uses a 16-byte zero IV, so it matches encryptCBCPadding(aes_key, data) and equals passing
     * new byte[16] to the three-argument form.
     */
    public static String decryptCBCPadding(String aes_key, String encrypt_data) {
        SecretKeySpec secretKeySpec = getSecretKeySpec(aes_key);
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, secretKeySpec, new byte[16]);
        return decrypt(secretKeySpec, encrypt_data, cipher);
    }

    public static String decryptCBCPadding(byte[] aes_key, String encrypt_data) {
        SecretKeySpec secretKeySpec = getSecretKeySpec(aes_key);
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, secretKeySpec, new byte[16]);
        return decrypt(secretKeySpec, encrypt_data, cipher);
    }


    /**
     * AES加密
     *
     * @param plaint_data 需要加密的字符串
     * @param secretKeySpec
     * @return encrypt_Base64 密文 base64 转义
     */
    public static String encrypt(SecretKeySpec secretKeySpec, String plaint_data, Cipher cipher) {
        String encrypt_Base64 = "";
        try {
            byte[] encrypt_byte = cipher.doFinal(plaint_data.getBytes(StandardCharsets.UTF_8)); //加密
            encrypt_Base64 = Base64.encodeToString(encrypt_byte, Base64.NO_WRAP);
        } catch (BadPaddingException e) {
            throw new RuntimeException("Padding error");
        } catch (IllegalBlockSizeException e) {
            throw new RuntimeException("param error");
        } catch (Exception e) {
            throw e;
        }
        return encrypt_Base64;
    }


    /**
     * AES加密
     *
     * @param plaint_data 需要加密的字符串
     * @param aes_key     密钥的base64编码
     * @return encrypt_Base64 密文 base64 转义
     */
    public static String encrypt(String plaint_data, String aes_key) {
        SecretKeySpec secretKeySpec = getSecretKeySpec(aes_key);
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, secretKeySpec);
        return encrypt(secretKeySpec, plaint_data, cipher);
    }

    /**
     * AES加密
     *
     * @param plaint_data 需要加密的字符串
     * @param aes_key_byte     密钥的二进制
     * @return encrypt_Base64 密文 base64 转义
     */
    public static String encrypt(byte[] aes_key_byte, String plaint_data) {
        SecretKeySpec secretKeySpec = getSecretKeySpec(aes_key_byte);
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, secretKeySpec);
        return encrypt(secretKeySpec, plaint_data, cipher);
    }

    /**
     * The IV comes from the caller, so the same key, IV and text always give the same Base64
     * output.
     */
    public static String encryptCBCPadding(String aes_key, String plaint_data, byte[] aes_iv) {
        SecretKeySpec secretKeySpec = getSecretKeySpec(aes_key);
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, secretKeySpec, aes_iv);
        return encrypt(secretKeySpec, plaint_data, cipher);
    }

    public static String encryptCBCPadding(byte[] aes_key, String plaint_data, byte[] aes_iv) {
        SecretKeySpec secretKeySpec = getSecretKeySpec(aes_key);
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, secretKeySpec, aes_iv);
        return encrypt(secretKeySpec, plaint_data, cipher);
    }

    /**
     * Zero-IV variant that pairs with decryptCBCPadding(aes_key, encrypt_data).
     */
    public static String encryptCBCPadding(String aes_key, String plaint_data) {
        SecretKeySpec secretKeySpec = getSecretKeySpec(aes_key);
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, secretKeySpec, new byte[16]);
        return encrypt(secretKeySpec, plaint_data, cipher);
    }

    /**
     * Zero-IV variant for raw key bytes that pairs with decryptCBCPadding(byte[], String).
     */
    public static String encryptCBCPadding(byte[] aes_key, String plaint_data) {
        SecretKeySpec secretKeySpec = getSecretKeySpec(aes_key);
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, secretKeySpec, new byte[16]);
        return encrypt(secretKeySpec, plaint_data, cipher);
    }

}
