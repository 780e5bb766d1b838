/*
 * Supplies image paths to an AdapterView, with one square, cropped image per entry. getView reuses
 * the recycled row when given one and inflates cms_img_item otherwise. It then has Picasso load
 * that position's path into the row's iv_image.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BigImgAdapter extends BaseAdapter {
    private List<String> bigImgList = new ArrayList<>();
    private Context context;

    public BigImgAdapter(Context context, List<String> referList) {
        // The caller's list replaces the empty default and is kept by reference; count and items
        // read it directly.
        this.bigImgList = referList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return bigImgList.size();
    }

    @Override
    public Object getItem(int position) {
        return bigImgList.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cms_img_item, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_image);
        String path = bigImgList.get(position);
        // Each image is center-cropped to a square 100 less than the screen width TDevice reports;
        // for a width of 1080 that is 980 by 980.
        Picasso.with(context).load(path).centerCrop().resize((int) TDevice.getScreenWidth() - 100, (int) TDevice.getScreenWidth() - 100).into(imageView);

        return convertView;
    }

}
