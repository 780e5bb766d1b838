package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ZalteZa.Taomodle.base.fragment.BaseFragment;

/**
 * Picture page of FaceOrderDetailsActivity / FaceOrderDetailsVerifyActivity. Those screens are
 * started with no order and nothing starts them, so the page has nothing to show: it stays empty.
 */
public class OrderDetailsPictureFragment extends BaseFragment {

    public static OrderDetailsPictureFragment newInstance() {
        return new OrderDetailsPictureFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
