// Stand-in for Umeng union's CompressUtils: deflates and inflates request and response bodies.
package com.umeng.union.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

public final class CompressUtils {
    public static void compress(byte[] data, OutputStream out) throws IOException {
        DeflaterOutputStream z = new DeflaterOutputStream(out);
        z.write(data);
        z.finish();
    }

    public static void decompress(byte[] data, OutputStream out) throws IOException {
        InflaterOutputStream z = new InflaterOutputStream(out);
        z.write(data);
        z.finish();
    }
}
