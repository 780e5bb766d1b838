/*
 * Keeps the list of currently chosen search tags and shows them as removable chips in a
 * RecyclerView. setData adds tags and records the search type, while clear, deleteData and a click
 * on a chip remove them. Clicking and clearing also uncheck the tag and post a DeleteTagEvent on
 * the default EventBus so other screens can react. Each time the RecyclerView asks for the item
 * count, the adapter checks whether the size, first tag or last tag changed. If so, it reports the
 * whole list and the current search type to the OnDataChangeListener.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.cms.model.SearchModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SearchTagAdapter extends RecyclerView.Adapter{
    private LayoutInflater inflater;
    private ArrayList<SearchModel.SearchTag> mDatas = new ArrayList<>();
    private OnItemListener mOnItemListener;
    /**
     * Size seen at the previous getItemCount call. It starts at 0, so an adapter that is still
     * empty reports no change.
     */
    private int mlastTimeDataSize;
    private OnDataChangeListener mOnDataChangeListener;
    /**
     * First and last tags seen at the last check. A change at either end counts as a change even
     * when the size stays the same.
     */
    private SearchModel.SearchTag mFirstTag;
    private SearchModel.SearchTag mLastTag;
    private int searchType;
    public SearchTagAdapter(BaseActivity context) {
        inflater = LayoutInflater.from(context);
    }

    public int getSearchType(){
        return searchType;
    }

    /**
     * Duplicates are matched by tag name only. A tag whose name is already listed is not added,
     * but its search type still replaces searchType and the list is still redrawn.
     */
    public void setData(SearchModel.SearchTag searchTag){
        boolean hasThisTag = false;
        for (int i = 0; i < mDatas.size(); i++) {
            if (searchTag.getTagName().equals(mDatas.get(i).getTagName())){
                hasThisTag = true;
                break;
            }
        }
        if (!hasThisTag){
            mDatas.add(searchTag);
        }
        searchType = searchTag.getSearchType();
        notifyDataSetChanged();
    }

    /**
     * Each tag is unchecked and announced as deleted before the list is emptied, so listeners get
     * one DeleteTagEvent per removed tag.
     */
    public void clear(){
        for (int i = 0; i < mDatas.size(); i++) {
            SearchModel.SearchTag searchTag = mDatas.get(i);
            searchTag.setCheck(false);
            EventBus.getDefault().post(new SearchModel.DeleteTagEvent(searchTag));
        }
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void  deleteData(SearchModel.SearchTag searchTag){
        for (int i = 0; i < mDatas.size(); i++) {
            if (searchTag.getTagName().equals(mDatas.get(i).getTagName())){
                mDatas.remove(i);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, not a copy, so changes made by callers show in the adapter at the
     * next refresh.
     */
    public ArrayList<SearchModel.SearchTag> getDatas() {
        return mDatas;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cms_item_search_top_tag, null);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        final SearchModel.SearchTag searchTag = mDatas.get(position);
        viewHolder.tvTag.setText(searchTag.getTagName());

        // The click listener captures this bind's position, which is why removal below rebinds
        // every remaining row.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an OnItemListener, a click does nothing at all: the tag is neither
                // removed nor announced.
                if (mOnItemListener != null){
                    searchTag.setCheck(false);
                    EventBus.getDefault().post(new SearchModel.DeleteTagEvent(searchTag));
                    mDatas.remove(position);
                    notifyItemRemoved(position);
                    // Rebinding rows 0 to size-1 gives every remaining chip a click listener built
                    // with its new position.
                    notifyItemRangeChanged(0, mDatas.size());
                    mOnItemListener.itemClick(position);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        // getItemCount is called by RecyclerView on every layout pass, so this is where data
        // changes are detected and reported.
        checkDataIsChange();
        return mDatas.size();
    }
    /**
     * A size change always fires the listener, including a drop to zero. In that case first and
     * last are left as they were. With the same size, the first and last entries are compared by
     * name and tag type, and the listener can fire twice if both differ. For example, going from
     * [A,B] to [A,C] fires once because of the last entry, but going from [A,B,C] to [A,D,C] fires
     * nothing.
     */
    private void checkDataIsChange() {
        if (mlastTimeDataSize != mDatas.size()) {
            mlastTimeDataSize = mDatas.size();
            if (null != mOnDataChangeListener) {
                mOnDataChangeListener.dataChange(searchType, mDatas);
            }
            if (mDatas.size() > 0){
                mFirstTag = mDatas.get(0);
                mLastTag = mDatas.get(mDatas.size() -1);
            }
        } else if (mDatas.size()>0) {
            if (null != mFirstTag){
                if (!mFirstTag.getTagName().equals(mDatas.get(0).getTagName()) || mFirstTag.getTagType() != mDatas.get(0).getTagType()){
                    if (null != mOnDataChangeListener) {
                        mOnDataChangeListener.dataChange(searchType, mDatas);
                    }
                    mFirstTag = mDatas.get(0);
                }
            }else {
                mFirstTag = mDatas.get(0);
            }
            if (null != mLastTag){
                if (!mLastTag.getTagName().equals(mDatas.get(mDatas.size()-1).getTagName()) || mLastTag.getTagType() != mDatas.get(mDatas.size()-1).getTagType()){
                    if (null != mOnDataChangeListener) {
                        mOnDataChangeListener.dataChange(searchType, mDatas);
                    }
                    mLastTag = mDatas.get(mDatas.size()-1);
                }
            }else {
                mLastTag = mDatas.get(mDatas.size()-1);
            }
        }

    }
    class ContentViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_tag)
        TextView tvTag;
        @InjectView(R.id.btn_tag)
        LinearLayout btnTag;
        @InjectView(R.id.item)
        RelativeLayout item;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }


    public interface OnItemListener {
        void itemClick(int postion);
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.mOnDataChangeListener = onDataChangeListener;
    }

    public interface OnDataChangeListener {
        void dataChange(int type, ArrayList<SearchModel.SearchTag> datas);
    }
}
