/*
 * Lists and clears the files in a given directory, as used for the splash advertisement images.
 * Both methods accept a missing or unreadable directory, where listFiles gives null: deleteAllAdv
 * then does nothing and getAdvImages returns an empty list.
 */
package com.ZalteZa.Taomodle.common.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 文件工具。
 */
public class FileUtils {

    /** 删除启动页广告目录下的所有文件 */
    public static void deleteAllAdv(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Subdirectories are left in place, and the delete results are not checked.
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }

    /** 启动页广告目录下已下载的图片，按文件名排序，形如 file:///… */
    public static ArrayList<String> getAdvImages(File dir) {
        ArrayList<String> list = new ArrayList<String>();
        File[] files = dir.listFiles();
        if (files != null) {
            // Files are sorted by path, so adv_0 comes before adv_1, but adv_10 comes before
            // adv_2.
            Arrays.sort(files);
            for (File f : files) {
                // Zero-length files are skipped, so empty files are not listed.
                if (f.isFile() && f.length() > 0) {
                    list.add("file://" + f.getAbsolutePath());
                }
            }
        }
        return list;
    }
}
