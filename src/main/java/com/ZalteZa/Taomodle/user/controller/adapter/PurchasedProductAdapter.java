/*
 * Shows purchased photo-product records in a RecyclerView, one row per PurchasedBean, and opens
 * DownloadPhotoActivity with the row's photo URLs when a row is tapped. Callers load pages through
 * addDatas, which appends and redraws the whole list, and call clear to empty it. getItemCount
 * follows the size of that same list. Each holder inflates one row layout, and setListData fills
 * it from the bean at the bound position. The click handler shares one urlList across all rows.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.user.controller.activity.DownloadPhotoActivity;
import com.ZalteZa.Taomodle.user.model.entity.PurchasedBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PurchasedProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Rows in display order. getDatas returns this same list object, so changes made through it
     * appear only after a notify call.
     */
    private ArrayList<PurchasedBean> datas = new ArrayList<>();
    /**
     * Keeps the totalNum last passed to addDatas and stays -1 until the first call.
     */
    private int mTotalNum = -1;
    /**
     * One buffer shared by every row's click handler, refilled on a click rather than kept per
     * row.
     */
    private List<String> urlList = new ArrayList<>();

    public PurchasedProductAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    public ArrayList<PurchasedBean> getDatas() {
        return datas;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so adding a 10-item page after a 10-item page gives 20 rows.
     * Call clear first to start over. totalNum overwrites whatever value was stored before.
     */
    public void addDatas(ArrayList<PurchasedBean> datas, int totalNum) {
        this.datas.addAll(datas);
        mTotalNum = totalNum;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.user_item_purchased_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        setListData(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.head_image)
        SimpleDraweeView headImage;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.video_image)
        SimpleDraweeView videoImage;
        @InjectView(R.id.tv_video_name)
        TextView tvVideoName;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_video_content)
        TextView tvVideoContent;
        @InjectView(R.id.tv_date)
        TextView tvDate;
        @InjectView(R.id.ll_root)
        RelativeLayout llRoot;

        ProductViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * The click listener captures the final position, so a tap reads the bean at the index that
     * was bound. Every field is read again through datas.get(position).
     */
    private void setListData(ProductViewHolder viewHolder, final int position) {
        viewHolder.headImage.setImageURI(Uri.parse(datas.get(position).getAvatar_url()));

        viewHolder.tvName.setText(datas.get(position).getNickname());

        // Uses the first photo's file URL as the thumbnail. When the photo list is null or empty,
        // it passes null instead of indexing into it.
        ImageLoader.getInstance().displayImage(
                datas.get(position).getProduct_show() != null && datas.get(position).getProduct_show().size() > 0
                        ? datas.get(position).getProduct_show().get(0).getFile_url() : null,
                viewHolder.videoImage);

        viewHolder.tvVideoName.setText(datas.get(position).getOrder_type_name());

        viewHolder.tvDate.setText(datas.get(position).getSubmited_at());

        viewHolder.tvVideoContent.setText(datas.get(position).getGoods_name());

        // A null photo list counts as zero. For example, three photos show "3" followed by the
        // fixed suffix character.
        viewHolder.tvTime.setText((datas.get(position).getProduct_show() != null
                ? datas.get(position).getProduct_show().size() : 0) + "\u5F20");

        viewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Clears urlList and refills it with every photo's file URL, in list order, only
                // when the tapped row has at least one photo.
                if (datas.get(position).getProduct_show() != null && datas.get(position).getProduct_show().size() > 0) {
                    urlList.clear();
                    for (int i = 0; i < datas.get(position).getProduct_show().size(); i++) {
                        urlList.add(datas.get(position).getProduct_show().get(i).getFile_url());
                    }
                }
                intent.setClass(mContext, DownloadPhotoActivity.class);
                // The cast lets the list travel as a serializable ArrayList extra under the key
                // "urls".
                intent.putExtra("urls", (ArrayList) urlList);
                mContext.startActivity(intent);
            }
        });
    }
}
