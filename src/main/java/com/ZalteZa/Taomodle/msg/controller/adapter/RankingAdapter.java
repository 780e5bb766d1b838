/*
 * Feeds a ranking list of HotBean rows to an Android list view. setData copies the rows into the
 * adapter's own list, keeps a banner image URL and asks the list to redraw. getView reuses a
 * tagged holder or inflates msg_item_ranking, then fills in the rank number, avatar, name, count
 * text, trend arrow and grade icon. Call setType before rows are drawn: its value picks the count
 * and tip text, and any value other than "0" or "1" sets neither. Row 0 also shows the banner from
 * hotImg.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.cms.model.GradeModel;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.msg.model.RankModel.DataBean.HotBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class RankingAdapter extends BaseAdapter {

    /**
     * The adapter owns this list. Later changes to the caller's list don't show here until setData
     * is called again.
     */
    private ArrayList<HotBean> hots = new ArrayList<>();
    /**
     * Shown only on row 0, as the large image.
     */
    private String hotImg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * "0" ranks by activity and "1" by order count. Any other value, null included, leaves tvCount
     * and tvTip holding whatever a recycled row last showed.
     */
    private String type;

    /**
     * The old rows are cleared before the null check, so passing null leaves the list empty. The
     * list still redraws.
     */
    public void setData(ArrayList<HotBean> hots, String hot_img) {
        this.hots.clear();
        if (hots != null) {
            this.hots.addAll(hots);
        }
        hotImg = hot_img;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hots.size();
    }

    @Override
    public HotBean getItem(int i) {
        return hots.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it is not stable across setData calls.
        return i;
    }

    /**
     * Holds the views of one row. It is stored in the row's tag so a recycled row skips the
     * lookups.
     */
    static class ViewHolder {

        @InjectView(R.id.imageview_big)
        SimpleDraweeView imageviewBig;
        @InjectView(R.id.profile_head)
        SimpleDraweeView profileHead;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.iv_model_type)
        ImageView ivModelType;
        @InjectView(R.id.tv_num)
        TextView tvNum;
        @InjectView(R.id.tv_count)
        TextView tvCount;
        @InjectView(R.id.tv_tip)
        TextView tvTip;
        @InjectView(R.id.tv_relative)
        TextView tvRelative;
        @InjectView(R.id.imageview_state)
        ImageView imageviewState;
        @InjectView(R.id.ll_item)
        LinearLayout llItem;
        @InjectView(R.id.tv_one)
        TextView tvOne;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view without a tag is not trusted. A fresh row is inflated in its place.
        if (view != null && view.getTag() != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_item_ranking, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // Row 0 is the top entry: it shows the banner and tvOne in place of the rank number. Each
        // branch sets all three visibilities, so a recycled row never keeps the other branch's
        // state.
        if (i == 0) {
            holder.imageviewBig.setVisibility(View.VISIBLE);
            holder.imageviewBig.setImageURI(Uri.parse(hotImg));
            holder.tvOne.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.INVISIBLE);
        } else {
            holder.imageviewBig.setVisibility(View.GONE);
            holder.tvOne.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.VISIBLE);
        }
        final HotBean hotBean = hots.get(i);

        holder.profileHead.setImageURI(Uri.parse(hotBean.getAvatar_url()));
        holder.profileHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads hots.get(i) at click time, not the hotBean bound here. If setData has
                // changed the list since then, the click opens whatever entry is now at i.
                UIHelper.showModelHomePageActivity(viewGroup.getContext(), hots.get(i).getUser_uuid(), hots.get(i).getNickname(), "1");
            }
        });
        holder.tvName.setText(hotBean.getNickname());
        // The rank is position plus one, so row 4 shows "5".
        holder.tvNum.setText(String.valueOf(i + 1));
        if ("0".equals(type)) {//活跃度
            holder.tvCount.setText(StringUtils.getFormatString(view.getResources().getString(R.string.hot_num), String.valueOf(hotBean.getNum())));
            holder.tvTip.setText("人气");
        } else if ("1".equals(type)) {//接单量
            holder.tvCount.setText(StringUtils.getFormatString(view.getResources().getString(R.string.order_num), String.valueOf(hotBean.getNum())));
            holder.tvTip.setText("接单");
        }
        // Both views are made visible again first, because status 3, status 4 and the default case
        // each hide one of them.
        holder.tvRelative.setVisibility(View.VISIBLE);
        holder.imageviewState.setVisibility(View.VISIBLE);
        // getStatus() must be a decimal number string, or parseInt throws. For example, "2" shows
        // the down arrow with getHot_num() as text, and "7" falls to the default flat icon with no
        // text.
        switch (Integer.parseInt(hotBean.getStatus())) {
            case 1:
                //上升
                holder.tvRelative.setText(String.valueOf(hotBean.getHot_num()));
                holder.imageviewState.setImageDrawable(viewGroup.getContext().getResources().getDrawable(R.drawable.msg_arrow_up));
                break;
            case 2:
                //下降
                holder.tvRelative.setText(String.valueOf(hotBean.getHot_num()));
                holder.imageviewState.setImageDrawable(viewGroup.getContext().getResources().getDrawable(R.drawable.msg_arrow_down));
                break;
            case 3:
                //新上榜,
                holder.tvRelative.setText("new");
                holder.imageviewState.setVisibility(View.GONE);
                break;
            case 4:
                //持平
                holder.imageviewState.setImageDrawable(viewGroup.getContext().getResources().getDrawable(R.drawable.msg_horizontal));
                holder.tvRelative.setVisibility(View.GONE);
                break;
            default://持平
                holder.imageviewState.setImageDrawable(viewGroup.getContext().getResources().getDrawable(R.drawable.msg_horizontal));
                holder.tvRelative.setVisibility(View.GONE);
        }
        // The grade list must hold at least one item, or get(0) throws. Only the first grade picks
        // the label icon. If it is null or empty, the icon is cleared.
        if (hotBean.getGrade().get(0) != null && hotBean.getGrade().get(0).length() > 0) {
            // The grade string is parsed as an integer, so it must be numeric.
            // GradeModel.DrawableCmsLabel maps that grade to a drawable resource id.
            holder.ivModelType.setImageResource(GradeModel.DrawableCmsLabel(Integer.parseInt(hotBean.getGrade().get(0))));
        } else {
            holder.ivModelType.setImageDrawable(null);
        }
        return view;
    }


}
