/*
 * Screen that fetches goods tags from the network, shows them in a grid and returns the chosen tag
 * names and codes to the calling screen. initData shows a loading state and requests tags through
 * CategoryModel.getGoodsTag with mCategoryTagHandler. On success the handler replaces categoryList
 * and wraps it in a CategoryAdapter, whose select map is read by position in step with
 * categoryList. A press on the bottom bar rebuilds codeList and nameList from that map and
 * finishes with RESULT_OK only if at least one tag is chosen. onResume and onPause report this
 * page to MobclickAgent as a start/end pair.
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
import com.ZalteZa.Taomodle.order.controller.adapter.CategoryAdapter;
import com.ZalteZa.Taomodle.order.model.CategoryModel;
import com.ZalteZa.Taomodle.order.model.entity.GoodsTag;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class AddProductCategoryActivity extends BaseActivity implements AdapterView.OnItemClickListener, CommonBottomBar.OnCommonBottomBarClick {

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
     * Replaced wholesale by each successful response, so index i here matches index i of the
     * adapter's select map.
     */
    private List<GoodsTag> categoryList = new ArrayList<>();
    /**
     * codeList and nameList are parallel lists: the same index holds the code and name of one tag.
     */
    private List<String> codeList = new ArrayList<>();;
    private List<String> nameList = new ArrayList<>();;
    private CategoryAdapter categoryAdapter;

    // 网络
    // 商品标签
    private AsyncHttpResponseHandler mCategoryTagHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int code, Header[] headers, byte[] data) {
            // The view fields may already be null after the injector's reset, so each view access
            // in the handler is guarded.
            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }

            // The body is parsed twice: first as a generic Result to read status, code and
            // message, then as CategoryModel to read the tag list.
            Result resultLogin = new Gson().fromJson(new String(data), Result.class);

            if (resultLogin.OK()) {
                CategoryModel mCategoryModel = new Gson().fromJson(new String(data), CategoryModel.class);
                // This cast throws ClassCastException unless getList returns an actual ArrayList
                // instance.
                categoryList = (ArrayList<GoodsTag>) mCategoryModel.getList();

                categoryAdapter = new CategoryAdapter(AddProductCategoryActivity.this, categoryList);

                if (gvCategory != null) {
                    gvCategory.setAdapter(categoryAdapter);
                }

            } else {
                AppContext.showToast(resultLogin.getMsg());
            }
            // Checked apart from the OK branch, so a -9 code runs whichever branch applied and
            // then also clears login info and shows the token-loss dialog.
            if(resultLogin.getCode() == -9){
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
            // The toast includes the HTTP status code, and the error layout's click listener set
            // in initData lets the user retry.
            AppContext.showToast("网络出错" + arg0);

            if (errorLayout != null) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            // Only the left title icon closes the screen; other ids are ignored.
            case R.id.iv_left_title:
                finish();
                break;
        }

    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_product_category_layout;
    }

    @Override
    public void initView() {
        categoryBottombar.setOnCommonBottomBarClick(this);
        phoneVerifyTitle.setOnCommonTitleClick(this);
        gvCategory.setOnItemClickListener(this);
        categoryBottombar.setSelected(true);
    }

    @Override
    public void initData() {
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // A tap on the error layout returns it to loading and sends the same request again with
        // the same handler.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                CategoryModel.getGoodsTag(mCategoryTagHandler);
            }
        });

        CategoryModel.getGoodsTag(mCategoryTagHandler);
    }

    // 点击item
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    // 点击底部完成按钮
    @Override
    public void onCommonBottomBarClick(View v) {
        switch (v.getId()) {
            case R.id.rl_common_title:

                // Cleared first so that repeated presses do not pile up duplicate entries.
                codeList.clear();
                nameList.clear();
                List<GoodsTag> selectTagList = new ArrayList<>();

                // 标签尚未加载时没有可选项
                if (categoryAdapter != null) {
                    // With a select map of {0: false, 1: true, 2: true}, tags 1 and 2 of
                    // categoryList are collected, in grid order.
                    for (int i = 0; i < categoryAdapter.getSelectMap().size(); i++) {
                        if (categoryAdapter.getSelectMap().get(i)) {
                            selectTagList.add(categoryList.get(i));
                            codeList.add(categoryList.get(i).getTag_code());
                            nameList.add(categoryList.get(i).getTag_name());
                        }
                    }
                }

                // If nothing was selected, checkBottomBar shows a toast and the screen stays open
                // with the lists left empty.
                if(checkBottomBar()){
                    Intent intent = new Intent();
                    // These casts hold because both lists are created as ArrayList in their field
                    // initializers, and the caller reads the results under these two keys.
                    intent.putStringArrayListExtra("productCategery", (ArrayList<String>)nameList);
                    intent.putStringArrayListExtra("productCategeryCode", (ArrayList<String>)codeList);
                    setResult(RESULT_OK, intent);
                    this.finish();
                }

                break;

        }
    }

    // 检查底部颜色
    private void checkBottomBarColor() {
        // Selects the bottom bar if any map entry is true. If none is, the loop runs to the end
        // and i equals size, for example 3 of 3, so the bar is deselected. An empty map leaves the
        // bar unchanged.
        if (categoryAdapter.getSelectMap() != null && categoryAdapter.getSelectMap().size() > 0) {
            int i = 0;
            for (i = 0; i < categoryAdapter.getSelectMap().size(); i++) {
                if (categoryAdapter.getSelectMap().get(i) == true) {
                    categoryBottombar.setSelected(true);
                    break;
                }
            }
            if (i == categoryAdapter.getSelectMap().size())
                categoryBottombar.setSelected(false);
        } else {
            return;
        }
    }

    // 检查底部内容是否有值
    private boolean checkBottomBar() {

        // Relies on codeList having just been rebuilt by onCommonBottomBarClick.
        if (codeList != null && codeList.size() > 0) {
            return true;
        } else {
            AppContext.showToast("必须选择一个标签！");
            return false;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the analytics session and ends the page named by the class's simple name,
        // matching the start in onResume.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(AddProductCategoryActivity.class.getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(AddProductCategoryActivity.class.getSimpleName());
    }

}
