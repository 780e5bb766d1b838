/*
 * Holds the reply of the profile endpoint: a status code, a message and a DataBean with one user's
 * measurements, prices, verification flags, avatar path, follower count, score, a nested comment
 * summary, a grade list and age. The static myCenter call posts a user_uuid and hands the raw
 * reply to the caller's handler, so turning that reply into a UserInfoModel happens elsewhere. The
 * three sample JSON strings show the shape that reply takes. This class and DataBean both extend
 * Entity and expose each field through a plain getter and setter pair, with no checks or derived
 * values.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.cms.model.CommentBean;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class UserInfoModel extends Entity {

    /**
     * Sample reply on one line: code 1, a data object with user_type "1" and grade ["1"], and a
     * comment object whose comment_content array holds four identical entries. Measurements,
     * prices and counts arrive quoted as strings, while comment_num and age are bare JSON numbers,
     * which matches DataBean keeping most values as String and age as int.
     */
    public static final String TEST_DATA = "{\"code\":1,\"msg\":\"获取成功\",\"data\":{\"user_uuid\":\"U1511141420000002\"," +
            "\"height\":\"170\",\"weight\":\"46\",\"waistline\":\"60\",\"bust\":\"90\"," +
            "\"hipline\":\"90\",\"lowest_price\":\"10000\",\"video_price\":\"0\",\"city\":\"21001\",\"nickname\":\"拉贝碧\",\"user_type\":\"1\"," +
            "\"phone_verify\":\"0\",\"identity_verify\":\"1\",\"weibo_verify\":\"0\",\"alipay_verify\":\"0\",\"avatar_url\":\"/Upload/avatar/default/avatar(5).jpg\"," +
            "\"job\":\"\",\"birthday\":\"\",\"fans_num\":\"0\",\"is_follow\":\"0\",\"score\":\"99\",\"comment\":{\"reply\":\"23\",\"reach\":\"8\"," +
            "\"score\":\"99\",\"order_num\":\"20\",\"comment_num\":0," +
            "\"comment_content\":[{\"avatar_url\":\"2342342.jpg\",\"content\":\"不做不做\",\"user_uuid\":\"U234234234\",\"nickname\":\"不做\",\"add_time\":\"2月/23日\"}," +
            "{\"avatar_url\":\"2342342.jpg\",\"content\":\"不做不做\",\"user_uuid\":\"U234234234\",\"nickname\":\"不做\",\"add_time\":\"2月/23日\"}," +
            "{\"avatar_url\":\"2342342.jpg\",\"content\":\"不做不做\",\"user_uuid\":\"U234234234\",\"nickname\":\"不做\",\"add_time\":\"2月/23日\"}," +
            "{\"avatar_url\":\"2342342.jpg\",\"content\":\"不做不做\",\"user_uuid\":\"U234234234\",\"nickname\":\"不做\",\"add_time\":\"2月/23日\"}]},\"grade\":[\"1\"],\"age\":2016}}";
    /**
     * Same payload pretty-printed across lines; it differs from TEST_DATA only in user_type "2"
     * and grade ["4"].
     */
    public static final String Test_bussniess = "{\n" +
            "    \"code\":1,\n" +
            "    \"msg\":\"获取成功\",\n" +
            "    \"data\":{\n" +
            "        \"user_uuid\":\"U1511141420000002\",\n" +
            "        \"height\":\"170\",\n" +
            "        \"weight\":\"46\",\n" +
            "        \"waistline\":\"60\",\n" +
            "        \"bust\":\"90\",\n" +
            "        \"hipline\":\"90\",\n" +
            "        \"lowest_price\":\"10000\",\n" +
            "        \"video_price\":\"0\",\n" +
            "        \"city\":\"21001\",\n" +
            "        \"nickname\":\"拉贝碧\",\n" +
            "        \"user_type\":\"2\",\n" +
            "        \"phone_verify\":\"0\",\n" +
            "        \"identity_verify\":\"1\",\n" +
            "        \"weibo_verify\":\"0\",\n" +
            "        \"alipay_verify\":\"0\",\n" +
            "        \"avatar_url\":\"/Upload/avatar/default/avatar(5).jpg\",\n" +
            "        \"job\":\"\",\n" +
            "        \"birthday\":\"\",\n" +
            "        \"fans_num\":\"0\",\n" +
            "        \"is_follow\":\"0\",\n" +
            "        \"score\":\"99\",\n" +
            "        \"comment\":{\n" +
            "            \"reply\":\"23\",\n" +
            "            \"reach\":\"8\",\n" +
            "            \"score\":\"99\",\n" +
            "            \"order_num\":\"20\",\n" +
            "            \"comment_num\":0,\n" +
            "            \"comment_content\":[\n" +
            "                {\n" +
            "                    \"avatar_url\":\"2342342.jpg\",\n" +
            "                    \"content\":\"不做不做\",\n" +
            "                    \"user_uuid\":\"U234234234\",\n" +
            "                    \"nickname\":\"不做\",\n" +
            "                    \"add_time\":\"2月/23日\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"avatar_url\":\"2342342.jpg\",\n" +
            "                    \"content\":\"不做不做\",\n" +
            "                    \"user_uuid\":\"U234234234\",\n" +
            "                    \"nickname\":\"不做\",\n" +
            "                    \"add_time\":\"2月/23日\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"avatar_url\":\"2342342.jpg\",\n" +
            "                    \"content\":\"不做不做\",\n" +
            "                    \"user_uuid\":\"U234234234\",\n" +
            "                    \"nickname\":\"不做\",\n" +
            "                    \"add_time\":\"2月/23日\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"avatar_url\":\"2342342.jpg\",\n" +
            "                    \"content\":\"不做不做\",\n" +
            "                    \"user_uuid\":\"U234234234\",\n" +
            "                    \"nickname\":\"不做\",\n" +
            "                    \"add_time\":\"2月/23日\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        \"grade\":[\n" +
            "            \"4\"\n" +
            "        ],\n" +
            "        \"age\":2016\n" +
            "    }\n" +
            "}";
    /**
     * Third pretty-printed sample with user_type "0", grade ["0"] and a different user_uuid; all
     * other values equal the first two samples.
     */
    public static final String Test_doumin = "{\n" +
            "    \"code\":1,\n" +
            "    \"msg\":\"获取成功\",\n" +
            "    \"data\":{\n" +
            "        \"user_uuid\":\"U1602230949012277\",\n" +
            "        \"height\":\"170\",\n" +
            "        \"weight\":\"46\",\n" +
            "        \"waistline\":\"60\",\n" +
            "        \"bust\":\"90\",\n" +
            "        \"hipline\":\"90\",\n" +
            "        \"lowest_price\":\"10000\",\n" +
            "        \"video_price\":\"0\",\n" +
            "        \"city\":\"21001\",\n" +
            "        \"nickname\":\"拉贝碧\",\n" +
            "        \"user_type\":\"0\",\n" +
            "        \"phone_verify\":\"0\",\n" +
            "        \"identity_verify\":\"1\",\n" +
            "        \"weibo_verify\":\"0\",\n" +
            "        \"alipay_verify\":\"0\",\n" +
            "        \"avatar_url\":\"/Upload/avatar/default/avatar(5).jpg\",\n" +
            "        \"job\":\"\",\n" +
            "        \"birthday\":\"\",\n" +
            "        \"fans_num\":\"0\",\n" +
            "        \"is_follow\":\"0\",\n" +
            "        \"score\":\"99\",\n" +
            "        \"comment\":{\n" +
            "            \"reply\":\"23\",\n" +
            "            \"reach\":\"8\",\n" +
            "            \"score\":\"99\",\n" +
            "            \"order_num\":\"20\",\n" +
            "            \"comment_num\":0,\n" +
            "            \"comment_content\":[\n" +
            "                {\n" +
            "                    \"avatar_url\":\"2342342.jpg\",\n" +
            "                    \"content\":\"不做不做\",\n" +
            "                    \"user_uuid\":\"U234234234\",\n" +
            "                    \"nickname\":\"不做\",\n" +
            "                    \"add_time\":\"2月/23日\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"avatar_url\":\"2342342.jpg\",\n" +
            "                    \"content\":\"不做不做\",\n" +
            "                    \"user_uuid\":\"U234234234\",\n" +
            "                    \"nickname\":\"不做\",\n" +
            "                    \"add_time\":\"2月/23日\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"avatar_url\":\"2342342.jpg\",\n" +
            "                    \"content\":\"不做不做\",\n" +
            "                    \"user_uuid\":\"U234234234\",\n" +
            "                    \"nickname\":\"不做\",\n" +
            "                    \"add_time\":\"2月/23日\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"avatar_url\":\"2342342.jpg\",\n" +
            "                    \"content\":\"不做不做\",\n" +
            "                    \"user_uuid\":\"U234234234\",\n" +
            "                    \"nickname\":\"不做\",\n" +
            "                    \"add_time\":\"2月/23日\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        \"grade\":[\n" +
            "            \"0\"\n" +
            "        ],\n" +
            "        \"age\":2016\n" +
            "    }\n" +
            "}";
    /**
     * Top-level status of the reply; each sample carries 1, and an int left unset stays 0.
     */
    private int code;

    /**
     * user_uuid : U1511141420000002
     * height : 170
     * weight : 46
     * waistline : 60
     * bust : 90
     * hipline : 90
     * lowest_price : 10000
     * video_price : 0
     * city : 21001
     * nickname : 拉贝碧
     * user_type : 1
     * phone_verify : 0
     * identity_verify : 1
     * weibo_verify : 0
     * alipay_verify : 0
     * avatar_url : /Upload/avatar/default/avatar(5).jpg
     * job :
     * birthday :
     * fans_num : 0
     * is_follow : 0
     * score : 99
     * comment : {"reply":"23","reach":"8","score":"99","order_num":"20","comment_num":0,"comment_content":[{"avatar_url":"2342342.jpg","content":"不做不做","user_uuid":"U234234234","nickname":"不做","add_time":"2月/23日"},{"avatar_url":"2342342.jpg","content":"不做不做","user_uuid":"U234234234","nickname":"不做","add_time":"2月/23日"},{"avatar_url":"2342342.jpg","content":"不做不做","user_uuid":"U234234234","nickname":"不做","add_time":"2月/23日"},{"avatar_url":"2342342.jpg","content":"不做不做","user_uuid":"U234234234","nickname":"不做","add_time":"2月/23日"}]}
     * grade : ["1"]
     * age : 2016
     */

    private DataBean data;
    /**
     * Server message that accompanies code; null until something sets it.
     */
    private String msg;
    /**
     * Sends user_uuid as the only form parameter to the relative path myCenter through
     * ApiHttpClient.post. Nothing is returned and no UserInfoModel is built here: the reply goes
     * to the handler passed in, which must parse it itself.
     */
    public static void myCenter(String user_uuid, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        RequestParams params = new RequestParams();
        params.put("user_uuid", user_uuid);
        ApiHttpClient.post("myCenter", params, asyncHttpResponseHandler);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Nested per-user payload; null if the reply had no data object or nothing set it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Per-user body of the reply. Field names copy the JSON keys of the samples key for key,
     * underscores included, so renaming a field or its accessors breaks that correspondence. Most
     * values stay as the strings the server sends, so callers parse numbers themselves: for
     * example, Integer.parseInt on lowest_price "10000" gives 10000, while the same call on an
     * empty value such as job or birthday "" throws NumberFormatException.
     */
    public static class DataBean extends Entity {
        /**
         * Identifier string in the form the samples use, for example U1511141420000002; it is the
         * same kind of value myCenter takes as its parameter.
         */
        private String user_uuid;
        /**
         * height, weight, waistline, bust and hipline all stay as text, for example "170" and
         * "46", so arithmetic or comparison needs a parse first.
         */
        private String height;
        private String weight;
        private String waistline;
        private String bust;
        private String hipline;
        /**
         * Text, not a number: the samples give "10000" here and "0" for video_price, so comparing
         * prices as strings would order "9" after "10000".
         */
        private String lowest_price;
        private String video_price;
        private String city;
        private String nickname;
        /**
         * String code, not an enum; the three samples cover "0", "1" and "2", so checks must use
         * equals rather than ==.
         */
        private String user_type;
        /**
         * The phone, identity, weibo and alipay flags arrive as "0" or "1" strings in the samples,
         * so a set flag is read with a check such as "1".equals(identity_verify).
         */
        private String phone_verify;
        private String identity_verify;
        private String weibo_verify;
        private String alipay_verify;
        /**
         * Server-relative path in the samples, for example /Upload/avatar/default/avatar(5).jpg,
         * so a host must be prefixed before it can be loaded; comment entries hold only a bare
         * file name instead.
         */
        private String avatar_url;
        private String job;
        private String birthday;
        /**
         * Follower count kept as a string, "0" in every sample.
         */
        private String fans_num;
        /**
         * Profile score as a string, "99" in the samples; the nested comment object carries its
         * own score as well.
         */
        private String score;
        /**
         * Filled from the comment object, which holds reply, reach, score, order_num, comment_num
         * and a comment_content list of entries with avatar_url, content, user_uuid, nickname and
         * add_time.
         */
        private CommentBean comment;
        /**
         * One of the two bare JSON numbers in the payload; the samples send 2016 here, and an
         * absent key leaves 0.
         */
        private int age;
        /**
         * List of string codes; each sample holds exactly one element ("1", "4" or "0"), so
         * reading grade.get(0) throws if the list is null or empty.
         */
        private List<String> grade;
        /**
         * Held as int although the samples send a quoted "0"; an absent key also leaves 0, so the
         * two cases can't be told apart here.
         */
        private int is_follow;

        public String getUser_uuid() {
            return user_uuid;
        }

        public void setUser_uuid(String user_uuid) {
            this.user_uuid = user_uuid;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWaistline() {
            return waistline;
        }

        public void setWaistline(String waistline) {
            this.waistline = waistline;
        }

        public String getBust() {
            return bust;
        }

        public void setBust(String bust) {
            this.bust = bust;
        }

        public String getHipline() {
            return hipline;
        }

        public void setHipline(String hipline) {
            this.hipline = hipline;
        }

        public String getLowest_price() {
            return lowest_price;
        }

        public void setLowest_price(String lowest_price) {
            this.lowest_price = lowest_price;
        }

        public String getVideo_price() {
            return video_price;
        }

        public void setVideo_price(String video_price) {
            this.video_price = video_price;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getPhone_verify() {
            return phone_verify;
        }

        public void setPhone_verify(String phone_verify) {
            this.phone_verify = phone_verify;
        }

        public String getIdentity_verify() {
            return identity_verify;
        }

        public void setIdentity_verify(String identity_verify) {
            this.identity_verify = identity_verify;
        }

        public String getWeibo_verify() {
            return weibo_verify;
        }

        public void setWeibo_verify(String weibo_verify) {
            this.weibo_verify = weibo_verify;
        }

        public String getAlipay_verify() {
            return alipay_verify;
        }

        public void setAlipay_verify(String alipay_verify) {
            this.alipay_verify = alipay_verify;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getFans_num() {
            return fans_num;
        }

        public void setFans_num(String fans_num) {
            this.fans_num = fans_num;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * May be null when the reply carries no comment object, so callers must check before
         * reading its list.
         */
        public CommentBean getComment() {
            return comment;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public List<String> getGrade() {
            return grade;
        }

        public void setGrade(List<String> grade) {
            this.grade = grade;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
