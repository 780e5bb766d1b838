/*
 * Supplies the pool of tags to a grid, one text cell per tag; a cell is marked selected when its
 * tag's selected flag is 1. The list is held by reference and handed back by getChannnelLst, so
 * callers edit it directly and then refresh the adapter.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.draggrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.model.entity.CircleTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选标签 (热门标签) 的适配器, 不可拖动; 已选 (selected == 1) 的标签显示为选中状态。
 */
public class DragOtherAdapter extends BaseAdapter {

    private final Context context;
    /** 可选的标签列表 */
    private List<CircleTag> tagList;

    public DragOtherAdapter(Context context, List<CircleTag> tagList) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getView never touch null.
        this.tagList = tagList == null ? new ArrayList<CircleTag>() : tagList;
    }

    @Override
    public int getCount() {
        return tagList.size();
    }

    @Override
    public CircleTag getItem(int position) {
        return tagList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView itemText;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.widget_tag_item, null);
            itemText = (TextView) convertView.findViewById(R.id.text_item);
            // The TextView is stored as the view's tag, so recycled cells skip findViewById.
            convertView.setTag(itemText);
        } else {
            itemText = (TextView) convertView.getTag();
        }
        CircleTag tag = getItem(position);
        itemText.setText(tag.getTag_name());
        // setSelected drives any selected-state selectors on the cell. It is set on every bind
        // because a recycled cell still carries the previous tag's state.
        itemText.setSelected(tag.getSelected() == 1);
        return convertView;
    }

    /** 获取标签列表 */
    public List<CircleTag> getChannnelLst() {
        return tagList;
    }
}
