/*
 * Holds the logged-in user's record as the login answers deliver it, including tokens and
 * credentials. The field names are the JSON names, so renaming a field stops it being filled. Most
 * fields have setters so the stored session can be updated in place; validmobile and third_token
 * are read-only.
 */
package com.ZalteZa.Taomodle.user.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;

/**
 * 登录用户（字段名即接口 JSON 字段名）
 */
public class User1 extends Entity {
    private String user_uuid;
    private String nickname;
    private String avatar_url;
    private String grade;
    private String mobile;
    /**
     * user_type and grade are strings, so any role or level test compares text.
     */
    private String user_type;
    private String ymd_token;
    private String ry_token;
    /**
     * ispaypassword is a string flag rather than a boolean, so checks on it compare text.
     */
    private String ispaypassword;
    private String access_token;
    private String validmobile;
    private String third_token;
    private String username;
    private String password;

    public String getUser_uuid() {
        return user_uuid;
    }

    /**
     * Holds the same kind of key as the user_uuid parameter that CheckAuthModel's requests send.
     */
    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getYmd_token() {
        return ymd_token;
    }

    public void setYmd_token(String ymd_token) {
        this.ymd_token = ymd_token;
    }

    public String getRy_token() {
        return ry_token;
    }

    public void setRy_token(String ry_token) {
        this.ry_token = ry_token;
    }

    public String getIspaypassword() {
        return ispaypassword;
    }

    public void setIspaypassword(String ispaypassword) {
        this.ispaypassword = ispaypassword;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * There is no setter for validmobile or third_token, so they change only when a new answer is
     * parsed into a fresh object.
     */
    public String getValidmobile() {
        return validmobile;
    }

    public String getThird_token() {
        return third_token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
