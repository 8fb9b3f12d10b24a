// Stand-in for Tencent MMKV (its native library can't load on a JVM): each store is a map kept in
// memory and written to files/mmkv/<id> under the app's files dir on every change.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final Map<String, MMKV> opened = new HashMap<>();
    private static File rootDir;

    private final String mmapID;
    private final File file;
    private final HashMap<String, Object> values;

    @SuppressWarnings("unchecked")
    private MMKV(String mmapID) {
        this.mmapID = mmapID;
        this.file = new File(rootDir, mmapID);
        HashMap<String, Object> read = new HashMap<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                read = (HashMap<String, Object>) in.readObject();
            } catch (Exception e) {
                throw new IllegalStateException("MMKV " + mmapID + " unreadable", e);
            }
        }
        this.values = read;
    }

    public static String initialize(Context context) {
        synchronized (opened) {
            File dir = new File(context.getFilesDir(), "mmkv");
            if (!dir.equals(rootDir)) opened.clear();
            dir.mkdirs();
            rootDir = dir;
            return dir.getAbsolutePath();
        }
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (opened) {
            if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
            MMKV kv = opened.get(mmapID);
            if (kv == null) opened.put(mmapID, kv = new MMKV(mmapID));
            return kv;
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    /** Closes this instance; the next mmkvWithID reads the store back from its file. */
    public void close() {
        synchronized (opened) {
            opened.remove(mmapID, this);
        }
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, String value) { return value == null ? removeValueForKey(key) : put(key, value); }

    /**
     * A value stored under another type gives defaultValue in this stub, unlike MMKV, which keeps
     * no type with a value and decodes the stored bytes as the type asked for.
     */
    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }
    public long getLong(String key, long defValue) { return decodeLong(key, defValue); }

    public boolean containsKey(String key) { return get(key) != null; }

    public boolean removeValueForKey(String key) {
        synchronized (values) {
            if (values.remove(key) != null) save();
        }
        return true;
    }

    private Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    private boolean put(String key, Object value) {
        synchronized (values) {
            values.put(key, value);
            return save();
        }
    }

    /**
     * Every change rewrites the whole map with Java serialization into a .tmp file, then renames
     * that file over the store. MMKV itself writes each change into a memory-mapped file instead.
     */
    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(values);
        } catch (Exception e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
