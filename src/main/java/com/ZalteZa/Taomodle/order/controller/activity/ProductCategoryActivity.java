/*
 * Shows the goods categories as a grid and returns the tapped one to the calling screen as a
 * result. initData puts the EmptyLayout into its loading state and requests the tags through
 * CategoryModel. mCategoryTagHandler parses the reply with Gson, builds a TagCategoryAdapter over
 * the list, and hides the layout or switches it to the network error state. Tapping a cell flips
 * the adapter's checked state and finishes with RESULT_OK, carrying the category name and code.
 * The error layout also acts as a retry button that repeats the same request.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.order.controller.adapter.TagCategoryAdapter;
import com.ZalteZa.Taomodle.order.model.CategoryModel;
import com.ZalteZa.Taomodle.order.model.entity.GoodsTag;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * @description "选择商品类目"
 */
public class ProductCategoryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.phone_verify_title)
    CommonTitle phoneVerifyTitle;
    @InjectView(R.id.v_verify_line)
    View vVerifyLine;
    @InjectView(R.id.gv_category)
    GridView gvCategory;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.category_bottombar)
    CommonBottomBar categoryBottombar;

    /**
     * Replaced wholesale on each successful load. onItemClick indexes into it by grid position, so
     * it must be the same list the adapter shows.
     */
    private List<GoodsTag> categoryList = new ArrayList<>();
    private TagCategoryAdapter categoryAdapter;
    /**
     * Parses the body twice: first as a generic Result to read the status and message, then, only
     * when that is OK, as a CategoryModel for the tag list.
     */
    private AsyncHttpResponseHandler mCategoryTagHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The null check guards against the injected field being null when the reply arrives.
            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            // new String(responseBody) decodes with the platform default charset.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                CategoryModel model = new Gson().fromJson(new String(responseBody), CategoryModel.class);
                categoryList = (ArrayList<GoodsTag>) model.getList();
                categoryAdapter = new TagCategoryAdapter(ProductCategoryActivity.this, categoryList);
                gvCategory.setAdapter(categoryAdapter);
            } else {
                AppContext.showToast(result.getMsg());
            }
            // This check runs after either branch, so a -9 reply first shows its message toast,
            // then clears login info and opens the token-loss dialog.
            if (result.getCode() == -9) {//TOKEN失效
                // cleanInfo,弹框
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The HTTP status code is appended to the toast. Switching to NETWORK_ERROR leaves the
            // layout visible for the retry tap set up in initData.
            AppContext.showToast("网络出错" + statusCode);
            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.order_product_category_layout;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void initView() {
        // The bottom bar is part of the layout but hidden on this screen.
        categoryBottombar.setVisibility(View.GONE);
        phoneVerifyTitle.setOnCommonTitleClick(this);
        gvCategory.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Each tap on the error layout resets it to loading and reissues the same request with the
        // same handler. A successful reply then builds a fresh adapter.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                CategoryModel.getGoodsTag(mCategoryTagHandler);
            }
        });
        CategoryModel.getGoodsTag(mCategoryTagHandler);
    }

    /**
     * Left empty; grid taps arrive through onItemClick instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    /**
     * isChecked is the inverse of the adapter's checked view's current selection, and that view is
     * flipped to match, so the map entry for this position records the new state. Example: if the
     * view is unselected, it becomes selected and position maps to true. The result intent uses
     * the keys productCategery and productCategeryCode, so callers must read those exact
     * spellings.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean isChecked;
        if (categoryAdapter.getCheckedTextView().isSelected() == false) {
            isChecked = true;
        } else {
            isChecked = false;
        }
        if (categoryAdapter.getCheckedTextView().isSelected() == false) {
            categoryAdapter.getCheckedTextView().setSelected(true);
        } else {
            categoryAdapter.getCheckedTextView().setSelected(false);
        }
        categoryAdapter.getSelectMap().put(position, isChecked);
        categoryAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("productCategery", categoryList.get(position).getTag_name());
        intent.putExtra("productCategeryCode", categoryList.get(position).getTag_code());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ProductCategoryActivity");
    }

    /**
     * The page name matches the one in onPause, which lets Umeng pair the two calls.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ProductCategoryActivity");
    }
}
