/*
 * Supplies a list of selectable search tags to an AdapterView and tracks which are checked. Tags
 * come in either as plain names from setDatas or as SearchTag objects from updateList. checkTag
 * and unCheckTag change the state by name. A tap on a cell toggles that tag, tells the
 * OnSelectListener and redraws, so checked tags appear red with white text and unchecked ones
 * white with black text.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.model.SearchModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class SelectTagAdapter extends BaseAdapter {
    private ArrayList<SearchModel.SearchTag> datas = new ArrayList<>();
    private OnSelectListener mOnSelectListener;

    public ArrayList<SearchModel.SearchTag> getDatas() {
        return datas;
    }

    /**
     * Appends to the current list rather than replacing it. Every new tag starts unchecked with
     * the given search and tag type.
     */
    public void setDatas(ArrayList<String> tags,int searchType,int tagType) {
        for (int i = 0; i < tags.size(); i++) {
            SearchModel.SearchTag searchTag = new SearchModel.SearchTag(false,tags.get(i),searchType,tagType);
            datas.add(searchTag);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list object itself, so a list obtained earlier from getDatas no longer belongs
     * to the adapter.
     */
    public void updateList(ArrayList<SearchModel.SearchTag> tags){
        datas = removeDuplicateWithOrder(tags);
        notifyDataSetChanged();
    }
    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }
    /**
     * Keeps the first occurrence of each element as judged by SearchTag's equals and hashCode, and
     * preserves the input order. For example, [A,B,A] becomes [A,B].
     */
    public static ArrayList<SearchModel.SearchTag> removeDuplicateWithOrder(ArrayList<SearchModel.SearchTag> list) {
        HashSet<SearchModel.SearchTag> set = new HashSet<SearchModel.SearchTag>();
        ArrayList<SearchModel.SearchTag> newList = new ArrayList<SearchModel.SearchTag>();
        for (Iterator<SearchModel.SearchTag> iter = list.iterator(); iter.hasNext(); ) {
            SearchModel.SearchTag element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    //取消选择
    public void unCheckTag(String tagName){
        for (int i = 0; i < datas.size(); i++) {
            if (tagName.equals(datas.get(i).getTagName())){
                datas.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }
    //选择
    public void checkTag(String tagName){
        for (int i = 0; i < datas.size(); i++) {
            if (tagName.equals(datas.get(i).getTagName())){
                datas.get(i).setCheck(true);
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public SearchModel.SearchTag getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Rows are reused through the view tag, so every visual property below is set on each call
        // to avoid showing a recycled row's old state.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cms_item_search_tag, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final SearchModel.SearchTag item = datas.get(position);
        // The tag name goes into cbTag. tvTag is bound but not written here.
        holder.cbTag.setText(item.getTagName());
        if (item.isCheck()){
            holder.cbTag.setBackground(viewGroup.getContext().getResources().getDrawable(R.drawable.cms_search_check_bg_red));
            holder.cbTag.setTextColor(Color.WHITE);
        }else {
            holder.cbTag.setBackground(viewGroup.getContext().getResources().getDrawable(R.drawable.cms_search_check_bg_white));
            holder.cbTag.setTextColor(Color.BLACK);
        }
        holder.cbTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the check state of the tapped tag, for example unchecked to checked. The
                // listener gets the updated tag, and the full redraw then repaints it red with
                // white text.
                if (item.isCheck()){
                    datas.get(position).setCheck(false);
                }else {
                    datas.get(position).setCheck(true);
                }
                if (null != mOnSelectListener) {
                    mOnSelectListener.onCheckChanged(datas.get(position));
                }
                notifyDataSetChanged();
            }
        });
        return view;
    }

    class ViewHolder {
        @InjectView(R.id.tv_tag)
        TextView tvTag;
        @InjectView(R.id.cb_tag)
        TextView cbTag;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onCheckChanged(SearchModel.SearchTag tag);
    }
}
