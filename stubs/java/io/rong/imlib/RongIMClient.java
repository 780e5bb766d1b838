// Stand-in for RongCloud IMLib's RongIMClient: the IM service in-process (connect by token, a message store per user,
// conversations and unread counts computed from it, the listeners) and the callback types the app implements.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ZalteZa.Taomodle.AppConfig;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.notification.PushNotificationMessage;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RongIMClient {
    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class SendMessageCallback {
        public abstract void onError(Integer messageId, ErrorCode errorCode);

        public abstract void onSuccess(Integer messageId);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface OnReceivePushMessageListener {
        boolean onReceivePushMessage(PushNotificationMessage message);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    public enum ErrorCode {
        UNKNOWN(-1), PARAMETER_ERROR(1), NOT_CONNECTED(2);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static RongIMClient sInstance = new RongIMClient();

    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    /** owner user id -> "TYPE:targetId" -> conversation / its messages, oldest first. */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private final Map<String, Map<String, List<Message>>> messages = new HashMap<>();
    private int nextMessageId = 1;
    private final List<OnReceiveMessageListener> receiveListeners = new ArrayList<>();
    private ConnectionStatusListener connectionStatusListener;
    private OnReceivePushMessageListener pushListener;
    private final List<Runnable> observers = new ArrayList<>();

    /** A process start: a fresh store with no listeners (called by RongIM.init). */
    public static void init() {
        sInstance = new RongIMClient();
    }

    public static RongIMClient getInstance() {
        return sInstance;
    }

    /** The token names the user: a non-empty token connects as the user whose id is the token itself. */
    public static void connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = sInstance;
        if (TextUtils.isEmpty(token)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return;
        }
        client.currentUserId = token;
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
        client.changed();
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        // a listener of the same class (a screen made again) replaces the earlier one; other classes all hear
        for (int i = receiveListeners.size() - 1; i >= 0; i--) {
            if (receiveListeners.get(i).getClass() == listener.getClass()) {
                receiveListeners.remove(i);
            }
        }
        receiveListeners.add(listener);
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public void setOnReceivePushMessageListener(OnReceivePushMessageListener listener) {
        pushListener = listener;
    }

    /** Runs r on the main looper after every change of the store (used by the kit's screens and unread counters). */
    public void addObserver(Runnable r) {
        observers.add(r);
    }

    public void removeObserver(Runnable r) {
        observers.remove(r);
    }

    /**
     * Sends a message built with Message.obtain(targetId, type, content): it gets an id, the current user as sender,
     * the time and SEND, is stored in its conversation, and in a private chat lands in the target's conversation with
     * the sender (delivered to the receive listeners when the target is the current user), in a group chat in the
     * other members' (toGroup). Callback on the main looper.
     */
    public Message sendMessage(final Message message, String pushContent, String pushData, final SendMessageCallback callback) {
        long now = System.currentTimeMillis();
        message.setMessageId(nextMessageId++);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        message.setSentTime(now);
        message.setReceivedTime(now);
        final ErrorCode error = currentUserId == null ? ErrorCode.NOT_CONNECTED
                : message.getContent() == null || message.getConversationType() == null
                || TextUtils.isEmpty(message.getTargetId()) ? ErrorCode.PARAMETER_ERROR : null;
        if (error != null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(message.getMessageId(), error);
                    }
                }
            });
            return message;
        }
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message.getContent();
            if (image.getRemoteUri() == null) {
                image.setRemoteUri(image.getLocalUri());
            }
        }
        message.setSentStatus(Message.SentStatus.SENT);
        store(currentUserId, message);
        if (message.getConversationType() == ConversationType.PRIVATE) {
            Message in = message.copy();
            in.setMessageId(nextMessageId++);
            in.setTargetId(currentUserId);
            in.setMessageDirection(Message.MessageDirection.RECEIVE);
            in.setSentStatus(Message.SentStatus.RECEIVED);
            if (message.getTargetId().equals(currentUserId)) {
                deliver(in);
            } else {
                store(message.getTargetId(), in);
            }
        } else if (message.getConversationType() == ConversationType.GROUP) {
            toGroup(message);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(message.getMessageId());
                }
            }
        });
        changed();
        return message;
    }

    /**
     * A group message lands in each other member's conversation of the group. As the service learns the groups from
     * the app's server, the members come from its groupInfo action (at AppConfig's API address), off the main looper.
     */
    private void toGroup(final Message message) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> members = new ArrayList<>();
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(AppConfig.getApiBaseUrl() + "groupInfo").openConnection();
                    conn.setDoOutput(true);
                    conn.getOutputStream().write(("group_uuid=" + URLEncoder.encode(message.getTargetId(), "UTF-8")).getBytes("UTF-8"));
                    JSONArray list = new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next())
                            .getJSONObject("data").getJSONArray("members");
                    for (int i = 0; i < list.length(); i++) {
                        members.add(list.getJSONObject(i).getString("user_uuid"));
                    }
                } catch (Exception e) {
                    Log.e("RongIMClient", "group members of " + message.getTargetId() + ": " + e);
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (String member : members) {
                            if (!member.equals(message.getSenderUserId())) {
                                Message in = message.copy();
                                in.setMessageId(nextMessageId++);
                                in.setMessageDirection(Message.MessageDirection.RECEIVE);
                                in.setSentStatus(Message.SentStatus.RECEIVED);
                                store(member, in);
                            }
                        }
                        changed();
                    }
                });
            }
        }).start();
    }

    // ---- the service side: what the other end or the server does (for tests and tools) ----

    /**
     * The service delivers a message from senderUserId to the connected user: stored in the conversation
     * (type, targetId) as RECEIVE, counted unread, handed to the receive listeners. In a private chat targetId is the
     * sender; the sender's own store gets the SEND side too.
     */
    public Message receive(ConversationType type, String targetId, String senderUserId, MessageContent content) {
        if (currentUserId == null) {
            throw new IllegalStateException("RongIMClient: not connected");
        }
        long now = System.currentTimeMillis();
        Message m = Message.obtain(targetId, type, content);
        m.setMessageId(nextMessageId++);
        m.setSenderUserId(senderUserId);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSentStatus(Message.SentStatus.RECEIVED);
        m.setSentTime(now);
        m.setReceivedTime(now);
        if (type == ConversationType.PRIVATE && !currentUserId.equals(senderUserId)) {
            Message out = m.copy();
            out.setMessageId(nextMessageId++);
            out.setTargetId(currentUserId);
            out.setMessageDirection(Message.MessageDirection.SEND);
            out.setSentStatus(Message.SentStatus.SENT);
            store(senderUserId, out);
        }
        deliver(m);
        return m;
    }

    /** The service hands a push to RongIM's OnReceivePushMessageListener. */
    public void receivePush(final PushNotificationMessage push) {
        post(new Runnable() {
            @Override
            public void run() {
                if (pushListener != null) {
                    pushListener.onReceivePushMessage(push);
                }
            }
        });
    }

    /** The account logged in on another device: disconnected, the status listener hears KICKED_OFFLINE_BY_OTHER_CLIENT. */
    public void kickedOfflineByOtherClient() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        changed();
    }

    // ---- queries, all on the connected user's store ----

    /** Conversations of the given types (all when none given), the pinned ones first, then the latest first. */
    public List<Conversation> getConversationList(ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        List<ConversationType> wanted = Arrays.asList(types == null ? new ConversationType[0] : types);
        for (Conversation c : conversationsOf(currentUserId).values()) {
            if (wanted.isEmpty() || wanted.contains(c.getConversationType())) {
                list.add(c);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                int byTime = Long.compare(b.getReceivedTime(), a.getReceivedTime());
                return byTime != 0 ? byTime : b.getLatestMessageId() - a.getLatestMessageId();
            }
        });
        return list;
    }

    public Conversation getConversation(ConversationType type, String targetId) {
        return conversationsOf(currentUserId).get(key(type, targetId));
    }

    /** The last count messages of a conversation, oldest first. */
    public List<Message> getLatestMessages(ConversationType type, String targetId, int count) {
        List<Message> all = messagesOf(currentUserId, key(type, targetId));
        return new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size()));
    }

    public int getTotalUnreadCount(ConversationType... types) {
        int total = 0;
        for (Conversation c : getConversationList(types)) {
            total += c.getUnreadMessageCount();
        }
        return total;
    }

    public int getUnreadCount(ConversationType type, String targetId) {
        Conversation c = getConversation(type, targetId);
        return c == null ? 0 : c.getUnreadMessageCount();
    }

    public boolean clearMessagesUnreadStatus(ConversationType type, String targetId) {
        Conversation c = getConversation(type, targetId);
        if (c != null && c.getUnreadMessageCount() > 0) {
            c.setUnreadMessageCount(0);
            changed();
        }
        return c != null;
    }

    public boolean setConversationToTop(ConversationType type, String targetId, boolean top) {
        Conversation c = getConversation(type, targetId);
        if (c != null) {
            c.setTop(top);
            changed();
        }
        return c != null;
    }

    /** Drops the conversation from the list (its messages stay; the next message brings it back). */
    public boolean removeConversation(ConversationType type, String targetId) {
        boolean removed = conversationsOf(currentUserId).remove(key(type, targetId)) != null;
        if (removed) {
            changed();
        }
        return removed;
    }

    public boolean saveTextMessageDraft(ConversationType type, String targetId, String draft) {
        Conversation c = getConversation(type, targetId);
        if (c == null && !TextUtils.isEmpty(draft) && currentUserId != null) {
            c = Conversation.obtain(type, targetId);
            conversationsOf(currentUserId).put(key(type, targetId), c);
        }
        if (c == null || TextUtils.equals(c.getDraft(), draft)) {
            return false;
        }
        c.setDraft(TextUtils.isEmpty(draft) ? null : draft);
        changed();
        return true;
    }

    // ---- the store ----

    private static String key(ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private Map<String, Conversation> conversationsOf(String owner) {
        Map<String, Conversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            if (owner != null) {
                conversations.put(owner, map);
            }
        }
        return map;
    }

    private List<Message> messagesOf(String owner, String key) {
        Map<String, List<Message>> map = messages.get(owner);
        if (map == null) {
            map = new HashMap<>();
            if (owner != null) {
                messages.put(owner, map);
            }
        }
        List<Message> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        return list;
    }

    /** Stores m for owner as its @MessageTag flag says, and updates the conversation (unread +1 for a counted RECEIVE). */
    private void store(String owner, Message m) {
        MessageTag tag = m.getContent().getClass().getAnnotation(MessageTag.class);
        int flag = tag == null ? MessageTag.ISCOUNTED : tag.flag();
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        String k = key(m.getConversationType(), m.getTargetId());
        messagesOf(owner, k).add(m);
        Conversation c = conversationsOf(owner).get(k);
        if (c == null) {
            c = Conversation.obtain(m.getConversationType(), m.getTargetId());
            conversationsOf(owner).put(k, c);
        }
        c.setLatestMessage(m.getContent());
        c.setLatestMessageId(m.getMessageId());
        c.setObjectName(m.getObjectName());
        c.setSenderUserId(m.getSenderUserId());
        c.setSentTime(m.getSentTime());
        c.setReceivedTime(m.getReceivedTime());
        if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
    }

    private void deliver(final Message m) {
        store(currentUserId, m);
        final List<OnReceiveMessageListener> listeners = new ArrayList<>(receiveListeners);
        post(new Runnable() {
            @Override
            public void run() {
                for (OnReceiveMessageListener l : listeners) {
                    l.onReceived(m, 0);
                }
            }
        });
        changed();
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        post(new Runnable() {
            @Override
            public void run() {
                if (connectionStatusListener != null) {
                    connectionStatusListener.onChanged(newStatus);
                }
            }
        });
    }

    /** Tells the observers the store (or what the kit shows of it, e.g. a user's name) changed. */
    public void changed() {
        final List<Runnable> copy = new ArrayList<>(observers);
        post(new Runnable() {
            @Override
            public void run() {
                for (Runnable r : copy) {
                    r.run();
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
