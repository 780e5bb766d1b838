/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using the 16-byte MD5
 * digest of the key string as the AES key. encode puts a fresh random 16-byte IV in front of the
 * ciphertext and Base64-encodes the result without line breaks, and decode reverses that layout.
 * Both catch all errors: encode then returns null and decode returns an empty string.
 */
package com.ZalteZa.Taomodle.common.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 对称加解密（AES/CBC，密钥取 key 的 MD5，随机 IV 放在密文前），结果为 Base64 文本。
 */
public class CyptoUtils {

    public static String encode(String key, String data) {
        if (data == null) {
            return null;
        }
        try {
            // A new IV on each call means the same text and key give different output every time;
            // decode reads the IV back from the first 16 bytes.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
            byte[] enc = cipher.doFinal(data.getBytes("UTF-8"));
            byte[] out = new byte[iv.length + enc.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(enc, 0, out, iv.length, enc.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decode(String key, String data) {
        if (data == null || data.length() == 0) {
            // Null or empty input returns "" without touching the cipher.
            return "";
        }
        try {
            byte[] in = Base64.decode(data, Base64.NO_WRAP);
            byte[] iv = new byte[16];
            System.arraycopy(in, 0, iv, 0, iv.length);
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv);
            // Only the bytes after the IV are decrypted. A wrong key or damaged input normally
            // fails the padding check and ends in the catch, which returns "".
            return new String(cipher.doFinal(in, iv.length, in.length - iv.length), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        // MD5 always yields 16 bytes, which gives an AES-128 key whatever the length of the key
        // string.
        byte[] k = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
