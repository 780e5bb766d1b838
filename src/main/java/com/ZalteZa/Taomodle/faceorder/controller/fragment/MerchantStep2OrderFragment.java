package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;

import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;

/**
 * "Order" page of the merchant's step screens: the model's order page, with the merchant's own
 * amounts (advance amount, deposit, service fee) and what the merchant pays in total.
 */
public class MerchantStep2OrderFragment extends ModelStep1OrderFragment {

    public static MerchantStep2OrderFragment newInstance(FaceOrderSnap snap) {
        return ModelStep1CameraFragment.withSnap(new MerchantStep2OrderFragment(), snap);
    }

    @Override
    public void initData() {
        super.initData();
        if (getFragmentParams() == null) {
            return;
        }
        FaceOrderSnap.DataBean data = getFragmentParams().getData();
        advanceAmountTv.setText("￥" + NumberUtils.trimZeroOrDot(data.getAdvance_amount()));
        depositTv.setText("￥" + NumberUtils.trimZeroOrDot(data.getDeposit()));
        // No fee, no fee row, as in the merchant step adapters.
        if (TextUtils.isEmpty(data.getFee())) {
            feeRl.setVisibility(View.GONE);
        } else {
            feeRl.setVisibility(View.VISIBLE);
            feeTv.setText("￥" + NumberUtils.trimZeroOrDot(data.getFee()));
        }
    }

    /**
     * (order_price + advance_amount) * model_num + fee, the sum merchant step 3 asks to pay.
     */
    @Override
    public String getMoneyTotal(FaceOrderSnap.DataBean data) {
        BigDecimal fee = TextUtils.isEmpty(data.getFee()) ? BigDecimal.ZERO : BigDecimal.valueOf(Double.valueOf(data.getFee()));
        BigDecimal total = BigDecimal.valueOf(Double.valueOf(data.getOrder_price())).add(BigDecimal.valueOf(Double.valueOf(data.getAdvance_amount())))
                .multiply(BigDecimal.valueOf(Double.valueOf(data.getModel_num()))).add(fee);
        return NumberUtils.trimZeroOrDot(total.toPlainString());
    }
}
