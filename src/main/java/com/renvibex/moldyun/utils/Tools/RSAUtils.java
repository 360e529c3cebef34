/*
 * Encrypts a string with an RSA public key given as Base64 X.509 SubjectPublicKeyInfo bytes, using
 * PKCS#1 v1.5 padding over the UTF-8 bytes. encryptData returns the ciphertext as Base64 without
 * line breaks, encryptDataByte returns the raw bytes; on any failure the first returns "" and the
 * second null, after printing the stack trace.
 */
package com.renvibex.moldyun.utils.Tools;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    public static String encryptData(String publicKey, String data) {
        String encryptedString="";

        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(keySpec);

            // 创建Cipher对象进行加密操作
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            // The data is encrypted as one block, so its UTF-8 length must be at most the key
            // length in bytes minus 11, e.g. 245 bytes for a 2048-bit key; longer input throws and
            // ends in the empty result.
            byte[] encryptedBytes = cipher.doFinal(data.getBytes("UTF-8"));

            encryptedString = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedString;
    }

    public static byte[] encryptDataByte(String publicKey, String data) {
        byte[] encryptedBytes=null;

        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(keySpec);

            // 创建Cipher对象进行加密操作
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            encryptedBytes = cipher.doFinal(data.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedBytes;
    }

}
