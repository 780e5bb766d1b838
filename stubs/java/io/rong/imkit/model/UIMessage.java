// Stand-in for RongCloud IMKit's UIMessage: a message as one row of the conversation screen (a copy the row may change).
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage extends Message {
    public static UIMessage obtain(Message message) {
        UIMessage m = new UIMessage();
        m.setMessageId(message.getMessageId());
        m.setConversationType(message.getConversationType());
        m.setTargetId(message.getTargetId());
        m.setSenderUserId(message.getSenderUserId());
        m.setMessageDirection(message.getMessageDirection());
        m.setSentStatus(message.getSentStatus());
        m.setSentTime(message.getSentTime());
        m.setReceivedTime(message.getReceivedTime());
        m.setContent(message.getContent());
        return m;
    }
}
