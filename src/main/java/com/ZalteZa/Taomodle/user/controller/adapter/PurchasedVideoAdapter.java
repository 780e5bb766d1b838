/*
 * Shows purchased video records in a RecyclerView, one row per PurchasedBean, and opens
 * VideoActivity when a row is tapped. Data arrives through addDatas, which appends a page and
 * redraws the list, and clear empties it. getItemCount tracks the backing list. setListData fills
 * each recycled holder from the bean at its position and attaches a click handler tied to that
 * position.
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
import com.ZalteZa.Taomodle.order.controller.activity.VideoActivity;
import com.ZalteZa.Taomodle.user.model.entity.PurchasedBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PurchasedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Backing rows in display order. getDatas returns this same list object, so callers changing
     * it must trigger a notify themselves.
     */
    private ArrayList<PurchasedBean> datas = new ArrayList<>();
    /**
     * Stores the totalNum from the latest addDatas call and starts at -1.
     */
    private int mTotalNum = -1;

    public PurchasedVideoAdapter(Context context) {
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
     * Adds to the existing rows instead of replacing them, so paging is done by calling clear
     * before the first page and addDatas for each later page.
     */
    public void addDatas(ArrayList<PurchasedBean> datas, int totalNum) {
        this.datas.addAll(datas);
        mTotalNum = totalNum;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.user_item_purchased_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        setListData(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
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

        VideoViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Reads every value through datas.get(position), and the click listener captures the same
     * final position.
     */
    private void setListData(VideoViewHolder viewHolder, final int position) {
        viewHolder.headImage.setImageURI(Uri.parse(datas.get(position).getAvatar_url()));

        viewHolder.tvName.setText(datas.get(position).getNickname());

        // The thumbnail comes from the first entry's thumb image. A null or empty entry list
        // passes null instead of indexing.
        ImageLoader.getInstance().displayImage(
                datas.get(position).getProduct_show() != null && datas.get(position).getProduct_show().size() > 0
                        ? datas.get(position).getProduct_show().get(0).getThumb_img() : null,
                viewHolder.videoImage);

        viewHolder.tvVideoName.setText(datas.get(position).getOrder_type_name());

        viewHolder.tvDate.setText(datas.get(position).getSubmited_at());

        viewHolder.tvVideoContent.setText(datas.get(position).getGoods_name());

        viewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, VideoActivity.class);
                // Playback takes the first entry's file URL under the key "url", while the
                // thumbnail above uses the same entry's thumb image.
                intent.putExtra("url", datas.get(position).getProduct_show().get(0).getFile_url());
                mContext.startActivity(intent);
            }
        });
    }
}
