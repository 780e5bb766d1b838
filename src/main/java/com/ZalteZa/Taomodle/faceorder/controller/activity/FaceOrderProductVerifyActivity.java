/*
 * Shows one order's buyer-show photos for review and submits the verdicts. initData reads the
 * order id from the launching intent, shows a loading layout and requests the photos. The response
 * handler parses them and posts a message to mHandler, which splits them by status into a list the
 * reviewer edits through the adapter and an already-approved list kept aside. A bottom-bar tap
 * runs checkItem over the adapter's items and, if they all pass, posts them plus the approved ones
 * for verification. A reply code of -9 clears login info and shows a token-loss dialog in both
 * request handlers.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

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
import com.ZalteZa.Taomodle.faceorder.controller.adapter.FaceOrderProductShowVerifyAdapter;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.order.model.ProductShowModel;
import com.ZalteZa.Taomodle.order.model.entity.ResourceBean;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @describle:买家秀审核
 */
public class FaceOrderProductVerifyActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {
    @InjectView(R.id.verify_show_title)
    CommonTitle verifyShowTitle;
    @InjectView(R.id.lv_verify_list)
    ListView lvVerifyList;

    /**
     * Message codes for mHandler; they carry only the outcome of the photo request from the
     * response handler to the view updates.
     */
    private final static int PHOTO_SHOW_FAIL = 93;
    private final static int PHOTO_SHOW_SUCCESS = 94;
    @InjectView(R.id.bottom_bar_title)
    CommonBottomBar bottomBarTitle;
    /**
     * Replaced by the parsed response list on a successful load, so the list made in the
     * constructor is used only until then.
     */
    private List<ResourceBean> resourceBeanPhotoList;
    private Context mContext;

    private String orderId;

    private String nickname;
    private String portrait_url;
    private String goods_name;
    private String photo_deadline;
    private String order_price;
    private FaceOrderProductShowVerifyAdapter productShowPhotoAdapter;
    /**
     * Photos whose status is "0" or "2" after loading; this is the list given to the adapter, so
     * these are the items the reviewer edits.
     */
    private List<ResourceBean> failResourceBeanList = new ArrayList<>();
    /**
     * Photos with any other status; they are not shown in the list but are appended unchanged to
     * the submission.
     */
    private List<ResourceBean> successResourceBeanList = new ArrayList<>();
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;

    public FaceOrderProductVerifyActivity() {
        resourceBeanPhotoList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_activity_product_verify;
    }

    @Override
    public void initView() {
        verifyShowTitle.setOnCommonTitleClick(this);
        bottomBarTitle.setOnCommonBottomBarClick(this);
    }

    /**
     * Starts the screen with request code 11 so the caller receives its result, passing the order
     * id under the "order_uuid" extra that initData reads.
     */
    public static void start(Activity mContext, String orderId) {
        Intent intent = new Intent(mContext, FaceOrderProductVerifyActivity.class);
        intent.putExtra("order_uuid", orderId);
        mContext.startActivityForResult(intent, 11);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("order_uuid");
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the error layout sets it back to loading and repeats the same request with the
        // same handler, so a failed load can be retried.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                FaceOrderModel.postFaceProductShow(orderId, mProductShowHandler);
            }
        });
        FaceOrderModel.postFaceProductShow(orderId, mProductShowHandler);

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the token-loss dialog, which the response handlers build from this context.
        mContext = this;
        ButterKnife.inject(this);
    }


    /**
     * The response handlers post here instead of changing views themselves; the null checks skip
     * the layout update if the binding has been cleared.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg1) {
            switch (msg1.what) {
                case PHOTO_SHOW_FAIL:
                    if (errorLayout != null) {
                        errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    break;
                case PHOTO_SHOW_SUCCESS:
                    if (errorLayout != null) {
                        errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }

                    // Example: statuses "0", "1", "2" put the first and third photos in the failed
                    // list and the second in the success list.
                    for (int i = 0; i < resourceBeanPhotoList.size(); i++) {
                        if (resourceBeanPhotoList.get(i).getStatus().equals("0") || resourceBeanPhotoList.get(i).getStatus().equals("2")) {
                            failResourceBeanList.add(resourceBeanPhotoList.get(i));
                        } else {
                            successResourceBeanList.add(resourceBeanPhotoList.get(i));
                        }
                    }
                    // A new adapter is built over the failed list on each successful load, which
                    // also makes productShowPhotoAdapter non-null so submission becomes possible.
                    productShowPhotoAdapter = new FaceOrderProductShowVerifyAdapter(failResourceBeanList, FaceOrderProductVerifyActivity.this);
                    lvVerifyList.setAdapter(productShowPhotoAdapter);
                    break;

            }
        }

        ;
    };

    private AsyncHttpResponseHandler mVerifyHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            // The body is decoded with the platform default charset before being parsed as a
            // generic Result.
            String result = new String(bytes);
            Result response = new Gson().fromJson(result, Result.class);
            // On success, posts the plain string "success" on the default EventBus, sets RESULT_OK
            // for the caller that used start, and closes the screen.
            if (response.OK()) {
                EventBus.getDefault().post("success");
                setResult(RESULT_OK);
                finish();
            } else {
                AppContext.showToast(response.getMsg());
            }
            // This check runs whatever OK returned, so a -9 reply can show both the server's toast
            // and the token-loss dialog.
            if (response.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // A transport failure only shows a toast with the status code; the screen stays open
            // and nothing is retried.
            AppContext.showToast("网络出错" + i);
        }
    };

    private AsyncHttpResponseHandler mProductShowHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            String result = new String(bytes);
            Result response = new Gson().fromJson(result, Result.class);
            if (response.OK()) {
                // The body is parsed a second time, as ProductShowModel, to get the photo list
                // once the generic Result has reported success.
                ProductShowModel productShowModel = new Gson().fromJson(new String(bytes),ProductShowModel.class);
                resourceBeanPhotoList = productShowModel.getData();
                mHandler.sendEmptyMessage(PHOTO_SHOW_SUCCESS);
            } else {
                mHandler.sendEmptyMessage(PHOTO_SHOW_FAIL);
                AppContext.showToast(response.getMsg());
            }
            if (response.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            AppContext.showToast("网络出错" + i);
            mHandler.sendEmptyMessage(PHOTO_SHOW_FAIL);
        }
    };

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title://返回
                finish();
                break;
        }
    }

    /**
     * Passing true selects the bottom bar and attaches this activity as its listener; false
     * deselects it and detaches the listener, so taps do nothing until it is enabled again.
     */
    public void setCommitButton(boolean b) {
        if (bottomBarTitle != null) {
            if (b) {
                bottomBarTitle.setOnCommonBottomBarClick(this);
                bottomBarTitle.setSelected(true);
            } else {
                bottomBarTitle.setSelected(false);
                bottomBarTitle.setOnCommonBottomBarClick(null);
            }
        }

    }

    @Override
    public void onCommonBottomBarClick(View view) {
        switch (view.getId()) {
            case R.id.rl_common_title://提交
                // Submission needs a loaded adapter and a passing checkItem; the payload is the
                // adapter's current items followed by the approved items.
                if (productShowPhotoAdapter != null && checkItem()) {
                    List<ResourceBean> resourceBeen = new ArrayList<>();
                    resourceBeen.addAll(productShowPhotoAdapter.getResourceBeanList());
                    resourceBeen.addAll(successResourceBeanList);
                    FaceOrderModel.postVerifyProductShow(orderId, resourceBeen, mVerifyHandler);
                }
                break;
        }
    }

    /**
     * 检查data,如果data的status为2且未填写原因,则提示:"不通过的买家秀,必须填写不通过原因!"
     * 如果data的status既不是1也不是2,则提示:"还有未审核买家秀!"
     *
     * @return 全部已审核时返回true
     */
    private boolean checkItem() {
        // An item passes with status "1", or with status "2" and a non-blank remark; && binds
        // tighter than ||, so the remark is consulted only for "2". The first failing item shows
        // one toast and ends the scan. Example: statuses "1" then "2" with remark "  " make the
        // second item fail, trim leaves it empty, the reason toast shows and false is returned.
        int i = 0;
        for (; i < productShowPhotoAdapter.getResourceBeanList().size(); i++) {
            ResourceBean resourceBean = productShowPhotoAdapter.getResourceBeanList().get(i);
            if ("1".equals(resourceBean.getStatus()) || "2".equals(resourceBean.getStatus()) && !TextUtils.isEmpty(resourceBean.getRemark().toString().trim())) {
            } else {
                if ("2".equals(resourceBean.getStatus()) && TextUtils.isEmpty(resourceBean.getRemark().toString().trim())) {
                    AppContext.showToast("不通过的买家秀,必须填写不通过原因!");

                } else {
                    AppContext.showToast("还有未审核买家秀!");
                }
                return false;
            }
        }
        // Reached only when no item failed, so i equals the size and true is returned; an empty
        // adapter list also returns true.
        return i == productShowPhotoAdapter.getResourceBeanList().size();

    }
}
