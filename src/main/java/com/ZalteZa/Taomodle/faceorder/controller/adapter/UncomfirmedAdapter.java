/*
 * Lists a merchant's child orders, one row per order, with the model's avatar, name, grade badge,
 * status text, status-dependent action buttons and a paging footer. onBindViewHolder fills each
 * row from FaceChildOrderList.DataBean and then calls setButtonStatus. That method chooses the
 * buttons from the numeric status and evaluate_at, and wires clicks either to other screens or to
 * FaceOrderModel requests. Those requests report back through handlers owned by the hosting
 * activity. The context must be a FaceOrderMerchantUncomfirmedActivity, because getActivity casts
 * it. setpageTotal gives the footer the full order count.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.RecyclerViewAdapter;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantUncomfirmedActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantUncomfirmedDetailsActivity;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderProductVerifyActivity;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceChildOrderList;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class UncomfirmedAdapter extends RecyclerViewAdapter<FaceChildOrderList.DataBean,UncomfirmedAdapter.ViewHolder> {

    /**
     * The full order count. The row at index pageTotal - 1 shows the end-of-list footer.
     */
    int pageTotal;

    @Override
    public UncomfirmedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UncomfirmedAdapter.ViewHolder(getLayoutInflater().inflate(
                R.layout.face_order_adapter_uncomfirmed_recyclerview_item1, parent, false));
    }

    public void setpageTotal(int pageTotal){
        this.pageTotal = pageTotal;
    }

    /**
     * Returns the superclass value unchanged. onCreateViewHolder ignores viewType, so every row
     * uses the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final UncomfirmedAdapter.ViewHolder holder, final int position) {
        Picasso.with(getContext()).load(getList().get(position).getAvatar_url()).into(holder.imageView);
        holder.titleView.setText(getList().get(position).getNickname());
        holder.contentView.setText(getList().get(position).getStatus_name());
        // The ll1 header is shown only above the first row.
        if(position == 0){
            holder.ll1.setVisibility(View.VISIBLE);
        }else{
            holder.ll1.setVisibility(View.GONE);
        }
        // The footer is considered only from the eighth row (index 7) onward. The end text takes
        // precedence over the loading text. For example, with pageTotal 10 and 10 rows loaded, row
        // 9 shows the end text. With pageTotal 30 and 20 rows, row 19 shows the loading text and
        // spinner. A list of 7 rows never shows a footer.
        if (position > 6){
            if(position == pageTotal - 1){
                holder.more.setVisibility(View.VISIBLE);
                holder.moreTv.setText("没有更多");
                holder.progressBar.setVisibility(View.GONE);
            }else if(position == getList().size() - 1){
                holder.more.setVisibility(View.VISIBLE);
                holder.moreTv.setText("加载中");
                holder.progressBar.setVisibility(View.VISIBLE);
            }else{
                holder.more.setVisibility(View.GONE);
            }

        }
        else{
            holder.more.setVisibility(View.GONE);
        }

        final FaceChildOrderList.DataBean uncomfirmed = getList().get(position);

        // Recycled holders keep the previous badge, so it is cleared before the grade loop. No
        // matching code leaves it blank, and when several codes match the last one wins.
        holder.typeImage.setImageDrawable(null);
        holder.typeImage.setBackground(null);
        holder.typeView.setText("");
        for (String s : uncomfirmed.getGrade()) {
            if (s.equals("1")) {
                holder.typeImage.setImageResource(R.drawable.face_order_model_type_1);
                holder.typeImage.setBackgroundResource(R.drawable.face_order_model_type_bg2);
                holder.typeView.setTextColor(Color.parseColor("#ff9f00"));
                holder.typeView.setText("新人麻豆");
            } else if (s.equals("2")) {
                holder.typeImage.setImageResource(R.drawable.face_order_model_type2);
                holder.typeImage.setBackgroundResource(R.drawable.face_order_model_type_bg1);
                holder.typeView.setTextColor(Color.parseColor("#ff10a7"));
                holder.typeView.setText("红人麻豆");
            } else if (s.equals("3")) {
                holder.typeImage.setBackground(null);
                holder.typeImage.setImageResource(R.drawable.cms_star_big);
                holder.typeView.setTextColor(Color.parseColor("#9013fe"));
                holder.typeView.setText("明星麻豆");
            }
        }


        // getStatus() is parsed with Integer.valueOf, which throws NumberFormatException on
        // non-numeric text.
        setButtonStatus(holder, Integer.valueOf(uncomfirmed.getStatus()), uncomfirmed.getOrder_uuid(),uncomfirmed);

    }


    /**
     * Each branch sets the visibility of both button1 and ll2, so a recycled row never keeps the
     * previous order's layout. Status 28 splits on evaluate_at: "0" gives the satisfied and
     * unsatisfied choices, and any other value gives the download button. Statuses 21, 24, 26 and
     * the evaluated 28 share the single-button look from setButtonText and differ only in label
     * and target screen.
     */
    private void setButtonStatus(ViewHolder holder, int status, final String orderid, final FaceChildOrderList.DataBean bean) {
        if (status == 21) {//待产品审核
            setButtonText(holder, "去审核");
            holder.button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The verify screen receives only the order uuid.
                    FaceOrderProductVerifyActivity.start(getContext(), orderid);
                }
            });
        } else if (status == 28 && !(bean.getEvaluate_at().equals("0"))) {//已评价
            setButtonText(holder, "去下载");
            holder.button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showPurchasedProductshowActivity(getContext());
                }
            });
        } else if (status == 24 || status == 26) {

            setButtonText(holder, "去查看");
            holder.button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details screen receives the whole DataBean rather than an id.
                    FaceOrderMerchantUncomfirmedDetailsActivity.start(getContext(), bean);
                }
            });
        } else if (status == 27) {//待收货
            // Status 27 switches to the ll2 bar with three actions: button2 opens a web page,
            // button3 requests a delivery extension and button4 confirms completion.
            holder.button1.setVisibility(View.GONE);
            holder.ll2.setVisibility(View.VISIBLE);
            holder.button2.setVisibility(View.VISIBLE);
            holder.button2.setText("询问物流");
            holder.button3.setText("延长收货");
            holder.button4.setText("确认收货");
            holder.button1.setBackgroundResource(R.drawable.common_blue_border_bg);
            holder.button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The wait dialog is shown before the request. The activity's
                    // handlerDelayReceive is passed to the request.
                    getActivity().showWaitDialog();
                    FaceOrderModel.postfaceDelayReceive(orderid, getActivity().handlerDelayReceive);
                }
            });
            holder.button4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pattern as the extension request, but the activity's handlerComplete
                    // receives the result.
                    getActivity().showWaitDialog();
                    FaceOrderModel.postFaceComplete(orderid, getActivity().handlerComplete);
                }
            });
            holder.button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page address is a fixed prefix with the order uuid appended, opened in
                    // the app's web view screen.
                    String url = "http://m.kuaidi100.com/index_all.html?type=&postid=";
                    url += bean.getOrder_uuid();
                    UIHelper.showWebViewActivity(getContext(), url, "询问物流");
                }
            });

        } else if (status == 28 && (bean.getEvaluate_at().equals("0"))) {//待评价
            holder.button1.setVisibility(View.GONE);
            holder.ll2.setVisibility(View.VISIBLE);
            // Status 28 with no evaluation hides button2 and reuses button3 and button4 for the
            // comment. Both send the same request with true or false.
            holder.button2.setVisibility(View.GONE);
            holder.button3.setText("满意");
            holder.button4.setText("不满意");
            holder.button1.setBackgroundResource(R.drawable.common_blue_border_bg);
            holder.button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().showWaitDialog();
                    FaceOrderModel.postsetUserComment(orderid, true, getActivity().handlerComment);
                }
            });
            holder.button4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().showWaitDialog();
                    FaceOrderModel.postsetUserComment(orderid, false, getActivity().handlerComment);
                }
            });
        } else {
            // Any other status shows no actions.
            holder.button1.setVisibility(View.GONE);
            holder.ll2.setVisibility(View.GONE);
        }

    }

    /**
     * Casts the context on every call. This throws ClassCastException if the adapter sits in a
     * different activity.
     */
    public FaceOrderMerchantUncomfirmedActivity getActivity() {
        return (FaceOrderMerchantUncomfirmedActivity) getContext();
    }

    /**
     * Applies the single-button layout: button1 shown with the given label, blue text and border,
     * and the two-button bar hidden.
     */
    private void setButtonText(ViewHolder holder, String s) {
        holder.button1.setVisibility(View.VISIBLE);
        holder.ll2.setVisibility(View.GONE);
        holder.button1.setText(s);
        holder.button1.setTextColor(Color.parseColor("#13b4f4"));
        holder.button1.setBackgroundResource(R.drawable.common_blue_border_bg);
    }


    @Override
    public int getItemCount() {
        return getList().size();
    }


    /**
     * Unlike the other adapter's holder, this one injects its own views in the constructor, so
     * fields are set as soon as onCreateViewHolder returns.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll1)
        LinearLayout ll1;
        @InjectView(R.id.imageView)
        CircleImageView imageView;

        @InjectView(R.id.title_View)
        TextView titleView;
        @InjectView(R.id.type_view)
        TextView typeView;
        @InjectView(R.id.content_view)
        TextView contentView;

        @InjectView(R.id.ll2)
        LinearLayout ll2;
        @InjectView(R.id.button1)
        TextView button1;
        @InjectView(R.id.button2)
        TextView button2;
        @InjectView(R.id.button3)
        TextView button3;
        @InjectView(R.id.button4)
        TextView button4;

        @InjectView(R.id.type_image)
        ImageView typeImage;
        @InjectView(R.id.more_ll)
        View more;
        @InjectView(R.id.progress)
        ProgressBar progressBar;
        @InjectView(R.id.more_tv)
        TextView moreTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
