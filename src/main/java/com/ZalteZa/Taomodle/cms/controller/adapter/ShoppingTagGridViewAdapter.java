/*
 * Shows at most four tags of a shopping guide in a grid, each as a short label. The tag type
 * chooses the style: NORMAL uses a gray border and gray text, and BUYER_SHOW uses a red border and
 * the app's main color. setTagType redraws every cell.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.user.model.ShoppingGuideDetailModel;

import java.util.ArrayList;

public class ShoppingTagGridViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ShoppingGuideDetailModel.DataBean.TagsBean> tags = new ArrayList<>();
    private TagType tagType = TagType.NORMAL;
    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show after the
     * next refresh.
     */
    public ShoppingTagGridViewAdapter(Context context,ArrayList<ShoppingGuideDetailModel.DataBean.TagsBean> list) {
        this.context = context;
        this.tags = list;
        inflater = LayoutInflater.from(context);
    }


    public enum TagType {
        NORMAL,
        BUYER_SHOW
    }

    public void setTagType(TagType type){
        this.tagType = type;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // Caps the grid at four cells. For example, six tags give four cells and three tags give
        // three.
        return tags.size() <= 4 ? tags.size() : 4;
    }

    @Override
    public ShoppingGuideDetailModel.DataBean.TagsBean getItem(int i) {
        return tags.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflating against the parent with attach false keeps the item layout's sizing
            // attributes without adding the view twice.
            view = inflater.inflate(R.layout.widget_item_gridview_tags,viewGroup,false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Both branches set background and text color, so a recycled cell never keeps the other
        // type's style.
        if (tagType == TagType.NORMAL) {
            viewHolder.ll.setBackground(context.getResources().getDrawable(R.drawable.bg_white_border_gray));
            viewHolder.tagText.setTextColor(context.getResources().getColor(R.color.common_gray_text));
        } else {
            viewHolder.ll.setBackground(context.getResources().getDrawable(R.drawable.bg_white_border_red));
            viewHolder.tagText.setTextColor(context.getResources().getColor(R.color.main_app_color));
        }
        String tagName = tags.get(i).getTag_name();
        // Names longer than four characters show only their first three. A five-character name is
        // cut to three, while a four-character name is shown whole.
        if (tagName.length() > 4) {
            viewHolder.tagText.setText(tagName.substring(0, 3));
        }else {
            viewHolder.tagText.setText(tagName);
        }
        return view;

    }

    static class ViewHolder {
        @InjectView(R.id.tag_text)
        TextView tagText;
        @InjectView(R.id.ll)
        View ll;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
