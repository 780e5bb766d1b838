/*
 * Adapter for a grid of CircleTag tags that can be reordered by dragging, deleted in two steps and
 * extended with one custom tag. Mutating methods change tagList in place, set isListChanged so a
 * caller can tell the list has changed, and call notifyDataSetChanged. The flags isChanged,
 * isVisible and remove_position make getView draw chosen cells with empty text.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.draggrid;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.model.entity.CircleTag;

import java.util.ArrayList;
import java.util.List;

public class DragAdapter extends BaseAdapter {

    private static final String TAG = "DragAdapter";
    /** 是否显示底部的ITEM */
    private boolean isItemShow = false;
    private final Context context;
    /** 控制的postion */
    private int holdPosition;
    /** 是否改变 */
    private boolean isChanged = false;
    /** 是否可见 */
    boolean isVisible = true;
    /** 可以拖动的列表（即用户选择的频道列表） */
    public List<CircleTag> tagList = new ArrayList<CircleTag>() ;

    /** 要删除的position */
    public int remove_position = -1;

    /** 列表数据是否发生变化 */
    private boolean isListChanged = false;

    /**
     * 编辑状态
     */
    private boolean isEditable = false;

    public DragAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list is stored, not copied, so later changes through this adapter also change the
     * caller's list.
     */
    public DragAdapter(Context context, List<CircleTag> channelList) {
        this.context = context;
        tagList = channelList ;
    }

    /**
     * Returns the index of the last tag named 自定义, or -1 when none exists, scanning the whole
     * list.
     */
    public int hasCustomTag(){
        int pos = -1;
        for (int i = 0; i < tagList.size(); i++){
            if ("自定义".equals(tagList.get(i).getTag_name())){
                pos = i;
            }
        }
        return pos;
    }

    public void removeCustomTag(int pos){
        tagList.remove(pos);
    }

    /**
     * Appends the custom tag only when none is present, so repeated calls add at most one.
     */
    public void addCustomTag(){
        if (hasCustomTag() == -1) {
            CircleTag tag = new CircleTag();
            tag.setTag_name("自定义");
            tag.setShowType(CircleTag.SHOW_TYPE.SELECT_CUSTOM);
            tagList.add(tag);
            this.notifyDataSetChanged();
        }
    }

    public void clear(){
        this.tagList.clear();
        this.notifyDataSetChanged();


    }

    @Override
    public int getCount() {
        return (tagList == null ? 0 : tagList.size());
    }

    @Override
    public CircleTag getItem(int position) {
        // Returns null for an empty list; otherwise an out-of-range position still throws from
        // List.get.
        return (tagList == null || tagList.size() == 0) ? null : tagList.get(position);
    }

    public List<CircleTag> getTagList() {
        return tagList;
    }

    public void setTagList(List<CircleTag> tagList) {
        this.tagList = tagList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHodler {
        TextView item_text;
        ColorStateList textColors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHodler viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.widget_tag_item, null);
            viewHolder.item_text = (TextView) convertView
                    .findViewById(R.id.text_item);
            // Keeps the layout's original colors so each bind can restore them, because a recycled
            // view may still carry the custom tag's highlight color.
            viewHolder.textColors = viewHolder.item_text.getTextColors();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHodler) convertView.getTag();
        }

        CircleTag circleTag = getItem(position);

        viewHolder.item_text.setText(circleTag.getTag_name());
        // Text color and enabled state are reset on every bind before the per-tag rules below
        // override them.
        viewHolder.item_text.setTextColor(viewHolder.textColors);
        viewHolder.item_text.setEnabled(true);
        // Fixed tags (SELECT_FIX or type 1) are drawn disabled. Other tags get the editable
        // background in edit mode, and outside edit mode only the custom tag is highlighted.
        if (circleTag.getShowType() == CircleTag.SHOW_TYPE.SELECT_FIX || circleTag.getType() == 1) {
            viewHolder.item_text.setEnabled(false);
        } else {
            if (isEditable) {
                viewHolder.item_text.setBackgroundResource(R.drawable.subscribe_item_editable_bg);
            } else {
                if (circleTag.getShowType() == CircleTag.SHOW_TYPE.SELECT_CUSTOM){
                    viewHolder.item_text.setTextColor(parent.getResources().getColor(R.color.main_app_color));
                    viewHolder.item_text.setBackgroundResource(R.drawable.subscribe_item_editable_bg);
                } else {
                    viewHolder.item_text.setBackgroundResource(R.drawable.subscribe_item_bg);
                }
            }
        }

        // After exchange, the cell at the drop position is drawn empty and selected once.
        // isChanged is cleared on that first bind unless the drop item is set to show.
        if (isChanged && (position == holdPosition) && !isItemShow) {
            viewHolder.item_text.setText("");
            viewHolder.item_text.setSelected(true);
            viewHolder.item_text.setEnabled(true);
            isChanged = false;
        }
        // While isVisible is false, the last cell is drawn empty and selected.
        if (!isVisible && (position == -1 + tagList.size())) {
            viewHolder.item_text.setText("");
            viewHolder.item_text.setSelected(true);
            viewHolder.item_text.setEnabled(true);
        }
        if (remove_position == position) {
            viewHolder.item_text.setText("");
        }
        return convertView;
    }

    public void addItem(CircleTag channel) {
        tagList.add(channel);
        isListChanged = true;
        this.notifyDataSetChanged();
    }

    public void addItem(int index, CircleTag tag) {
        tagList.add(index, tag);
        isListChanged = true;
        this.notifyDataSetChanged();
    }

    /** 拖动变更频道排序 */
    public void exchange(int dragPostion, int dropPostion) {

        // Moves the dragged tag to dropPostion. For [A,B,C,D,E], exchange(1,3) inserts B at 4,
        // giving [A,B,C,D,B,E], then removes index 1, giving [A,C,D,B,E]. exchange(3,1) inserts D
        // at 1 and removes the old copy now at 4, giving [A,D,B,C,E].
        holdPosition = dropPostion;
        CircleTag dragitem = getItem(dragPostion);
        Log.d(TAG, "startPostion=" + dragPostion + ";endPosition=" + dropPostion);
        if (dragPostion < dropPostion) {
            tagList.add(dropPostion + 1, dragitem);
            tagList.remove(dragPostion);
        } else {
            tagList.add(dropPostion, dragitem);
            tagList.remove(dragPostion + 1);
        }
        isChanged = true;
        isListChanged = true;
        this.notifyDataSetChanged();

    }

    /** 获取频道列表 */
    public List<CircleTag> getChannnelLst() {
        return tagList;
    }

    /** 设置删除的position */
    public void setRemove(int position){
        remove_position = position;
        notifyDataSetChanged();
    }

    /** 删除频道列表 */
    public void remove() {
        // Requires a prior setRemove with a valid index; the marker is reset to -1 afterwards.
        tagList.remove(remove_position);
        remove_position = -1;
        isListChanged = true;
        this.notifyDataSetChanged();
    }

    /** 清理 */
    public void removeAll() {
        // Keeps every tag named 自定义 as well as the last entry; a null list still marks the list as
        // changed.
        if (tagList != null && tagList.size() > 0) {
            // walk backwards so removals don't skip the following entry; the last entry is left as is
            for (int i = tagList.size() - 2; i >= 0; i--) {
                if (!tagList.get(i).getTag_name().equals("自定义")) {
                    tagList.remove(i);
                }
            }
        }
        isListChanged = true;
        this.notifyDataSetChanged();
    }

    /** 设置频道列表 */
    public void setListDate(List<CircleTag> list) {
        // Replaces the list without notifying, so the caller must call notifyDataSetChanged to
        // redraw.
        tagList = list;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isListChanged() {
        return isListChanged;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void setEditable(boolean isEditable) {

        this.isEditable = isEditable;
    }

    public void setShowDropItem(boolean show) {
        isItemShow = show;
    }
}
