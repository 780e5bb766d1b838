/*
 * Renders message search results from mDatas, which ListBaseAdapter holds, into rows of
 * msg_item_search_result. getRealView reuses the holder stored in a row's tag or inflates a new
 * row and injects its views. It then shows the tip header only on the first row, shows the date
 * when it isn't blank, and shows either the "other" or the "mine" container, chosen by type. Every
 * branch sets visibility both ways, so recycled rows switch cleanly.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.msg.model.SearchMsgResultModel.DataBean;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchMsgResultAdapter extends ListBaseAdapter<DataBean> {


    static class ViewHolder {
        @InjectView(R.id.tv_tip_about)
        TextView tvTipAbout;
        @InjectView(R.id.tv_tip_time)
        TextView tvTipTime;
        @InjectView(R.id.image_other_head)
        SimpleDraweeView imageOtherHead;
        @InjectView(R.id.tv_other_content)
        TextView tvOtherContent;
        @InjectView(R.id.ll_other_container)
        LinearLayout llOtherContainer;
        @InjectView(R.id.tv_mine_content)
        TextView tvMineContent;
        @InjectView(R.id.image_mine_head)
        SimpleDraweeView imageMineHead;
        @InjectView(R.id.ll_mine_container)
        LinearLayout llMineContainer;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    protected View getRealView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view without a tag gets no holder, so a new row is inflated.
        if (view != null && view.getTag() != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = getLayoutInflater(viewGroup.getContext()).inflate(R.layout.msg_item_search_result, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // i indexes mDatas directly, so it must be below its size.
        DataBean dataBean = mDatas.get(i);
        // Only the first result shows the tip header. Every later row hides it, which undoes the
        // header on a recycled first row.
        if (i == 0) {
            holder.tvTipAbout.setVisibility(View.VISIBLE);
        } else {
            holder.tvTipAbout.setVisibility(View.GONE);
        }
        // getDate() must not be null, since trim() is called on it. A blank or all-space date
        // hides the time view. Otherwise it shows the date text.
        if (TextUtils.isEmpty(dataBean.getDate().trim())) {
            holder.tvTipTime.setVisibility(View.GONE);
        } else {
            holder.tvTipTime.setVisibility(View.VISIBLE);
            holder.tvTipTime.setText(dataBean.getDate());
        }
        // Type "0" shows the "other" container. Any other value, null included, shows the "mine"
        // one. Each branch hides the opposite container.
        if ("0".equals(dataBean.getType())) {
            holder.llOtherContainer.setVisibility(View.VISIBLE);
            holder.llMineContainer.setVisibility(View.GONE);
            // The avatar URL goes through Uri.parse before Fresco loads it into the head image.
            holder.imageOtherHead.setImageURI(Uri.parse(dataBean.getAvatar_url()));
            holder.tvOtherContent.setText(dataBean.getNickname());
        } else {
            holder.llOtherContainer.setVisibility(View.GONE);
            holder.llMineContainer.setVisibility(View.VISIBLE);
            holder.imageMineHead.setImageURI(Uri.parse(dataBean.getAvatar_url()));
            holder.tvMineContent.setText(dataBean.getNickname());
        }
        return view;
    }
}
