/*
 * Maps a user's uuid, nickname and avatar URL from a response; with only getters, an instance is
 * read-only once it is filled.
 */
package com.ZalteZa.Taomodle.msg.model;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * getAvatarNickname 返回的 data：融云用户的头像和昵称
 */
public class RongUser extends Entity {

    private String user_uuid;
    private String nickname;
    private String avatar_url;

    public String getUser_uuid() {
        return user_uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }
}
