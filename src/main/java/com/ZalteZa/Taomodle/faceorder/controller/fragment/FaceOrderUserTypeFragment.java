/*
 * Lets the user pick any mix of three model types, shown as toggleable text views, and sends the
 * choice back to the host. newInstance stores a ModelType in the arguments. initView replays that
 * earlier choice by marking each matching text view unselected and passing it through
 * onClick(View), which flips it to selected. The selection lives in count and mList; count above
 * zero enables the submit bar. Tapping the background or submitting wraps mList in a new
 * ModelType, posts it on AppBus and asks FaceOrderMerchantStep1Activity to close this fragment.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.common.util.AppBus;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep1Activity;
import com.ZalteZa.Taomodle.faceorder.model.entity.ModelType;

import java.util.ArrayList;
import java.util.List;

public class FaceOrderUserTypeFragment extends BaseFragment {

    private final static String KEY_PARAMS = "PARAMS";

    @InjectView(R.id.fragment_bg)
    View fragmentBg;
    @InjectView(R.id.btn_submit)
    CommonBottomBar btnSubmit;
    @InjectView(R.id.tv1)
    TextView tv1;
    @InjectView(R.id.tv2)
    TextView tv2;
    @InjectView(R.id.tv3)
    TextView tv3;
    ModelType modelType;
    /**
     * Holds the text of each selected view, in the order it was selected; this list is what gets
     * posted.
     */
    List<String> mList = new ArrayList<>();
    public static int RESULT = 0x000b;
    /**
     * Number of currently selected text views, raised and lowered together with mList.
     */
    int count;


    public static FaceOrderUserTypeFragment newInstance(ModelType modelType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PARAMS, modelType);
        FaceOrderUserTypeFragment fragment = new FaceOrderUserTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the ModelType from the arguments on first call and caches it; it stays null if none
     * was stored.
     */
    public ModelType getModelType() {
        if (modelType == null) {
            modelType = (ModelType) getArguments().getSerializable(KEY_PARAMS);
        }
        return modelType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.face_order_merchant_fragment_user_type, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // The bottom bar reports clicks through its own callback, so it is routed to the same
        // submit path the injector binds.
        btnSubmit.setOnCommonBottomBarClick(new CommonBottomBar.OnCommonBottomBarClick() {
            @Override
            public void onCommonBottomBarClick(View view) {
                FaceOrderUserTypeFragment.this.onClick();
            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Each known label found in the stored list selects its view: the tag is set to false, so
        // onClick switches it on. For example, a list holding only "红人麻豆" leaves tv2 selected,
        // count at 1 and mList holding tv2's text.
        if (getModelType() != null) {
            ModelType modelType1 = getModelType();
            for (String s : modelType1.getModelList()) {
                if ("新人麻豆".equals(s)) {
                    tv1.setTag(false);
                    onClick(tv1);
                }
                if ("红人麻豆".equals(s)) {
                    tv2.setTag(false);
                    onClick(tv2);
                }
                if ("明星麻豆".equals(s)) {
                    tv3.setTag(false);
                    onClick(tv3);
                }
            }
        }
    }

    @OnClick({R.id.fragment_bg, R.id.btn_submit})
    public void onClick() {
        // The new ModelType carries the current mList, so an empty selection posts an empty list.
        ModelType type = new ModelType(mList);
        AppBus.getInstance().post(type);
        ((FaceOrderMerchantStep1Activity) getActivity()).closeModeltypeFragment();
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3})
    @Override
    public void onClick(View v) {
        // Only the three type views toggle; any other view id falls through to the submit path.
        if (v.getId() == R.id.tv1 || v.getId() == R.id.tv2 || v.getId() == R.id.tv3) {
            Object tag = v.getTag();
            // A view that has never been toggled has no tag and counts as unselected.
            boolean flage = tag == null ? false : (boolean) tag;
            TextView view = (TextView) v;
            // When a selected view is tapped again, its black text and default background are
            // restored and its text is dropped from the selection.
            if (flage) {
                view.setTextColor(Color.parseColor("#000000"));
                view.setBackgroundResource(R.drawable.face_order_activity_user_type_bg);
                count--;
                mList.remove(view.getText().toString());
            } else {
                count++;
                view.setTextColor(Color.parseColor("#ffffff"));
                view.setBackgroundResource(R.drawable.face_order_moerchant_activity_order_info_viewpage_head_bg2);
                mList.add(view.getText().toString());
            }
            // Submit stays selected and clickable only while at least one type is chosen.
            if (count > 0) {
                btnSubmit.setSelected(true);
                btnSubmit.setClickable(true);
            } else {
                btnSubmit.setSelected(false);
                btnSubmit.setClickable(false);
            }
            // Storing the flipped state makes the next tap undo this one.
            view.setTag(!flage);
        } else {
            onClick();
        }
    }
}
