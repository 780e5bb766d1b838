/*
 * Grid adapter that loads each image path with Picasso and shows a toggle marking it as selected.
 * Selection is kept per position in selectMap, which the constructor seeds with false for every
 * index. getView reads and flips entries by position, and getSelectMap hands out that same map so
 * callers can see which positions are on.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DownloadAdapter extends BaseAdapter {
    private List<String> downloadList = new ArrayList<String>();
    private Map<Integer, Boolean> selectMap = new HashMap<Integer, Boolean>();
    public static List<String> mSelectedImage = new LinkedList<String>();
    private int index;
    protected int length;
    private Context context;

    /**
     * Seeding every index keeps selectMap.get(position) non-null in getView: a list of 3 paths
     * gives keys 0, 1 and 2, all false. The list should not grow unless the map is replaced to
     * match.
     */
    public DownloadAdapter(List<String> downloadList, Context context) {
        this.downloadList = downloadList;
        this.context = context;
        for (int i = 0; i < downloadList.size(); i++) {
            selectMap.put(i, false);
        }
    }

    public Map<Integer, Boolean> getSelectMap() {
        return selectMap;
    }

    /**
     * A replacement map needs a Boolean for every position shown, because getView unboxes the
     * value directly.
     */
    public void setSelectMap(Map<Integer, Boolean> selectMap) {
        this.selectMap = selectMap;
    }

    @Override
    public int getCount() {
        return downloadList.size();
    }

    @Override
    public Object getItem(int position) {
        return downloadList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list order changes.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_photo_grid_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        String path = downloadList.get(position);
        // The state comes from selectMap rather than from the recycled view, so a reused cell
        // shows its own position's selection.
        holder.tvSelected.setSelected(selectMap.get(position));
        // A new listener is set on each bind and captures this position and holder, so a recycled
        // cell toggles the position it now shows.
        holder.tvSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMap.put(position, !selectMap.get(position));
                holder.tvSelected.setSelected(selectMap.get(position));
                updateSelectedList();
            }
        });

        // Picasso replaces any earlier request for the same ImageView. The placeholder shows until
        // the 400x400 center-cropped image is ready.
        Picasso.with(context)
                .load(path)
                .centerCrop()
                .placeholder(R.drawable.ic_photo_black)
                .resize(400, 400)
                .into(holder.ivPhoto);

        return convertView;
    }

    private void updateSelectedList() {
    }


    static
    class ViewHolder {
        @InjectView(R.id.iv_photo) ImageView ivPhoto;
        @InjectView(R.id.tv_selected) TextView tvSelected;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
