package com.ZalteZa.Taomodle.faceorder.controller.fragment;

/**
 * Order-requirement page of FaceOrderDetailsActivity; empty for the same reason as
 * OrderDetailsPictureFragment.
 */
public class OrderDetailsOrderRequireFragment extends OrderDetailsPictureFragment {

    public static OrderDetailsOrderRequireFragment newInstance() {
        return new OrderDetailsOrderRequireFragment();
    }
}
