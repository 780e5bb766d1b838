/*
 * Shows at most three cells of users linked to a shopping guide post, as avatars or, for longer
 * lists, two avatars followed by the total count. The constructor decides which mode applies, and
 * getView draws each cell from that choice, reusing views through a tagged ViewHolder.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.user.model.ShoppingGuideDetailModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ShoppingFavarUsersAdapter extends BaseAdapter {

    private boolean isShowNum;
    private int num;
    private ArrayList<ShoppingGuideDetailModel.DataBean.LinkBean> linkBeens = new ArrayList<>();

    /**
     * Lists of up to two users are kept as given, by reference, and all are shown as avatars.
     * Larger lists keep copies of the first three entries and remember the full size. The third
     * cell then shows that size instead of an avatar, so 5 users give two avatars followed by "5".
     */
    public ShoppingFavarUsersAdapter(ArrayList<ShoppingGuideDetailModel.DataBean.LinkBean> lb) {
        if (lb.size() <=2) {
            isShowNum = false;
            linkBeens=lb;
        } else {
            isShowNum = true;
            num = lb.size();
            for(int l=0;l<3;l++){
                linkBeens.add(lb.get(l));
            }

        }
    }

    @Override
    public int getCount() {
        return linkBeens.size();
    }

    @Override
    public Object getItem(int position) {
        return linkBeens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each branch sets the visibility of both views, because a reused convertView may still carry
     * the other cell type's state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cms_item_favor_users, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShoppingGuideDetailModel.DataBean.LinkBean linkBean = linkBeens.get(position);

        if (isShowNum) {
            // In count mode the last cell, index 2, shows the full list size, and its stored
            // user's avatar is never loaded.
            if (position == linkBeens.size() - 1) {
                holder.followersItemHead.setVisibility(View.GONE);
                holder.tvNum.setVisibility(View.VISIBLE);
                holder.tvNum.setText(num + "");
            }else{
                holder.followersItemHead.setVisibility(View.VISIBLE);
                holder.tvNum.setVisibility(View.GONE);
                holder.followersItemHead.setImageURI(Uri.parse(linkBean.getAvatar_url()));
            }
        } else {
            holder.followersItemHead.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.GONE);
            holder.followersItemHead.setImageURI(Uri.parse(linkBean.getAvatar_url()));
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.followers_item_head)
        SimpleDraweeView followersItemHead;
        @InjectView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
