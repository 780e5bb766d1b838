/*
 * Shows one order snapshot as a vertical list with three kinds of row. A header row shows product
 * image, tags, price and logistics notes. One row follows for each purchase step. A footer shows
 * photo requirements, order number, address, charges, the computed total and the model list. Every
 * row reads from the single FaceOrderSnap.DataBean passed to the constructor. getItemCount and
 * getItemViewType fix the order as header, steps, footer, and onBindViewHolder sends each holder
 * to its bind method by the holder's class. Callers attach the adapter with setRecyclerView, and
 * the footer nests two further adapters in its RecyclerViews.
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

import java.math.BigDecimal;
import java.util.List;

public class FaceOrderMerchantStep3Adapter extends RecyclerView.Adapter implements View.OnClickListener {

    Context mContext;
    LayoutInflater mInflater;

    /**
     * The only data source for every row; no method replaces it, so showing another order needs a
     * new adapter.
     */
    FaceOrderSnap.DataBean snap;

    /**
     * Type codes returned by getItemViewType and matched in onCreateViewHolder; only their
     * distinctness matters.
     */
    public static final int TYPE_VIEW1 = 0;
    public static final int TYPE_VIEW2 = 1;
    public static final int TYPE_VIEW3 = 2;

    public FaceOrderMerchantStep3Adapter(FaceOrderSnap.DataBean snap, Context mContext) {
        this.snap = snap;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }


    /**
     * Sets a vertical LinearLayoutManager and the default item animator before attaching this
     * adapter, so the RecyclerView needs no other setup.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置线性
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(this);
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so the header wins even when the count is 2 and position 1
        // is the footer. With three steps the count is 5: positions 1 to 3 are step rows and
        // position 4 is the footer.
        if (position == 0) {
            return TYPE_VIEW1;
        } else if (position == getItemCount() - 1) {
            return TYPE_VIEW3;
        } else {
            return TYPE_VIEW2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIEW1) {
            return new ViewHolder(mInflater.inflate(R.layout.face_order_merchant_adapter_step1_item1, parent, false));
        } else if (viewType == TYPE_VIEW2) {
            return new ViewHolder2(mInflater.inflate(R.layout.face_order_merchant_adapter_step1_item2, parent, false));
        } else {
            return new ViewHolder3(mInflater.inflate(R.layout.face_order_merchant_adapter_step1_item3, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not view type. Step holders get position minus one as
        // their index into getGoods_process, so position 1 binds step 0.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            bindViewHolder(viewHolder);
        } else if (holder instanceof ViewHolder3) {
            bindViewHolder3((ViewHolder3) holder);
        } else {
            ViewHolder2 viewHolder = (ViewHolder2) holder;
            bindViewHolder2(viewHolder, position - 1);
            viewHolder.imageView.setOnClickListener(this);
        }
    }

    public void bindViewHolder(ViewHolder holder) {
        //商品
        List<String> goods_imgs = snap.getGoods_img();
        // Only the first product image is shown; a null or empty list leaves the image view as it
        // was.
        if (goods_imgs != null && !goods_imgs.isEmpty()) {
            String img = goods_imgs.get(0);
            ImageLoader.getInstance().displayImage(img, holder.imageView);
        }
        List<FaceOrderSnap.DataBean.GoodsTypeBean> goods_types = snap.getGoods_type();
        if (goods_types != null && !goods_types.isEmpty()) {
            // Tag names are joined with "#" and the trailing separator is then cut: tags "A" and
            // "B" build "A#B#" and show as "A#B".
            String tags = "";
            for (FaceOrderSnap.DataBean.GoodsTypeBean bean : goods_types) {
                String tagtitle = bean.getTag_name();
                tags += tagtitle;
                tags += "#";
            }
            if (!TextUtils.isEmpty(tags)) {
                tags = tags.substring(0, tags.length() - 1);
                holder.goodTitleView.setText(tags);
            }
        }
        //价格
        holder.goodPrice.setText("￥" + snap.getGoods_price());
        ///描述

        if (snap.getLogistics_type().equals("0")) {
            //自由物流
            holder.shop2.setText("商家选择了自由物流");
            // In the free logistics branch only shop2 stays visible. getLogistics_type must be
            // non-null, and a value other than "0" or "1" leaves every visibility unchanged.
            holder.shop2.setVisibility(View.VISIBLE);
            holder.shop3.setVisibility(View.GONE);
            holder.shop1.setVisibility(View.GONE);
            holder.shopStep.setVisibility(View.GONE);
            holder.shopGoods.setVisibility(View.GONE);
        } else if (snap.getLogistics_type().equals("1")) {
            //平台物流
            holder.shop1.setVisibility(View.VISIBLE);
            holder.shop3.setVisibility(View.GONE);
            holder.shop2.setVisibility(View.VISIBLE);
            String status = snap.getStatus();
            // status is parsed as an integer, so it must be a numeric string; below 18 one note is
            // shown, and from 18 up another.
            if (Integer.valueOf(status) < 18) {
                //未完成
                holder.shop2.setText("为了保证商家和麻豆的合法权益，您将支付的产品垫付金将托管在平台");
            } else {
                //已完成
                holder.shop2.setText("商家已将麻豆需支付的拍单金额托管到平台，完成订单后会自动返还到麻豆的钱包");
            }
            //商家 填的 立即购买
            if (snap.getBuy_type().equals("1")) {
                //step
                holder.shopStep.setVisibility(View.VISIBLE);
                // Buy type "1" shows the step block and "2" the goods link; any other value leaves
                // both as they were.
                holder.shopGoods.setVisibility(View.GONE);
            } else if (snap.getBuy_type().equals("2")) {
                //goods
                holder.shopStep.setVisibility(View.GONE);
                holder.shopGoods.setVisibility(View.VISIBLE);
            }
        }
        // The listener is set on every bind, even while shopGoods is hidden; a click opens
        // getBuy_url in the web view screen.
        holder.shopGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Ui 去下单
                UIHelper.showWebViewActivity(mContext, snap.getBuy_url(), "商品信息");


            }
        });
    }


    public void bindViewHolder2(ViewHolder2 holder, int i) {
        // i runs from 0 to getGoods_process().size() - 1, and the caption counts from 1: i = 0
        // gives "第1步:" followed by the step title.
        FaceOrderSnap.DataBean.GoodsProcessBean bean = snap.getGoods_process().get(i);
        holder.imageTitle.setText("第" + (i + 1) + "步:" + bean.getTitle());
        ImageLoader.getInstance().displayImage(bean.getImg(), holder.imageView);
    }

    public void bindViewHolder3(ViewHolder3 holder) {
        //商品要求
        List<String> photo_details = snap.getPhoto_detail();
        if (photo_details != null && !photo_details.isEmpty()) {
            // Clearing first stops a rebind from appending a second copy of each requirement line.
            holder.goodPictureRequireView.removeAllViews();
            for (int i = 0; i < photo_details.size(); i++) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.space_12);
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(params);
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#80000000"));
                textView.setText(photo_details.get(i));
                holder.goodPictureRequireView.addView(textView);
            }
        }

        List<String> photo_detail_imgs = snap.getPhoto_detail_img();
        if (photo_detail_imgs != null && !photo_detail_imgs.isEmpty()) {
            // Sample images go to a nested FaceOrderConsultAdapter on the footer's first
            // RecyclerView; with no images that view is left untouched.
            FaceOrderConsultAdapter adapter = new FaceOrderConsultAdapter(snap.getPhoto_detail_img(), mContext);
            adapter.setRecyclerView(holder.recyclerView);
        }
        //订单号
        holder.goodOrderIdView.setText(snap.getOrder_uuid());
        holder.goodOrderTime.setText(snap.getCreated_at());
        //收获地址
        if (snap.getProduct_deal().equals("2")) {
            //线下交易
            holder.addressLL.setVisibility(View.GONE);
        } else {
            // Every product deal value except "2" shows the receiver, phone, region and street
            // lines; getProduct_deal must be non-null for the equals call.
            holder.addressLL.setVisibility(View.VISIBLE);
            holder.usernameView.setText(snap.getReceiver());
            holder.telView.setText(snap.getMobile());
            holder.addressView.setText(snap.getPca());
            holder.addressView2.setText(snap.getDetail_address());
        }
        //计费
        holder.depositView.setText("￥" + NumberUtils.trimZeroOrDot(snap.getAdvance_amount()) + " * " + snap.getModel_num());
        // Both charge lines show a unit amount times the model count. depositView uses
        // advance_amount and rewardView uses order_price.
        holder.rewardView.setText("￥" + NumberUtils.trimZeroOrDot(snap.getOrder_price()) + " * " + snap.getModel_num());
        // An empty fee hides the service charge row, and getMoneyTotal treats the same case as
        // zero.
        if (TextUtils.isEmpty(snap.getFee())) {
            holder.freeRl.setVisibility(View.GONE);
        } else {
            holder.freeRl.setVisibility(View.VISIBLE);
            holder.serviceCharge.setText("￥" + NumberUtils.trimZeroOrDot(snap.getFee()));
        }
        // The total is recomputed from the snapshot on every bind, so a non-numeric amount makes
        // getMoneyTotal throw here.
        holder.totalPriceView.setText(getMoneyTotal());
        //多通告状态
        holder.modelList.setVisibility(View.VISIBLE);
        // A null model list counts as 0 people.
        holder.modelList.setText("已有" + (snap.getModel_list() == null ? 0 : snap.getModel_list().size()) + "人抢单");
        if (snap.getModel_list() != null && snap.getModel_list().size() > 0) {
            holder.recyclerView2.setVisibility(View.VISIBLE);
            FaceOrderPortraitAdapter adapter = new FaceOrderPortraitAdapter(snap.getModel_list(), mContext);
            adapter.setRecyclerView(holder.recyclerView2);
            // The link to ModelListActivity is set only when at least one model is listed.
            holder.ll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModelListActivity.start(mContext, snap);

                }
            });
        } else {
            holder.recyclerView2.setVisibility(View.GONE);
        }
    }

    /**
     * Total is (order_price + advance_amount) * model_num + fee, computed in BigDecimal. For 100, 20,
     * 3 and 5 the result is 365.0, which String.valueOf prints as "365.0" before trimming.
     * order_price, advance_amount and model_num must be numeric and non-null, or the parse
     * throws. The exact decimal sum is only converted to double for printing.
     */
    public String getMoneyTotal() {
        String fee = snap.getFee();
        // deposit is read from getOrder_price and reward from getAdvance_amount; only their sum is
        // used, so the pairing does not change the total.
        String deposit = snap.getOrder_price();
        String reward = snap.getAdvance_amount();
        String model_num = snap.getModel_num();
        // an empty fee counts as no service charge
        BigDecimal feeValue = TextUtils.isEmpty(fee) ? BigDecimal.ZERO : new BigDecimal(fee.trim());
        // trim removes surrounding whitespace, which the BigDecimal string constructor would
        // reject.
        BigDecimal aDouble = new BigDecimal(deposit.trim()).add(new BigDecimal(reward.trim()))
                .multiply(new BigDecimal(model_num.trim())).add(feeValue);
        String aDoubleStr = NumberUtils.trimZeroOrDot(String.valueOf(aDouble.doubleValue()));
        return aDoubleStr;
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and the footer; null or empty steps still give 2.
        if (snap.getGoods_process() != null && !snap.getGoods_process().isEmpty()) {
            return snap.getGoods_process().size() + 2;
        }
        return 2;
    }

    /**
     * Header row holder. Its constructor injects the views, so a missing id fails when
     * onCreateViewHolder builds it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image_view)
        ImageView imageView;
        @InjectView(R.id.good_title_view)
        TextView goodTitleView;
        @InjectView(R.id.good_price)
        TextView goodPrice;
        @InjectView(R.id.shop1)
        TextView shop1;
        @InjectView(R.id.shop2)
        TextView shop2;
        @InjectView(R.id.shop3)
        TextView shop3;
        @InjectView(R.id.shop_step)
        TextView shopStep;
        @InjectView(R.id.shop_goods)
        TextView shopGoods;


        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Step row holder: a caption and one image per purchase step.
     */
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

    /**
     * Footer row holder. freeRl, addressLL and ll3 are plain Views because only their visibility
     * and clicks are used.
     */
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
        TextView modelList;
        @InjectView(R.id.free_rl)
        View freeRl;
        @InjectView(R.id.address_ll)
        View addressLL;
        @InjectView(R.id.ll3)
        View ll3;

        public ViewHolder3(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {

    }

}
