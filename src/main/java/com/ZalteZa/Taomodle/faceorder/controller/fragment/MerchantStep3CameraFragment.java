/*
 * Reuses the step 1 camera page as is and replaces only bindSnap, so the inherited initView hands
 * the snap's data to the merchant step 3 adapter.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.support.v7.widget.RecyclerView;

import com.ZalteZa.Taomodle.faceorder.controller.adapter.FaceOrderMerchantStep3Adapter;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;

/**
 * "Camera" page of the merchant's step 3 screen, listed by FaceOrderMerchantStep3Adapter.
 */
public class MerchantStep3CameraFragment extends ModelStep1CameraFragment {

    /**
     * withSnap stores the snap under the key the inherited initView reads.
     */
    public static MerchantStep3CameraFragment newInstance(FaceOrderSnap snap) {
        return withSnap(new MerchantStep3CameraFragment(), snap);
    }

    @Override
    protected void bindSnap(RecyclerView recyclerView, FaceOrderSnap.DataBean data) {
        // This runs only when both the snap and its data are non-null.
        new FaceOrderMerchantStep3Adapter(data, getActivity()).setRecyclerView(recyclerView);
    }
}
