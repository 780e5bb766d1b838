package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 导购详情：某商品的买家秀动态列表
 * {code, msg, total_num, per_page, data: [DataBean]}
 */
public class ShoppingGuideDetailModel extends Entity {

    private List<DataBean> data;
    private String total_num;
    private String per_page;

    public List<DataBean> getData() {
        return data;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getPer_page() {
        return per_page;
    }

    /**
     * 获取某商品的买家秀动态列表
     */
    public static void getOrderShowDetailList(int page, String product_uuid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("product_uuid", product_uuid);
        ApiHttpClient.post("getOrderShowDetailList", params, handler);
    }

    /**
     * 一条动态（随 Intent 传递，须可序列化）
     */
    public static class DataBean implements Serializable {
        private String circle_uuid;
        /** "1" 已放入导购页，"0" 未放入 */
        private String is_release;
        private String add_time;
        private List<String> images;
        private VideoBean video;
        private String avatar_url;
        private String nickname;
        private List<String> grade;
        private String content;
        private List<TagsBean> tags;
        /** "1" 普通动态，"2" 买家秀 */
        private String circle_type;
        private String tag_image;
        private int is_follow;
        private UsermodelBean usermodel;
        private ArrayList<LinkBean> link;
        private String total_like;

        public String getCircle_uuid() {
            return circle_uuid;
        }

        public String getIs_release() {
            return is_release;
        }

        public String getAdd_time() {
            return add_time;
        }

        public List<String> getImages() {
            return images;
        }

        public VideoBean getVideo() {
            return video;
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

        public String getContent() {
            return content;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public String getCircle_type() {
            return circle_type;
        }

        public String getTag_image() {
            return tag_image;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public UsermodelBean getUsermodel() {
            return usermodel;
        }

        public ArrayList<LinkBean> getLink() {
            return link;
        }

        public String getTotal_like() {
            return total_like;
        }

        public static class VideoBean implements Serializable {
            private String thumb_img;
            private String video_url;

            public String getThumb_img() {
                return thumb_img;
            }

            public String getVideo_url() {
                return video_url;
            }
        }

        public static class TagsBean implements Serializable {
            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }

        /**
         * 发布者的身材数据
         */
        public static class UsermodelBean implements Serializable {
            private String height;
            private String weight;
            private String bust;
            private String waistline;
            private String hipline;

            public String getHeight() {
                return height;
            }

            public String getWeight() {
                return weight;
            }

            public String getBust() {
                return bust;
            }

            public String getWaistline() {
                return waistline;
            }

            public String getHipline() {
                return hipline;
            }
        }

        /**
         * 点赞的用户
         */
        public static class LinkBean implements Serializable {
            private String user_uuid;
            private String avatar_url;
            private String nickname;
            private String tip_num;
            private ArrayList<String> grade;

            public String getUser_uuid() {
                return user_uuid;
            }

            public void setUser_uuid(String user_uuid) {
                this.user_uuid = user_uuid;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setTip_num(String tip_num) {
                this.tip_num = tip_num;
            }

            public void setGrade(ArrayList<String> grade) {
                this.grade = grade;
            }
        }
    }
}
