// Stand-in for Sigmob nova's SignUtils: the request signature, a hex SHA-256 of the signed text.
package com.sigmob.sdk.nova.ext;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class SignUtils {
    public static String sign(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
