/*
 * Grid adapter that shows at most four circle tags, each as a bordered text cell whose colors
 * follow the current TagType. The list passed to the constructor is held as is. getView fills
 * recycled cells through ViewHolder, and setTagType switches the style for every cell and redraws
 * the grid.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.model.CircleModel;

import java.util.ArrayList;

/**
 * 标签适配器
 */
public class TagGridViewAdapter extends BaseAdapter {

    private ArrayList<CircleModel.DataBean.TagsBean> tags = new ArrayList<>();

    private LayoutInflater inflater;
    private Context context;
    private String circle_type;
    private TagType tagType = TagType.NORMAL;

    public TagGridViewAdapter(Context context, ArrayList<CircleModel.DataBean.TagsBean> tags) {
        this.context = context;
        this.tags = tags;
        this.circle_type = circle_type;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Redraws the visible cells at once, so the new style applies without resetting the tag list.
     */
    public void setTagType(TagType tagType) {
        this.tagType = tagType;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Caps the cell count at four, so with seven tags only positions 0 to 3 are ever
        // requested.
        return tags.size() <= 4 ? tags.size() : 4;
    }

    @Override
    public CircleModel.DataBean.TagsBean getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.widget_item_gridview_tags, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every style other than NORMAL, which here means BUYER_SHOW, gets the red border and red
        // text.
        if (tagType == TagType.NORMAL) {
            holder.ll.setBackgroundResource(R.drawable.bg_white_border_gray);
            holder.tagText.setTextColor(context.getResources().getColor(R.color.common_gray_text));
        } else {
            holder.ll.setBackgroundResource(R.drawable.bg_white_border_red);
            holder.tagText.setTextColor(Color.parseColor("#eb0044"));
        }
        String tagName = tags.get(position).getTag_name();
        // Names longer than four characters keep only their first three, so a five-character name
        // shows three characters, while names of four or fewer show whole.
        if (tagName.length() > 4) {
            holder.tagText.setText(tagName.substring(0, 3));
        } else {
            holder.tagText.setText(tagName);
        }

        return convertView;
    }

    /**
     * Stored in the cell's tag, so a recycled cell skips the view lookups.
     */
    static class ViewHolder {
        @InjectView(R.id.tag_text)
        TextView tagText;
        @InjectView(R.id.ll)
        View ll;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public enum TagType {
        NORMAL, BUYER_SHOW
    }


}
