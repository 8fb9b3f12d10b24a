// Stand-in for Sigmob common's FileUtil: serialized objects in cache files.
package com.czhj.sdk.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class FileUtil {
    public static Object readFromCache(String path) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void writeToCache(Object o, String path) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(o);
        } catch (Exception ignored) {
        }
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
