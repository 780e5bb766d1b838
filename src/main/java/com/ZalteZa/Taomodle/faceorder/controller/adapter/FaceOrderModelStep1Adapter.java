/*
 * Shows one face order snapshot as a vertical list with three kinds of rows: a goods header, one
 * row per goods process step, and an order details footer. The constructor keeps the snapshot and
 * an inflater, and setRecyclerView then attaches this adapter to a list. getItemCount and
 * getItemViewType fix the row order from the size of the process list, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder dispatches on the holder class to one of three
 * bind methods, each reading the shared snapshot field. The footer nests a consult image adapter
 * and a portrait adapter in its own RecyclerViews.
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

public class FaceOrderModelStep1Adapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Every bind method reads this snapshot; it is set only in the constructor, so showing another
     * order needs a new adapter.
     */
    FaceOrderSnap.DataBean snap;
    Context mContext;
    LayoutInflater mInflater;

    public FaceOrderModelStep1Adapter(FaceOrderSnap.DataBean snap, Context context) {
        this.snap = snap;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Installs a vertical LinearLayoutManager and a DefaultItemAnimator on the given list and
     * makes this adapter its data source.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(this);
    }

    // First row is the goods header, last row the order details, the rows between are process steps.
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

    public final static int TYPE_VIEW1 = 0;
    public final static int TYPE_VIEW2 = 1;
    public final static int TYPE_VIEW3 = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to its own layout and holder class, and onBindViewHolder relies on
        // this pairing when it tests the holder with instanceof.
        if (viewType == TYPE_VIEW1) {
            return new ViewHolder(mInflater.inflate(R.layout.face_order_model_adapter_step1_item1, parent, false));
        } else if (viewType == TYPE_VIEW2) {
            return new ViewHolder2(mInflater.inflate(R.layout.face_order_model_adapter_step1_item2, parent, false));
        } else {
            return new ViewHolder3(mInflater.inflate(R.layout.face_order_model_adapter_step1_item3, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        if (hold instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) hold;
            bindViewHolder(holder);
        } else if (hold instanceof ViewHolder3) {
            ViewHolder3 holder = (ViewHolder3) hold;
            bindViewHolder3(holder);
        } else {
            ViewHolder2 holder = (ViewHolder2) hold;
            // Step rows start at position 1, so position - 1 is the index into the goods process
            // list; with three steps, positions 1 to 3 read entries 0 to 2.
            bindViewHolder2(holder, position - 1);
            holder.imageView.setOnClickListener(this);
        }
    }

    public void bindViewHolder(ViewHolder holder) {
        // Only the first goods image is shown, and a null or empty list leaves the image view as
        // it was.
        List<String> list = snap.getGoods_img();
        if (list != null && !list.isEmpty()) {
            ImageLoader.getInstance().displayImage(list.get(0), holder.imageView);
        }
        List<FaceOrderSnap.DataBean.GoodsTypeBean> type_list = snap.getGoods_type();
        if (type_list != null && !type_list.isEmpty()) {
            // Tag names are joined with '#' and then the trailing '#' is cut off: tags A and B
            // give "A#B#" and the title "A#B".
            String type_str = "";
            for (FaceOrderSnap.DataBean.GoodsTypeBean bean : type_list) {
                type_str += bean.getTag_name();
                type_str += "#";
            }
            if (!TextUtils.isEmpty(type_str)) {
                holder.goodTitleView.setText(type_str.substring(0, type_str.length() - 1));
            }
        }
        holder.goodPrice.setText("￥"+snap.getGoods_price());
        // Logistics type "0" shows only shop2 with a fixed text. Type "1" shows shop1 and shop2
        // and picks the step or goods link row by buy type. Any other value leaves the
        // visibilities as the recycled holder had them. The getters must not return null here,
        // since equals is called on their results.
        if (snap.getLogistics_type().equals("0")) {
            holder.shop2.setText("商家选择了自由物流");
            holder.shop2.setVisibility(View.VISIBLE);
            holder.shop3.setVisibility(View.GONE);
            holder.shop1.setVisibility(View.GONE);
            holder.shopStep.setVisibility(View.GONE);
            holder.shopGoods.setVisibility(View.GONE);
        } else if (snap.getLogistics_type().equals("1")) {
            holder.shop1.setVisibility(View.VISIBLE);
            holder.shop3.setVisibility(View.GONE);
            holder.shop2.setVisibility(View.VISIBLE);
            String status = snap.getStatus();
            // The status string is parsed as an integer: below 19 picks the first text and 19 or
            // above the second. A non-numeric status makes Integer.valueOf throw.
            if (Integer.valueOf(status) < 19) {
                holder.shop2.setText("您需支付的拍单金额将托管在平台，完成订单后会自动返还到您的钱包中");
            } else {
                holder.shop2.setText("商家已将麻豆需支付的拍单金额托管到平台，完成订单后会自动返还到麻豆的钱包");
            }
            // Buy type "1" shows shopStep and "2" shows shopGoods; other values keep the earlier
            // visibility.
            if (snap.getBuy_type().equals("1")) {
                holder.shopStep.setVisibility(View.VISIBLE);
                holder.shopGoods.setVisibility(View.GONE);
            } else if (snap.getBuy_type().equals("2")){
                holder.shopStep.setVisibility(View.GONE);
                holder.shopGoods.setVisibility(View.VISIBLE);
            }
        }
        // The listener is set on every bind, whatever the logistics type, and opens the buy URL in
        // a web view.
        holder.shopGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showWebViewActivity(mContext, snap.getBuy_url(), "商品信息");
            }
        });
    }

    public void bindViewHolder2(ViewHolder2 holder, int position) {
        // position is already the process index here, so it must be below the process list size.
        // The displayed step number is the index plus one, so index 0 reads as step 1.
        FaceOrderSnap.DataBean.GoodsProcessBean bean = snap.getGoods_process().get(position);
        holder.imageTitle.setText("第" + (position + 1) + "步:" + bean.getTitle());
        ImageLoader.getInstance().displayImage(bean.getImg(), holder.imageView);
    }

    public void bindViewHolder3(ViewHolder3 holder) {

        List<String> list = snap.getPhoto_detail();
        if (list != null && !list.isEmpty()) {
            // Old requirement texts are removed before the loop so that rebinding a recycled
            // footer does not add them twice; with a null or empty list nothing is removed.
            holder.goodPictureRequireView.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each requirement string gets its own 12sp TextView with a left margin from the
                // space_12 dimension and a semi-transparent black color, since alpha 0x80 in
                // #80000000 is about half opacity.
                params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.space_12);
                TextView view = new TextView(mContext);
                view.setLayoutParams(params);
                view.setTextSize(12);
                view.setTextColor(Color.parseColor("#80000000"));
                String text = list.get(i);
                view.setText(text);
                holder.goodPictureRequireView.addView(view);
            }
        }
        list = snap.getPhoto_detail_img();
        if (list != null && !list.isEmpty()) {
            FaceOrderConsultAdapter adapter = new FaceOrderConsultAdapter(snap.getPhoto_detail_img(), mContext);
            adapter.setRecyclerView(holder.recyclerView);
        }
        holder.goodOrderIdView.setText(snap.getOrder_uuid());
        holder.goodOrderTime.setText(snap.getCreated_at());
        // Product deal "2" hides the whole address block; any other value shows it and fills the
        // receiver, mobile and both address lines.
        if (snap.getProduct_deal().equals("2")) {
            holder.addressLL.setVisibility(View.GONE);
        } else {
            holder.addressLL.setVisibility(View.VISIBLE);
            holder.usernameView.setText(snap.getReceiver());
            holder.telView.setText(snap.getMobile());
            holder.addressView.setText(snap.getPca());
            holder.addressView2.setText(snap.getDetail_address());
        }
        // getMoneyTotal is computed twice: the deposit view shows it with a yuan sign and the
        // total view shows the bare number.
        holder.depositView.setText("￥"+getMoneyTotal());
        holder.totalPriceView.setText(getMoneyTotal());
        holder.modelList.setVisibility(View.VISIBLE);
        // A null model list counts as zero, so the text always contains a number.
        int modelCount = snap.getModel_list() != null ? snap.getModel_list().size() : 0;
        holder.modelList.setText("已有"+modelCount+"人抢单");
        // The avatar grid and the click on ll3 are set up only when at least one model exists; the
        // click opens ModelListActivity with the whole snapshot. Otherwise only the grid is
        // hidden.
        if (snap.getModel_list() != null && snap.getModel_list().size() > 0) {
            holder.recyclerView2.setVisibility(View.VISIBLE);
            FaceOrderPortraitAdapter portraitAdapter = new FaceOrderPortraitAdapter(snap.getModel_list(), mContext);
            portraitAdapter.setRecyclerView(holder.recyclerView2);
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

    // Deposit plus 30% of the order price.
    public String getMoneyTotal() {
        // Both amounts are strings parsed with Double.valueOf, so a null or non-numeric value
        // throws. With deposit "100" and order price "50" the sum is 100 + 15 = 115.0, and its
        // string "115.0" goes to NumberUtils.trimZeroOrDot.
        String deposit = snap.getDeposit();
        String order_price = snap.getOrder_price();
        Double price = Double.valueOf(deposit) + Double.valueOf(order_price) * 0.3;
        return NumberUtils.trimZeroOrDot(String.valueOf(price));
    }

    @Override
    public int getItemCount() {
        // Two fixed rows, the header and the footer, plus one row per process step: three steps
        // give five rows, and a null or empty process list gives only the header and the footer.
        if (snap.getGoods_process() != null && !snap.getGoods_process().isEmpty()) {
            return snap.getGoods_process().size() + 2;
        }
        return 2;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holder for a process step row, with a title text and the step image, filled by
     * ButterKnife.inject from the row view through the matching ViewInjector class.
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
     * Holder for the goods header row; ButterKnife.inject sets its fields in the constructor, so
     * they are ready before onBindViewHolder runs.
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
     * Holder for the order details footer; inject must run in the constructor because
     * bindViewHolder3 reads every field without a null check.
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
