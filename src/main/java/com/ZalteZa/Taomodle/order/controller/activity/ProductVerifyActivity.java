/*
 * Shows one order's buyer-photo submissions for review and sends the reviewer's verdicts back.
 * start packs the order details into intent extras, and initData reads them, fills the header and
 * requests the photo list through ProductShowModel.productShow. On success the response handler
 * posts a message to mHandler. mHandler splits the items by status and puts only the unresolved
 * ones into a ProductShowVerifyAdapter. The adapter reports each change through resultBack, which
 * enables the bottom bar once every shown item has a verdict. A bottom-bar click runs checkItem
 * and then submits all items through verifyProductShow. On an OK result it posts "success" on
 * EventBus and moves on to OrderDetailActivity.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.ZalteZa.Taomodle.order.controller.adapter.ProductShowVerifyAdapter;
import com.ZalteZa.Taomodle.order.model.ProductShowModel;
import com.ZalteZa.Taomodle.order.model.entity.ResourceBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProductVerifyActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick, ProductShowVerifyAdapter.SelectCallback {
    @InjectView(R.id.verify_show_title)
    CommonTitle verifyShowTitle;
    @InjectView(R.id.product_line)
    View productLine;
    @InjectView(R.id.profile_head)
    SimpleDraweeView profileHead;
    @InjectView(R.id.tv_nick_name)
    TextView tvNickName;
    @InjectView(R.id.tv_product_name)
    TextView tvProductName;
    @InjectView(R.id.tv_reward)
    TextView tvReward;
    @InjectView(R.id.tv_product_deadline)
    TextView tvProductDeadline;
    @InjectView(R.id.ll_product)
    LinearLayout llProduct;
    @InjectView(R.id.product_line2)
    View productLine2;
    @InjectView(R.id.lv_verify_list)
    ListView lvVerifyList;
    @InjectView(R.id.bottom_bar_title)
    CommonBottomBar bottomBarTitle;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;


    /**
     * Read from the "order_uuid" extra. It is used for the fetch, the retry and the submit, and it
     * is passed on to OrderDetailActivity.
     */
    private String orderId;
    private String nickname;
    private String portrait_url;
    private String goods_name;
    private String order_price;
    private String photo_deadline;
    private Context mContext;
    /**
     * Replaced in full by the fetched data before PHOTO_SHOW_SUCCESS is sent; mHandler reads it
     * only after that message arrives.
     */
    private List<ResourceBean> resourceBeanPhotoList = new ArrayList<>();
    private ProductShowVerifyAdapter productShowPhotoAdapter;
    /**
     * Items whose status is "0" or "2". They are the only ones shown in the list, and they are
     * what the reviewer edits through the adapter.
     */
    private List<ResourceBean> failResourceBeanList = new ArrayList<>();
    /**
     * Items with any other status. They are never shown, but they are appended to the submission
     * so the server receives the whole set.
     */
    private List<ResourceBean> successResourceBeanList = new ArrayList<>();

    /**
     * Message codes for mHandler; only their difference from each other matters.
     */
    private static final int PHOTO_SHOW_FAIL = 93;
    private static final int PHOTO_SHOW_SUCCESS = 94;
    /**
     * Created as a field initializer, so it runs on the thread that builds the activity. The list
     * split and the adapter setup therefore happen there rather than inside the HTTP callback.
     * Both branches check errorLayout for null before use.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PHOTO_SHOW_FAIL:
                    if (errorLayout != null) {
                        errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    break;
                case PHOTO_SHOW_SUCCESS:
                    if (errorLayout != null) {
                        errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }

                    for (int i = 0; i < resourceBeanPhotoList.size(); i++) {
                        // Example: statuses ["0","1","2"] put items 0 and 2 in
                        // failResourceBeanList and item 1 in successResourceBeanList. Only the
                        // first two end up in the list view.
                        if (resourceBeanPhotoList.get(i).getStatus().equals("0") || resourceBeanPhotoList.get(i).getStatus().equals("2")) {
                            failResourceBeanList.add(resourceBeanPhotoList.get(i));
                        } else {
                            successResourceBeanList.add(resourceBeanPhotoList.get(i));
                        }
                    }


                    productShowPhotoAdapter = new ProductShowVerifyAdapter(failResourceBeanList, mContext);
                    // Registers this activity so the adapter's changes reach resultBack, which
                    // keeps the bottom bar state in step with the items.
                    productShowPhotoAdapter.setSlelectCallback(ProductVerifyActivity.this);
                    lvVerifyList.setAdapter(productShowPhotoAdapter);

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The extra keys written here must match the ones read in initData.
     */
    public static void start(final Context context, final String orderId, final String nickname, final String portraitUrl, final String goodsName, final String orderPrice, final String photoDeadline) {
        Intent starter = new Intent(context, ProductVerifyActivity.class);
        starter.putExtra("order_uuid", orderId);
        starter.putExtra("nickname", nickname);
        starter.putExtra("portrait_url", portraitUrl);
        starter.putExtra("goods_name", goodsName);
        starter.putExtra("order_price", orderPrice);
        starter.putExtra("photo_deadline", photoDeadline);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Fills every @InjectView field from the layout; no view field can be used before this
        // call.
        ButterKnife.inject(this);
    }

    @Override
    public void initView() {
        verifyShowTitle.setOnCommonTitleClick(this);
        bottomBarTitle.setOnCommonBottomBarClick(this);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("order_uuid");
        nickname = getIntent().getStringExtra("nickname");
        portrait_url = getIntent().getStringExtra("portrait_url");
        goods_name = getIntent().getStringExtra("goods_name");
        order_price = getIntent().getStringExtra("order_price");
        photo_deadline = getIntent().getStringExtra("photo_deadline");
        ImageLoader.getInstance().displayImage(portrait_url, profileHead);
        tvNickName.setText(nickname);
        tvProductName.setText(goods_name);
        tvReward.setText(order_price);
        tvProductDeadline.setText(photo_deadline);
        // Shows the loading state until one of mProductShowHandler's callbacks moves it to hidden
        // or error.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the error layout resets it to loading and repeats the same fetch. This is the
        // only retry path after PHOTO_SHOW_FAIL.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                ProductShowModel.productShow(orderId, mProductShowHandler);
            }
        });
        ProductShowModel.productShow(orderId, mProductShowHandler);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_product_verify;
    }



    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            // Only the title's left icon is handled; it closes the screen without submitting.
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    @Override
    public void onCommonBottomBarClick(View view) {
        switch (view.getId()) {
            case R.id.rl_common_title:
                // Submission happens only after the fetch has created the adapter and every shown
                // item passes checkItem. Otherwise checkItem's toast is the only feedback.
                if (productShowPhotoAdapter != null && checkItem()) {
                    List<ResourceBean> resourceBeanList = new ArrayList<>();
                    // Adapter items come first, with their edited statuses and remarks, followed
                    // by the untouched successful items.
                    resourceBeanList.addAll(productShowPhotoAdapter.getResourceBeanList());
                    resourceBeanList.addAll(successResourceBeanList);
                    ProductShowModel.verifyProductShow(orderId, resourceBeanList, mVerifyHandler);
                }
                break;
        }
    }


    private boolean checkItem() {//检查买家秀是否都已审核
        // i is declared outside the loop so the return can tell whether the loop finished or broke
        // early.
        int i;
        for (i = 0; i < productShowPhotoAdapter.getResourceBeanList().size(); i++) {
            ResourceBean resourceBean = productShowPhotoAdapter.getResourceBeanList().get(i);
            // && binds tighter than ||, so an item passes when its status is "1", or when its
            // status is "2" with a non-blank trimmed remark. The remark is never read for "1".
            if ("1".equals(resourceBean.getStatus()) || "2".equals(resourceBean.getStatus())
                    && !TextUtils.isEmpty(resourceBean.getRemark().toString().trim())) {
            } else if ("2".equals(resourceBean.getStatus()) && TextUtils.isEmpty(resourceBean.getRemark().toString().trim())) {
                AppContext.showToast("不通过的买家秀,必须填写不通过原因!");
                break;
            } else {
                AppContext.showToast("还有未审核买家秀!");
                break;
            }
        }
        // True only when no item broke the loop; an empty list returns true. Example: statuses
        // ["1", "2" with remark, "0"] break at i=2, and 2 != 3 gives false.
        return i == productShowPhotoAdapter.getResourceBeanList().size();
    }

    @Override
    public void resultBack() {
        List<ResourceBean> resourceBeanList = productShowPhotoAdapter.getResourceBeanList();
        if (resourceBeanList == null || resourceBeanList.size() <= 0) {
            return;
        }
        int i;
        for (i = 0; i < resourceBeanList.size(); i++) {
            if ("1".equals(resourceBeanList.get(i).getStatus()) || "2".equals(resourceBeanList.get(i).getStatus())) {
                //合格
            } else {
                // The first item without a verdict disables the bar and stops the scan.
                bottomBarTitle.setSelected(false);
                bottomBarTitle.getTlMiddleText().setClickable(false);
                break;
            }
        }
        // Reached with i equal to the size only when every item is "1" or "2", so the bar is
        // re-enabled after the last verdict.
        if (i == resourceBeanList.size()) {
            bottomBarTitle.setSelected(true);
            bottomBarTitle.getTlMiddleText().setClickable(true);
        }
    }


    private AsyncHttpResponseHandler mVerifyHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int status, Header[] headers, byte[] responseBody) {
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                // The plain string "success" is the EventBus payload other subscribers receive.
                EventBus.getDefault().post("success");
                finish();
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailActivity.class);
                intent.putExtra("order_uuid",orderId);
                mContext.startActivity(intent);
            } else {
                AppContext.showToast(result.getMsg());
            }
            // Checked whether or not the result was OK. Code -9 clears the stored login and shows
            // the token-loss dialog.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
            // Shows the HTTP status code i with the toast; the submit is not retried.
            AppContext.showToast("网络出错" + i);
        }
    };


    private AsyncHttpResponseHandler mProductShowHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int status, Header[] headers, byte[] responseBody) {
            // The body is parsed twice: once as Result to read the status, then as
            // ProductShowModel to read the item list.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);

            if (result.OK()) {
                ProductShowModel productShowModel = new Gson().fromJson(new String(responseBody), ProductShowModel.class);
                resourceBeanPhotoList = productShowModel.getData();
                mHandler.sendEmptyMessage(PHOTO_SHOW_SUCCESS);
            } else {
                AppContext.showToast(result.getMsg());
            }
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + i);
            // Moves errorLayout to its error state, whose click listener from initData starts a
            // new fetch.
            mHandler.sendEmptyMessage(PHOTO_SHOW_FAIL);
        }
    };
}
