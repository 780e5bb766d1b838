/*
 * Downloads images by URL into the shared save directory. downloadFile copies the URL list and
 * runs every download through save on a new thread. It asks the media scanner to index each saved
 * file, then posts a toast and the registered callback to the main thread. save writes into a
 * ".tmp" file next to the target and renames it only after the whole body has arrived. The
 * callback is a single static slot shared by all callers, so the last one set wins.
 */
package com.ZalteZa.Taomodle.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.AppContext;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片下载：在后台线程把各地址下载到 AppConfig.DEFAULT_SAVE_FILE_PATH，完成后在主线程回调。
 */
public class DownloadUtils {

    public interface DownloadInteface {
        void downloadResult();
    }

    /**
     * Static, so it stays set until it is replaced or cleared with null.
     */
    private static DownloadInteface sInteface;

    public static void setDownloadInteface(DownloadInteface inteface) {
        sInteface = inteface;
    }

    public static void downloadFile(final Context context, List<String> urls) {
        // A copy, so later changes to the caller's list do not affect the running download.
        final List<String> list = new ArrayList<String>(urls);
        // The application context is kept so that the thread does not hold the caller's screen.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(AppConfig.DEFAULT_SAVE_FILE_PATH);
                dir.mkdirs();
                int count = 0;
                for (String url : list) {
                    // The name is the text after the last slash; ".../a/b.jpg" gives "b.jpg".
                    String name = url.substring(url.lastIndexOf('/') + 1);
                    // An empty name, or one that carries a query string, is replaced by the
                    // current time in milliseconds plus ".jpg".
                    if (name.length() == 0 || name.contains("?")) {
                        name = System.currentTimeMillis() + ".jpg";
                    }
                    File file = new File(dir, name);
                    if (save(url, file)) {
                        count++;
                        // Only successful saves are announced to the media scanner, so only those
                        // appear in the gallery.
                        appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    }
                }
                final int saved = count;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: 5 URLs with 3 saved show the failure text with the count 2. An
                        // empty list gives 0 == 0 and shows the done text.
                        AppContext.showToast(saved == list.size() ? "下载完成" : "下载失败" + (list.size() - saved) + "张");
                        if (sInteface != null) {
                            sInteface.downloadResult();
                        }
                    }
                });
            }
        }).start();
    }

    /** 下载到 file (先写临时文件, 完整后改名); 失败时返回 false, 不留半截文件 */
    public static boolean save(String url, File file) {
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(30 * 1000);
            in = conn.getInputStream();
            out = new FileOutputStream(tmp);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The streams are closed before the rename so that every byte is in the tmp file; the
            // second close in finally does nothing for a stream that is already closed.
            out.close();
            in.close();
            // The result is whatever renameTo reports, so a failed rename also returns false.
            return tmp.renameTo(file);
        } catch (Exception e) {
            TLog.error("DownloadUtils: " + url + " " + e);
            // Any exception, including an HTTP error status (getInputStream throws for 4xx and
            // 5xx), removes the partial tmp file.
            tmp.delete();
            return false;
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Close errors are ignored so that cleanup cannot replace the method's result with an
     * exception.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
