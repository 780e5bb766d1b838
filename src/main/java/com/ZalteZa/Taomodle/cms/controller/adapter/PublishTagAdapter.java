/*
 * RecyclerView adapter that shows a fixed header view at position 0, followed by tag entries.
 * Adapter position p maps to items.get(p - 1). getItemViewType picks the header, an image title
 * (RECOMMEND_IMAGE) or a content cell. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it according to the entry's show type. In a staggered grid the header
 * spans every column. Clicks on tag cells report the adapter position, header included, to the
 * registered listener.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.model.entity.CircleTag;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PublishTagAdapter extends RecyclerView.Adapter<PublishTagAdapter.viewHolder> {
    /**
     * These view types are shared by getItemViewType, onCreateViewHolder and viewHolder.initView,
     * which uses them to choose which child view to look up.
     */
    final int VIEW_TYPE_HEADER = 0;
    final int VIEW_TYPE_TITEL = 1;
    final int VIEW_TYPE_CONTENT = 2;
    /**
     * May be null; the click handler checks before calling it.
     */
    private RecycleItemClickListener mItemClickListener;

    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private ArrayList<CircleTag> items = new ArrayList<>();

    private final View header;

    /**
     * A null header is rejected, because position 0 is always given to it.
     */
    public PublishTagAdapter(View header,ArrayList<CircleTag> items){
        this.items = items;
        if (header == null) {
            throw new IllegalArgumentException("header may not be null");
        }
        this.header = header;
    }
    /**
     * Builds a new list of the RECOMMEND_TAG and RECOMMEND_PLACE_HOLDER entries in order and skips
     * images. Example: [IMAGE, TAG a, TAG b, PLACE_HOLDER] gives [a, b, placeholder]. The entries
     * themselves are shared with the adapter.
     */
    public ArrayList<CircleTag> getTags(){
        ArrayList<CircleTag> tags = new ArrayList<>();
        for(int i = 0; i< items.size();i++){
            if(items.get(i).getShowType() == CircleTag.SHOW_TYPE.RECOMMEND_TAG||items.get(i).getShowType() == CircleTag.SHOW_TYPE.RECOMMEND_PLACE_HOLDER){
                tags.add(items.get(i));
            }
        }
        return tags;
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = VIEW_TYPE_CONTENT;
        if (isHeader(position)) {
            return VIEW_TYPE_HEADER;
        } else {
            // positions after the header are shifted by one
            CircleTag tag = items.get(position-1);
            // Every show type other than RECOMMEND_IMAGE, placeholders included, uses the content
            // layout.
            if(tag.getShowType()==CircleTag.SHOW_TYPE.RECOMMEND_IMAGE){
                viewType = VIEW_TYPE_TITEL;
            }else{
                viewType = VIEW_TYPE_CONTENT;
            }
        }
        return viewType;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType){
            case VIEW_TYPE_HEADER:
                // The header goes through the one-argument constructor, so its tagContent and
                // titleImg stay null. onBindViewHolder never touches position 0.
                return new viewHolder(header);
            case VIEW_TYPE_CONTENT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_index_tag_content,parent,false);
                break;
            case VIEW_TYPE_TITEL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_index_tag_title,parent,false);
                break;
            // An unknown type falls back to the content layout, and initView then looks up
            // tag_content for it.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_index_tag_content,parent,false);
                break;
        }
        return new viewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        // The header has nothing to bind.
        if(!isHeader(position)){
        CircleTag tag = items.get(position-1);
            if(tag.getShowType()==CircleTag.SHOW_TYPE.RECOMMEND_IMAGE){
                ImageLoader.getInstance().displayImage(tag.getImageUrl(),holder.titleImg);
            }else if(tag.getShowType()==CircleTag.SHOW_TYPE.RECOMMEND_TAG){
                holder.tagContent.setText(tag.getTag_name());
                holder.tagContent.setVisibility(View.VISIBLE);
                // A selected value of 1 shows the tag as chosen: disabled, red background, white
                // text. Any other value gives an enabled tag with a white background and black
                // text. Both branches set all three properties because holders are recycled.
                if(tag.getSelected()==1){
                    holder.tagContent.setEnabled(false);
                    holder.tagContent.setBackgroundResource(R.drawable.cms_tag_red_bg);
                    holder.tagContent.setTextColor(Color.WHITE);
                }else{
                    holder.tagContent.setEnabled(true);
                    holder.tagContent.setBackgroundResource(R.drawable.cms_tag_white_bg);
                    holder.tagContent.setTextColor(Color.BLACK);
                }
            }else if(tag.getShowType()==CircleTag.SHOW_TYPE.RECOMMEND_PLACE_HOLDER){
                // INVISIBLE keeps the cell's space in the grid. Only visibility is changed here.
                holder.tagContent.setVisibility(View.INVISIBLE);
            }
        }



    }

    @Override
    public void onViewAttachedToWindow(viewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only the holder at layout position 0, the header, gets full span, and only when the
        // layout manager is a StaggeredGridLayoutManager. Other params are left alone.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && holder.getLayoutPosition() == 0) {
            StaggeredGridLayoutManager.LayoutParams p =
                    (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }


    @Override
    public int getItemCount() {
        // The extra position is for the header. Example: 4 tags give 5 positions.
        return items.size()+1;
    }

    public void setOnItemClickListener(RecycleItemClickListener listener){
        this.mItemClickListener = listener;
    }

    class viewHolder extends RecyclerView.ViewHolder{
        public TextView tagContent;
        public ImageView titleImg;

        private int viewType;
        public viewHolder(View itemView) {
            super(itemView);
        }

        viewHolder(View itemView, final int viewType) {
            super(itemView);
            initView(itemView,viewType);
        }

        private void initView(View itemView,int viewType){
            if (viewType == VIEW_TYPE_TITEL) {
                titleImg = (ImageView)itemView.findViewById(R.id.title_img);
            } else {
                tagContent = (TextView)itemView.findViewById(R.id.tag_content);
                tagContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mItemClickListener!=null){
                            // getAdapterPosition is read at click time, so it reflects the current
                            // position including the header offset. RecyclerView returns
                            // NO_POSITION (-1) while the holder is being removed.
                            mItemClickListener.onItemClick(v,getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    public interface RecycleItemClickListener{
        void onItemClick(View v,int position);
    }

    /**
     * Returns the backing list itself, so edits to it change what the adapter shows once it is
     * notified.
     */
    public ArrayList<CircleTag> getItems() {
        return items;
    }
}
