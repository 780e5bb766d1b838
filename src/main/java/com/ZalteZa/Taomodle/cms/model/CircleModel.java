/*
 * Holds one page of circle posts and issues the requests that list, search, publish or delete
 * them. Each static method builds a RequestParams and posts it to one named action through
 * ApiHttpClient, then returns at once; results reach only the caller's handler, and nothing here
 * parses them. Shared list code reads the posts through ListEntity.getList, which returns the same
 * list object as getData, so a change made through either is seen by both. DataBean describes one
 * post and nests its tags, video, body measurements and liking users; of these, only LinkBean can
 * also travel through a Parcel.
 */
package com.ZalteZa.Taomodle.cms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 圈子动态列表 {code,msg,total_num,per_page,tag_image,product_name,market_price,data:[DataBean]}
 */
@SuppressWarnings("serial")
public class CircleModel extends Entity implements ListEntity<CircleModel.DataBean> {

    /**
     * These page values have no setters and are never computed here, so they are not derived from
     * data.size(); they keep what the built object was given, or 0.
     */
    private int total_num;
    private int per_page;
    /**
     * These header values belong to the whole page, not to any one post in data.
     */
    private String tag_image;
    private String product_name;
    private String market_price;
    /**
     * Starts as an empty list, so a fresh model returns a non-null list from getList and getData;
     * setData can still replace it with null, which both getters would then return.
     */
    private List<DataBean> data = new ArrayList<>();

    public CircleModel() {
    }

    /**
     * 按标签获取圈子列表
     */
    public static void getModelCicleList(int page, String tagCode, AsyncHttpResponseHandler handler) {
        // The page number is not checked here, so the caller decides which page comes next.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("tag_code", tagCode);
        ApiHttpClient.post("circleList", params, handler);
    }

    /**
     * 按标签名搜索圈子, tags 为标签名的 JSON 数组, sort: ""/reply/reach/score
     */
    public static void getSearchCicleList(int page, String tags, String sort, AsyncHttpResponseHandler handler) {
        // tags and sort are passed on exactly as the caller built them; tags must already be a
        // JSON array string, because nothing here encodes it.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("tags", tags);
        params.put("sort", sort);
        ApiHttpClient.post("searchCircle", params, handler);
    }

    /**
     * 商品的买家秀列表
     */
    public static void getProductGuideList(int page, String circleUuid, AsyncHttpResponseHandler handler) {
        // Keyed by circle_uuid, whereas the two user listings below are keyed by user_uuid.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("circle_uuid", circleUuid);
        ApiHttpClient.post("productGuideList", params, handler);
    }

    /**
     * 模特主页的动态
     */
    public static void getModelCicleListByUuid(int page, String userUuid, AsyncHttpResponseHandler handler) {
        // Same params as getProductshowList; only the action name, userCircleList versus
        // userProductShowList, tells the two lists apart.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("user_uuid", userUuid);
        ApiHttpClient.post("userCircleList", params, handler);
    }

    /**
     * 商家主页的买家秀
     */
    public static void getProductshowList(int page, String userUuid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("user_uuid", userUuid);
        ApiHttpClient.post("userProductShowList", params, handler);
    }

    /**
     * 删除自己的动态
     */
    public static void deleteCircle(String circleUuid, AsyncHttpResponseHandler handler) {
        // Only the circle uuid is sent; the request itself carries no owner id.
        RequestParams params = new RequestParams();
        params.put("circle_uuid", circleUuid);
        ApiHttpClient.post("deleteCircle", params, handler);
    }

    /**
     * 发布动态, images 与 tags 为 JSON 数组 (图片 objectKey, 标签 tag_code)
     */
    public static void releaseCircle(String images, String content, String tags, AsyncHttpResponseHandler handler) {
        // All three values go out as given: nothing checks for empty content, and images and tags
        // must be JSON array strings built by the caller.
        RequestParams params = new RequestParams();
        params.put("images", images);
        params.put("content", content);
        params.put("tags", tags);
        ApiHttpClient.post("releaseCircle", params, handler);
    }

    /**
     * Returns the backing list itself, not a copy, so list code that adds or removes items changes
     * this model.
     */
    @Override
    public List<DataBean> getList() {
        return data;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the list reference; getList and getData return the new list from then on.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getPer_page() {
        return per_page;
    }

    public String getTag_image() {
        return tag_image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getMarket_price() {
        return market_price;
    }

    /**
     * One post. is_follow is the only field with a setter, so the follow state is the one value
     * that can be changed in place.
     */
    public static class DataBean extends Entity {
        private String circle_uuid;
        private String user_uuid;
        private String avatar_url;
        private String nickname;
        /**
         * A list of strings per poster, the same shape as LinkBean.grade.
         */
        private List<String> grade;
        private String content;
        private List<TagsBean> tags;
        private String circle_type;
        private VideoBean video;
        private List<String> images;
        private List<LinkBean> link;
        private String is_release;
        private String business_uuid;
        private String add_time;
        private String created_date;
        private String total_like;
        /**
         * is_follow is an int, while reply, reach, score and total_like are strings and must be
         * parsed before any arithmetic.
         */
        private int is_follow;
        private String reply;
        private String reach;
        private String score;
        private String order_num;
        private UsermodelBean usermodel;

        public String getCircle_uuid() {
            return circle_uuid;
        }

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

        public String getContent() {
            return content;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public String getCircle_type() {
            return circle_type;
        }

        public VideoBean getVideo() {
            return video;
        }

        public List<String> getImages() {
            return images;
        }

        public List<LinkBean> getLink() {
            return link;
        }

        public String getIs_release() {
            return is_release;
        }

        public String getBusiness_uuid() {
            return business_uuid;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getTotal_like() {
            return total_like;
        }

        public int getIs_follow() {
            return is_follow;
        }

        /**
         * Changes only this in-memory post; no request is sent.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getReply() {
            return reply;
        }

        public String getReach() {
            return reach;
        }

        public String getScore() {
            return score;
        }

        public String getOrder_num() {
            return order_num;
        }

        public UsermodelBean getUsermodel() {
            return usermodel;
        }

        /**
         * Serializable so a post's tags can be put into a Bundle or Intent extra.
         */
        public static class TagsBean implements Serializable {
            private String tag_name;
            private String tag_code;

            public String getTag_name() {
                return tag_name;
            }

            public String getTag_code() {
                return tag_code;
            }
        }

        /**
         * Serializable like the other nested beans; it holds a thumbnail and a video address as
         * strings.
         */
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

        /**
         * Measurements are kept as the strings received, with no unit or number conversion here.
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
        public static class LinkBean implements Parcelable, Serializable {
            /**
             * These five fields are the whole parcel; a new field is lost across a Parcel unless
             * both writeToParcel and the Parcel constructor handle it.
             */
            private String user_uuid;
            private String avatar_url;
            private String nickname;
            private String tip_num;
            private List<String> grade;

            /**
             * The empty constructor lets a LinkBean be made and filled through its setters, since
             * the other constructor needs a Parcel.
             */
            public LinkBean() {
            }

            /**
             * Reads fields in exactly the order writeToParcel writes them; adding or reordering a
             * field means changing both, or every later value lands in the wrong field.
             */
            protected LinkBean(Parcel in) {
                user_uuid = in.readString();
                avatar_url = in.readString();
                nickname = in.readString();
                tip_num = in.readString();
                // createStringArrayList pairs with writeStringList and returns null when a null
                // list was written, so grade can still be null after unparceling.
                grade = in.createStringArrayList();
            }

            /**
             * Android uses CREATOR to rebuild LinkBean from a Parcel; newArray only allocates,
             * leaving every slot null.
             */
            public static final Creator<LinkBean> CREATOR = new Creator<LinkBean>() {
                @Override
                public LinkBean createFromParcel(Parcel in) {
                    return new LinkBean(in);
                }

                @Override
                public LinkBean[] newArray(int size) {
                    return new LinkBean[size];
                }
            };

            /**
             * 0 because no file descriptors are written into the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * flags is not used; every call writes the same five values in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(user_uuid);
                dest.writeString(avatar_url);
                dest.writeString(nickname);
                dest.writeString(tip_num);
                // grade is written last, so it must also be read last in the Parcel constructor.
                dest.writeStringList(grade);
            }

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

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getTip_num() {
                return tip_num;
            }

            public void setTip_num(String tip_num) {
                this.tip_num = tip_num;
            }

            public List<String> getGrade() {
                return grade;
            }

            public void setGrade(List<String> grade) {
                this.grade = grade;
            }
        }
    }
}
