/*
 * Draws goods tags as cells painted with CategoryAdapter's helpers; a cell is checked wherever
 * selectMap holds true for its position. Unlike CategoryAdapter it sets no click handling: the map
 * starts empty and is changed by whoever gets it through getSelectMap, and the adapter is then
 * redrawn. getView also records the last cell it painted as checked.
 */
package com.ZalteZa.Taomodle.order.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.ZalteZa.Taomodle.order.model.entity.GoodsTag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid of goods tags for a single pick (ProductCategoryActivity toggles the choice in
 * onItemClick). getCheckedTextView is the cell last drawn as checked.
 */
public class TagCategoryAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsTag> goodsTags;
    private Map<Integer, Boolean> selectMap = new HashMap<>();
    /**
     * Starts as a detached cell, so getCheckedTextView never returns null; after that it is the
     * view most recently bound to a checked position.
     */
    private CheckedTextView checkedTextView;

    public TagCategoryAdapter(Context context, List<GoodsTag> goodsTags) {
        this.context = context;
        this.goodsTags = goodsTags;
        checkedTextView = CategoryAdapter.newTagCell(context);
    }

    public Map<Integer, Boolean> getSelectMap() {
        return selectMap;
    }

    public CheckedTextView getCheckedTextView() {
        return checkedTextView;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView cell = convertView == null ? CategoryAdapter.newTagCell(context) : (CheckedTextView) convertView;
        cell.setText(goodsTags.get(position).getTag_name());
        // Positions with no entry in the map count as unchecked.
        boolean checked = Boolean.TRUE.equals(selectMap.get(position));
        CategoryAdapter.setCellChecked(context, cell, checked);
        if (checked) {
            checkedTextView = cell;
        }
        return cell;
    }
}
