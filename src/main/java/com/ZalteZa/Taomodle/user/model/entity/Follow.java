/*
 * Holds one row of a following or followers list, with grade as a list of strings. Every field
 * comes from parsing. Only is_follow has a setter, so a row's follow state can be changed in place
 * without parsing again.
 */
package com.ZalteZa.Taomodle.user.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;
import java.util.List;

/**
 * 关注/粉丝
 */
public class Follow extends Entity {
    private String user_uuid;
    private String avatar_url;
    private String nickname;
    private List<String> grade;
    private int is_follow;

    public String getUser_uuid() {
        return user_uuid;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getGrade() {
        return grade;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
