/*
 * Grid adapter that shows one image per entry of a string array; each entry goes through
 * ImgUrlUtil.getGridPic, is parsed as a URI and is loaded into a Fresco SimpleDraweeView. The
 * constructor chosen decides whether every cell image is forced to a square of itemSize pixels.
 * getView reuses recycled rows through a holder kept in the row's tag.
 */
package com.ZalteZa.Taomodle.base;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.ImgUrlUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class GridViewImgAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private String[] files;
    /**
     * True only when the three-argument constructor supplied itemSize; the other constructor
     * leaves itemSize at 0 and the image keeps the layout's own size.
     */
    private boolean isSetImageSize;
    private int itemSize;

    public GridViewImgAdapter(String[] files, Context context, int itemSize) {
        this.files = files;
        mLayoutInflater = LayoutInflater.from(context);
        this.itemSize = itemSize;
        isSetImageSize = true;
    }

    public GridViewImgAdapter(String[] files, Context context) {
        this.files = files;
        mLayoutInflater = LayoutInflater.from(context);
        isSetImageSize = false;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the grid asks for no rows and getItem is never reached
        // for it.
        return files == null ? 0 : files.length;
    }

    @Override
    public String getItem(int position) {
        return files[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MyGridViewHolder viewHolder;
        if (view == null) {
            viewHolder = new MyGridViewHolder();
            view = mLayoutInflater.inflate(R.layout.widget_item_gridview_img, parent, false);
            viewHolder.imageView = (SimpleDraweeView) view.findViewById(R.id.album_image);
            // Applied once, when the row is first inflated; recycled rows keep it. With itemSize
            // 180 the image becomes 180 by 180 pixels.
            if (isSetImageSize) {
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(itemSize,
                        itemSize);
                viewHolder.imageView.setLayoutParams(lp);
            }
            view.setTag(viewHolder);
        } else {
            viewHolder = (MyGridViewHolder) view.getTag();
        }

        final String url = ImgUrlUtil.getGridPic(getItem(position));

        viewHolder.imageView
                .setImageURI(Uri.parse(url));

        return view;
    }

    static class MyGridViewHolder {
        SimpleDraweeView imageView;
    }

}
