/*
 * Feeds a RecyclerView with a merchant's order rows. Each row shows the goods image, the poster's
 * portrait and nickname, title, price, completion count, badge text and a status label tinted with
 * colors sent in the row data. setRecyclerView sets a vertical linear layout, hooks an
 * endless-scroll listener that forwards to the registered LoadMoreLitetner, and then attaches this
 * adapter. The caller appends the next page with addListAll and must notify the adapter itself,
 * since none of the list methods do. The last row doubles as a footer that compares the list size
 * with totalNum, and tapping a row opens the step screen chosen by the order's status.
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
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep3Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep4Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep5Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep6Activity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep7Activity;
import com.ZalteZa.Taomodle.faceorder.model.entity.GoodsList;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MerchantGoodListAdapter extends RecyclerView.Adapter<MerchantGoodListAdapter.GoodListViewHolder> {
    //订单状态status   创建=16,后台审核通过=17,用户付款=18,模特选妆=19,模特选妆完成=20,模特提成资料完成=21,后台审核通过=22,后台审核失败=23,模特填写id=24,商家审核转id通过=25,商家审核转id驳回=26,模特上传复查图片=27,任务完成=28,任务出现错误=29,用户取消=30,用户主动取消=31,系统自动取消=32
    public static final int ORDER_FACE_STATUS_CREATE = 16;
    public static final int ORDER_FACE_STATUS_BACKEND_VERIFY_AGREE = 17;
    public static final int ORDER_FACE_STATUS_USER_PAY = 18;
    public static final int ORDER_FACE_STATUS_MODEL_PAY = 19;
    public static final int ORDER_FACE_STATUS_CH0OSE_MODEL = 20;
    public static final int ORDER_FACE_STATUS_SUBMIT_DATA = 21;
    public static final int ORDER_FACE_STATUS_VERIFY_AGREE = 22;
    public static final int ORDER_FACE_STATUS_VERIFY_REJECT = 23;
    public static final int ORDER_FACE_STATUS_FILL_TRANS_ID = 24;
    public static final int ORDER_FACE_STATUS_TRANS_ID_VERIFY_AGREE = 25;
    public static final int ORDER_FACE_STATUS_TRANS_ID_VERIFY_REJECT = 26;
    public static final int ORDER_FACE_STATUS_POST_BACK = 27;
    public static final int ORDER_FACE_STATUS_COMPLETE = 28;
    public static final int ORDER_FACE_STATUS_ERROR = 29;
    public static final int ORDER_FACE_STATUS_CANCEL_BEG = 30;
    public static final int ORDER_FACE_STATUS_USER_CANCEL = 31;
    public static final int ORDER_FACE_STATUS_SYS_CANCEL = 32;
    /**
     * Backing list shared with the caller through getList and setList. addListAll appends to it in
     * place, so it must be a list that accepts additions.
     */
    List<GoodsList.DataBean> mList;
    LayoutInflater mInflater;
    Activity mContext;
    LoadMoreLitetner listener;
    /**
     * Total order count given at construction and not updated anywhere in this class. The footer
     * compares the list size against it to choose between the finished text and the loading text.
     */
    int totalNum;
    public MerchantGoodListAdapter(Activity context, List<GoodsList.DataBean> list,int totalNum) {

        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
        this.totalNum = totalNum;

    }
    /**
     * The scroll listener is registered before the adapter is attached, and the same layout
     * manager instance goes to both the RecyclerView and the listener.
     */
    public void setRecyclerView(RecyclerView recyclerView){
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        //设置垂直 or 水平
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置垂直
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (listener != null) {
                    listener.onLoadMore();
                }
            }
        });
        recyclerView.setAdapter(this);
    }
    public void setListener(LoadMoreLitetner listener) {
        this.listener = listener;
    }

    public List<GoodsList.DataBean> getList() {
        return mList;
    }

    /**
     * Only swaps the reference; from then on, getItemCount and binding read the new list.
     */
    public void setList(List<GoodsList.DataBean> list) {
        this.mList = list;
    }


    /**
     * Appends to whatever list is current, including one handed in through the constructor or
     * setList.
     */
    public void addListAll(List<GoodsList.DataBean> list) {
        mList.addAll(list);
    }

    @Override
    public GoodListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GoodListViewHolder(mInflater
                .inflate(R.layout.face_order_merchant_adapter_good_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(GoodListViewHolder holder, int i) {
        // Kept final so the click listener created below can still reach this row's data after the
        // bind.
        final GoodsList.DataBean goods = mList.get(i);
        // When there is no image, the pending Picasso request for this view is cancelled and the
        // drawable cleared. This way a recycled holder neither keeps nor later receives the
        // previous row's picture.
        if(goods.getGoods_img() != null && !goods.getGoods_img().isEmpty()){
            String imageUrl = goods.getGoods_img().get(0);
            Picasso.with(mContext).load(imageUrl).into(holder.imageView);
        } else {
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        Picasso.with(mContext).load(goods.getPortrait_url()).into(holder.portaitCiv);
        holder.titleView.setText(goods.getGoods_name());
        holder.priceView.setText(goods.getOrder_price());
        holder.remainingTimeView.setText(goods.getDeadline());
        // Shows completed over required: for example, 3 done out of 10 models gives "3/10".
        holder.quotaView.setText(goods.getComplete_num()+"/"+goods.getModel_num());
        holder.userTypeView.setText(getModelBadge(goods.getModel_badge()));
        holder.commitTimeView.setText(goods.getPhoto_deadline());
        holder.priceTypeView.setText(goods.getProduct_deal_name());
        holder.nicknameTv.setText(goods.getNickname());
            // Only the exact string "1" selects the back background; any other value, such as "0",
            // gets the free one.
            if (goods.getProduct_deal().equals("1")) {
                holder.priceTypeView.setBackgroundResource(R.drawable.face_order_good_list_back_bg);
            } else {
                holder.priceTypeView.setBackgroundResource(R.drawable.face_order_good_list_free_bg);
            }
        holder.quotaTitle.setText(goods.getStatus_name());
        // Color.parseColor accepts strings like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a value it cannot parse. Both color fields must therefore
        // arrive in that form.
        holder.quotaTitle.setTextColor(Color.parseColor(goods.getFont_color()));
        GradientDrawable myGrad = (GradientDrawable)holder.quotaTitle.getBackground();
        if (myGrad != null) {
            // mutate gives this view its own drawable state, so setting the color does not also
            // recolor other rows that share the same background resource.
            myGrad = (GradientDrawable) myGrad.mutate();
            myGrad.setColor(Color.parseColor(goods.getStatus_color()));
        }

        // Visibility is set in both branches because holders are recycled. Without the GONE
        // branch, a header shown for row 0 would reappear further down the list.
        if (i==0){
            holder.headView.setVisibility(View.VISIBLE);
        }else {
            holder.headView.setVisibility(View.GONE);
        }
        // The footer replaces the dividers only on the last row, and only when that row's index is
        // above 5, which means seven or more items. With 7 items it appears on index 6; with 6
        // items the last index is 5, so no footer is shown.
        if (i == mList.size() - 1 && i>5) {
            holder.decoration.setVisibility(View.GONE);
            holder.decoration2.setVisibility(View.GONE);
            holder.moreLl.setVisibility(View.VISIBLE);
            // With 20 items loaded and totalNum 20, the footer shows the no-more text and hides
            // the spinner. With 20 of 50, it shows the loading text and the spinner.
            if (mList.size() >= totalNum){
                holder.moreTv.setText("没有更多");
                holder.progress.setVisibility(View.GONE);
            }else {
                holder.moreTv.setText("加载中...");
                holder.progress.setVisibility(View.VISIBLE);
            }
        }else {
            // Restores the normal row look for holders that earlier served as the footer.
            holder.decoration2.setVisibility(View.VISIBLE);
            holder.decoration.setVisibility(View.VISIBLE);
            holder.moreLl.setVisibility(View.GONE);
            holder.progress.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status string is parsed with Integer.valueOf, which throws
                // NumberFormatException if it is not a whole number.
                startStepType(Integer.valueOf(goods.getStatus()), goods.getOrder_uuid(),goods);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Turns badge codes into labels joined by "、". The codes "1", "2" and "3" map to three labels,
     * other codes are skipped, and the final substring drops the trailing separator. For ["1",
     * "3"] the loop builds "新人麻豆、明星麻豆、" and returns "新人麻豆、明星麻豆"; if no codes match, the result is
     * an empty string.
     */
    private String getModelBadge(List<String> badgeList) {
        String targetName = "";
        for (String badge : badgeList) {
            if ("1".equals(badge)) {
                targetName = targetName + "新人麻豆、";
            } else if ("2".equals(badge)) {
                targetName = targetName + "红人麻豆、";
            } else if ("3".equals(badge)) {
                targetName = targetName + "明星麻豆、";
            }

        }
        targetName = TextUtils.isEmpty(targetName)? targetName : targetName.substring(0, targetName.length() -1);
        return targetName;
    }


    /**
     * Holds one row's views. The constructor fills every annotated field by id through
     * ButterKnife.inject before the adapter binds any data.
     */
    static
    class GoodListViewHolder extends RecyclerView.ViewHolder {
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
        @InjectView(R.id.price_type_view)
        TextView priceTypeView;
        @InjectView(R.id.portrait_civ)
        CircleImageView portaitCiv;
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

    /**
     * Callback that the scroll listener set up in setRecyclerView calls from its onLoadMore.
     */
    public interface LoadMoreLitetner {
        public void onLoadMore();
    }

    //根据status 切换step流程
    private void startStepType(int status, String orderNo,GoodsList.DataBean goods) {
        // Each handled status logs the same analytics event and opens one screen with the order
        // uuid. Status 18 and statuses 28 to 32 open Step7, 17 opens Step3, 16 opens Step6, 19
        // opens Step4 and 20 opens Step5. Statuses 21 to 27, and any other value, match no case,
        // so tapping those rows does nothing.
        switch (status) {
            case ORDER_FACE_STATUS_USER_PAY:
                AgentUtils.onEvent(mContext,"v3_business_faceorder_detail");
                FaceOrderMerchantStep7Activity.start(mContext, orderNo);
                break;
            case ORDER_FACE_STATUS_CANCEL_BEG:  //用户申请取消
            case ORDER_FACE_STATUS_USER_CANCEL: // 用户取消
            case ORDER_FACE_STATUS_ERROR: //订单错误
            case ORDER_FACE_STATUS_COMPLETE: //订单完成
            case ORDER_FACE_STATUS_SYS_CANCEL: //系统取消
                AgentUtils.onEvent(mContext,"v3_business_faceorder_detail");
                FaceOrderMerchantStep7Activity.start(mContext, orderNo);
                break;
            case ORDER_FACE_STATUS_BACKEND_VERIFY_AGREE: //后台审核通过
                AgentUtils.onEvent(mContext,"v3_business_faceorder_detail");
                FaceOrderMerchantStep3Activity.start(mContext, orderNo);
                break;
            case ORDER_FACE_STATUS_CREATE: //创建订单
                AgentUtils.onEvent(mContext,"v3_business_faceorder_detail");
                FaceOrderMerchantStep6Activity.start(mContext, orderNo);
                break;
            case ORDER_FACE_STATUS_MODEL_PAY:
                AgentUtils.onEvent(mContext,"v3_business_faceorder_detail");
                FaceOrderMerchantStep4Activity.start(mContext, orderNo);
                break;
            case ORDER_FACE_STATUS_CH0OSE_MODEL:
                AgentUtils.onEvent(mContext,"v3_business_faceorder_detail");
                FaceOrderMerchantStep5Activity.start(mContext, orderNo);
                break;
        }

    }
}
