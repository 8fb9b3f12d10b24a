// Stand-in for Sigmob's PathUtils: the SDK's cache file for a key, under the temp dir.
package com.sigmob.sdk.base.utils;

import java.io.File;

public final class PathUtils {
    public static File getCacheFile(Object key) {
        File dir = new File(System.getProperty("java.io.tmpdir"), "sigmob");
        dir.mkdirs();
        return new File(dir, String.valueOf(key));
    }
}
