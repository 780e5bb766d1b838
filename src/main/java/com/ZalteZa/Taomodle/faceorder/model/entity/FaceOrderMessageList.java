/*
 * Holds the message list reply, parsed from raw bytes by the inherited parse helper. The reply is
 * a page of dated blocks, and each block carries an int face_type and a list of items. Each item
 * carries a title, cover image, url and link_uuid; which of url or link_uuid a reader uses depends
 * on its block's face_type. The page counts are strings and, unlike the rest of the class, have
 * setters. Every nested bean implements Serializable, so it can be put in a Bundle or Intent
 * extra.
 */
package com.ZalteZa.Taomodle.faceorder.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getFaceOrderActList {page}: {"code":"1","msg":"","total_num":"5","per_page":"10",
 * "data":[{"face_type":2,"time":"2017-05-01 10:00","list":[{"title","cover_img","url",
 * "link_uuid"}]}]}. face_type 1 is an article block (url), 2 a model notice and 3 a merchant
 * notice, whose link_uuid is the order_uuid.
 */
public class FaceOrderMessageList extends FaceOrderResult {

    /**
     * Both counts are strings; for example, total "5" with per page "10" is a single page. Callers
     * parse them.
     */
    private String total_num;
    private String per_page;
    private List<DataBean> data;

    public String getTotal_num() {
        return total_num;
    }

    /**
     * Lets a caller overwrite the parsed count afterwards.
     */
    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getPer_page() {
        return per_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static FaceOrderMessageList newInstance(byte[] bytes) {
        return parse(bytes, FaceOrderMessageList.class);
    }

    public static class DataBean implements Serializable {
        /**
         * This is an int, unlike the string counts, so a missing value comes out as 0, which
         * matches none of the documented types.
         */
        private int face_type;
        /**
         * The time is kept as display text and never parsed here.
         */
        private String time;
        private List<ListBean> list;

        public int getFace_type() {
            return face_type;
        }

        public String getTime() {
            return time;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Nested inside DataBean because items only exist within a block.
         */
        public static class ListBean implements Serializable {
            private String title;
            private String cover_img;
            private String url;
            private String link_uuid;

            public String getTitle() {
                return title;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getUrl() {
                return url;
            }

            public String getLink_uuid() {
                return link_uuid;
            }
        }
    }
}
