/*
 * Adds an image entry to the chat input's extension panel. A tap opens the multi-select gallery,
 * and when it returns, each chosen file is wrapped in an ImageMessage and sent through
 * RongIMClient. The conversation is read once at tap time, so the photos go to that conversation
 * even if the result arrives later. Sending is per photo, so some can succeed while others fail.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.im.widget;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.GalleryFinal;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo;

import java.io.File;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;

/**
 * 会话输入框扩展"图片": 用应用的相册 (GalleryFinal) 选最多 9 张图片, 逐张作为图片消息发到当前会话。
 */
public class PhotoInputProvider extends InputProvider.ExtendProvider {

    /**
     * The request code handed to the gallery; the callback does not check it.
     */
    private static final int REQUEST_PHOTO = 0x201;
    private static final int MAX_SIZE = 9;

    public PhotoInputProvider(RongContext context) {
        super(context);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return "图片";
    }

    @Override
    public void onPluginClick(View view) {
        final Conversation conversation = getCurrentConversation();
        // With no current conversation there is no target to send to, so the gallery is not
        // opened.
        if (conversation == null) {
            return;
        }
        GalleryFinal.openGalleryMuti(REQUEST_PHOTO, MAX_SIZE, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                for (PhotoInfo photoInfo : resultList) {
                    Uri uri = Uri.fromFile(new File(photoInfo.getPhotoPath()));
                    // The same local file URI is passed as both URI arguments of the message.
                    ImageMessage imageMessage = ImageMessage.obtain(uri, uri);
                    RongIM.getInstance().getRongIMClient().sendMessage(conversation.getConversationType(),
                            conversation.getTargetId(), imageMessage, null, null, new RongIMClient.SendMessageCallback() {
                                @Override
                                public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                                    // Failures are reported per photo, so if all nine chosen
                                    // photos fail, the toast shows nine times.
                                    AppContext.showToast("图片发送失败");
                                }

                                @Override
                                public void onSuccess(Integer messageId) {
                                }
                            });
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // The gallery's own error text is shown as it is.
                AppContext.showToast(errorMsg);
            }
        });
    }
}
