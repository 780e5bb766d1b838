package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;

/**
 * "Order" page of the merchant's step 3 screen; the same page as step 2's.
 */
public class MerchantStep3OrderFragment extends MerchantStep2OrderFragment {

    public static MerchantStep3OrderFragment newInstance(FaceOrderSnap snap) {
        return ModelStep1CameraFragment.withSnap(new MerchantStep3OrderFragment(), snap);
    }
}
