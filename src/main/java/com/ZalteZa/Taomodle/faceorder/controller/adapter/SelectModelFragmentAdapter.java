/*
 * Shows the models a merchant can pick, one row each, with a grade badge, a check box and a paging
 * footer on the last row. onBindViewHolder fills a row from FaceModelList.DataBean and sets the
 * check box from the map given to setCheckMap, keyed by user uuid. A row click goes to
 * setCheckbox(CheckBox, DataBean), which enforces the hosting activity's selection limit, flips
 * the box and posts the model on AppBus. setTotal supplies the full item count that the footer
 * compares the list size against. The context must be a MerchantSelectModelActivity, because the
 * click handler casts it.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.RecyclerViewAdapter;
import com.ZalteZa.Taomodle.common.util.AppBus;
import com.ZalteZa.Taomodle.faceorder.controller.activity.MerchantSelectModelActivity;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceModelList;
import com.squareup.picasso.Picasso;

import java.util.Map;

public class SelectModelFragmentAdapter extends RecyclerViewAdapter<FaceModelList.DataBean, SelectModelFragmentAdapter.ViewHolder> {

    /**
     * TYPE1 to TYPE3 are the grade codes matched against each entry of getGrade() to choose the
     * badge.
     */
    public static final String TYPE1 = "1";

    public static final String TYPE2 = "2";

    public static final String TYPE3 = "3";

    /**
     * Selected models keyed by user uuid, used only to draw check state. While it is null, every
     * row binds unchecked.
     */
    Map<String, FaceModelList.DataBean> map;

    /**
     * The full item count. The footer reads "no more" once the list size equals it.
     */
    int total;

    public void setCheckMap(Map<String, FaceModelList.DataBean> map) {
        this.map = map;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                getLayoutInflater().inflate(R.layout.face_order_adapter_select_model_recyclerview_item, parent, false));
    }

    public void setTotal(int total){
        this.total = total;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the first row shows the top divider.
        if (position == 0) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        final FaceModelList.DataBean model = getList().get(position);

        // Recycled holders keep the previous row's badge, so it is blanked first. If no grade code
        // matches, the badge stays empty. If several codes match, the last one in getGrade() wins.
        holder.typeImgIv.setImageDrawable(null);
        holder.typeImgIv.setBackgroundResource(0);
        holder.typeImgTv.setText("");
        for (String s : model.getGrade()) {
            if (s.equals(TYPE1)) {
                holder.typeImgIv.setImageResource(R.drawable.face_order_model_type_1);
                holder.typeImgIv.setBackgroundResource(R.drawable.face_order_model_type_bg2);
                holder.typeImgTv.setTextColor(Color.parseColor("#ff9f00"));
                holder.typeImgTv.setText("新人麻豆");
            } else if (s.equals(TYPE2)) {
                holder.typeImgIv.setImageResource(R.drawable.face_order_model_type2);
                holder.typeImgIv.setBackgroundResource(R.drawable.face_order_model_type_bg1);
                holder.typeImgTv.setTextColor(Color.parseColor("#ff10a7"));
                holder.typeImgTv.setText("红人麻豆");
            } else if (s.equals(TYPE3)) {
                holder.typeImgIv.setImageDrawable(null);
                holder.typeImgIv.setBackgroundResource(R.drawable.cms_star_big);
                holder.typeImgTv.setTextColor(Color.parseColor("#9013fe"));
                holder.typeImgTv.setText("明星麻豆");
            }
        }

        holder.nameTv.setText(model.getNickname());
        holder.infoTv.setText(model.getCity() + "/" + model.getHeight() + "cm");
        holder.orderTotalTv.setText(model.getOrder_num());
        Picasso.with(getContext()).load(model.getAvatar_url()).into(holder.headImgIv);

        // The box cannot be tapped or focused itself, so every toggle goes through the row click
        // and the limit check in setCheckbox.
        holder.checkIv.setEnabled(false);
        holder.checkIv.setFocusable(false);

        // Check state is recomputed from the map on each bind instead of being kept in the holder,
        // so a recycled row cannot show a stale tick.
        if (map != null && map.containsKey(model.getUser_uuid())) {
            setCheckbox(true, holder.checkIv);
        } else {
            setCheckbox(false, holder.checkIv);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckbox(holder.checkIv, model);
            }
        });
        // The footer appears only on the last row, and only when there are more than five items.
        // For example, with 6 items and total 6 the last row shows the end text with no spinner.
        // With 6 items and total 20 it shows the loading text and the spinner. With 5 items the
        // footer never shows.
        if  (position == getList().size() -1 && getList().size() > 5){
            holder.loadView.setVisibility(View.VISIBLE);
            if (getList().size() == total){
                holder.moreTv.setText("没有更多");
                holder.progressBar.setVisibility(View.GONE);
            }else{
                holder.moreTv.setText("加载中");
                holder.progressBar.setVisibility(View.VISIBLE);
            }
        }else{
            holder.loadView.setVisibility(View.GONE);
        }
    }


    /**
     * The limit comes from parsing getModelNum() with Integer.valueOf, which throws
     * NumberFormatException if the text is not numeric. A tap on an unchecked box when the
     * activity's map already holds that many entries only shows a toast. Unchecking is always
     * allowed. For example, with a limit of "3" and 3 entries selected, tapping a new row is
     * refused, while tapping a ticked row unticks it. An accepted tap flips the box, copies the
     * new state onto the model and posts the model on AppBus.
     */
    public void setCheckbox(CheckBox cb, FaceModelList.DataBean model) {
        MerchantSelectModelActivity activity = (MerchantSelectModelActivity) getContext();
        if (activity.getMap().size() == Integer.valueOf(activity.getModelNum()) && !cb.isChecked()) {
            AppContext.showToast("最多选择" + activity.getModelNum() + "人");
        } else {
            cb.setChecked(!cb.isChecked());
            model.setCheck(cb.isChecked());
            AppBus.getInstance().post(model);
        }
    }


    /**
     * Sets the box state only. Unlike the other overload it posts nothing, which is why binding
     * uses it.
     */
    public void setCheckbox(boolean isCheck, CheckBox imageView) {
        imageView.setChecked(isCheck);
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }


    /**
     * Row views bound by its ButterKnife injector. Field names must match that injector.
     */
    static class ViewHolder extends RecyclerViewAdapter.ViewHolder {
        @InjectView(R.id.line)
        View line;
        @InjectView(R.id.head_img_iv)
        ImageView headImgIv;
        @InjectView(R.id.name_tv)
        TextView nameTv;
        @InjectView(R.id.type_img_iv)
        ImageView typeImgIv;
        @InjectView(R.id.type_img_tv)
        TextView typeImgTv;
        @InjectView(R.id.info_tv)
        TextView infoTv;
        @InjectView(R.id.order_total_tv)
        TextView orderTotalTv;
        @InjectView(R.id.check_iv)
        CheckBox checkIv;
        @InjectView(R.id.more_ll)
        View loadView;
        @InjectView(R.id.progress)
        ProgressBar progressBar;
        @InjectView(R.id.more_tv)
        TextView moreTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
