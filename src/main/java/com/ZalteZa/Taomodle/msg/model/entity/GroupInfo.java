/*
 * Holds a group's details as returned by the server, parsed from a JSON response body by Gson.
 * newInstance turns the raw bytes into a GroupInfo, and OK reports whether the response code marks
 * success. getData then gives the group's name, notice, avatar, QR code, the caller's grade, the
 * master, the intro post and the member list. Gson fills fields by their names, so each field name
 * here and in the nested classes must match its JSON key exactly.
 */
package com.ZalteZa.Taomodle.msg.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.google.gson.Gson;

import java.util.List;

public class GroupInfo extends Entity {
    /**
     * The response status is kept as a string, and OK treats only "1" as success.
     */
    private String code;
    private String msg;
    /**
     * Stays null when the response has no data key, so check OK and null before reading it.
     */
    private DataEntity data;

    /**
     * Decodes the bytes with the platform default charset before parsing. Malformed JSON makes
     * Gson throw a JsonSyntaxException, which is not caught here.
     */
    public static GroupInfo newInstance(byte[] result) {
        return new Gson().fromJson(new String(result), GroupInfo.class);
    }

    /**
     * Compares against the literal first, so a missing code gives false instead of a
     * NullPointerException; values such as "01" or " 1" are also false.
     */
    public boolean OK() {
        return "1".equals(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * The payload of a group response; each field stays null when its key is absent.
     */
    public static class DataEntity extends Entity {
        private String group_uuid;
        private String group_name;
        private GroupIntroEntity group_intro;
        private String group_notice;
        private String group_avatar;
        private String group_qrcode;
        /**
         * Unlike the other fields it is named in camel case, so its JSON key must be myGrade.
         */
        private String myGrade;
        private String group_master;
        /**
         * Gson builds MembersEntity objects from the JSON array; if the array is missing, this
         * stays null rather than empty.
         */
        private List<MembersEntity> members;

        public void setGroup_uuid(String group_uuid) {
            this.group_uuid = group_uuid;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setGroup_intro(GroupIntroEntity group_intro) {
            this.group_intro = group_intro;
        }

        public void setGroup_notice(String group_notice) {
            this.group_notice = group_notice;
        }

        public void setGroup_avatar(String group_avatar) {
            this.group_avatar = group_avatar;
        }

        public void setGroup_qrcode(String group_qrcode) {
            this.group_qrcode = group_qrcode;
        }

        public void setMyGrade(String myGrade) {
            this.myGrade = myGrade;
        }

        public void setGroup_master(String group_master) {
            this.group_master = group_master;
        }

        public void setMembers(List<MembersEntity> members) {
            this.members = members;
        }

        public String getGroup_uuid() {
            return group_uuid;
        }

        public String getGroup_name() {
            return group_name;
        }

        public GroupIntroEntity getGroup_intro() {
            return group_intro;
        }

        public String getGroup_notice() {
            return group_notice;
        }

        public String getGroup_avatar() {
            return group_avatar;
        }

        public String getGroup_qrcode() {
            return group_qrcode;
        }

        public String getMyGrade() {
            return myGrade;
        }

        public String getGroup_master() {
            return group_master;
        }

        public List<MembersEntity> getMembers() {
            return members;
        }

        /**
         * One entry of members, holding a member's nickname, avatar, id and grade in the group.
         */
        public static class MembersEntity extends Entity {
            private String nickname;
            private String avatar_url;
            private String user_uuid;
            private String group_grade;

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setUser_uuid(String user_uuid) {
                this.user_uuid = user_uuid;
            }

            public void setGroup_grade(String group_grade) {
                this.group_grade = group_grade;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getUser_uuid() {
                return user_uuid;
            }

            public String getGroup_grade() {
                return group_grade;
            }
        }

        /**
         * The group introduction is an object, not plain text: it carries the author's id, avatar,
         * grade and nickname along with a date and the content.
         */
        public static class GroupIntroEntity extends Entity {
            private String user_uuid;
            private String avatar_url;
            private String group_grade;
            private String nickname;
            /**
             * Kept as the raw string from the JSON, with no date parsing here.
             */
            private String date;
            private String content;

            public void setUser_uuid(String user_uuid) {
                this.user_uuid = user_uuid;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setGroup_grade(String group_grade) {
                this.group_grade = group_grade;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUser_uuid() {
                return user_uuid;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getGroup_grade() {
                return group_grade;
            }

            public String getNickname() {
                return nickname;
            }

            public String getDate() {
                return date;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
