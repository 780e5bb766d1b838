package com.ZalteZa.Taomodle.order.controller.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.order.model.entity.BusinessOrder;
import com.squareup.picasso.Picasso;

/**
 * 历史订单: the merchant's past orders, drawn read-only in the merchant row of the order list
 * (order_fragment_item without its buttons). Tapping a row re-orders (HistoryOrderListFragment).
 */
public class HistoryOrderListAdapter extends ListBaseAdapter<BusinessOrder> {

    private int catalog;
    private String userType;

    public void setCatalog(int catalog) {
        this.catalog = catalog;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        // A recycled view without tv_nick_name is not this row layout, so a fresh row is inflated;
        // the buttons are hidden only here because reused rows already have them hidden.
        if (convertView == null || convertView.findViewById(R.id.tv_nick_name) == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.order_fragment_item, null);
            convertView.findViewById(R.id.checkbox).setVisibility(View.GONE);
            convertView.findViewById(R.id.pay_btn).setVisibility(View.GONE);
            convertView.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
            convertView.findViewById(R.id.third_btn).setVisibility(View.GONE);
        }
        BusinessOrder order = mDatas.get(position);
        String money = parent.getContext().getResources().getString(R.string.money);
        setText(convertView, R.id.tv_nick_name, order.getNickname());
        setText(convertView, R.id.tv_product_name, order.getGoods_name());
        setText(convertView, R.id.tv_product_deadline, order.getPhoto_deadline());
        setText(convertView, R.id.tv_product_shot_type, order.getOrder_type_name());
        setText(convertView, R.id.tv_state, order.getStatus_name());
        setText(convertView, R.id.tv_logistic_type, "1".equals(order.getLogistics_type()) ? "商家要求走店铺物流" : "商家要求自由物流");
        setText(convertView, R.id.tv_reward_value, StringUtils.getFormatString(money, NumberUtils.trimZeroOrDot(order.getOrder_price())));
        setText(convertView, R.id.tv_seller_amount_monery_value, StringUtils.getFormatString(money, NumberUtils.trimZeroOrDot(order.getAdvance_amount())));
        // Adds advance, price and fee, counting empty parts as 0: "10", "50" and "" give 60.0, and
        // its text "60.0" is what trimZeroOrDot receives.
        double total = toDouble(order.getAdvance_amount()) + toDouble(order.getOrder_price()) + toDouble(order.getFee());
        setText(convertView, R.id.tv_total_money_value, StringUtils.getFormatString(money, NumberUtils.trimZeroOrDot(String.valueOf(total))));
        // The fee label and its value are shown only when the fee is non-empty and not zero.
        boolean hasFee = toDouble(order.getFee()) != 0;
        convertView.findViewById(R.id.tv_fee).setVisibility(hasFee ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.tv_fee_value).setVisibility(hasFee ? View.VISIBLE : View.GONE);
        setText(convertView, R.id.tv_fee_value, StringUtils.getFormatString(money, NumberUtils.trimZeroOrDot(String.valueOf(toDouble(order.getFee())))));
        ImageView head = (ImageView) convertView.findViewById(R.id.profile_head);
        if (order.getGoods_img() != null && order.getGoods_img().size() > 0) {
            Picasso.with(parent.getContext()).load(Uri.parse(order.getGoods_img().get(0))).centerCrop().resize(400, 400)
                    .into(head);
        } else {
            // Cancelling any pending load keeps an earlier order's picture from arriving later in
            // this recycled view; the old image is then cleared.
            Picasso.with(parent.getContext()).cancelRequest(head);
            head.setImageDrawable(null);
        }
        return convertView;
    }

    private static void setText(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    /**
     * Null or empty text counts as 0; any other text goes to Double.valueOf unchanged.
     */
    private static double toDouble(String value) {
        return TextUtils.isEmpty(value) ? 0 : Double.valueOf(value);
    }
}
