/*
 * An event object carrying one type string, which is set once through the constructor.
 */
package com.ZalteZa.Taomodle.user.model.entity;

/**
 * EventBus 事件：用户信息有变（"follow" 关注变化，"grade" 等级变化），个人中心收到后刷新
 */
public class UserEvent {
    private String type;

    public UserEvent(String type) {
        this.type = type;
    }
}
