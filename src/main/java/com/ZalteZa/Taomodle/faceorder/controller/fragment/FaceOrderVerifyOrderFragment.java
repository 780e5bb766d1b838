package com.ZalteZa.Taomodle.faceorder.controller.fragment;

/**
 * Order page of FaceOrderDetailsVerifyActivity; empty for the same reason as
 * OrderDetailsPictureFragment.
 */
public class FaceOrderVerifyOrderFragment extends OrderDetailsPictureFragment {

    public static FaceOrderVerifyOrderFragment newInstance() {
        return new FaceOrderVerifyOrderFragment();
    }
}
