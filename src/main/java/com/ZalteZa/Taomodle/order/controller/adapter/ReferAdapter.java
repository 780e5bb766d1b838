/*
 * Supplies one square image cell per picture URL for a grid, with pictures loaded by Universal
 * Image Loader. Cells are built once in code and then reused through convertView. Each bind only
 * asks ImageLoader to display the URL for that position.
 */
package com.ZalteZa.Taomodle.order.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ZalteZa.Taomodle.common.util.TDevice;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 拍摄参考图: one square 80dp cell per picture URL, for the one-row grid of OrderDetailActivity.
 */
public class ReferAdapter extends BaseAdapter {

    private Context context;
    private List<String> imageUrls;

    public ReferAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            int size = TDevice.dip2px(context, 80);
            int padding = TDevice.dip2px(context, 4);
            // Children of an AdapterView need AbsListView.LayoutParams. The cell is 80dp square
            // with 4dp padding on every side, which leaves a 72dp picture area.
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageLoader.getInstance().displayImage(imageUrls.get(position), imageView);
        return imageView;
    }
}
