/*
 * Opens Umeng share boards for an activity. One board offers five social platforms with only a
 * title and link. The other adds two custom buttons: one copies the link to the clipboard and
 * shows a short top banner, the other starts ShareActivity with every share value. Platform clicks
 * on that fuller board go back into the same ShareAction, whose title, text, image and link are
 * set before open(), so each platform shares the same content. Share outcomes reach one shared
 * static listener that shows a toast for each.
 */
package com.ZalteZa.Taomodle.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.controller.activity.ShareActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareUtils {

    /**
     * One static listener reused by every share() call; it keeps no per-call state and only shows
     * a toast for success, failure or cancel.
     */
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {//分享成功的回调
            AppContext.showToast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {//分享失败的回调
            AppContext.showToast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {//分享取消的回调
            AppContext.showToast("分享取消了");
        }
    };

    /**
     * Sets no click callback and no result listener, so no toast follows a share started from this
     * board.
     */
    public static void addCustomPlatforms(Activity activity, String Title, String targetUrl) {

        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withTitle(Title)
                .withTargetUrl(targetUrl)
                .open();//打开分享面板

    }


    public static void share(final Activity activity, final String backGroundUrl, final String iconUrl,
                             final String title, final String content, final String targetURL) {

        // Final so the board callback can reuse it; the chained setters below act on this same
        // object, so a later platform click shares the title, text, image and link given here.
        final ShareAction shareAction = new ShareAction(activity);

        // Both analytics events fire on every call, before the board opens, whatever the user
        // later picks or if they cancel.
        AgentUtils.onEvent(activity, "v3_circle_share");
        AgentUtils.onEvent(activity, "v3_rank_share");

        shareAction.setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("copy_generate_qr_code", "copy_generate_qr_code", "copy_url", "copy_url")
                .addButton("generate_qr_code", "generate_qr_code", "generate_qr", "generate_qr")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Custom buttons are checked first by label; the platform comparisons run
                        // only when neither label matches.
                        if (snsPlatform.mShowWord.equals("copy_generate_qr_code")) {

                            // Copies targetURL as plain text under the clip label "text".
                            ClipboardManager cm = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("text", targetURL);
                            cm.setPrimaryClip(clipData);

                            View popupView = LayoutInflater.from(activity).inflate(R.layout.coppy_successful_dialog, null);
                            // A full-width banner whose height is then fixed at 50dp and which is
                            // anchored to the top of the window.
                            final PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            mPopupWindow.setHeight(DimensionUtil.dp2px(activity, 50));
                            mPopupWindow.setTouchable(true);
                            mPopupWindow.setOutsideTouchable(true);
                            // Not focusable but touchable outside, so a tap elsewhere reaches the
                            // interceptor as ACTION_OUTSIDE.
                            mPopupWindow.setFocusable(false);
                            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                            mPopupWindow.showAtLocation(popupView, Gravity.TOP, 0, 0);
                            mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // Returns true for every event, so touches on the banner
                                    // itself are consumed; only an outside touch dismisses it.
                                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                                        mPopupWindow.dismiss();
                                    }
                                    return true;
                                }
                            });
                        } else if (snsPlatform.mShowWord.equals("generate_qr_code")) {

                            // Passes all five share values as string extras under these keys.
                            Intent intent = new Intent();
                            intent.putExtra("iconUrl", iconUrl);
                            intent.putExtra("title", title);
                            intent.putExtra("content", content);
                            intent.putExtra("targetURL", targetURL);
                            intent.putExtra("backGroundUrl", backGroundUrl);
                            intent.setClass(activity, ShareActivity.class);
                            activity.startActivity(intent);

                        } else if (share_media == SHARE_MEDIA.SINA) {

                            // Each branch sets the clicked platform on the shared action and
                            // shares; any other media value matches no branch and does nothing.
                            shareAction.setPlatform(SHARE_MEDIA.SINA).share();

                        } else if (share_media == SHARE_MEDIA.QQ) {

                            shareAction.setPlatform(SHARE_MEDIA.QQ).share();

                        } else if (share_media == SHARE_MEDIA.QZONE) {

                            shareAction.setPlatform(SHARE_MEDIA.QZONE).share();

                        } else if (share_media == SHARE_MEDIA.WEIXIN) {

                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();

                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {

                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();

                        }
                    }
                })
                .withTitle(title)
                .withText(content)
                .withMedia(new UMImage(activity, iconUrl))
                .withTargetUrl(targetURL)
                .setCallback(umShareListener)
                .open();

    }
}
