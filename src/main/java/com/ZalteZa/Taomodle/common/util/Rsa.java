/*
 * Encrypts a short string with an RSA public key embedded as a constant and returns the ciphertext
 * as single-line Base64. Any failure is printed and turned into a null result, so callers must
 * check for null.
 */
package com.ZalteZa.Taomodle.common.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（登录、注册参数）。密文为 Base64 文本；对应的私钥在 stubs/server/rsa_private_key.pem。
 */
public class Rsa {

    /** X.509 (SubjectPublicKeyInfo) DER 的 Base64 */
    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzqPYr83nj97Nj5zHxaKWO8gGdEHope77csYx8awI+UaPdI3JdFjo4bwsHfIfar+C9TqB5kJtJLDxShuMKLydH//QYW5Juse8C9BdQATsq+4Yrm4mcbOD8nL4DFCkE+TMbgYiRp0z9ZYdNRFSRxLRaGR4JIU5TAXtcBQmYopjMpqe5NWbBHu77e3c+P9DdS9UKBeFaRzwE1yATl2GhoNm3gmVFEQOAuXpwAk1SW+aYag10DlsKChae/Ch5cQpS4G59gcniAyQp+5qitOO6SpPnJoJvb8EcpSMIwskRJS7RfsxiPElmultYLjGcpFH+8RV/p/Udvu3i8f7KibPCYEzXQIDAQAB";

    public static String encryptByPublic(String content) {
        try {
            // The key is decoded and rebuilt from the Base64 DER text on every call; nothing is
            // cached between calls.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
            // PKCS#1 v1.5 padding limits the UTF-8 plaintext to the modulus length in bytes minus
            // 11. Longer input throws inside doFinal and ends in the catch below.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] out = cipher.doFinal(content.getBytes("UTF-8"));
            // NO_WRAP keeps the ciphertext on one line with no inserted line breaks.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
