/*
 * Saves a bitmap as a JPEG in the app's save folder on a background thread, then asks the media
 * scanner to index it and shows a toast. When no bitmap is passed to execute, the view given to
 * the constructor is drawn into a bitmap first on the UI thread. The task returns true only when
 * the file was written and the broadcast sent.
 */
package com.ZalteZa.Taomodle.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.AppContext;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 把图片（参数为空时用 view 的画面）保存为 JPEG 到 AppConfig.DEFAULT_SAVE_FILE_PATH，并通知相册。
 */
public class SaveImageUtils extends AsyncTask<Bitmap, Void, Boolean> {

    private final Context mContext;
    private final View mView;
    /**
     * Filled only in onPreExecute, and only when the view has a non-zero size. doInBackground uses
     * it when no bitmap argument is given.
     */
    private Bitmap mViewBitmap;

    /**
     * Only the application context is kept for the later broadcast; the view itself is held until
     * the task ends.
     */
    public SaveImageUtils(Context context, View view) {
        mContext = context.getApplicationContext();
        mView = view;
    }

    @Override
    protected void onPreExecute() {
        // Drawing runs here because onPreExecute runs on the UI thread. A view that has not been
        // laid out yet (width or height 0) is skipped, and the save then fails unless a bitmap is
        // passed.
        if (mView != null && mView.getWidth() > 0 && mView.getHeight() > 0) {
            mViewBitmap = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
            mView.draw(new Canvas(mViewBitmap));
        }
    }

    @Override
    protected Boolean doInBackground(Bitmap... params) {
        // An explicit non-null first argument wins over the view snapshot.
        Bitmap bitmap = (params != null && params.length > 0 && params[0] != null) ? params[0] : mViewBitmap;
        if (bitmap == null) {
            return false;
        }
        File dir = new File(AppConfig.DEFAULT_SAVE_FILE_PATH);
        // The result of mkdirs is ignored; if the folder cannot be created, the FileOutputStream
        // below throws and the task returns false.
        dir.mkdirs();
        // A millisecond timestamp in the name keeps repeated saves from overwriting each other.
        File file = new File(dir, "yunmodel_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws.
                out.close();
            }
            // The scanner broadcast is sent only after the stream is closed, so the scanner sees
            // the complete file.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // Runs on the UI thread with doInBackground's result.
        AppContext.showToast(success ? "图片已保存到" + AppConfig.DEFAULT_SAVE_FILE_PATH : "保存失败");
    }
}
