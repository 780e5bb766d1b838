/*
 * Reuses the step 1 camera page as is and replaces only bindSnap, so the inherited initView hands
 * the snap's data to the merchant step 2 adapter.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.support.v7.widget.RecyclerView;

import com.ZalteZa.Taomodle.faceorder.controller.adapter.FaceOrderMerchantStep2Adapter;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;

/**
 * "Camera" page of the merchant's step 2 screen, listed by FaceOrderMerchantStep2Adapter.
 */
public class MerchantStep2CameraFragment extends ModelStep1CameraFragment {

    /**
     * withSnap stores the snap under the key the inherited initView reads.
     */
    public static MerchantStep2CameraFragment newInstance(FaceOrderSnap snap) {
        return withSnap(new MerchantStep2CameraFragment(), snap);
    }

    @Override
    protected void bindSnap(RecyclerView recyclerView, FaceOrderSnap.DataBean data) {
        // This runs only when both the snap and its data are non-null.
        new FaceOrderMerchantStep2Adapter(data, getActivity()).setRecyclerView(recyclerView);
    }
}
