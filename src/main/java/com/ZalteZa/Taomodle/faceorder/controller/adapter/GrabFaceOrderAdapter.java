/*
 * Shows a paged message list in a RecyclerView and picks a layout for each item from its
 * face_type. Type 1 gets an article group made of a head entry and appended rows; other types get
 * a single notification card. Binding the last item also drives paging: loadMore decides from the
 * total and the page size whether the footer shows loading or the end, and it may advance the
 * activity's page counter and request the next page. Card taps pass the item's link id to a snap
 * request answered on the activity's handler, while article taps open the entry URL in a web view.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMessageListActivity;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderMessageList;
import com.squareup.picasso.Picasso;

/**
 * 抢面单
 * GrabFaceOrderAdapter
 */

public class GrabFaceOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    LayoutInflater mInflater;
    private static final int TYPE_VIEW_1 = 0;
    private static final int TYPE_VIEW_2 = 1;
    private static final int TYPE_VIEW_3 = 2;
    /**
     * The list activity, whose page field, destroy flag, wait dialog and handler this adapter
     * reads and changes.
     */
    FaceOrderMessageListActivity mContext;
    FaceOrderMessageList mList;

    public GrabFaceOrderAdapter(FaceOrderMessageListActivity context, FaceOrderMessageList list) {
        this.mContext = context;
        this.mList = list;

        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the data without notifying; the caller has to trigger the refresh.
     */
    public void setList(FaceOrderMessageList list) {
        this.mList = list;
    }

    @Override
    public int getItemViewType(int position) {

        FaceOrderMessageList.DataBean order = mList.getData().get(position);

        // Face type 1 maps to the article layout; every other value maps to the card layout.
        return order.getFace_type() == 1 ? TYPE_VIEW_1 : TYPE_VIEW_2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIEW_1) {
            return new FaceOrderViewHolderType1(mInflater.inflate(R.layout.face_order_recyclerview_item, parent, false));
        } else if (viewType == TYPE_VIEW_2) {
            return new FaceOrderViewHolderType2(mInflater.inflate(R.layout.face_order_recyclerview_item2, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Binding stops when the activity is gone or destroyed, and the row keeps whatever it
        // showed before.
        if (mContext == null || mContext.isDestroy) return;
        if (viewHolder instanceof FaceOrderViewHolderType1) {
            FaceOrderViewHolderType1 holder = (FaceOrderViewHolderType1) viewHolder;
            // The head's no-op listener is replaced in the loop below when the order holds an
            // entry.
            holder.itemType1.setOnClickListener(this);
            holder.itemType2.setOnClickListener(this);

            final FaceOrderMessageList.DataBean order = mList.getData().get(position);
            holder.timeView.setText(order.getTime());
            ((FaceOrderViewHolderType1) viewHolder).itemType2.removeAllViews();
            // The first entry fills the head section and each later entry appends a row. All later
            // rows each get their own listener, so each row opens its own entry's URL.
            for (int i = 0; i < order.getList().size(); i++) {
                FaceOrderMessageList.DataBean.ListBean bean = order.getList().get(i);
                // Each entry gets its own listener, which carries that entry's URL.
                mOnClickListener listener = new mOnClickListener(mContext, bean.getUrl());

                if (i == 0) {
                    setDataType1(holder, bean);
                    holder.itemType1.setOnClickListener(listener);
                } else {
                    setDataType2(holder, bean);
                    // setDataType2 has just appended the row, so the last child of the container
                    // is the view for this entry.
                    holder.itemType2.getChildAt(holder.itemType2.getChildCount() - 1).setOnClickListener(listener);
                }
            }
            loadMore(holder.itemView, position);
        } else if (viewHolder instanceof FaceOrderViewHolderType2) {
            FaceOrderViewHolderType2 holder = (FaceOrderViewHolderType2) viewHolder;
            final FaceOrderMessageList.DataBean order = mList.getData().get(position);
            // Only the first entry of a card item is shown.
            final FaceOrderMessageList.DataBean.ListBean listBean = order.getList().get(0);
            holder.timeView.setText(order.getTime());
            holder.contentTextView.setText(listBean.getTitle());
            if (!TextUtils.isEmpty(listBean.getCover_img())) {
                Picasso.with(mContext).load(listBean.getCover_img()).placeholder(R.drawable.ic_photo_black).into(holder.contentImageView);
            } else {
                // Cancelling stops a load started by an earlier bind from filling this recycled
                // view after it has been cleared.
                Picasso.with(mContext).cancelRequest(holder.contentImageView);
                holder.contentImageView.setImageDrawable(null);
            }
            // Types 2 and 3 set their own title, colour and icon; any other value keeps what the
            // view already shows.
            if (order.getFace_type() == 2) {
                holder.titleTextView.setText("麻豆通知");
                holder.titleTextView.setTextColor(Color.parseColor("#F57FA1"));
                holder.titleImageView.setImageResource(R.drawable.face_order_madou2);
            }
            else if (order.getFace_type() == 3) {
                holder.titleTextView.setText("商家通知");
                holder.titleTextView.setTextColor(Color.parseColor("#09baf0"));
                holder.titleImageView.setImageResource(R.drawable.face_order_seller2);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext != null) {
                        // The item type is stored on the activity first; then a wait dialog is
                        // shown and the snap request is posted with the entry's link id, with its
                        // result going to the activity's statusHander.
                        mContext.setModelType(order.getFace_type());

                        mContext.showWaitDialog();
                        FaceOrderModel.postFaceOrderSnap(listBean.getLink_uuid(), mContext.statusHander);
                    }
                }
            });

            loadMore(holder.itemView, position);
        }
    }

    /**
     * Shows the footer only on the last item. With a page size of 10, a total of 25 and page at 1,
     * binding item 9 shows loading, and 9 + 1 == 1 * 10 moves page to 2 and sends a request.
     * Rebinding item 9 gives 10 != 20 and sends nothing. Later, item 24 meets 25 == 25 and shows
     * the end text.
     */
    public void loadMore(View v, int position) {
        View ll = v.findViewById(R.id.progress_ll) ;
        if (position == getItemCount() - 1) {
            ll.setVisibility(View.VISIBLE);
            View pb = v.findViewById(R.id.progress_pb);
            TextView tv = (TextView) v.findViewById(R.id.progress_tv);
            /* -1代表当前数据的最后一项 */
            if (position + 1 == Integer.valueOf(mList.getTotal_num()) || position < Integer.valueOf(mList.getPer_page()) - 1) {
                pb.setVisibility(View.GONE);
                tv.setText("没有更多");
            } else {
                pb.setVisibility(View.VISIBLE);
                tv.setText("加载中");
                /* 到了最后一个要刷新数据 +1代表下一页；下一页已在请求中时，再次绑定不再请求 */
                if (position + 1 == mContext.page * Integer.valueOf(mList.getPer_page())) {
                    mContext.page++;
                    mContext.postFaceOrderList();
                }
            }
        } else {
            ll.setVisibility(View.GONE);
        }
    }

    /**
     * Each later entry inflates a new row with no parent and appends it to the container, which
     * was emptied before the loop. The image loads only when a cover URL is present.
     */
    private void setDataType2(FaceOrderViewHolderType1 holder, FaceOrderMessageList.DataBean.ListBean order) {
        View view = mInflater.inflate(R.layout.face_order_recyclerview_item_type2, null);
        Type2ViewHolder tvh = new Type2ViewHolder(view);

        tvh.titleView.setText(order.getTitle());
        holder.itemType2.addView(view);
        if (! TextUtils.isEmpty(order.getCover_img())) {
            Picasso.with(mContext).load(order.getCover_img()).into(tvh.imageView);
        }
    }

    /**
     * Fills the head section; an empty cover cancels any pending load and clears the recycled
     * image.
     */
    private void setDataType1(FaceOrderViewHolderType1 holder, FaceOrderMessageList.DataBean.ListBean order) {
        if (! TextUtils.isEmpty(order.getCover_img())) {
            Picasso.with(mContext).load(order.getCover_img()).into(holder.imageView);
        } else {
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
        holder.titleView.setText(order.getTitle());
    }

    @Override
    public int getItemCount() {
        // mList and its data must not be null, since the count reads them directly.
        return mList.getData().size();
    }

    @Override
    public void onClick(View v) {
        // Every id falls to the default branch, so clicks routed here have no effect.
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Static listener that holds one context and one URL and opens the web view with a fixed title
     * for that entry.
     */
    static class mOnClickListener implements View.OnClickListener {
        String url;
        Context context;

        public mOnClickListener(Context context, String url) {
            this.url = url;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            UIHelper.showWebViewActivity(context, url, "文章");
        }
    }

    /**
     * Views of the article layout: itemType1 is the head section and itemType2 is the container
     * for the appended rows.
     */
    public static class FaceOrderViewHolderType1 extends RecyclerView.ViewHolder {
        LinearLayout itemType1;
        LinearLayout itemType2;
        TextView timeView;
        ImageView imageView;
        TextView titleView;

        public FaceOrderViewHolderType1(View itemView) {
            super(itemView);
            itemType1 = ButterKnife.findById(itemView, R.id.item_type_1);
            itemType2 = ButterKnife.findById(itemView, R.id.item_type_2);
            imageView = ButterKnife.findById(itemView, R.id.image_view);
            titleView = ButterKnife.findById(itemView, R.id.title_view);
            timeView = ButterKnife.findById(itemView, R.id.time);
        }
    }

    /**
     * Plain holder for one appended row, used only while that row is being filled.
     */
    public static class Type2ViewHolder {
        ImageView imageView;
        TextView titleView;

        public Type2ViewHolder(View v) {
            titleView = ButterKnife.findById(v, R.id.item_type2_title);
            imageView = ButterKnife.findById(v, R.id.item_type2_image);
        }
    }

    /**
     * Views of the notification card layout.
     */
    public static class FaceOrderViewHolderType2 extends RecyclerView.ViewHolder {
        ImageView titleImageView;
        TextView titleTextView;
        ImageView contentImageView;
        TextView contentTextView;
        TextView timeView;

        public FaceOrderViewHolderType2(View itemView) {
            super(itemView);
            titleImageView = ButterKnife.findById(itemView, R.id.item2_title_image);
            titleTextView = ButterKnife.findById(itemView, R.id.item2_title_text);
            contentImageView = ButterKnife.findById(itemView, R.id.item2_content_image);
            contentTextView = ButterKnife.findById(itemView, R.id.item2_content_text);
            timeView = ButterKnife.findById(itemView, R.id.time);
        }
    }
}
