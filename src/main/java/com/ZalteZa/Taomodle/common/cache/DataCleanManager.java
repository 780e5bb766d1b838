/*
 * Deletes cached files and measures how large a cache is. Both jobs walk a directory tree
 * recursively. Deletion keeps only the directory that was passed in, and the size is reported as a
 * KB, MB or GB string.
 */
package com.ZalteZa.Taomodle.common.cache;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存清理与大小统计。
 */
public class DataCleanManager {

    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    public static void cleanDatabases(Context context) {
        // Empties the app's databases folder, including yunmodel.db, which SQLHelper opens.
        deleteFilesByDirectory(new File(context.getApplicationInfo().dataDir, "databases"));
    }

    public static void cleanCustomCache(File dir) {
        deleteFilesByDirectory(dir);
    }

    /** 删除目录下的所有文件（含子目录中的文件），保留目录本身 */
    public static void deleteFilesByDirectory(File directory) {
        // A null directory, a plain file or an unreadable directory gives a null list, and then
        // nothing is deleted.
        File[] files = directory == null ? null : directory.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Subdirectories are emptied first because File.delete removes only empty
                    // directories. Failed deletes are ignored.
                    deleteFilesByDirectory(f);
                }
                f.delete();
            }
        }
    }

    /** 目录大小的文字，如 "0KB"、"1.5MB" */
    public static String getCacheSize(File file) throws Exception {
        return formatSize(getFolderSize(file));
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] files = file == null ? null : file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.##");
        // For example, 1536 bytes is 1.5 KB, giving "1.5KB". 1572864 bytes is 1536 KB, which is
        // 1.5 MB, giving "1.5MB".
        double kb = size / 1024.0;
        if (kb < 1024) {
            return df.format(kb) + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return df.format(mb) + "MB";
        }
        return df.format(mb / 1024) + "GB";
    }
}
