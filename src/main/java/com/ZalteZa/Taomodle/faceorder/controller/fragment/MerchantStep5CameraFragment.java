/*
 * Reuses the step 1 camera page and only swaps bindSnap. Step 5 lists the snap's data with the
 * merchant step 1 adapter, not a step 5 one.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.support.v7.widget.RecyclerView;

import com.ZalteZa.Taomodle.faceorder.controller.adapter.FaceOrderMerchantStep1Adapter;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;

/**
 * "Camera" page of the merchant's step 5 screen, listed by FaceOrderMerchantStep1Adapter.
 */
public class MerchantStep5CameraFragment extends ModelStep1CameraFragment {

    /**
     * withSnap stores the snap under the key the inherited initView reads.
     */
    public static MerchantStep5CameraFragment newInstance(FaceOrderSnap snap) {
        return withSnap(new MerchantStep5CameraFragment(), snap);
    }

    @Override
    protected void bindSnap(RecyclerView recyclerView, FaceOrderSnap.DataBean data) {
        // This runs only when both the snap and its data are non-null.
        new FaceOrderMerchantStep1Adapter(data, getActivity()).setRecyclerView(recyclerView);
    }
}
