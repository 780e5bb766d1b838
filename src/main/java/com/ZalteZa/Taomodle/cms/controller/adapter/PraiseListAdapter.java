/*
 * Shows a list of link entries as rows, each with an avatar, nickname, tip count and grade label
 * image. The constructor keeps the caller's list itself, and getView reads the entry at the row's
 * position. getView inflates a new row or reuses a tagged one, then binds every view from that
 * entry. Tapping the avatar opens that user's home page.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.ZalteZa.Taomodle.cms.model.GradeModel;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class PraiseListAdapter extends BaseAdapter {

    private ArrayList<CircleModel.DataBean.LinkBean> list=new ArrayList<>();

    public PraiseListAdapter(ArrayList<CircleModel.DataBean.LinkBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;

        // A recycled view that has no tag is inflated again, so the else branch only runs on views
        // that carry a holder.
        if ((null == convertView) || null == convertView.getTag()) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.praise_fragment_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The entry is final so the click listener can capture it. Each bind installs a fresh
        // listener, so a recycled row opens the entry it shows now, not the one it showed first.
        final CircleModel.DataBean.LinkBean  item=list.get(i);
        holder.profileHead.setImageURI(Uri.parse(item.getAvatar_url()));
        holder.profileHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showModelHomePageActivity(view.getContext(),item.getUser_uuid(),item.getNickname(),"1");
            }
        });
        holder.tvName.setText(item.getNickname());
        holder.tvCount.setText(item.getTip_num());
        // Only the first grade picks the label, and it must be a numeric string or parseInt throws
        // NumberFormatException. With no grades the image is cleared.
        if(item.getGrade().size()>0){
            holder.ivModelType.setImageDrawable(viewGroup.getContext().getResources().getDrawable(GradeModel.DrawableCmsLabel(Integer.parseInt(item.getGrade().get(0)))));
        } else {
            // Clearing matters because a recycled row would otherwise keep the previous entry's
            // label.
            holder.ivModelType.setImageDrawable(null);
        }
        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.profile_head)
        SimpleDraweeView profileHead;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.iv_model_type)
        ImageView ivModelType;
        @InjectView(R.id.tv_count)
        TextView tvCount;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
