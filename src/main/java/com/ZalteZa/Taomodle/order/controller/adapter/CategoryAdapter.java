/*
 * Shows goods tags as toggleable cells in a grid and records which positions the user has checked.
 * The constructor seeds a position-to-flag map with false for each tag. getView paints every cell
 * from that map and gives the cell a click listener that flips its entry and redraws the whole
 * adapter. Callers read the choice through getSelectMap, which hands out the map field itself, so
 * later taps show up in it. The two static helpers build and paint a cell, and TagCategoryAdapter
 * reuses them.
 */
package com.ZalteZa.Taomodle.order.controller.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.order.model.entity.GoodsTag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid of goods tags (商品类目) with multiple choice: tapping a cell toggles it. The choice is kept
 * in selectMap, one entry per position.
 */
public class CategoryAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsTag> goodsTags;
    /**
     * Keyed by adapter position, and every position present at construction has an entry; getView
     * and the click listener unbox that entry directly.
     */
    private Map<Integer, Boolean> selectMap = new HashMap<>();

    public CategoryAdapter(Context context, List<GoodsTag> goodsTags) {
        this.context = context;
        this.goodsTags = goodsTags;
        for (int i = 0; i < goodsTags.size(); i++) {
            selectMap.put(i, false);
        }
    }

    public Map<Integer, Boolean> getSelectMap() {
        return selectMap;
    }

    @Override
    public int getCount() {
        return goodsTags.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckedTextView cell = convertView == null ? newTagCell(context) : (CheckedTextView) convertView;
        cell.setText(goodsTags.get(position).getTag_name());
        setCellChecked(context, cell, selectMap.get(position));
        // The listener is replaced on every bind, so a recycled cell always toggles the position
        // it currently shows.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMap.put(position, !selectMap.get(position));
                notifyDataSetChanged();
            }
        });
        return cell;
    }

    /**
     * A tag cell, shared with TagCategoryAdapter.
     */
    static CheckedTextView newTagCell(Context context) {
        CheckedTextView cell = new CheckedTextView(context);
        int padding = TDevice.dip2px(context, 8);
        cell.setPadding(padding, padding, padding, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setSingleLine(true);
        return cell;
    }

    static void setCellChecked(Context context, CheckedTextView cell, boolean checked) {
        cell.setChecked(checked);
        cell.setSelected(checked);
        cell.setTextColor(context.getResources().getColor(checked ? R.color.white : R.color.black));
        // Unchecked cells get background colour 0, which is fully transparent, and black text;
        // checked cells get white text on the order_button colour.
        cell.setBackgroundColor(checked ? context.getResources().getColor(R.color.order_button) : 0);
    }
}
