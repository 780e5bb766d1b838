// Stand-in for RongCloud IMKit's RongIMClientWrapper: the kit's face of RongIMClient (send with RongIM's
// OnSendMessageListener around it, the conversation list, pin and remove).
package io.rong.imkit;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Every call goes straight to the in-process RongIMClient singleton rather than to a remote
 * service. getConversationList reads the list at once on the calling thread and defers only the
 * callback to the main looper.
 */
public class RongIMClientWrapper {
    RongIMClientWrapper() {
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.getInstance().setOnReceiveMessageListener(listener);
    }

    public void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().setConnectionStatusListener(listener);
    }

    /**
     * Sends content to (type, targetId): RongIM's OnSendMessageListener.onSend sees it first (a null answer cancels),
     * then the callback and onSent hear the outcome on the main looper.
     */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                               String pushContent, String pushData, final RongIMClient.SendMessageCallback callback) {
        final RongIM.OnSendMessageListener listener = RongIM.getInstance().getSendMessageListener();
        Message message = Message.obtain(targetId, type, content);
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return null;
            }
        }
        final Message[] sent = new Message[1];
        sent[0] = RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new RongIMClient.SendMessageCallback() {
            @Override
            public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(messageId, errorCode);
                }
                if (listener != null) {
                    listener.onSent(sent[0], RongIM.SentMessageErrorCode.UNKNOWN);
                }
            }

            @Override
            public void onSuccess(Integer messageId) {
                if (callback != null) {
                    callback.onSuccess(messageId);
                }
                if (listener != null) {
                    listener.onSent(sent[0], null);
                }
            }
        });
        return sent[0];
    }

    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        final RongIMClient client = RongIMClient.getInstance();
        final List<Conversation> list = client.getCurrentUserId() == null ? null : client.getConversationList(types);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (list == null) {
                    callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
                } else {
                    callback.onSuccess(list);
                }
            }
        });
    }

    public boolean setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop) {
        return RongIMClient.getInstance().setConversationToTop(type, targetId, isTop);
    }

    public boolean removeConversation(Conversation.ConversationType type, String targetId) {
        return RongIMClient.getInstance().removeConversation(type, targetId);
    }
}
