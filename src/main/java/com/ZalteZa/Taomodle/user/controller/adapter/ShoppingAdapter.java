/*
 * Lists shopping-guide entries in a RecyclerView, one row per ShoppingGuideBean. Each row shows a
 * date, a wide cover image, a title and a formatted show count. A tap opens
 * ShoppingGuideDetailActivity for that entry's product uuid. addDatas appends a page and redraws,
 * clear empties the list, and getItemCount follows its size. setListData resizes the cover image
 * to the screen width each time a row is bound.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.user.controller.activity.ShoppingGuideDetailActivity;
import com.ZalteZa.Taomodle.user.model.entity.ShoppingGuideBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ShoppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Rows in display order. getDatas returns this same list, so outside changes need a notify
     * call to appear.
     */
    private ArrayList<ShoppingGuideBean> datas = new ArrayList<>();
    /**
     * Holds the totalNum from the latest addDatas call and is -1 before any call.
     */
    private int mTotalNum = -1;

    public ShoppingAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    public ArrayList<ShoppingGuideBean> getDatas() {
        return datas;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends the new page to the existing rows. Use clear first to replace the contents. totalNum
     * overwrites the earlier value.
     */
    public void addDatas(ArrayList<ShoppingGuideBean> datas, int totalNum) {
        this.datas.addAll(datas);
        mTotalNum = totalNum;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.user_product_show_shopping_guide_item, parent, false);
        return new ShoppingGuideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShoppingGuideViewHolder viewHolder = (ShoppingGuideViewHolder) holder;
        setListData(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ShoppingGuideViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_date)
        TextView tvDate;
        @InjectView(R.id.iv_show_image)
        ImageView ivShowImage;
        @InjectView(R.id.iv_check)
        ImageView ivCheck;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_num)
        TextView tvNum;
        @InjectView(R.id.rl_list)
        RelativeLayout rlList;
        @InjectView(R.id.rl_root)
        RelativeLayout rlRoot;

        ShoppingGuideViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * position is final so the click listener can read the bean bound to this row when tapped.
     */
    private void setListData(ShoppingGuideViewHolder viewHolder, final int position) {
        viewHolder.tvDate.setText(datas.get(position).getCreated_at());

        // Full screen width, height at 3/5 of the width
        ViewGroup.LayoutParams para = viewHolder.ivShowImage.getLayoutParams();
        para.width = TDevice.getDisplayMetrics().widthPixels;
        // Integer arithmetic: a screen 1080 pixels wide gives 1080 * 3 / 5 = 648 pixels of height.
        para.height = TDevice.getDisplayMetrics().widthPixels * 3 / 5;
        viewHolder.ivShowImage.setLayoutParams(para);
        // Starts no image load when the cover URL is null or empty.
        if (datas.get(position).getProduct_show() != null && datas.get(position).getProduct_show().length() > 0) {
            ImageLoader.getInstance().displayImage(datas.get(position).getProduct_show(), viewHolder.ivShowImage);
        }

        // Fills the shopping_guide_num format string from resources with the entry's show count.
        viewHolder.tvNum.setText(StringUtils.getFormatString(mContext.getResources().getString(R.string.shopping_guide_num), datas.get(position).getShow_count()));

        viewHolder.tvTitle.setText(datas.get(position).getGoods_name());

        viewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ShoppingGuideDetailActivity.class);
                // The detail screen receives only the product uuid, under the key "product_uuid".
                intent.putExtra("product_uuid", datas.get(position).getProduct_uuid());
                mContext.startActivity(intent);
            }
        });
    }
}
