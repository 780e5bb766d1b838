/*
 * Offers two separate helpers: choosing a cache directory, and saving or loading one Serializable
 * object per string key. Objects are written with Java serialization into the private app
 * directory listcache, under a file name that file() derives from the key. A failed save deletes
 * its file. Failures on either side come back as false or null instead of being thrown.
 */
package com.ZalteZa.Taomodle.common.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 缓存目录与列表数据缓存（序列化对象存在应用私有目录）。
 */
public class CacheManager {

    /** 外部存储可用时为外部存储下的 path，否则为应用缓存目录下的 path */
    public static File getOwnCacheDirectory(Context context, String path) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = new File(Environment.getExternalStorageDirectory(), path);
            // If the directory cannot be created on external storage, the app cache directory is
            // used instead.
            if (!dir.exists() && !dir.mkdirs()) {
                dir = null;
            }
        }
        if (dir == null) {
            dir = new File(context.getCacheDir(), path);
            // The mkdirs result is not checked, so the returned directory may not exist.
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean saveObject(Context context, Serializable ser, String key) {
        if (context == null || key == null) {
            return false;
        }
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(file(context, key)));
            oos.writeObject(ser);
            return true;
        } catch (Exception e) {
            // Deletes the partly written file, so a later readObject does not meet half an object.
            file(context, key).delete();
            return false;
        } finally {
            try {
                if (oos != null) oos.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static Serializable readObject(Context context, String key) {
        if (context == null || key == null || !file(context, key).exists()) {
            return null;
        }
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(file(context, key)));
            return (Serializable) ois.readObject();
        } catch (Exception e) {
            // Missing classes, corrupt data and I/O errors all give null, so callers cannot tell
            // these cases apart.
            return null;
        } finally {
            try {
                if (ois != null) ois.close();
            } catch (Exception ignored) {
            }
        }
    }

    private static File file(Context context, String key) {
        // Every character other than ASCII letters, digits, underscore, dot and hyphen becomes _,
        // so "news list/1" turns into "news_list_1". Keys that differ only in such characters
        // share one file.
        return new File(context.getDir("listcache", Context.MODE_PRIVATE), key.replaceAll("[^\\w.-]", "_"));
    }
}
