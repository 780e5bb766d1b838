/*
 * Shows a merchant's snapshot of one face order as a vertical list built from a single
 * FaceOrderSnap.DataBean. The list has a header row with the goods image, tags, price and
 * logistics notes, then one row per goods process step, then a closing summary row with order
 * details, address, amounts and the models who grabbed the order. getItemCount and getItemViewType
 * both derive this layout from the size of goods_process, onCreateViewHolder inflates one of three
 * layouts per type, and onBindViewHolder sends each holder to its own bind method. The caller
 * constructs the adapter and then calls setRecyclerView to attach it.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.faceorder.controller.activity.ModelListActivity;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FaceOrderMerchantStep2Adapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The order snapshot that every bind method and getMoneyTotal read; it is held by reference,
     * so changes to it appear only on the next bind.
     */
    FaceOrderSnap.DataBean snap;
    Context mContext;
    LayoutInflater mInflater;

    public FaceOrderMerchantStep2Adapter(FaceOrderSnap.DataBean snap, Context context) {
        this.snap = snap;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Gives the list a vertical LinearLayoutManager and default animations before attaching this
     * adapter, so a caller needs only this one call after construction.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(this);
    }

    /**
     * Row types: 0 for the header, 1 for a process step, 2 for the summary; onCreateViewHolder
     * maps each one to its layout.
     */
    public final static int TYPE_VIEW1 = 0;
    public final static int TYPE_VIEW2 = 1;
    public final static int TYPE_VIEW3 = 2;

    /**
     * With three process steps getItemCount is 5, so position 0 is the header, positions 1 to 3
     * are steps and position 4 is the summary; with no steps the count is 2 and position 1 is the
     * summary.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_VIEW1;
        } else if (position == getItemCount() - 1) {//最后一个
            return TYPE_VIEW3;
        } else {
            return TYPE_VIEW2;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /**
         * View您的LAYOUT就是你所创造的布局XML。
         */
        if (viewType == TYPE_VIEW1) {
            return new FaceOrderMerchantStep2Adapter.ViewHolder(mInflater.inflate(R.layout.face_order_merchant_adapter_step1_item1, parent, false));
        }else if (viewType == TYPE_VIEW2) {
            return new FaceOrderMerchantStep2Adapter.ViewHolder2(mInflater.inflate(R.layout.face_order_merchant_adapter_step1_item2, parent, false));
        }else{
            return new FaceOrderMerchantStep2Adapter.ViewHolder3(mInflater.inflate(R.layout.face_order_merchant_adapter_step1_item3, parent, false));
        }

    }

    /**
     * The holder class decides the bind method; the step holder falls to the else branch, and
     * position minus one turns list position 1 into step index 0 because the header takes position
     * 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  ViewHolder){
            bindViewHolder((FaceOrderMerchantStep2Adapter.ViewHolder)holder);
        }else if(holder instanceof  ViewHolder3){
            bindViewHolder3((FaceOrderMerchantStep2Adapter.ViewHolder3)holder);
        }else{
            FaceOrderMerchantStep2Adapter.ViewHolder2 holder1 = (FaceOrderMerchantStep2Adapter.ViewHolder2)holder;
            bindViewHolder2((ViewHolder2) holder, position-1);
            holder1.imageView.setOnClickListener(this);
        }
    }

    /**
     * Fills the header: the first goods image if there is one, the tags joined by '#', the price,
     * and the logistics notes whose visibility depends on logistics_type, status and buy_type.
     */
    public void bindViewHolder(final FaceOrderMerchantStep2Adapter.ViewHolder holder) {

        List<String> imgStrs = snap.getGoods_img();
        if (imgStrs != null && !imgStrs.isEmpty()) {
            ImageLoader.getInstance().displayImage(imgStrs.get(0), holder.imageView);
        }
        List<FaceOrderSnap.DataBean.GoodsTypeBean> tags = snap.getGoods_type();
        if (tags != null && !tags.isEmpty()) {
            // Tags "A" and "B" build "A#B#", then the trailing '#' is cut to give "A#B"; a null or
            // empty tag list leaves the title as the layout set it.
            String tagValue = "";
            for (FaceOrderSnap.DataBean.GoodsTypeBean tag : tags) {
                tagValue += tag.getTag_name();
                tagValue += "#";
            }
            if (!TextUtils.isEmpty(tagValue)) {
                tagValue = tagValue.substring(0, tagValue.length() - 1);
                holder.goodTitleView.setText(tagValue);
            }
        }
        holder.goodPrice.setText("￥" + snap.getGoods_price());

        // logistics_type "0" shows only the free-logistics note in shop2 and hides the rest; "1"
        // shows shop1 and shop2 and picks the step or goods link by buy_type; any other value
        // leaves every visibility as it was, and a null value throws.
        if ((snap.getLogistics_type()).equals("0")) {///用户选择自由物流
            holder.shop2.setText("商家选择了自由物流");
            holder.shop2.setVisibility(View.VISIBLE);
            holder.shop3.setVisibility(View.GONE);
            holder.shop1.setVisibility(View.GONE);
            holder.shopStep.setVisibility(View.GONE);
            holder.shopGoods.setVisibility(View.GONE);
        } else if (snap.getLogistics_type().equals("1")) {///用户选择快速匹配物流
            holder.shop1.setVisibility(View.VISIBLE);
            holder.shop3.setVisibility(View.GONE);
            holder.shop2.setVisibility(View.VISIBLE);
            String orderStatus = snap.getStatus();
            // status is parsed as an integer, so a non-numeric status throws
            // NumberFormatException; below 18 the note says the payment will be held by the
            // platform, and from 18 on it says it already is.
            if (Integer.valueOf(orderStatus)<18) {
                holder.shop2.setText("为了保证商家和麻豆的合法权益，您将支付的产品垫付金将托管在平台");
            }else{
                holder.shop2.setText("商家已将麻豆需支付的拍单金额托管到平台，完成订单后会自动返还到麻豆的钱包");
            }

            // buy_type "1" shows the step instructions and "2" shows the goods link; other values
            // leave both as they were.
            String buyType = snap.getBuy_type();
            if (buyType.equals("1")) {//快速下单
                holder.shopStep.setVisibility(View.VISIBLE);
                holder.shopGoods.setVisibility(View.GONE);
            } else if (buyType.equals("2")) {//指定下单
                holder.shopStep.setVisibility(View.GONE);
                holder.shopGoods.setVisibility(View.VISIBLE);
            }
        }


        // The link listener is set on every bind, whichever branch ran, and opens buy_url in a web
        // view titled 商品信息.
        holder.shopGoods.setOnClickListener(new View.OnClickListener() {///指定下单链接地址
            @Override
            public void onClick(View v) {
                UIHelper.showWebViewActivity(mContext, snap.getBuy_url(), "商品信息");
            }
        });

    }

    /**
     * i is the zero-based step index from onBindViewHolder; the label counts from one, so i = 0
     * reads 第1步: followed by the step title.
     */
    public void bindViewHolder2(FaceOrderMerchantStep2Adapter.ViewHolder2 holder, int i) {

        FaceOrderSnap.DataBean.GoodsProcessBean step = snap.getGoods_process().get(i);
        holder.imageTitle.setText("第" + (i + 1) + "步:" + step.getTitle());
        ImageLoader.getInstance().displayImage(step.getImg(), holder.imageView);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Fills the summary row: photo requirements as text rows, reference images, order id and time,
     * the address block, per-model amounts, service fee, total and the list of models who grabbed
     * the order.
     */
    public void bindViewHolder3(final FaceOrderMerchantStep2Adapter.ViewHolder3 holder) {


        List<String> photoDetail = snap.getPhoto_detail();
        if (photoDetail != null && !photoDetail.isEmpty()) {

            // Old rows are removed before new ones are added, so a recycled holder does not show
            // the requirements twice.
            holder.goodPictureRequireView.removeAllViews();
            for (int i = 0; i < photoDetail.size(); i++) {///每条细节
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each requirement becomes a 12sp semi-transparent black text view, offset left by
                // the space_12 dimension.
                layoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.space_12);
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#80000000"));
                textView.setText(photoDetail.get(i));
                holder.goodPictureRequireView.addView(textView);
            }

        }

        List<String> facePhotoDetailImg = snap.getPhoto_detail_img();
        if (facePhotoDetailImg != null && !facePhotoDetailImg.isEmpty()) {
            // A new adapter is created and attached to holder.recyclerView on each bind.
            FaceOrderConsultAdapter adapter = new FaceOrderConsultAdapter(snap.getPhoto_detail_img(), mContext);
            adapter.setRecyclerView(holder.recyclerView);
        }
        holder.goodOrderIdView.setText(snap.getOrder_uuid());
        holder.goodOrderTime.setText(snap.getCreated_at());

        // product_deal "2" hides the whole address block; any other value shows it and fills
        // receiver, mobile and both address lines.
        if(snap.getProduct_deal().equals("2")){///不邮寄
            holder.addressLL.setVisibility(View.GONE);
        }else{
            holder.addressLL.setVisibility(View.VISIBLE);
            holder.usernameView.setText(snap.getReceiver());
            holder.telView.setText(snap.getMobile());
            holder.addressView.setText(snap.getPca());
            holder.addressView2.setText(snap.getDetail_address());
        }
        // Both amounts read as "￥<amount> * <model_num>", the per-model figure times the number of
        // models.
        holder.depositView.setText("￥" + NumberUtils.trimZeroOrDot(snap.getAdvance_amount())+" * "+ snap.getModel_num());
        holder.rewardView.setText("￥" + NumberUtils.trimZeroOrDot(snap.getOrder_price())+" * "+ snap.getModel_num());


        // An empty or null fee hides the fee row, matching getMoneyTotal, which counts it as 0.
        if (TextUtils.isEmpty(snap.getFee())) {///不需要服务费
            holder.freeRl.setVisibility(View.GONE);
        } else {
            holder.freeRl.setVisibility(View.VISIBLE);
            holder.serviceCharge.setText("￥" + NumberUtils.trimZeroOrDot(snap.getFee()));
        }

        holder.totalPriceView.setText(getMoneyTotal());///总价格


        holder.modelList.setVisibility(View.VISIBLE);///抢单人数
        // A null model list counts as 0, so the text reads 已有0人抢单.
        int modelCount = snap.getModel_list() == null ? 0 : snap.getModel_list().size();
        holder.modelList.setText("已有" + modelCount + "人抢单");

        // The more-models click is set only when the list is non-empty; it opens ModelListActivity
        // with the whole snapshot.
        if (snap.getModel_list() != null && snap.getModel_list().size() > 0) {
            holder.recyclerView2.setVisibility(View.VISIBLE);///包含商家选择的麻豆列表
            FaceOrderPortraitAdapter adapter = new FaceOrderPortraitAdapter(snap.getModel_list(), mContext);
            adapter.setRecyclerView(holder.recyclerView2);

            holder.ll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {///更多选择麻豆
                    ModelListActivity.start(mContext, snap);
                }
            });
        } else {
            holder.recyclerView2.setVisibility(View.GONE);
        }


    }

    ///总价格
    public String getMoneyTotal() {
        String serviceCharge = snap.getFee();
        String reward = snap.getOrder_price();
        String deposit = snap.getAdvance_amount();
        String num =snap.getModel_num();

        // 没有服务费时按0计算
        double serviceChargeValue = TextUtils.isEmpty(serviceCharge) ? 0 : Double.valueOf(serviceCharge);
        // Reward 100, deposit 50, 2 models and fee 10 give (100 + 50) × 2 + 10 = 310; a null or
        // non-numeric price, deposit or count throws.
        double total =(Double.valueOf(reward)+Double.valueOf(deposit))*Double.valueOf(num)+serviceChargeValue;
        String price = NumberUtils.trimZeroOrDot(total);
        return price;
    }

    /**
     * Two fixed rows, header and summary, plus one per process step; a null or empty goods_process
     * gives 2.
     */
    @Override
    public int getItemCount() {
        int serviceNum;
        if (snap.getGoods_process() == null || snap.getGoods_process().isEmpty()) {
            serviceNum = 0;
        } else {
            serviceNum = snap.getGoods_process().size();
        }
        int totalNum = 2 + serviceNum;
        return totalNum;
    }

    /**
     * Header holder; ButterKnife.inject in the constructor fills its fields through the matching
     * view injector.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.image_view)
        ImageView imageView;
        @InjectView(R.id.good_title_view)
        TextView goodTitleView;
        @InjectView(R.id.good_price)
        TextView goodPrice;

        @InjectView(R.id.shop1)
        TextView shop1;////商家设置的物流

        @InjectView(R.id.shop2)
        TextView shop2;

        @InjectView(R.id.shop_step)
        TextView shopStep;

        @InjectView(R.id.shop_goods)
        TextView shopGoods;

        @InjectView(R.id.shop3)
        TextView shop3;////数据显示


        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    static class ViewHolder2 extends RecyclerView.ViewHolder {
        @InjectView(R.id.image_title)
        TextView imageTitle;
        @InjectView(R.id.image_view)
        ImageView imageView;

        ViewHolder2(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    static class ViewHolder3 extends RecyclerView.ViewHolder {
        @InjectView(R.id.good_get_button)
        TextView goodGetButton;
        @InjectView(R.id.good_picture_require_view)
        LinearLayout goodPictureRequireView;
        @InjectView(R.id.recycler_view)
        RecyclerView recyclerView;
        @InjectView(R.id.good_order_id_view)
        TextView goodOrderIdView;
        @InjectView(R.id.good_order_time)
        TextView goodOrderTime;
        @InjectView(R.id.username_view)
        TextView usernameView;
        @InjectView(R.id.tel_view)
        TextView telView;
        @InjectView(R.id.address_view)
        TextView addressView;
        @InjectView(R.id.address_view2)
        TextView addressView2;
        @InjectView(R.id.deposit_view)
        TextView depositView;
        @InjectView(R.id.reward_view)
        TextView rewardView;
        @InjectView(R.id.service_charge)
        TextView serviceCharge;
        @InjectView(R.id.total_price_view)
        TextView totalPriceView;
        @InjectView(R.id.recycler_view2)
        RecyclerView recyclerView2;
        @InjectView(R.id.model_list)
        TextView modelList;///抢单人数

        @InjectView(R.id.free_rl)
        View freeRl;///服务费
        @InjectView(R.id.address_ll)
        View addressLL;

        @InjectView(R.id.ll3)
        View ll3;///更多麻豆

        public ViewHolder3(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


}
