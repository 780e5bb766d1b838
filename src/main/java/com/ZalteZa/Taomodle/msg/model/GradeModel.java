/*
 * Maps a pushed grade-change message: extra holds the user type and the list of grades, both as
 * strings, and stays null when the message carries no extra.
 */
package com.ZalteZa.Taomodle.msg.model;

import java.util.List;

/**
 * 推送消息内容：身份等级变更 {"extra":{"user_type":"1","grade":["1","4"]}}
 */
public class GradeModel {

    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public static class ExtraBean {
        private String user_type;
        private List<String> grade;

        public String getUser_type() {
            return user_type;
        }

        public List<String> getGrade() {
            return grade;
        }
    }
}
