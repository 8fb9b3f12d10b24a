// Stand-in for the ad SDK's request cipher: AES/CBC with PKCS5 padding, Base64 out; the key's bytes fill a 16-byte key.
package cn.evvitra.ad.inland.base.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EvvitraAESUtils {
    public static String encrypt(String data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        byte[] v = Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(v));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
