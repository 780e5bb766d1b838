/*
 * Shows the avatars of the models in a face order as an eight-column grid. setRecyclerView
 * installs a GridLayoutManager and attaches this adapter. Each row inflates the portrait layout,
 * and Picasso loads the model's avatar URL into the circle image.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FaceOrderPortraitAdapter extends RecyclerView.Adapter<FaceOrderPortraitAdapter.ViewHolder> {
    /**
     * The list is kept as given and read on every count and bind, so it must not be null; the step
     * adapter builds this adapter only for a non-empty model list.
     */
    List<FaceOrderSnap.DataBean.ModelListBean> mList;
    Context mContext;
    LayoutInflater mInflater;

    public FaceOrderPortraitAdapter(List<FaceOrderSnap.DataBean.ModelListBean> list, Context context) {
        mList = list;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // With eight columns, twenty avatars fill two full rows and four cells of a third.
        GridLayoutManager manager = new GridLayoutManager(mContext, 8);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(this);
    }

    @Override
    public FaceOrderPortraitAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.face_order_adapter_portait, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Picasso.with(mContext).load(mList.get(position).getAvatar_url()).into(holder.mCropImageView);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.imageView)
        CircleImageView mCropImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
