/*
 * Pages through the buyer-show posts of one product. getOrderShowDetailList posts the page number
 * and product_uuid, and the answer parses into this class as the post list plus paging totals.
 * Each post reuses the circle post fields through CircleModel.DataBean and adds a product image.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 导购详情：某商品的买家秀动态列表
 * {code, msg, total_num, per_page, data: [DataBean]}
 */
public class ShoppingGuideDetailModel extends Entity {

    private List<DataBean> data;
    /**
     * total_num and per_page arrive as strings, so a caller counting pages must parse them first;
     * for example, 45 posts at 20 per page gives 3 pages.
     */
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
     * 一条动态（随 Intent 传递，须可序列化）：圈子动态的字段与嵌套类型（TagsBean、VideoBean、UsermodelBean、
     * LinkBean）取自 CircleModel.DataBean（is_release "1" 已放入导购页；circle_type "1" 普通动态，"2" 买家秀），
     * 另有商品图 tag_image
     */
    public static class DataBean extends CircleModel.DataBean {
        private String tag_image;

        public String getTag_image() {
            return tag_image;
        }
    }
}
