/*
 * Shows face order goods for a model as a vertical list with an endless-scroll footer, and opens
 * the step screen that matches a tapped row's order status. The caller builds the adapter with a
 * list and the total count, then calls setRecyclerView to attach the layout manager, animator,
 * scroll listener and the adapter itself, and sets a LoadMoreLitetner. When scrolling reaches the
 * end, that listener is told to fetch more, and the caller appends the result with addListAll.
 * onBindViewHolder fills a row from its list entry. On the last row it shows a loading or no-more
 * footer by comparing the list size with totalNum.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.extend.customize.EndLessOnScrollListener;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep1Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep2Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep3Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep4Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep5Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep6Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep7Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderModelStep8Activity;
import com.ZalteZa.Taomodle.faceorder.model.entity.GoodsList;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ModelGoodListAdapter extends RecyclerView.Adapter<ModelGoodListAdapter.GoodListViewHolder> {

    /**
     * Order status codes 16 to 32, as carried in each entry's status string. startStepType
     * switches on them to choose the step screen. Codes 16 and 17 match no case, so tapping such a
     * row does nothing.
     */
    public  final static int ORDER_FACE_STATUS_CREATE=16;//创建
    public  final static int ORDER_FACE_STATUS_BACKEND_VERIFY_AGREE=17;//后台审核通过
    public final static  int ORDER_FACE_STATUS_USER_PAY=18;//用户支付成功
    public final static  int ORDER_FACE_STATUS_MODEL_PAY=19;//麻豆支付
    public final static  int ORDER_FACE_STATUS_CH0OSE_MODEL=20;//选择了麻豆
    public final static  int ORDER_FACE_STATUS_SUBMIT_DATA=21;//麻豆提交数据
    public final static  int ORDER_FACE_STATUS_VERIFY_AGREE=22;//审核通过
    public final static  int ORDER_FACE_STATUS_VERIFY_REJECT=23;//审核被拒绝
    public final static  int ORDER_FACE_STATUS_FILL_TRANS_ID=24;//用户提交物流
    public final static  int ORDER_FACE_STATUS_TRANS_ID_VERIFY_AGREE=25;//物流信息审核通过
    public final static  int ORDER_FACE_STATUS_TRANS_ID_VERIFY_REJECT=26;//物流信息审核不通过
    public final static  int ORDER_FACE_STATUS_POST_BACK=27;//返回物流信息
    public final static  int ORDER_FACE_STATUS_COMPLETE=28;//完成
    public final static  int ORDER_FACE_STATUS_ERROR=29;//过程出错
    public final static  int ORDER_FACE_STATUS_CANCEL_BEG=30;//取消
    public final static  int ORDER_FACE_STATUS_USER_CANCEL=31;//用户取消流程
    public final static  int ORDER_FACE_STATUS_SYS_CANCEL=32;//系统自动取消
    Activity mContext;
    LayoutInflater mInflater;
    List<GoodsList.DataBean> mList;
    /**
     * Total number of items available, set only in the constructor. The last row compares
     * mList.size() with it to choose the footer text.
     */
    int totalNum;

    /**
     * The given list is kept by reference, so addListAll appends into the caller's own list.
     */
    public ModelGoodListAdapter(Activity mContext, List<GoodsList.DataBean> mList,int totalNum) {
        this.mContext = mContext;
        this.mList = mList;
        this.mInflater = LayoutInflater.from(mContext);
        this.totalNum = totalNum;
    }

    public void setRecyclerView(RecyclerView recycle) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycle.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setItemAnimator(new DefaultItemAnimator());
        // The scroll listener watches the same manager to detect the end of the list. The page
        // number it passes is ignored. The callback is forwarded only when a listener is set, so a
        // load triggered before setListener is dropped.
        recycle.addOnScrollListener(new EndLessOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (listener != null) {
                    listener.onLoadMore();
                }
            }
        });
        recycle.setAdapter(this);
    }

    LoadMoreLitetner listener;

    public void setListener(LoadMoreLitetner listener) {
        this.listener = listener;
    }

    public  interface LoadMoreLitetner {
        void onLoadMore();
    }

    public List<GoodsList.DataBean> getList() {
        return mList;
    }

    /**
     * Replaces the list reference only. Neither this method nor addListAll notifies the adapter,
     * so the caller must call a notify method afterwards for the RecyclerView to redraw.
     */
    public void setList(List<GoodsList.DataBean> list) {
        mList = list;
    }

    public void addListAll(List<GoodsList.DataBean> list) {
        mList.addAll(list);
    }
    @Override
    public GoodListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.face_order_model_adapter_good_list, parent, false);
        return new GoodListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodListViewHolder holder, int position) {
        final GoodsList.DataBean goods = mList.get(position);
        // Only the first goods image is shown. When there is none, the pending Picasso request is
        // cancelled before the image is cleared. Otherwise a load started for the row this
        // recycled holder showed earlier could still land on it.
        if (goods.getGoods_img() != null && !goods.getGoods_img().isEmpty()) {
            Picasso.with(mContext).load(goods.getGoods_img().get(0)).into(holder.imageView);
        } else {
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
        // Same cancel-then-clear handling for the portrait when its url is empty.
        if (!TextUtils.isEmpty(goods.getPortrait_url())) {
            Picasso.with(mContext).load(goods.getPortrait_url()).into(holder.portaitCiv);
        } else {
            Picasso.with(mContext).cancelRequest(holder.portaitCiv);
            holder.portaitCiv.setImageDrawable(null);
        }
        holder.titleView.setText(goods.getGoods_name());
        holder.priceView.setText(goods.getOrder_price());
        holder.remainingTimeView.setText(goods.getDeadline());
        // getComplete_num over getModel_num, for example 3 and 10 give "3/10".
        holder.quotaView.setText(goods.getComplete_num()+"/"+goods.getModel_num());
        holder.userTypeView.setText(getModelBadge(goods.getModel_badge()));
        holder.commitTimeView.setText(goods.getPhoto_deadline());
        holder.priceTypeView.setText(goods.getProduct_deal_name());
        holder.nicknameTv.setText(goods.getNickname());
        // A product_deal of "1" picks the back background, and any other value picks the free one.
        // The label text itself comes from product_deal_name.
        if (goods.getProduct_deal().equals("1")) {
            holder.priceTypeView.setBackgroundResource(R.drawable.face_order_good_list_back_bg);
        } else {
            holder.priceTypeView.setBackgroundResource(R.drawable.face_order_good_list_free_bg);
        }
        holder.quotaTitle.setText(goods.getStatus_name());
        // Both colours arrive as strings from the entry and pass through Color.parseColor, which
        // throws IllegalArgumentException on text it cannot read as a colour.
        holder.quotaTitle.setTextColor(Color.parseColor(goods.getFont_color()));
       GradientDrawable bgDrawable=(GradientDrawable)holder.quotaTitle.getBackground();
        if (bgDrawable!=null){
            // Drawables from the same resource share state, and mutate gives this view's
            // background its own copy. Without it, setting the colour here would recolour the
            // status label of other rows too.
            bgDrawable=(GradientDrawable)bgDrawable.mutate();
            bgDrawable.setColor(Color.parseColor(goods.getStatus_color()));
        }
        // The last row doubles as the footer: the dividers hide and moreLl shows. With 20 items
        // and totalNum 20, it shows the no-more text and no spinner. With totalNum 35, it shows
        // the loading text and the progress bar.
        if (position == mList.size() - 1) {
            holder.decoration.setVisibility(View.GONE);
            holder.decoration2.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
            holder.moreLl.setVisibility(View.VISIBLE);
            if (mList.size() >= totalNum) {
                holder.moreTv.setText("没有更多");
                holder.progress.setVisibility(View.GONE);
            } else {
                holder.moreTv.setText("加载中...");
                holder.progress.setVisibility(View.VISIBLE);
            }
        } else {
            holder.decoration2.setVisibility(View.VISIBLE);
            holder.decoration.setVisibility(View.VISIBLE);
            // Every other row must undo the footer state, because a holder that last showed the
            // final row may be reused here.
            holder.moreLl.setVisibility(View.GONE);
            holder.progress.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status string is parsed to an int at tap time, and the step screen receives
                // the order uuid.
                startStepType(Integer.valueOf(goods.getStatus()),goods.getOrder_uuid(),goods);
            }
        });
    }

    /**
     * Joins the labels for badge codes 1, 2 and 3, each followed by a separator, and skips any
     * other code. For example, codes ["1","3"] give two labels with a separator after each, then
     * substring drops the last character so no separator trails. A list with no known code returns
     * an empty string.
     */
    private String getModelBadge(List<String> modelBadges) {
        String modelBadgeString = "";
        for (String item : modelBadges) {
            if ("1".equals(item)) {
                modelBadgeString += "新人麻豆、";
            } else if ("2".equals(item)) {
                modelBadgeString += "红人麻豆、";
            } else if ("3".equals(item)) {
                modelBadgeString += "明星麻豆、";
            }
        }
        if (!TextUtils.isEmpty(modelBadgeString)) {
            modelBadgeString = modelBadgeString.substring(0, modelBadgeString.length() - 1);
        }
        return modelBadgeString;
    }

    /**
     * Each handled status logs the same analytics event and opens one step activity with the order
     * uuid. Codes 25 and 27 share step 4, and codes 24 and 28 to 32 all go to step 8.
     */
    private void startStepType(int type,String uuid,GoodsList.DataBean goods){

        switch (type){
            case ORDER_FACE_STATUS_USER_PAY:
                FaceOrderModelStep1Activity.start(mContext,uuid);
                AgentUtils.onEvent(mContext, "v3_model_faceorder_detail");
                break;
            case ORDER_FACE_STATUS_MODEL_PAY:
                AgentUtils.onEvent(mContext, "v3_model_faceorder_detail");
                FaceOrderModelStep3Activity.start(mContext,uuid);
                break;

            case ORDER_FACE_STATUS_CH0OSE_MODEL:
                AgentUtils.onEvent(mContext, "v3_model_faceorder_detail");
                FaceOrderModelStep2Activity.start(mContext,uuid);
                break;

            case ORDER_FACE_STATUS_SUBMIT_DATA:
                AgentUtils.onEvent(mContext, "v3_model_faceorder_detail");
                FaceOrderModelStep5Activity.start(mContext,uuid);
                break;

            case ORDER_FACE_STATUS_VERIFY_AGREE:
                AgentUtils.onEvent(mContext, "v3_model_faceorder_detail");
                FaceOrderModelStep7Activity.start(mContext,uuid);
                break;

            case ORDER_FACE_STATUS_VERIFY_REJECT:
                AgentUtils.onEvent(mContext, "v3_model_faceorder_detail");
                FaceOrderModelStep6Activity.start(mContext,uuid);
                break;

            case ORDER_FACE_STATUS_TRANS_ID_VERIFY_AGREE:
                AgentUtils.onEvent(mContext, "v3_model_faceorder_detail");
                FaceOrderModelStep4Activity.start(mContext,uuid);
                break;

            case ORDER_FACE_STATUS_POST_BACK:
                AgentUtils.onEvent(mContext, "v3_model_faceorder_detail");
                FaceOrderModelStep4Activity.start(mContext,uuid);
                break;
            case ORDER_FACE_STATUS_COMPLETE:
            case ORDER_FACE_STATUS_ERROR:
            case ORDER_FACE_STATUS_CANCEL_BEG:
            case ORDER_FACE_STATUS_USER_CANCEL:
            case ORDER_FACE_STATUS_SYS_CANCEL:
            case ORDER_FACE_STATUS_FILL_TRANS_ID:
                AgentUtils.onEvent(mContext, "v3_model_faceorder_detail");
                FaceOrderModelStep8Activity.start(mContext,uuid);
                break;
            default:
                break;
        }

    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The constructor fills these fields through ButterKnife.inject and the matching injector, so
     * they are non-null once the holder exists, until that injector's reset runs.
     */
    static class GoodListViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image_view)
        ImageView imageView;
        @InjectView(R.id.price_view)
        TextView priceView;
        @InjectView(R.id.title_view)
        TextView titleView;
        @InjectView(R.id.remaining_time_view)
        TextView remainingTimeView;
        @InjectView(R.id.user_type_view)
        TextView userTypeView;
        @InjectView(R.id.quota_view)
        TextView quotaView;
        @InjectView(R.id.commit_time_view)
        TextView commitTimeView;
        @InjectView(R.id.haed_view)
        View headView;
        @InjectView(R.id.decoration)
        ImageView decoration;
        @InjectView(R.id.portrait_civ)
        CircleImageView portaitCiv;
        @InjectView(R.id.price_type_view)
        TextView priceTypeView;
        @InjectView(R.id.nickname_tv)
        TextView nicknameTv;
        @InjectView(R.id.more_ll)
        View moreLl;
        @InjectView(R.id.more_tv)
        TextView moreTv;
        @InjectView(R.id.decoration2)
        View decoration2;
        @InjectView(R.id.progress)
        ProgressBar progress;
        @InjectView(R.id.quota_title)
        TextView quotaTitle;
        public GoodListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
