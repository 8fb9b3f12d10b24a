// Stand-in for Umeng union's CipherUtils: the symmetric body transform keyed by the appkey (XOR).
package com.umeng.union.internal;

public final class CipherUtils {
    public static byte[] transform(byte[] data, byte[] key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = key.length == 0 ? data[i] : (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }
}
