package com.fenvolin.basemodule.utils.encrypt;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with a public key given as Base64 of its DER (X.509) form.
 */
public class RSACoder {
    /**
     * "RSA" on Android's providers means RSA/ECB/NoPadding, so it is named in full here: a JVM's
     * own default for "RSA" is PKCS#1 padding, which would change what is sent. Without padding the
     * same text and key always give the same bytes.
     */
    private static final String TRANSFORMATION = "RSA/ECB/NoPadding";

    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        Key key = keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
