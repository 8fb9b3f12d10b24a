/*
 * Two helpers that AES-encrypt data with fixed keys and return Base64 text, logging and returning
 * an empty string on any failure.
 */
package com.bririvan.sdk.util;

import android.util.Base64;


import ComposeNodeHelpers.ComposeNodeHelper;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    public static String key = "AES_KEY_16_BYTES";

    /**
     * Encrypts the UTF-8 bytes of str (mode 1 is Cipher.ENCRYPT_MODE), Base64-encodes with NO_WRAP
     * (flag 2) and then URL-encodes the result so the '+', '/' and '=' characters survive in a
     * query string.
     */
    public static String encryptUrl(String str) {
        try {
            byte[] raw = "AES_KEY_16_BYTES".getBytes("UTF-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(1, secretKeySpec);
            byte[] encrypted = cipher.doFinal(str.getBytes("UTF-8"));
            return URLEncoder.encode(Base64.encodeToString(encrypted, 2),
                "UTF-8");
        } catch (Throwable e) {
            ComposeNodeHelper.logException("AES加密->Exception : ", e);
            return "";
        }
    }


    /**
     * Encrypts raw bytes with a second key; Base64 flag 11 is URL_SAFE | NO_WRAP | NO_PADDING, so
     * no further URL encoding is applied. pkgName only prefixes the log message.
     */
    public static String encryptBytes(byte[] data, String pkgName) {
        try {
            byte[] raw = "AES_KEY2_16BYTES".getBytes("UTF-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(1, skeySpec);
            byte[] encrypted = cipher.doFinal(data);
            return Base64.encodeToString(encrypted, 11);
        } catch (Throwable e) {
            ComposeNodeHelper.logException(pkgName + "AES加密->Exception : ", e);
            return "";
        }
    }

}
