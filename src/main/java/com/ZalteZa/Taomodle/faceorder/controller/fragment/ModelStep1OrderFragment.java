/*
 * Shows the summary of an order snapshot: badge types, model count, deadline, fan thresholds, the
 * order price, how many models have taken the order, and the amount due. newInstance(order) stores
 * a FaceOrderSnap as a serialized argument, and getFragmentParams caches it in snap. onViewCreated
 * calls initView, which builds the portrait adapter and then initData, which fills the text views
 * and wires ll3 to open ModelListActivity. Without a snapshot, nothing is bound and the views keep
 * their layout defaults.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.faceorder.controller.activity.ModelListActivity;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.FaceOrderPortraitAdapter;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;

import java.util.List;

public class ModelStep1OrderFragment extends BaseFragment {
    /**
     * Argument key for the serialized FaceOrderSnap.
     */
    private static final String KEY_SNAP = "SNAP";

    /**
     * No snapshot is stored, so getFragmentParams returns null and initView/initData bind nothing.
     */
    public static ModelStep1OrderFragment newInstance() {
        Bundle args = new Bundle();
        ModelStep1OrderFragment fragment = new ModelStep1OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ModelStep1OrderFragment newInstance(FaceOrderSnap order) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SNAP, order);
        ModelStep1OrderFragment fragment = new ModelStep1OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.model_badge)
    TextView modelBadge;
    @InjectView(R.id.model_total)
    TextView modelTotal;
    @InjectView(R.id.photo_deadline_tv)
    TextView photoDeadlineTv;
    @InjectView(R.id.weibo_fans_tv)
    TextView weiboFansTv;
    @InjectView(R.id.model_fans_tv)
    TextView modelFansTv;
    @InjectView(R.id.order_price_tv)
    TextView orderPriceTv;
    @InjectView(R.id.model_list_tv)
    TextView modelListTv;
    @InjectView(R.id.ll3)
    LinearLayout ll3;
    @InjectView(R.id.advance_amount_tv)
    TextView advanceAmountTv;
    @InjectView(R.id.deposit_tv)
    TextView depositTv;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.fee_rl)
    View feeRl;
    @InjectView(R.id.fee_tv)
    TextView feeTv;
    @InjectView(R.id.money_total)
    TextView moneyTotal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.face_order_model_fragment_step1_order, container, false);
        ButterKnife.inject(this, view);
        return view;
    }


    FaceOrderSnap snap;

    /**
     * Reads the argument once and caches it. A later call still returns null if no snapshot was
     * passed.
     */
    public FaceOrderSnap getFragmentParams() {
        if (snap == null) {
            FaceOrderSnap faceOrderSnap = (FaceOrderSnap) getArguments().getSerializable(KEY_SNAP);
            snap = faceOrderSnap;
        }
        return snap;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (getFragmentParams() != null) {
            // The adapter is built from the same model list that initData counts, and it is handed
            // the RecyclerView rather than set on it here.
            FaceOrderPortraitAdapter adapter = new FaceOrderPortraitAdapter(getFragmentParams().getData().getModel_list(), getActivity());
            adapter.setRecyclerView(recyclerView);
        }

        initData();
    }


    @Override
    public void initData() {
        super.initData();
        if (getFragmentParams() != null) {
            FaceOrderSnap.DataBean dataBean = getFragmentParams().getData();
            bindModelType(dataBean);
            modelTotal.setText(dataBean.getModel_num() + "人");
            photoDeadlineTv.setText(dataBean.getPhoto_deadline());
            modelFansTv.setText("云麻豆粉丝>" + dataBean.getFans_num());
            weiboFansTv.setText("微博粉丝>" + dataBean.getWeibo_fans_num());

            // advanceAmountTv and moneyTotal both show getMoneyTotal. Only advanceAmountTv adds
            // the currency prefix.
            advanceAmountTv.setText("￥" + getMoneyTotal(dataBean));
            orderPriceTv.setText("￥" + NumberUtils.trimZeroOrDot(dataBean.getOrder_price()));
            // The count in this label and the RecyclerView visibility below both come from
            // getModel_list().size(). An empty list hides the list view.
            modelListTv.setText("已有" + dataBean.getModel_list().size() + "人抢单");
            if (dataBean.getModel_list().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            moneyTotal.setText(getMoneyTotal(dataBean));

            ll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the snap field rather than calling getFragmentParams again. snap is
                    // already non-null because this block only runs after getFragmentParams
                    // returned non-null.
                    ModelListActivity.start(getActivity(), snap.getData());
                }
            });
        }
    }
   //提交额下单所需金额
    public String getMoneyTotal(FaceOrderSnap.DataBean dataBean) {
        // Both fields are parsed with Double.valueOf, so a null value or a non-numeric string
        // throws. Total = deposit + 30% of the order price. Example: deposit "100", order_price
        // "200" gives 100 + 60 = 160.0, and that string goes to trimZeroOrDot.
        String depositStr = dataBean.getDeposit();
        String order_price = dataBean.getOrder_price();
        double deposit = Double.valueOf(depositStr);
        double order_price1 = Double.valueOf(order_price);

        double moneyTotal = deposit + (order_price1 * 0.3);
        String trim = NumberUtils.trimZeroOrDot(String.valueOf(moneyTotal));
        return trim;
    }

    /**
     * Maps badge codes "1", "2" and "3" to labels and appends "、" after every entry, including
     * unknown codes, then drops the last character. Example: ["1","3"] becomes "新人麻豆、明星麻豆、", which
     * is trimmed to "新人麻豆、明星麻豆". ["4"] becomes "、", which is trimmed to "". A null or empty list
     * leaves "".
     */
    private void bindModelType(FaceOrderSnap.DataBean dataBean) {
        String badgeStr = "";
        List<String> model_badge = dataBean.getModel_badge();
        if (model_badge != null && !model_badge.isEmpty()) {
            for (int i = 0; i < model_badge.size(); i++) {
                String s = model_badge.get(i);
                switch (s) {
                    case "1":
                        badgeStr += "新人麻豆";
                        break;
                    case "2":
                        badgeStr += "红人麻豆";
                        break;
                    case "3":
                        badgeStr += "明星麻豆";
                        break;
                    default:
                        break;
                }
                badgeStr +="、";
            }

            // For a non-empty list this always holds, since the separator is appended on every
            // pass, so the trailing "、" is always removed.
            if (!TextUtils.isEmpty(badgeStr)){
                badgeStr = badgeStr.substring(0, badgeStr.length() - 1);
            }


        }
        modelBadge.setText(badgeStr);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected field, so no code may touch them after the view is destroyed.
        ButterKnife.reset(this);
    }

}
