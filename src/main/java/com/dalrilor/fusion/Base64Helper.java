/*
 * Converts strings to and from Base64 with Android's codec, returning an empty string when
 * decoding or encoding throws.
 */
package com.dalrilor.fusion;

import android.util.Base64;

public abstract class Base64Helper {

    public static String decodeBase64(String info) {
        String decode = "";
        try {
            decode = new String(Base64.decode(info, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decode;
    }

    public static String encodeBase64(String info) {
        String encode = "";
        try {
            // NO_WRAP emits one unbroken line, and the bytes use the platform's default charset.
            encode = Base64.encodeToString(info.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encode;
    }
}
