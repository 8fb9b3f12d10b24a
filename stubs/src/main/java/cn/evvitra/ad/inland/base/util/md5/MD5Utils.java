// Stand-in for the ad SDK's MD5 helper: lower-case hex of a string's UTF-8 digest.
package cn.evvitra.ad.inland.base.util.md5;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class MD5Utils {
    public static String getMD5Code(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
