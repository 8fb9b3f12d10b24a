package com.bririvan.sdk.util;

import java.security.MessageDigest;

// MD5 of ids and urls as lower-case hex (ids' md5 fields, cache file names).
public final class HashUtil {
    private HashUtil() {
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
