/*
 * Holds MessageEvent, an immutable carrier for an unread count, set once in the constructor and
 * read through getCount.
 */
package com.ZalteZa.Taomodle.msg.model;

/**
 * 融云相关事件
 */
public class RongModel {

    /**
     * 未读消息数变化，由 RongCloudEvent.onMessageIncreased 发到 EventBus
     */
    public static class MessageEvent {
        private int count;

        public MessageEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
