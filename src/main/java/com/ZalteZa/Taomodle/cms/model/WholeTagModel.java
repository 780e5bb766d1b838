/*
 * Fetches every tag group from the wholeTag endpoint without parameters and passes the reply to
 * the handler. The data holds one hot group of CircleTag items and a list of recommend groups.
 * Each recommend group pairs a type_img image with its own CircleTag list.
 */
package com.ZalteZa.Taomodle.cms.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.cms.model.entity.CircleTag;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

/**
 * 全部标签 {data:{hot:{tags:[CircleTag]},recommend:[{type_img,tags:[CircleTag]}]}}
 */
@SuppressWarnings("serial")
public class WholeTagModel extends Entity {

    private DataBean data;

    public static void wholeTag(AsyncHttpResponseHandler handler) {
        ApiHttpClient.post("wholeTag", handler);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single group, not a list; it is null when the reply does not fill it.
         */
        private HotBean hot;
        private List<RecommendBean> recommend;

        public HotBean getHot() {
            return hot;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        /**
         * 热门标签
         */
        public static class HotBean {
            private List<CircleTag> tags;

            public List<CircleTag> getTags() {
                return tags;
            }
        }

        /**
         * 搭配标签: 一组标签和它的图片
         */
        public static class RecommendBean {
            private String type_img;
            /**
             * Each recommend group keeps its own tag list, separate from hot and from the other
             * groups.
             */
            private List<CircleTag> tags;

            public String getType_img() {
                return type_img;
            }

            public List<CircleTag> getTags() {
                return tags;
            }
        }
    }
}
