/*
 * Shows a catalog filter panel of up to nine cells in three rows of three, filled from a GoodsList
 * passed as a serialized argument, and slides the panel down into place when the view appears.
 * onViewCreated calls initView, which takes the host ModelGoodListActivity, sets its title and
 * calls indexId(list) to fill and colour the cells. Tapping a filled cell marks that catalog's
 * light as "1" and every other one as "0", redraws the cells and hands the same list to
 * activity.onFragmentFinish. Tapping the background calls activity.fragmentFinish. mList is the
 * cached catalog list that the click handler mutates in place.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.faceorder.controller.activity.ModelGoodListActivity;
import com.ZalteZa.Taomodle.faceorder.model.entity.GoodsList;

import java.util.List;

public class ModelGoodListFragment extends BaseFragment {
    /**
     * Set in initView, so the click handlers and endAnimation depend on the view having been
     * created. The cast there requires the host to be a ModelGoodListActivity.
     */
    ModelGoodListActivity activity;

    /**
     * Argument key under which newInstance(GoodsList) stores the list and getArgumentsPrams reads
     * it back.
     */
    public static final String PARAMS_TYPE1 = "Catalog";

    /**
     * Cell order matches list order: cell j shows list.get(j). Rows ll1, ll2 and ll3 hold indices
     * 0–2, 3–5 and 6–8, matching the j==0/3/6 checks in indexId(List).
     */
    int[] ids = {
            R.id.good_list_flow1,
            R.id.good_list_flow2,
            R.id.good_list_flow3,
            R.id.good_list_flow4,
            R.id.good_list_flow5,
            R.id.good_list_flow6,
            R.id.good_list_flow7,
            R.id.good_list_flow8,
            R.id.good_list_flow9};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.face_order_model_fragment_good_list, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    public static ModelGoodListFragment newInstance(int i) {
        Bundle args = new Bundle();
        args.putInt("key", i);
        ModelGoodListFragment fragment = new ModelGoodListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * GoodsList goes into the arguments through putSerializable, so it must be Serializable, and
     * it is kept with the fragment's arguments.
     */
    public static ModelGoodListFragment newInstance(GoodsList goodsList) {
        Bundle args = new Bundle();
        args.putSerializable(PARAMS_TYPE1, goodsList);
        ModelGoodListFragment fragment = new ModelGoodListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    List<GoodsList.CatalogListBean> mList;

    /**
     * Re-reads the argument only while the cache is null or empty. A non-empty list is therefore
     * read once, and the light flags changed by onClick(View) persist across later calls.
     */
    public List<GoodsList.CatalogListBean> getArgumentsPrams() {
        if (mList == null || mList.isEmpty()) {
            GoodsList goodsList = (GoodsList) getArguments().getSerializable(PARAMS_TYPE1);
            mList = goodsList.getCatalog_list();
        }
        return mList;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        activity = (ModelGoodListActivity) getActivity();
        activity.commonTitle.setMiddleTitle("筛选");

        // Runs from onViewCreated, when getView() already returns the inflated view that indexId
        // searches.
        indexId(getArgumentsPrams());
        // Y goes from -1.0 to 0 of the view's own height, so the panel slides down from one height
        // above into place. setAnimation only attaches it, and it plays when the view is next
        // drawn.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(140);
        linearLayout.setAnimation(mShowAction);
    }

    @InjectView(R.id.linearLayout)
    LinearLayout linearLayout;

    /**
     * Fills cells in order and stops at the first cell past the list. Example with 5 entries: j=0
     * shows ll1, j=3 shows ll2, and cells 0–4 are filled. At j=5, ll3 is hidden (5<7), ll2 stays
     * (5≥4), cell 5 is hidden and the loop breaks. Cells 6–8 keep their layout visibility. With
     * more than nine entries, only the first nine are shown.
     */
    private void indexId(List<GoodsList.CatalogListBean> list) {
        for (int j = 0; j < ids.length; j++) {
            LinearLayout ll = (LinearLayout) getView().findViewById(ids[j]);

            if (j < list.size()) {
                if (j==0){
                    getView().findViewById(R.id.ll1).setVisibility(View.VISIBLE);
                }else if (j==3){
                    getView().findViewById(R.id.ll2).setVisibility(View.VISIBLE);
                }else if (j==6){
                    getView().findViewById(R.id.ll3).setVisibility(View.VISIBLE);
                }


                GoodsList.CatalogListBean bean = list.get(j);
                // Only the exact string "0" gives the plain style. Any other value, including
                // null, is highlighted.
                if ("0".equals(bean.getLight())) {
                    indexChange(ids[j], false);
                } else {
                    indexChange(ids[j], true);
                }
                // The text view is the cell's first child. The bean is stored as its tag so
                // onClick(View) can recover which catalog was tapped.
                TextView textView = (TextView) ll.getChildAt(0);
                textView.setTag(bean);
                textView.setText(bean.getTitle());
                ll.setVisibility(View.VISIBLE);
            } else {
                if (list.size()<7){
                    getView().findViewById(R.id.ll3).setVisibility(View.GONE);
                }
                if (list.size()<4){
                    getView().findViewById(R.id.ll2).setVisibility(View.GONE);
                }

                ll.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * true gives the checked drawable with white text, false the plain background with black text.
     * The text view is again taken as the cell's first child.
     */
    private void indexChange(int id, boolean type) {
        LinearLayout ll =  (LinearLayout) getView().findViewById(id);
        TextView textView = (TextView) ll.getChildAt(0);
        if (type) {
            textView.setBackground(getResources().getDrawable(R.drawable.face_order_model_good_list_quota_check));
            textView.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            textView.setBackground(getResources().getDrawable(R.drawable.face_order_good_list_quota_bg));
            textView.setTextColor(getResources().getColor(android.R.color.black));
        }
    }

    private void indexId(int id) {
        for (int i = 0; i < ids.length; i++) {
            int bacId;
            int txtId;
            if (id == ids[i]) {
                bacId = R.drawable.face_order_good_list_quota_select;
                txtId = android.R.color.white;
            } else {
                bacId = R.drawable.face_order_good_list_quota_bg;
                txtId = android.R.color.black;
            }
            TextView textView = (TextView) getView().findViewById(ids[i]);
            textView.setBackground(getResources().getDrawable(bacId));
            textView.setTextColor(getResources().getColor(txtId));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        if (activity != null) {

        }
    }

    /**
     * Taps outside the cells close the panel through the activity.
     */
    @OnClick(R.id.fragment_bg)
    public void onClick() {
        endAnimation();
    }

    public void endAnimation() {
        activity.fragmentFinish();
    }


    /**
     * Unfilled cells have no tag and are ignored. For a filled cell, every bean whose catalog
     * equals the tapped one gets "1" and the rest get "0". The cells are then recoloured from
     * mList and the list is returned to the activity. mList is non-null here because tags are only
     * set after getArgumentsPrams has loaded it.
     */
    @OnClick({R.id.good_list_flow1, R.id.good_list_flow2,
            R.id.good_list_flow3, R.id.good_list_flow4,
            R.id.good_list_flow5, R.id.good_list_flow6,
            R.id.good_list_flow7, R.id.good_list_flow8,
            R.id.good_list_flow9})
    @Override
    public void onClick(View v) {
        LinearLayout ll =  (LinearLayout) v;
        View child = ll.getChildAt(0);
        if (child.getTag() != null) {
            GoodsList.CatalogListBean bean = (GoodsList.CatalogListBean) child.getTag();
            for (GoodsList.CatalogListBean b : mList) {
                if (b.getCatalog().equals(bean.getCatalog())) {
                    b.setLight("1");
                } else {
                    b.setLight("0");
                }
            }
            indexId(mList);
            activity.onFragmentFinish(mList);

        }

    }


}
