/*
 * Reuses the year-month-day picker with a layout that also holds order details. Each getter looks
 * up its view by id in the picker's content on every call, and the caller fills the views after
 * construction.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.pickerView;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ZalteZa.Taomodle.R;

/**
 * 修改交片日期用的时间选择器: 滚轮上方显示订单的商品图、商品名、类型、交片日期和价格。
 */
public class OrderTimePickerView extends TimePickerView {

    public OrderTimePickerView(Context context, Type type) {
        // This layout must also contain the wheel and button ids that TimePickerView looks up.
        super(context, type, R.layout.pickerview_order_time);
    }

    public TextView getCategoryTextView() {
        return (TextView) findViewById(R.id.pv_order_category);
    }

    public TextView getDeadLineTextView() {
        return (TextView) findViewById(R.id.pv_order_deadline);
    }

    public TextView getPriceTextView() {
        return (TextView) findViewById(R.id.pv_order_price);
    }

    public TextView getProductNameTextView() {
        return (TextView) findViewById(R.id.pv_order_product_name);
    }

    public ImageView getSdvImageView() {
        return (ImageView) findViewById(R.id.pv_order_image);
    }
}
