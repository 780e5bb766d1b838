/*
 * Shows the models listed in a FaceOrderSnap as rows of avatar, nickname and grade badge, and
 * opens a model's home page when a row is tapped. The list, inflater and context come from the
 * RecyclerViewAdapter base class. onBindViewHolder fills one row from getList().get(position). It
 * shows the top line only on the first row and the bottom line on every row but the last.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.RecyclerViewAdapter;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModelListAdapter extends RecyclerViewAdapter<FaceOrderSnap.DataBean.ModelListBean, ModelListAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.face_order_adapter_model_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final FaceOrderSnap.DataBean.ModelListBean bean = getList().get(position);
        Picasso.with(getContext()).load(bean.getAvatar_url()).into(holder.circleImageView);
        holder.titleTv.setText(bean.getNickname());

        // Holders are recycled, so the badge image, background and text are cleared first. Without
        // this, a row whose grades hold no known value would keep the previous row's badge.
        holder.typeImgIv.setImageDrawable(null);
        holder.typeImgIv.setBackgroundResource(0);
        holder.typeImgTv.setText("");
        // Each matching grade overwrites the badge, so the last recognised entry wins: grades
        // ["1","2"] end with the grade 2 style. Grade 3 sets only a background and no image.
        for ( String item : bean.getGrade() ) {
            if(item.equals("1")){
                holder.typeImgIv.setImageResource(R.drawable.face_order_model_type_1);
                holder.typeImgIv.setBackgroundResource(R.drawable.face_order_model_type_bg2);
                holder.typeImgTv.setTextColor(Color.parseColor("#ff9f00"));
                holder.typeImgTv.setText("新人麻豆");
            }else if(item.equals("2")){
                holder.typeImgIv.setImageResource(R.drawable.face_order_model_type2);
                holder.typeImgIv.setBackgroundResource(R.drawable.face_order_model_type_bg1);
                holder.typeImgTv.setTextColor(Color.parseColor("#ff10a7"));
                holder.typeImgTv.setText("红人麻豆");
            }else if(item.equals("3")){
                holder.typeImgIv.setImageDrawable(null);
                holder.typeImgIv.setBackgroundResource(R.drawable.cms_star_big);
                holder.typeImgTv.setTextColor(Color.parseColor("#9013fe"));
                holder.typeImgTv.setText("明星麻豆");
            }
        }

        // bean is captured per bind, so each click opens the model shown in that row at the time
        // it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showModelHomePageActivity(getContext(),bean.getUser_uuid(),bean.getNickname(),"1");
            }
        });
        // With 5 rows, position 0 shows headLine and position 4 hides footerLine. A single-row
        // list gets both on the same row.
        if(position==0){
            holder.headLine.setVisibility(View.VISIBLE);
        }else{
            holder.headLine.setVisibility(View.GONE);
        }

        if(position==getList().size()-1){
            holder.footerLine.setVisibility(View.GONE);
        }else{
            holder.footerLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    static class ViewHolder extends RecyclerViewAdapter.ViewHolder {

        @InjectView(R.id.circleImageView)
        CircleImageView circleImageView;
        @InjectView(R.id.title_tv)
        TextView titleTv;
        @InjectView(R.id.type_img_iv)
        ImageView typeImgIv;
        @InjectView(R.id.type_img_tv)
        TextView typeImgTv;
        @InjectView(R.id.head_line)
        View headLine;
        @InjectView(R.id.footer_line)
        View footerLine;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
