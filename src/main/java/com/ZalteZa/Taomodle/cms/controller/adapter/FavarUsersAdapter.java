/*
 * Shows a list of link entries as a short row of avatars, capping long lists with a count cell.
 * The constructor decides what is shown: a list of up to two entries is kept as given. A longer
 * list is cut to its first three entries, and the total is stored so the last cell shows a number
 * instead of an avatar. getView reuses rows through the ViewHolder stored in the view tag. It then
 * switches each cell between avatar and count.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class FavarUsersAdapter extends BaseAdapter {
    private ArrayList<CircleModel.DataBean.LinkBean> linkBeens=new ArrayList<>();
    private  boolean isShowNum;
    private int num;
    public FavarUsersAdapter(ArrayList<CircleModel.DataBean.LinkBean> lb) {

       // Here the caller's list object itself is held, not copied.
       if(lb.size()<=2){
           isShowNum=false;
         linkBeens=lb;
       }else{
           isShowNum=true;
           num=lb.size();
           // Example: with 5 entries, entries 0 to 2 are copied and num is 5. getCount returns 3,
           // and position 2 shows "5" instead of its avatar.
           for(int index=0;index<3;index++){
               linkBeens.add(lb.get(index));
           }
       }
    }

    @Override
    public int getCount() {
        return linkBeens.size();
    }

    @Override
    public Object getItem(int i) {
        return linkBeens.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cms_item_favor_users, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        CircleModel.DataBean.LinkBean  linkBean = linkBeens.get(i);
        // Both visibilities are set on every bind because a recycled row may still be in the other
        // state.
        if(isShowNum&&i==linkBeens.size()-1){
            holder.followersItemHead.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.VISIBLE);
            // Appending "" passes a String, since setText(int) would treat num as a resource id.
            holder.tvNum.setText(num+"");
        }else{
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
