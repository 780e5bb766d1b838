// Stand-in for RongCloud IMKit's UIConversation: a conversation as one row of a conversation list.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/**
 * Carries only the type, target id and latest content of the conversation, with no unread count,
 * title or portrait.
 */
public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageContent messageContent;

    public static UIConversation obtain(Conversation conversation) {
        UIConversation c = new UIConversation();
        c.conversationType = conversation.getConversationType();
        c.targetId = conversation.getTargetId();
        c.messageContent = conversation.getLatestMessage();
        return c;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }
}
