/*
 * File helpers for byte storage: readBytes sizes an array from the file length and fills it
 * through readFully, while writeAtomic fills a sibling .tmp file made by ensureFile and renames it
 * over the target. Both close their RandomAccessFile through closeQuietly on success and failure.
 * Also here are a random hex generator, a page size lookup, a search over packed int pairs and a
 * recursive delete.
 */
package com.kwad.sdk.utils.io;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

final class FileUtils {
    /**
     * Loops until count bytes arrive or read reports end of file, adding each partial read to n;
     * on an early end the rest of data keeps its prior contents. Errors are rethrown after
     * closing.
     */
    public static void readFully(File file, byte[] data, int count) throws IOException {
        int offset;
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        int n = 0;
        while (true) {
            if (n < count) {
                try {
                    offset = raf.read(data, n, count - n);
                    if (offset < 0) {
                        break;
                    }
                    n += offset;
                } catch (Throwable th) {
                    closeQuietly(raf);
                    throw th;
                }
            } else {
                break;
            }
        }
        closeQuietly(raf);
    }

    public static boolean writeAtomic(File file, byte[] data) {
        try {
            File tmpFile = new File(file.getParent(), file.getName() + ".tmp");
            if (!ensureFile(tmpFile)) {
                return false;
            }
            RandomAccessFile rnd = new RandomAccessFile(tmpFile, "rw");
            try {
                // Setting the length first trims a longer leftover .tmp file, so it ends exactly
                // at data.length.
                rnd.setLength(data.length);
                rnd.write(data);
                closeQuietly(rnd);
                // The target is removed before the rename; if removal fails the old file stays and
                // false is returned.
                if (file.exists() && !file.delete()) {
                    return false;
                }
                return tmpFile.renameTo(file);
            } catch (Throwable th) {
                closeQuietly(rnd);
                throw th;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static String generateHex() {
        byte hex[] = new byte[SecureHex.hexDigits.length];
        SecureHex.random.nextBytes(hex);
        // Each random byte becomes two characters, so 16 bytes give 32 digits; the & 15 masks drop
        // sign bits, e.g. byte -1 gives "ff".
        char chars[] = new char[(hex.length << 1)];
        for (int i = 0; i < hex.length; i++) {
            int j = i << 1;
            char[] cArr = SecureHex.hexDigits;
            chars[j] = cArr[(hex[i] >> 4) & 15];
            chars[j + 1] = cArr[hex[i] & 15];
        }
        return new String(chars);
    }

    public static final class SecureHex {
        static final SecureRandom random = new SecureRandom();
        static final char[] hexDigits = "0123456789abcdef".toCharArray();
    }

    /**
     * Any reflective failure, such as the class being absent, yields 4096.
     */
    public static int getPageSize() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Method method = unsafeClass.getDeclaredMethod("pageSize", new Class[0]);
            method.setAccessible(true);
            return ((Integer) method.invoke(unsafeField.get(null), new Object[0])).intValue();
        } catch (Throwable th) {
            return 4096;
        }
    }

    public static boolean ensureFile(File file) throws IOException {
        if (file.isFile()) {
            return true;
        }
        File parent = file.getParentFile();
        // Missing parent directories are created; a path with no parent fails, and createNewFile
        // gives false if the path is already taken, e.g. by a directory.
        if (parent == null || (!parent.isDirectory() && !parent.mkdirs())) {
            return false;
        }
        return file.createNewFile();
    }

    public static byte[] readBytes(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        long fileLength = file.length();
        // Only lengths whose upper 32 bits are zero are read; larger files throw.
        if (fileLength >> 32 == 0) {
            int dataLength = (int) fileLength;
            byte[] data = new byte[dataLength];
            readFully(file, data, dataLength);
            return data;
        }
        throw new IllegalArgumentException("file too large, path:" + file.getPath());
    }

    private static void deleteRecursively(File file) {
        File[] files;
        // Children go first because delete fails on a non-empty directory.
        if (file.isDirectory() && (files = file.listFiles()) != null) {
            for (File f : files) {
                deleteRecursively(f);
            }
        }
        file.delete();
    }

    /**
     * Keys sit at even indexes, each followed by its value. A hit returns the pair index; a miss
     * returns the index of the last smaller key, or -1. Example: {10,a,20,b,30,c} searched for 25
     * checks 20, then 30, and returns 1.
     */
    public static int binarySearch(int[] segments, int hashCode) {
        int high = (segments.length >> 1) - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int c = segments[mid << 1];
            if (c < hashCode) {
                low = mid + 1;
            } else if (c > hashCode) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return high;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    public static void deleteQuietly(File file) {
        try {
            if (file.exists()) {
                deleteRecursively(file);
            }
        } catch (Exception e) {
        }
    }
}
