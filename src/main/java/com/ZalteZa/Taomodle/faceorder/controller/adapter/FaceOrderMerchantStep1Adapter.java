/*
 * Shows one face-order snapshot as a vertical RecyclerView list with three row kinds: a goods
 * header, one row per process step, and a closing order-detail row. The DataBean passed to the
 * constructor is the only data source. getItemCount and getItemViewType derive the row layout from
 * the size of its process list. onCreateViewHolder inflates the layout for each type, and
 * onBindViewHolder dispatches on the holder class to one of three bind methods. The detail row's
 * nested lists are filled by building a FaceOrderConsultAdapter and a FaceOrderPortraitAdapter on
 * each bind.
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
import com.ZalteZa.Taomodle.faceorder.controller.activity.ModelListActivity;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FaceOrderMerchantStep1Adapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * The three view-type values returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int TYPE_VIEW1 = 0;

    public static final int TYPE_VIEW2 = 1;

    public static final int TYPE_VIEW3 = 2;

    /**
     * The snapshot that every bind method reads. It is set only in the constructor.
     */
    FaceOrderSnap.DataBean snap;

    Context mContext;
    LayoutInflater mInflater;


    public FaceOrderMerchantStep1Adapter(FaceOrderSnap.DataBean snap, Context mContext) {
        this.snap = snap;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Gives the target a vertical LinearLayoutManager and a default item animator, then attaches
     * this adapter to it.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayout.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(this);
    }

    // First row is the goods header, last row the order details, the rest are process steps
    @Override
    public int getItemViewType(int position) {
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
        // Any type other than the first two falls through to the order-detail layout.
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
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            bindViewHolder(viewHolder);
        } else if (holder instanceof ViewHolder3) {
            ViewHolder3 viewHolder3 = (ViewHolder3) holder;
            bindViewHolder3(viewHolder3);
        } else {
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            // Row positions are one ahead of step indexes because of the header, so row 1 binds
            // step 0.
            bindViewHolder2(viewHolder2, position - 1);
            viewHolder2.imageView.setOnClickListener(this);
        }
    }

    /**
     * Fills the header row. It shows only the first goods image, joins the tag names with "#", and
     * shows the price prefixed with a yen sign.
     */
    public void bindViewHolder(ViewHolder viewHolder) {
        List<String> images = snap.getGoods_img();
        if (images != null && !images.isEmpty()) {
            Picasso.with(mContext).load(images.get(0)).into(viewHolder.imageView);
        }

        List<FaceOrderSnap.DataBean.GoodsTypeBean> types = snap.getGoods_type();
        if (types != null && !types.isEmpty()) {
            String tag = "";
            for (FaceOrderSnap.DataBean.GoodsTypeBean bean:types){
                // Each name is followed by "#". Tags "A" and "B" build "A#B#", and the substring
                // below cuts the last character to give "A#B".
                tag += bean.getTag_name();
                tag += "#";
            }
            if (!TextUtils.isEmpty(tag)){
                viewHolder.goodTitleView.setText(tag.substring(0, tag.length() - 1));
            }
        }
        viewHolder.goodPrice.setText("￥" + snap.getGoods_price());
    }

    /**
     * Takes a step index, not a row position. The label shows index + 1, so step 0 is numbered 1.
     */
    public void bindViewHolder2(ViewHolder2 viewHolder2, int position) {
        FaceOrderSnap.DataBean.GoodsProcessBean bean = snap.getGoods_process().get(position);
        viewHolder2.imageTitle.setText("麻豆第" + (position + 1) + "步:" + bean.getTitle());
        Picasso.with(mContext).load(bean.getImg()).into(viewHolder2.imageView);
    }

    public void bindViewHolder3(ViewHolder3 viewHolder3) {
        List<String> contents = snap.getPhoto_detail();
        if (contents != null && !contents.isEmpty()) {
            // Clears earlier text views first, so a recycled holder does not keep the labels from
            // its previous bind.
            viewHolder3.goodPictureRequireView.removeAllViews();
            for (int i = 0; i < contents.size(); i ++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.space_12);
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#80000000"));
                textView.setText(contents.get(i));
                viewHolder3.goodPictureRequireView.addView(textView);
            }
        }

        List<String> tips = snap.getPhoto_detail_img();
        if (tips != null && !tips.isEmpty()) {
            // A new nested adapter is created on every bind, and setRecyclerView hands it the
            // row's first recycler view. When the tip list is empty or null, no adapter is
            // attached here.
            FaceOrderConsultAdapter adapter = new FaceOrderConsultAdapter(snap.getPhoto_detail_img(), mContext);
            adapter.setRecyclerView(viewHolder3.recyclerView);
        }

        viewHolder3.goodOrderIdView.setText(snap.getOrder_uuid());
        viewHolder3.goodOrderTime.setText(snap.getCreated_at());
        // When product_deal is "2", the whole address block is hidden and its text views are not
        // filled. Any other value shows the block and fills the receiver, phone and both address
        // lines.
        if (snap.getProduct_deal().equals("2")) {
            viewHolder3.addressLL.setVisibility(View.GONE);
        } else {
            viewHolder3.addressLL.setVisibility(View.VISIBLE);
            viewHolder3.usernameView.setText(snap.getReceiver());
            viewHolder3.telView.setText(snap.getMobile());
            viewHolder3.addressView.setText(snap.getPca());
            viewHolder3.addressView2.setText(snap.getDetail_address());
        }
        viewHolder3.depositView.setText("￥" + snap.getAdvance_amount());
        viewHolder3.rewardView.setText("￥" + snap.getOrder_price());
        // TextUtils.isEmpty treats both null and "" as empty, and either one hides the fee row.
        if (TextUtils.isEmpty(snap.getFee())) {
            viewHolder3.freeRl.setVisibility(View.GONE);
        }else{
            viewHolder3.freeRl.setVisibility(View.VISIBLE);
            viewHolder3.serviceCharge.setText("￥" + snap.getFee());
        }

        // A non-empty model list shows the grab count and the portrait list, and makes ll3 open
        // ModelListActivity with this snapshot. A null or empty list hides the count and the
        // portrait list.
        if (snap.getModel_list() != null&&snap.getModel_list().size()>0) {
            viewHolder3.modelList.setVisibility(View.VISIBLE);
            viewHolder3.recyclerView2.setVisibility(View.VISIBLE);
            viewHolder3.modelList.setText("已有" + snap.getModel_num() + "人抢单");
            FaceOrderPortraitAdapter adapter = new FaceOrderPortraitAdapter(snap.getModel_list(), mContext);
            adapter.setRecyclerView(viewHolder3.recyclerView2);
            viewHolder3.ll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModelListActivity.start(mContext,snap);
                }
            });
        }else{
            viewHolder3.modelList.setVisibility(View.GONE);
            viewHolder3.recyclerView2.setVisibility(View.GONE);
        }
    }

    // Header and footer rows plus one row per process step
    @Override
    public int getItemCount() {
        List<FaceOrderSnap.DataBean.GoodsProcessBean> tempArray = snap.getGoods_process();
        // A null or empty step list still yields the two fixed rows, so no ViewHolder2 is created
        // and bindViewHolder2 is never called.
        if (tempArray != null&& !tempArray.isEmpty()) {
            return snap.getGoods_process().size() + 2;
        } else {
            return 2;
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Header row holder. The generated ViewHolder$$ViewInjector assigns its views when
     * ButterKnife.inject runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image_view)
        ImageView imageView;
        @InjectView(R.id.good_title_view)
        TextView goodTitleView;
        @InjectView(R.id.good_price)
        TextView goodPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Process-step row holder. The generated injector fills imageView and imageTitle.
     */
    static class ViewHolder2 extends RecyclerView.ViewHolder {
        @InjectView(R.id.image_view)
        ImageView imageView;
        @InjectView(R.id.image_title)
        TextView imageTitle;

        ViewHolder2(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Order-detail row holder. Every field is filled by the generated injector, and
     * bindViewHolder3 reads them.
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

}
