// Stand-in for RongCloud IMKit's RongIM (in-process, for the app running without the IM service): init, connect,
// message types and templates, the app's listeners, and opening the app's own conversation screen.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class RongIM {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        /** Before sending; the returned message is sent (null: not sent). */
        Message onSend(Message message);

        /** After sending; the error code is null when it went out. */
        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public enum SentMessageErrorCode {
        UNKNOWN, NOT_IN_DISCUSSION, NOT_IN_GROUP, NOT_IN_CHATROOM, REJECTED_BY_BLACKLIST
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo);

        /** True when the click is handled (the template's onItemClick is then not called). */
        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public interface OnReceiveUnreadCountChangedListener {
        /** The unread total of the registered conversation types, whenever it changes. */
        void onMessageIncreased(int count);
    }

    private static RongIM sInstance;

    private final RongIMClientWrapper client = new RongIMClientWrapper();
    private final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();
    private final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> templates = new HashMap<>();
    private final Map<Conversation.ConversationType, InputProvider.ExtendProvider[]> inputProviders = new HashMap<>();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Set<String> askedUserIds = new HashSet<>();
    private final Map<OnReceiveUnreadCountChangedListener, Conversation.ConversationType[]> unreadListeners = new LinkedHashMap<>();
    private final Map<OnReceiveUnreadCountChangedListener, Integer> unreadCounts = new HashMap<>();
    private UserInfoProvider userInfoProvider;
    private ConversationBehaviorListener conversationBehaviorListener;
    private ConversationListBehaviorListener conversationListBehaviorListener;
    private OnSendMessageListener sendMessageListener;
    private boolean messageAttachedUserInfo;

    private RongIM() {
        RongIMClient.getInstance().addObserver(new Runnable() {
            @Override
            public void run() {
                notifyUnreadCounts();
            }
        });
    }

    /** A process start: keeps the context (RongContext) and starts with an empty message store. */
    public static void init(Context context) {
        RongContext.init(context);
        RongIMClient.init();
        sInstance = new RongIM();
    }

    public static RongIM getInstance() {
        if (sInstance == null) {
            RongIMClient.init();
            sInstance = new RongIM();
        }
        return sInstance;
    }

    /** Connects as the user the token names (see RongIMClient.connect); the callback runs on the main looper. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        getInstance();
        RongIMClient.connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (!getInstance().messageTypes.contains(type)) {
            getInstance().messageTypes.add(type);
        }
    }

    public void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        templates.put(tag.messageContent(), provider);
    }

    /** The template registered for a message class, or null (used by the conversation screen). */
    public IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    /**
     * isCacheUserInfo is ignored: getUserInfo caches every non-null answer whatever it says,
     * whereas in RongCloud IMKit it decides whether the kit caches the provider's answers.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        getInstance().userInfoProvider = provider;
    }

    /** The cached user, else asks the UserInfoProvider once (it may answer later through refreshUserInfoCache). */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userInfoCache.get(userId);
        if (info == null && userInfoProvider != null && userId != null && askedUserIds.add(userId)) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    /** Caches the user; the kit's screens show the new name. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        RongIMClient.getInstance().changed();
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        getInstance().conversationBehaviorListener = listener;
    }

    public ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        getInstance().conversationListBehaviorListener = listener;
    }

    public static void setOnReceivePushMessageListener(RongIMClient.OnReceivePushMessageListener listener) {
        RongIMClient.getInstance().setOnReceivePushMessageListener(listener);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    OnSendMessageListener getSendMessageListener() {
        return sendMessageListener;
    }

    /** The listener hears the unread total of these types now and whenever it changes. */
    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener, Conversation.ConversationType... types) {
        unreadListeners.put(listener, types);
        unreadCounts.remove(listener);
        notifyUnreadCounts();
    }

    private void notifyUnreadCounts() {
        for (Map.Entry<OnReceiveUnreadCountChangedListener, Conversation.ConversationType[]> e : unreadListeners.entrySet()) {
            int count = RongIMClient.getInstance().getTotalUnreadCount(e.getValue());
            Integer last = unreadCounts.put(e.getKey(), count);
            if (last == null || last != count) {
                e.getKey().onMessageIncreased(count);
            }
        }
    }

    public RongIMClientWrapper getRongIMClient() {
        return client;
    }

    public void resetInputExtensionProvider(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
        inputProviders.put(type, providers);
    }

    public InputProvider.ExtendProvider[] getInputExtensionProviders(Conversation.ConversationType type) {
        InputProvider.ExtendProvider[] providers = inputProviders.get(type);
        return providers == null ? new InputProvider.ExtendProvider[0] : providers;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetId, title);
    }

    public void startCustomerServiceChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, targetId, title);
    }

    /**
     * Opens the app's conversation screen: ACTION_VIEW on
     * rong://&lt;package&gt;/conversation/&lt;type in lower case&gt;?targetId=..&amp;title=.. (title left out when null).
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri.Builder uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build()).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Public-service profiles: rong://&lt;package&gt;/publicServiceProfile/&lt;type&gt;?targetId=.. if the app has a screen for it. */
    public void startPublicServiceProfile(Context context, Conversation.ConversationType type, String targetId) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("publicServiceProfile")
                .appendPath(type.name().toLowerCase(Locale.US)).appendQueryParameter("targetId", targetId).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
