package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.FaceOrderModelStep1Adapter;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;

/**
 * "Camera" page (page 0) of the step screens: the order's goods, process steps and details as one
 * list built from the snap. The merchant pages extend it and only pick their adapter.
 */
public class ModelStep1CameraFragment extends BaseFragment {
    static final String KEY_SNAP = "SNAP";

    RecyclerView recyclerView;

    public static ModelStep1CameraFragment newInstance(FaceOrderSnap snap) {
        return withSnap(new ModelStep1CameraFragment(), snap);
    }

    /**
     * Puts the snap under "SNAP", the key the step pages (ModelStep1OrderFragment too) read.
     */
    static <F extends Fragment> F withSnap(F fragment, FaceOrderSnap snap) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SNAP, snap);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.face_order_fragment_step_camera, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        FaceOrderSnap snap = (FaceOrderSnap) getArguments().getSerializable(KEY_SNAP);
        if (snap != null && snap.getData() != null) {
            bindSnap(recyclerView, snap.getData());
        }
    }

    protected void bindSnap(RecyclerView recyclerView, FaceOrderSnap.DataBean data) {
        new FaceOrderModelStep1Adapter(data, getActivity()).setRecyclerView(recyclerView);
    }
}
