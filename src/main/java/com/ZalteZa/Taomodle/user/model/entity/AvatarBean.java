/*
 * Holds only the avatar URL from an answer, read-only after parsing.
 */
package com.ZalteZa.Taomodle.user.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 用户头像
 */
public class AvatarBean extends Entity {
    private String avatar_url;

    public String getAvatar_url() {
        return avatar_url;
    }
}
