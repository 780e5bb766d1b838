// Stand-in for RongCloud's PushNotificationMessage: a push the service hands to RongIM's OnReceivePushMessageListener.
package io.rong.notification;

import io.rong.imlib.model.Conversation;

public class PushNotificationMessage {
    private String pushContent;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String objectName;

    public static PushNotificationMessage obtain(String pushContent, Conversation.ConversationType type, String targetId, String objectName) {
        PushNotificationMessage m = new PushNotificationMessage();
        m.pushContent = pushContent;
        m.conversationType = type;
        m.targetId = targetId;
        m.objectName = objectName;
        return m;
    }

    /** The push payload (the app parses it as JSON). */
    public String getPushContent() {
        return pushContent;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getObjectName() {
        return objectName;
    }
}
