/*
 * Reads the file paths of the device's images or videos from MediaStore, newest first by date
 * added. Each call runs on its own new background thread and delivers the list to the listener on
 * the main thread. Both public methods feed the same load routine, which differs only in the
 * content URI, the columns and which callback fires.
 */
package com.ZalteZa.Taomodle.order.controller.adapter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the paths of the device's recent photos or videos (MediaStore, newest first) off the main
 * thread and hands them to the listener on the main thread.
 */
public class PhotoSelectorHelper {

    /**
     * Rows beyond this count are not read, so a listener gets at most 200 paths.
     */
    private static final int MAX_COUNT = 200;

    private Context context;
    private Handler handler = new Handler(Looper.getMainLooper());

    public interface OnLoadPhotoListener {
        void onPhotoLoaded(List<String> photos);

        void onVideoLoaded(List<String> videos);
    }

    public PhotoSelectorHelper(Context context) {
        // Only the application context is kept, so the worker thread holds no reference to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public void getReccentPhotoList(final OnLoadPhotoListener listener) {
        load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_ADDED, listener, false);
    }

    public void getReccentVideoList(final OnLoadPhotoListener listener) {
        load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_ADDED, listener, true);
    }

    private void load(final Uri uri, final String dataColumn, final String dateColumn,
                      final OnLoadPhotoListener listener, final boolean video) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> paths = new ArrayList<>();
                Cursor cursor = null;
                // A RuntimeException from the query, such as a missing permission, is swallowed,
                // and the paths read so far, often none, are still delivered. The cursor is closed
                // in finally either way.
                try {
                    // Only the data column, which holds the file path, is requested, sorted by the
                    // date column in descending order.
                    cursor = context.getContentResolver().query(uri, new String[]{dataColumn}, null, null, dateColumn + " DESC");
                    while (cursor != null && cursor.moveToNext() && paths.size() < MAX_COUNT) {
                        paths.add(cursor.getString(0));
                    }
                } catch (RuntimeException e) {
                    // no permission or no media store: an empty list
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (video) {
                            listener.onVideoLoaded(paths);
                        } else {
                            listener.onPhotoLoaded(paths);
                        }
                    }
                });
            }
        }).start();
    }
}
