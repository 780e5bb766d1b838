// Stand-in for RongCloud IMKit's PhotoFragment: shows one image message full screen (local file/content URI, or
// downloaded from an http(s) URI) and tells the listener how the load went.
package io.rong.imkit.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Keeps no image cache, so a remote URI is downloaded on a new thread every time load runs. A
 * thumbnail is shown first only when its URI is local, and a remote thumbnail is ignored. A null
 * URI reports onDownloadError at once.
 */
public class PhotoFragment extends Fragment {
    public interface PhotoDownloadListener {
        void onDownloaded(Uri uri);

        void onDownloadError();
    }

    private ImageView imageView;
    private Uri uri;
    private Uri thumbUri;
    private PhotoDownloadListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        if (uri != null || listener != null) {
            load();
        }
        return imageView;
    }

    public void initPhoto(Uri uri, Uri thumbUri, PhotoDownloadListener listener) {
        this.uri = uri;
        this.thumbUri = thumbUri;
        this.listener = listener;
        if (imageView != null) {
            load();
        }
    }

    private static boolean isRemote(Uri uri) {
        return "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
    }

    /** A local image: a file is decoded here, anything else goes through the view's content resolver. */
    private void show(Uri local) {
        if ("file".equals(local.getScheme())) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(local.getPath()));
        } else {
            imageView.setImageURI(local);
        }
    }

    private void load() {
        if (thumbUri != null && !isRemote(thumbUri)) {
            show(thumbUri);
        }
        if (uri == null) {
            if (listener != null) {
                listener.onDownloadError();
            }
        } else if (!isRemote(uri)) {
            show(uri);
            if (listener != null) {
                listener.onDownloaded(uri);
            }
        } else {
            final Uri remote = uri;
            final PhotoDownloadListener l = listener;
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(remote.toString()).openConnection();
                        InputStream in = conn.getInputStream();
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                    } catch (Exception e) {
                        bitmap = null;
                    }
                    final Bitmap result = bitmap;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {
                                imageView.setImageBitmap(result);
                            }
                            if (l != null) {
                                if (result != null) {
                                    l.onDownloaded(remote);
                                } else {
                                    l.onDownloadError();
                                }
                            }
                        }
                    });
                }
            }).start();
        }
    }
}
