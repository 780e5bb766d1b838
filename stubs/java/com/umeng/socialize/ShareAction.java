// Stand-in for the umeng share SDK 6.0.x (com.umeng.socialize.ShareAction), which no registry here
// serves.
// open(): shows a plain list dialog (the share board) with the display list, then the buttons added
// with addButton (labelled by the app string resource of that name, else the word itself). A click
// goes to the board callback when one is set; without one, a platform click shares to it.
// share(): no platform app or key is here, so the callback (if any) gets onError, posted to the main
// looper, with a Throwable saying the platform's client is not installed. Nothing is ever sent.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private final List<SnsPlatform> board = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private UMShareListener callback;
    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        board.clear();
        for (SHARE_MEDIA p : platforms) {
            board.add(new SnsPlatform(p.getLabel(), p.name(), p));
        }
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        board.add(new SnsPlatform(showWord, keyword, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        this.targetUrl = url;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public void open() {
        String[] labels = new String[board.size()];
        for (int i = 0; i < labels.length; i++) {
            SnsPlatform p = board.get(i);
            int res = p.mPlatform == null
                    ? activity.getResources().getIdentifier(p.mShowWord, "string", activity.getPackageName()) : 0;
            labels[i] = res != 0 ? activity.getString(res) : p.mShowWord;
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SnsPlatform p = board.get(which);
                        if (boardListener != null) {
                            boardListener.onclick(p, p.mPlatform);
                        } else if (p.mPlatform != null) {
                            setPlatform(p.mPlatform).share();
                        }
                    }
                })
                .show();
    }

    public void share() {
        if (callback == null) {
            return;
        }
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(target, new IllegalStateException(
                        (target == null ? "no platform" : target.getLabel()) + " 客户端未安装 (stand-in share SDK)"));
            }
        });
    }
}
