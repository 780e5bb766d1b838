/*
 * Shows comments in a RecyclerView as one header row of CommentBean totals followed by one row per
 * entry in its comment list. setData swaps the bean and forces a full rebind. Position 0 is typed
 * as the header, onCreateViewHolder inflates the matching layout, and onBindViewHolder routes by
 * holder class. The constructor's commentType only decides whether the header's parameter block
 * shows.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.model.CommentBean;
import com.facebook.drawee.view.SimpleDraweeView;

public class AppraiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are only compared against each other in onCreateViewHolder, so they just need
     * to differ.
     */
    private static final int HEAD = 222;
    private static final int CONTENT = 223;
    private CommentBean comment;
    private int commentType;

    public AppraiseAdapter(int commentType) {
        this.commentType = commentType;
    }

    public void setData(CommentBean comment) {
        this.comment = comment;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEAD : CONTENT;
    }

    @Override
    public int getItemCount() {
        // setData must supply the bean before the RecyclerView asks for a count, because it is
        // read here. An empty list gives zero rows, so not even the header appears. Three comments
        // give four rows: the header plus three.
        return comment.getComment_content().size() == 0 ? 0 : comment.getComment_content().size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        if (viewType == HEAD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cms_head_appraise, parent, false);
            holder = new HeadViewHolder(view);
        } else if (viewType == CONTENT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cms_item_appraise, parent, false);
            holder = new ContentViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            setDataToHeadView(headViewHolder);
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // The header occupies position 0, so content position 1 maps to list index 0, and the
            // last position, size, maps to index size - 1.
            CommentBean.CommentContentBean commentContent = comment.getComment_content().get(position - 1);
            setDataToContentView(contentViewHolder, commentContent);
        }
    }

    private void setDataToContentView(ContentViewHolder holder, CommentBean.CommentContentBean commentContent) {
        holder.imageHead.setImageURI(Uri.parse(commentContent.getAvatar_url()));
        holder.tvContent.setText(commentContent.getContent());
        holder.tvName.setText(commentContent.getNickname());
        holder.tvAddTime.setText(commentContent.getAdd_time());
    }

    private void setDataToHeadView(HeadViewHolder holder) {
        holder.tvCommentTitle.setText(comment.getComment_num() + "条评论");
        // Only commentType 334 shows the llParams block; any other value sets it to GONE, so it
        // takes no space.
        if (commentType == 334) {
            holder.llParams.setVisibility(View.VISIBLE);
        } else {
            holder.llParams.setVisibility(View.GONE);
        }
        holder.tvScore.setText("满意度：" + comment.getScore() + "%");
        holder.tvReply.setText("平均" + comment.getReach() + "秒");
        // Concatenating with an empty string turns the count into text; a bare int passed to
        // setText would be taken as a string resource id.
        holder.tvOrderNum.setText("" + comment.getOrder_num());
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_comment_title)
        TextView tvCommentTitle;
        @InjectView(R.id.tv_score)
        TextView tvScore;
        @InjectView(R.id.tv_reply)
        TextView tvReply;
        @InjectView(R.id.tv_reach)
        TextView tvReach;
        @InjectView(R.id.tv_order_num)
        TextView tvOrderNum;
        @InjectView(R.id.ll_params)
        LinearLayout llParams;

        HeadViewHolder(View view) {
            super(view);
            // Injection runs in the constructor, so the annotated fields are filled as soon as the
            // holder exists.
            ButterKnife.inject(this, view);
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_content)
        TextView tvContent;
        @InjectView(R.id.image_head)
        SimpleDraweeView imageHead;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_add_time)
        TextView tvAddTime;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
