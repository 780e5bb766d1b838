/*
 * Shows up to nine catalog entries from a GoodsList as tiles in three rows of three, highlights
 * the entry marked as lit, and reports the user's pick to the host MerchantGoodListActivity.
 * newInstance(GoodsList) stores the list in the arguments. initView sets the host title, fills the
 * tiles through indexId and slides the panel down into place. Tapping a tile sets light to "1" on
 * entries whose catalog matches and "0" on all others, repaints the tiles and hands mList to the
 * activity. mList entries are changed in place, so the activity receives the same objects. Tapping
 * the background asks the activity to close the fragment.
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
import com.ZalteZa.Taomodle.faceorder.controller.activity.MerchantGoodListActivity;
import com.ZalteZa.Taomodle.faceorder.model.entity.GoodsList;

import java.util.List;

public class MerchantGoodListFragment extends BaseFragment {
    public final static String PARAMS_TYPE1 = "Catalog";


    @InjectView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * The order of the ids sets tile positions: indexes 0-2 sit in row ll1, 3-5 in ll2 and 6-8 in
     * ll3, as indexId shows.
     */
    int[] ids = {R.id.good_list_flow1, R.id.good_list_flow2, R.id.good_list_flow3, R.id.good_list_flow4, R.id.good_list_flow5, R.id.good_list_flow6, R.id.good_list_flow7, R.id.good_list_flow8, R.id.good_list_flow9};
    List<GoodsList.CatalogListBean> mList;
    MerchantGoodListActivity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.face_order_fragment_good_list, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }


    public static MerchantGoodListFragment newInstance(int key) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", key);
        MerchantGoodListFragment pfragment = new MerchantGoodListFragment();
        pfragment.setArguments(bundle);
        return pfragment;
    }


    public static MerchantGoodListFragment newInstance(GoodsList list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMS_TYPE1, list);
        MerchantGoodListFragment pfragment = new MerchantGoodListFragment();
        pfragment.setArguments(bundle);
        return pfragment;
    }


    /**
     * mList is read from the arguments when it is null or empty; otherwise the cached list is
     * returned, so light changes made in onClick are kept.
     */
    public List<GoodsList.CatalogListBean> getArgumentsPrams() {
        if (mList == null || mList.isEmpty()) {
            GoodsList list = (GoodsList) getArguments().getSerializable(PARAMS_TYPE1);
            mList = list.getCatalog_list();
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
        // The host must be a MerchantGoodListActivity; its title and finish callbacks are used
        // here and in the click handlers.
        activity = (MerchantGoodListActivity) getActivity();
        activity.commonTitle.setMiddleTitle("筛选");


        indexId(getArgumentsPrams());
        // The panel starts one full height above its place (Y at -1.0 relative to itself) and
        // slides to 0 over 140 ms.
        Animation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(140);
        linearLayout.setAnimation(mShowAction);
    }

    private void indexId(List<GoodsList.CatalogListBean> list) {
        // For example, with 5 entries, slots 0-4 are filled, with rows ll1 and ll2 shown. At slot
        // 5, size below 7 hides ll3, while size 5 is not below 4, so ll2 stays. Slots 5-8 are then
        // hidden.
        for (int f = 0; f < ids.length; f++) {
            LinearLayout linearLayout = (LinearLayout) getView().findViewById(ids[f]);
            if (f >= list.size()) {
                if (list.size() < 7)
                    getView().findViewById(R.id.ll3).setVisibility(View.GONE);
                if (list.size() < 4)
                    getView().findViewById(R.id.ll2).setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            } else {
                if (f == 0) {
                    getView().findViewById(R.id.ll1).setVisibility(View.VISIBLE);
                } else if (f == 3) {
                    getView().findViewById(R.id.ll2).setVisibility(View.VISIBLE);
                } else if (f == 6) {
                    getView().findViewById(R.id.ll3).setVisibility(View.VISIBLE);
                }
                GoodsList.CatalogListBean listBean = list.get(f);
                // Only the exact string "0" draws a tile plain; any other value, including null,
                // draws it highlighted.
                if ("0".equals(listBean.getLight())) {
                    indexChange(ids[f], false);
                } else {
                    indexChange(ids[f], true);
                }
                TextView childAt = (TextView) linearLayout.getChildAt(0);
                // The entry is kept on the child TextView's tag so onClick can read it back; tiles
                // past the list end get no tag here.
                childAt.setTag(listBean);
                childAt.setText(listBean.getTitle());
                linearLayout.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * 标记
     */
    private void indexChange(int i, boolean light) {
        // Repaints the first child of the container with the given id, choosing the selected or
        // plain background and matching text colour.
        LinearLayout linearLayout = (LinearLayout) getView().findViewById(i);
        TextView childAt = (TextView) linearLayout.getChildAt(0);
        if (light) {
            childAt.setBackground(getResources().getDrawable(R.drawable.face_order_good_list_quota_select));
            childAt.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            childAt.setBackground(getResources().getDrawable(R.drawable.face_order_good_list_quota_bg));
            childAt.setTextColor(getResources().getColor(android.R.color.black));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        if (activity != null) {
        }
    }

    @Override
    @OnClick({R.id.good_list_flow1, R.id.good_list_flow2,
            R.id.good_list_flow3, R.id.good_list_flow4,
            R.id.good_list_flow5, R.id.good_list_flow6,
            R.id.good_list_flow7, R.id.good_list_flow8,
            R.id.good_list_flow9})
    public void onClick(View p0) {
        LinearLayout linearLayout = (LinearLayout) p0;
        View childAt1 = linearLayout.getChildAt(0);
        // A tile without a stored entry is ignored, and the activity is not notified.
        if (childAt1.getTag() != null) {
            GoodsList.CatalogListBean listBean = (GoodsList.CatalogListBean) childAt1.getTag();
            // Matching is by getCatalog equality. Entries past the nine tiles still get their
            // light value updated; the i < ids.length check only skips repainting them.
            for (int i = 0; i < mList.size(); i++) {
                GoodsList.CatalogListBean listBean1 = mList.get(i);
                if (listBean1.getCatalog().equals(listBean.getCatalog())) {
                    listBean1.setLight("1");
                    if (i < ids.length) indexChange(ids[i], true);
                } else {
                    listBean1.setLight("0");
                    if (i < ids.length) indexChange(ids[i], false);
                }
            }
            // The whole list is passed, with exactly the matching entries lit.
            activity.onFragmentFinish(mList);
        }
    }


    @OnClick(R.id.fragment_bg)
    public void onClick() {
        // Tapping the background closes the filter through the host activity.
        endAnimation();
    }

    public void endAnimation() {
        // The host activity decides how the fragment is closed.
        activity.fragmentFinish();
    }


}
