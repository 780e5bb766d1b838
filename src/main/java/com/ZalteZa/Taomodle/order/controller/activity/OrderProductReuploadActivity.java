/*
 * Lets the user replace the photos and videos of an order's product show whose status is "2" and
 * resubmit the whole set. initData requests the resources for the order id; mProductShowHandler
 * stores them and mHandler splits them by status, so only the status "2" ones reach
 * ProductShowAdapter. Each replacement returns through onActivityResult, which records the new
 * local path in mImageList or mVideoList and marks that slot in the adapter's replace map.
 * Submitting runs a fixed chain through mHandler: upload the images to OSS, then the videos, then
 * add the untouched status "1" resources and send everything with
 * ProductShowModel.uploadProductShow. The photo and video lists are shared across these steps and
 * rebuilt on each submit.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AliyunOss;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.ImgUrlUtil;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;
import com.ZalteZa.Taomodle.order.controller.adapter.ProductShowAdapter;
import com.ZalteZa.Taomodle.order.model.ProductShowModel;
import com.ZalteZa.Taomodle.order.model.entity.ResourceBean;
import com.ZalteZa.Taomodle.order.model.entity.VerifyProduct;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the bottom bar's click listener and the adapter's callback for the per-row replace
 * buttons.
 */
public class OrderProductReuploadActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick, ProductShowAdapter.SelectProductShowInteface {
    /** 上传失败 */
    private static final int PHOTO_UPLOAD_FAIL = 90;
    /** 上传进度更新 */
    private static final int PHOTO_UPLOAD_PROGRESS = 91;
    /** 上传成功 */
    private static final int PHOTO_UPLOAD_SUCCESS = 92;
    /** 展示商品信息失败 */
    private static final int PHOTO_SHOW_FAIL = 93;
    /** 展示商品信息成功 */
    private static final int PHOTO_SHOW_SUCCESS = 94;
    /** 视频上传失败 */
    private static final int VIDEO_UPLOAD_FAIL = 95;
    /** 视频上传成功 */
    private static final int VIDEO_UPLOAD_SUCCESS = 96;
    @InjectView(R.id.order_product_show_title)
    CommonTitle orderProductShowTitle;
    @InjectView(R.id.product_line)
    View productLine;
    @InjectView(R.id.lv_photo_list)
    ListView lvPhotoList;
    @InjectView(R.id.bottom_bar_title)
    CommonBottomBar bottomBarTitle;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    /**
     * Kept so the anonymous handlers can build the token-loss dialog and the adapter without an
     * outer-class reference.
     */
    private Context mContext;
    /** 商品秀图片集合 */
    private ArrayList<File> productPicPathList = new ArrayList<>();
    /** 阿里云返回总图片集合 */
    private List<String> uploadPhoto = new ArrayList<>();
    /** 发表视频 */
    private List<VerifyProduct> video = new ArrayList<>();
    /** 商品照片 */
    private List<VerifyProduct> photo = new ArrayList<>();
    /**
     * Incremented by both upload callbacks and not reset between submits.
     */
    private int hasUploadCount; //记录上传成功的图片数量
    private String orderId; //订单id
    private List<String> mImageList = new ArrayList<>();
    /**
     * Local paths of the replacement videos to upload, kept one per slot the same way as
     * mImageList.
     */
    private List<String> mVideoList = new ArrayList<>();
    /** 录播图、照片、视频集合 */
    private List<ResourceBean> resourceBeanPhotoList = new ArrayList<>();
    /** 显示失败的数据 */
    private List<ResourceBean> failResourceList = new ArrayList<>();
    /** 显示的图片集合数据 */
    private List<ResourceBean> failPhotoList = new ArrayList<>();
    /** 显示的视频集合数据 */
    private List<ResourceBean> failVideoList = new ArrayList<>();
    /** 存储成功资源的集合 */
    private List<ResourceBean> successResourceList = new ArrayList<>();
    /** 商品秀图片适配器 */
    private ProductShowAdapter productShowPhotoAdapter;
    //域名地址
    private final String IMAGE_HEAD = AppConfig.getApiBaseUrl() + "files/";
    /**
     * Shown when a submit starts and dismissed on every end of the chain: server response, network
     * failure or an upload failure.
     */
    private MyProgressDialog mPro;

    @Override
    public void initView() {
        orderProductShowTitle.setOnCommonTitleClick(this);
        bottomBarTitle.setOnCommonBottomBarClick(this);
    }

    @Override
    public void initData() {
        // The dialog and order id must be ready before the first request, because the response
        // handlers read mPro and the upload path reads orderId.
        mPro = new MyProgressDialog(this, "上传中...");
        orderId = getIntent().getStringExtra("order_uuid");
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the error layout retries the same request with the same handler, so a failed
        // load can be repeated without leaving the screen.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                ProductShowModel.productShow(orderId, mProductShowHandler);
            }
        });
        ProductShowModel.productShow(orderId, mProductShowHandler);
    }
    /** 替换图 */
    @Override
    public void replaceImage(int position) {
        // Opens the selector for a single image; index travels through the intent and comes back
        // in the result so onActivityResult knows which row to update.
        Intent intent = new Intent(this, SelectorActivity.class);
        intent.putExtra("selected_image", 0);
        intent.putExtra("index", position);
        startActivityForResult(intent, 1234);
    }
    /** 替换视频 */
    @Override
    public void replaceVideo(int position) {
        // Same as replaceImage but with type "video" and request code 1235, which routes the
        // result to the video branch.
        Intent intent = new Intent(this, SelectorActivity.class);
        intent.putExtra("selected_image", 0);
        intent.putExtra("index", position);
        intent.putExtra("type", "video");
        startActivityForResult(intent, 1235);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_product_reupload;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.inject runs after super.onCreate, so the injected fields are null until this
        // point.
        super.onCreate(savedInstanceState);
        mContext = this;
        ButterKnife.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Results other than RESULT_OK, such as a cancelled selector, leave the lists and the
        // adapter unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Only the first path in the returned list is used; index defaults to 0 if the
            // selector did not send it back.
            ArrayList<String> list = resultIntent.getStringArrayListExtra("list");
            int index = resultIntent.getIntExtra("index", 0);
            List<ResourceBean> resourceBeanList = productShowPhotoAdapter.getResourceBeanList();
            switch (requestCode) {
                case 1234:
                    String oldUrl = resourceBeanList.get(index).getUrl();
                    if (oldUrl != null && oldUrl.startsWith("file://")) {
                        mImageList.remove(oldUrl.substring("file://".length()));
                    }
                    mImageList.add(list.get(0));
                    // The prefix lets the adapter show the local file while mImageList keeps the
                    // bare path used to build the upload File.
                    resourceBeanList.get(index).setUrl("file://" + list.get(0));
                    productShowPhotoAdapter.setResourceBeanList(resourceBeanList);
                    // Marking the slot true is what checkItem and checkBottomBarEnable test before
                    // a submit is allowed.
                    productShowPhotoAdapter.getReplaceBtn().put(index, true);
                    productShowPhotoAdapter.notifyDataSetChanged();
                    checkBottomBarEnable();
                    break;
                case 1235:
                    // Video URLs are stored without a prefix, so removing the current URL drops an
                    // earlier local pick; a server URL is simply not found in the list.
                    mVideoList.remove(resourceBeanList.get(index).getUrl());
                    mVideoList.add(list.get(0));
                    resourceBeanList.get(index).setUrl(list.get(0));
                    productShowPhotoAdapter.getReplaceBtn().put(index, true);
                    productShowPhotoAdapter.setResourceBeanList(resourceBeanList);
                    productShowPhotoAdapter.notifyDataSetChanged();
                    checkBottomBarEnable();
                    break;
            }
        }
    }

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }
    /** 底部栏的点击事件 */
    @Override
    public void onCommonBottomBarClick(View mOnCommonBottomBarClick) {
        switch (mOnCommonBottomBarClick.getId()) {
            case R.id.rl_common_title:
                // An empty or null replace map passes checkItem, so the only cases that reach the
                // toast are a missing adapter or a slot not yet replaced.
                if (productShowPhotoAdapter != null && checkItem()) {
                    mPro.show();
                    // Cleared because the chain rebuilds both lists on every submit; otherwise a
                    // repeated submit would send duplicates.
                    photo.clear();
                    video.clear();
                    mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
                    // 图片文件列表
                    productPicPathList.clear();
                    if (mImageList != null && mImageList.size() > 0) {
                        for (int i = 0; i < mImageList.size(); i++) {
                            productPicPathList.add(new File(mImageList.get(i)));
                        }
                    }
                    if (productPicPathList.size() > 0) {
                        // Images go up first; the video step starts only after photoUploadCallback
                        // reports success for the whole batch.
                        AliyunOss.getInstance().uploadObjectFiles(productPicPathList, AppContext.getInstance().getLoginUser().getUser_uuid(), 7, "image/jpg", photoUploadCallback);
                    } else {
                        // With no new images the chain skips straight to the video step, leaving
                        // photo empty until the unchanged resources are added.
                        mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
                    }
                } else {
                    AppContext.showToast("未替换买家秀或视频秀！");
                }
                break;
        }
    }
    /**
     * 判断是否替换商品秀图片或视频
     */
    private boolean checkItem() {
        // Looks up keys 0 through size-1, so the map is expected to hold exactly one entry per row
        // index, starting at 0.
        Map<Integer, Boolean> replaceBtn = productShowPhotoAdapter.getReplaceBtn();
        if (replaceBtn != null && replaceBtn.size() > 0) {
            for (int i = 0; i < replaceBtn.size(); i++) {
                if (!replaceBtn.get(i)) {
                    return false;
                }
            }
        } else {
            // No recorded rows counts as nothing left to replace, so the submit goes ahead.
            return true;
        }
        return true;
    }
    /**
     * 根据替换状态设置底部栏是否可点击
     */
    private void checkBottomBarEnable() {
        // Uses the same index walk as checkItem, but also drives the bar's selected look and the
        // clickability of its middle text.
        Map<Integer, Boolean> replaceBtn = productShowPhotoAdapter.getReplaceBtn();
        if (replaceBtn != null && replaceBtn.size() > 0) {
            int i;
            for (i = 0; i < replaceBtn.size(); i++) {
                if (!replaceBtn.get(i)) {
                    bottomBarTitle.setSelected(false);
                    bottomBarTitle.getTlMiddleText().setClickable(false);
                    break;
                }
            }
            // The loop counter reaches size only if no entry was false, which is how the
            // all-replaced case is detected after the break.
            if (i == replaceBtn.size()) {
                bottomBarTitle.setSelected(true);
                bottomBarTitle.getTlMiddleText().setClickable(true);
            }
        } else {
            return;
        }
    }

    /** 图片上传回调 */
    private AliyunOss.UploadCallback photoUploadCallback = new AliyunOss.UploadCallback() {
        @Override
        public void onSuccess(String objectKey) {
            // Runs per uploaded file; the PHOTO_UPLOAD_PROGRESS message it sends has no case in
            // mHandler.
            hasUploadCount++;
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
        }
        @Override
        public void onProgress(String objectKey, int byteCount, int totalSize) {
        }
        @Override
        public void onFailure(String objectKey, Exception e, String failCause) {
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_FAIL);
        }
        @Override
        public void onSuccessAll(ArrayList<String> urllist) {
            // Rebuilt from the returned keys so photo holds only the newly uploaded images; each
            // has an empty resource id, unlike the kept ones added later.
            photo.clear();
            for (int i = 0; i < urllist.size(); i++) {
                VerifyProduct verifyProduct = new VerifyProduct();
                verifyProduct.setUrl(urllist.get(i));
                verifyProduct.setResource_uuid("");
                // Width and height are taken from the full address formed by IMAGE_HEAD plus the
                // returned key and stored as strings.
                verifyProduct.setWidth(String.valueOf(ImgUrlUtil.getNetImgWidth(IMAGE_HEAD + urllist.get(i))));
                verifyProduct.setHeight(String.valueOf(ImgUrlUtil.getNetImgHeight(IMAGE_HEAD + urllist.get(i))));
                photo.add(verifyProduct);
            }
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
        }
    };
    /** 视频上传回调 */
    private AliyunOss.UploadCallback videoUploadCallback = new AliyunOss.UploadCallback() {
        @Override
        public void onSuccess(String objectKey) {
            // Unlike the photo callback, per-file success sends no message.
            hasUploadCount++;
        }
        @Override
        public void onProgress(String objectKey, int byteCount, int totalSize) {
        }
        @Override
        public void onFailure(String objectKey, Exception e, String failCause) {
            mHandler.sendEmptyMessage(VIDEO_UPLOAD_FAIL);
        }
        @Override
        public void onSuccessAll(ArrayList<String> urllist) {
            // New videos carry no size and an empty resource id; the batch's keys are also
            // appended to uploadPhoto.
            uploadPhoto.addAll(urllist);
            video.clear();
            for (int i = 0; i < urllist.size(); i++) {
                VerifyProduct verifyProduct = new VerifyProduct();
                verifyProduct.setUrl(urllist.get(i));
                verifyProduct.setResource_uuid("");
                video.add(verifyProduct);
            }
            mHandler.sendEmptyMessage(VIDEO_UPLOAD_SUCCESS);
        }
    };
    /** 发送商品秀异步消息 */
    private AsyncHttpResponseHandler mProductUploadHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            mPro.dismiss();
            // The body is parsed as a Result even when the status code is 2xx; a server-side error
            // arrives as a non-OK result, not through onFailure.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                // Both events are posted before finish so other screens on the bus can refresh
                // after a successful resubmit.
                EventBus.getDefault().post("success");
                EventBus.getDefault().post("upload_success");
                finish();
            } else {
                AppContext.showToast(result.getMsg());
            }
            // Checked independently of OK: code -9 clears the stored login and shows the
            // token-loss dialog.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            mPro.dismiss();
            AppContext.showToast("网络出错" + statusCode);
        }
    };
    /** 处理上传与展示流程的各个阶段 */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VIDEO_UPLOAD_SUCCESS:
                    // Adds the resources that were not rejected back in, so the final request
                    // carries the full set: new uploads plus kept type "3" items in photo and type
                    // "4" items in video.
                    for (int i = 0; i < successResourceList.size(); i++) {
                        if (successResourceList.get(i).getType().equals("3")) {
                            VerifyProduct verifyProduct = new VerifyProduct();
                            verifyProduct.setResource_uuid(successResourceList.get(i).getResource_uuid());
                            verifyProduct.setUrl(successResourceList.get(i).getUrl());
                            photo.add(verifyProduct);
                        } else if (successResourceList.get(i).getType().equals("4")) {
                            VerifyProduct verifyProduct = new VerifyProduct();
                            verifyProduct.setResource_uuid(successResourceList.get(i).getResource_uuid());
                            verifyProduct.setUrl(successResourceList.get(i).getUrl());
                            video.add(verifyProduct);
                        }
                    }
                    // Last step of the chain; mPro stays visible until mProductUploadHandler
                    // dismisses it.
                    ProductShowModel.uploadProductShow(orderId, "", video, photo, mProductUploadHandler);
                    break;
                case VIDEO_UPLOAD_FAIL:
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;

                case PHOTO_UPLOAD_SUCCESS:
                    // The image list is reused for the video files, so it must be cleared first or
                    // the images would be uploaded again as videos.
                    productPicPathList.clear();
                    // 视频文件列表
                    if (mVideoList != null && mVideoList.size() > 0) {
                        for (int i = 0; i < mVideoList.size(); i++) {
                            productPicPathList.add(new File(mVideoList.get(i)));
                        }
                    }
                    if (productPicPathList.size() > 0) {
                        AliyunOss.getInstance().uploadObjectFiles(productPicPathList, AppContext.getInstance().getLoginUser().getUser_uuid(), 7, "video/mp4", videoUploadCallback);
                    } else {
                        // With no new videos the handler posts to itself, so the final step runs
                        // the same way whether or not anything was uploaded.
                        mHandler.sendEmptyMessage(VIDEO_UPLOAD_SUCCESS);
                    }
                    break;
                case PHOTO_UPLOAD_FAIL:
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                case PHOTO_SHOW_FAIL:
                    // errorLayout is checked because a response can arrive after the activity has
                    // been torn down.
                    if (null != errorLayout)
                        errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    break;
                case PHOTO_SHOW_SUCCESS:
                    if (null != errorLayout)
                        errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    // Status "2" rows go to the adapter and status "1" rows are kept for
                    // resubmission; the type "3" and type "4" failure lists are filled but not
                    // read here. These lists are appended to, not cleared.
                    if (resourceBeanPhotoList != null && resourceBeanPhotoList.size() > 0) {
                        for (int i = 0; i < resourceBeanPhotoList.size(); i++) {
                            if (resourceBeanPhotoList.get(i).getStatus().equals("2")) {
                                failResourceList.add(resourceBeanPhotoList.get(i));
                            } else if (resourceBeanPhotoList.get(i).getStatus().equals("1")) {
                                successResourceList.add(resourceBeanPhotoList.get(i));
                            }
                            if (resourceBeanPhotoList.get(i).getStatus().equals("2") && resourceBeanPhotoList.get(i).getType().equals("3")) {
                                failPhotoList.add(resourceBeanPhotoList.get(i));
                            }

                            if (resourceBeanPhotoList.get(i).getStatus().equals("2") && resourceBeanPhotoList.get(i).getType().equals("4")) {
                                failVideoList.add(resourceBeanPhotoList.get(i));
                            }
                        }
                    }
                    // The adapter is created only here, which is why the submit path and
                    // onActivityResult rely on a successful load having happened.
                    productShowPhotoAdapter = new ProductShowAdapter(failResourceList, mContext, OrderProductReuploadActivity.this);
                    lvPhotoList.setAdapter(productShowPhotoAdapter);
                    break;
            }
        }
    };
    /** 展示商品异步网络信息 */
    private AsyncHttpResponseHandler mProductShowHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // A non-OK result both toasts the message and switches the error layout to the
            // retryable network-error state.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                // The same body is parsed a second time as ProductShowModel to reach its data
                // list.
                ProductShowModel productShowModel = new Gson().fromJson(new String(responseBody), ProductShowModel.class);
                resourceBeanPhotoList = productShowModel.getData();
                mHandler.sendEmptyMessage(PHOTO_SHOW_SUCCESS);
            } else {
                AppContext.showToast(result.getMsg());
                mHandler.sendEmptyMessage(PHOTO_SHOW_FAIL);
            }
            // As in the upload handler, code -9 clears the login regardless of the OK branch taken
            // above.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
            // Transport failures end in the same retryable error state as a non-OK result.
            mHandler.sendEmptyMessage(PHOTO_SHOW_FAIL);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session and page tracking are paired with onResume, using the same page name in
        // both.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("OrderProductReuploadActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("OrderProductReuploadActivity");
    }
}
