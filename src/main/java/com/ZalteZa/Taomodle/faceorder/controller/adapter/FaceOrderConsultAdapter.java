/*
 * Keeps a list of image URLs and a context, and builds each cell in code as a square ImageView
 * with a right margin. Universal Image Loader fills each cell with its URL on every bind, because
 * cells are recycled. Tapping a cell launches the photo viewer with the whole list and the tapped
 * position. setRecyclerView both installs the horizontal layout manager and attaches this adapter,
 * so it is the call that makes the row appear.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.extend.thirdpart.photo.PhotoViewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant's reference ("consult") pictures of a face order, in one horizontal row; a tap
 * opens them in PhotoViewActivity at that picture.
 */
public class FaceOrderConsultAdapter extends RecyclerView.Adapter<FaceOrderConsultAdapter.ViewHolder> {
    /**
     * The caller's list is stored by reference, not copied, and may be null.
     */
    List<String> mList;
    Context mContext;

    public FaceOrderConsultAdapter(List<String> list, Context context) {
        mList = list;
        mContext = context;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The 80 is in dp; it becomes the cell's width and height in pixels for the current
        // screen.
        int size = TDevice.dip2px(mContext, 80);
        ImageView imageView = new ImageView(mContext);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // getDimension returns a float in pixels; the cast drops the fraction.
        params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.space_12);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage(mList.get(position), (ImageView) holder.itemView);
        // The listener captures the position at bind time. The viewer opens at that index of a
        // list copied at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                // putStringArrayListExtra takes an ArrayList, and mList is only typed as List, so
                // it is copied.
                intent.putStringArrayListExtra(PhotoViewActivity.EXTRA_IMAGE_URLS, new ArrayList<>(mList));
                intent.putExtra(PhotoViewActivity.EXTRA_INDEX, position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero cells instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
