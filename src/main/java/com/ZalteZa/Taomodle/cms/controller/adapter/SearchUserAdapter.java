/*
 * Renders each user in a search result as a row with avatar, name, grade icon, city and height,
 * average reply time and order count. The data list, context and layout inflater come from
 * ListBaseAdapter. Tapping a row opens that user's model home page through UIHelper.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.cms.model.GradeModel;
import com.ZalteZa.Taomodle.cms.model.SearchUserModel;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchUserAdapter extends ListBaseAdapter<SearchUserModel.DataBean> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder ;
        // A convertView without a tag has no holder attached, so it is treated like a missing one
        // and a fresh row is inflated.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.cms_item_search_user_result, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SearchUserModel.DataBean item = mDatas.get(position);
        // The avatar URL is handed to the SimpleDraweeView, which loads the image itself.
        holder.imageview.setImageURI(Uri.parse(item.getAvatar_url()));
        // Only the first grade entry is shown. With an empty grade list the icon view is cleared.
        if (item.getGrade().size()>0){
            // The grade string is parsed as an int to pick the label drawable, so a non-numeric
            // grade throws NumberFormatException.
            holder.ivGrade.setImageDrawable(context.getResources().getDrawable(GradeModel.DrawableCmsLabel(Integer.parseInt(item.getGrade().get(0)))));
        } else {
            holder.ivGrade.setImageDrawable(null);
        }
        holder.tvName.setText(item.getNickname());
        // City and height are joined as "city/heightcm", for example "Shanghai/170cm".
        holder.tvInfo.setText(item.getCity()+"/"+item.getHeight()+"cm");
        // The reply value is wrapped as "平均…秒", that is, average reply time in seconds.
        holder.tvReply.setText("平均"+item.getReply()+"秒");
        holder.tvOrderNum.setText(item.getOrder_num());
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.showModelHomePageActivity(view.getContext(),item.getUser_uuid(),item.getNickname(), "1");
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @InjectView(R.id.imageview)
        SimpleDraweeView imageview;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.iv_grade)
        ImageView ivGrade;
        @InjectView(R.id.tv_info)
        TextView tvInfo;
        @InjectView(R.id.tv_reply)
        TextView tvReply;
        @InjectView(R.id.tv_order_num)
        TextView tvOrderNum;
        @InjectView(R.id.item)
        LinearLayout item;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


}
