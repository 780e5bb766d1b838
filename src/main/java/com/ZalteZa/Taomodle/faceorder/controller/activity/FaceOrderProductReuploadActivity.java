/*
 * Lets the user replace an order's product-show photos and videos whose status is "2", then
 * resubmit them. initData requests the order's resources, and the handler splits them by status
 * and lists the failed ones. Each row's replace action opens a selector. Its result swaps in a
 * local file and marks that row as replaced. Once every row is replaced, the bottom bar click
 * uploads the new images and then the new videos to object storage. It then merges the kept
 * resources back in and posts the combined lists. An OK reply returns RESULT_OK to the caller and
 * finishes. All network callbacks report through mHandler, so list and view updates happen on the
 * thread that built it.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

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
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.order.controller.activity.SelectorActivity;
import com.ZalteZa.Taomodle.order.controller.adapter.ProductShowAdapter;
import com.ZalteZa.Taomodle.order.model.ProductShowModel;
import com.ZalteZa.Taomodle.order.model.entity.ResourceBean;
import com.ZalteZa.Taomodle.order.model.entity.VerifyProduct;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FaceOrderProductReuploadActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick, ProductShowAdapter.SelectProductShowInteface {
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
     * The activity itself, used as the context for the adapter and the token-loss dialog.
     */
    private Context mContext;
    /**
     * Created in initData. It is shown when a submit starts and dismissed on either upload
     * failure, or once both upload stages finish.
     */
    private MyProgressDialog mPro;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_model_activity_product_reupload;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Fills the @InjectView fields through the generated injector; any view field read before
        // this call is still null.
        ButterKnife.inject(this);

    }

    @Override
    public void initView() {
        orderProductShowTitle.setOnCommonTitleClick(this);
        // The submit bar starts unselected; onActivityResult selects it once enough replacement
        // results have come back.
        bottomBarTitle.setSelected(false);
        bottomBarTitle.setOnCommonBottomBarClick(this);
    }

    /**
     * Launches this screen for a result with request code 11, passing the order id under
     * "order_uuid", which initData reads back.
     */
    public static void start(Activity context, String orderid){
        Intent starter = new Intent(context, FaceOrderProductReuploadActivity.class);
        starter.putExtra("order_uuid",orderid);
        context.startActivityForResult(starter,11);
    }

    /**
     * Scratch list of files for one upload batch, filled first with the new images and then with
     * the new videos.
     */
    private ArrayList<File> productPicPathList = new ArrayList<>();// 商品秀
    private List<String> uploadPhoto = new ArrayList<>();
    /**
     * video and photo collect the entries sent in the final submit: freshly uploaded ones first,
     * then the kept ones merged in VIDEO_UPLOAD_SUCCESS.
     */
    private List<VerifyProduct> video = new ArrayList<>();
    private List<VerifyProduct> photo = new ArrayList<>();

    private String orderId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The selector returns the chosen paths in "list" and the row position in "index";
            // only the first path is used.
            List<String> list = data.getStringArrayListExtra("list");
            int index = data.getIntExtra("index", 0);
            // Positions index the adapter's list, which holds only the status "2" resources, not
            // the full server list.
            List<ResourceBean> resourceBeanList = productShowPhotoAdapter.getResourceBeanList();
            switch (requestCode) {
                case 1234:
                    String oldUrl = resourceBeanList.get(index).getUrl();
                    if (oldUrl != null && oldUrl.startsWith("file://")) {
                        mImageList.remove(oldUrl.substring("file://".length()));
                    }
                    mImageList.add(list.get(0));
                    resourceBeanList.get(index).setUrl("file://" + list.get(0));
                    productShowPhotoAdapter.setResourceBeanList(resourceBeanList);
                    productShowPhotoAdapter.getReplaceBtn().put(index,true);
                    productShowPhotoAdapter.notifyDataSetChanged();
                    break;
                case  1235:
                    // Video URLs are stored without a prefix, so the old value is removed as is
                    // before the new path is added.
                    mVideoList.remove(resourceBeanList.get(index).getUrl());
                    mVideoList.add(list.get(0));
                    resourceBeanList.get(index).setUrl(list.get(0));
                    // Marking the row in the replace map is what checkItem later tests.
                    productShowPhotoAdapter.getReplaceBtn().put(index,true);
                    productShowPhotoAdapter.setResourceBeanList(resourceBeanList);
                    productShowPhotoAdapter.notifyDataSetChanged();
                    break;
            }

            // Counts every returned selection, not distinct rows. Example: with 3 rows, the third
            // result selects the bar; before that it stays unselected.
            updateImageCount++;
            if (updateImageCount >= resourceBeanList.size()) {
                bottomBarTitle.setSelected(true);
            }else {
                bottomBarTitle.setSelected(false);
            }


        }
    }

    @Override
    public void initData() {
        mPro = new MyProgressDialog(this, "上传中...");
        // Order id from start, reused for the retry request and the final submit.
        orderId = getIntent().getStringExtra("order_uuid");
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the error layout shows the loading state again and repeats the same request.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                FaceOrderModel.postFaceProductShow(orderId, mProductShowHandler);
            }
        });
        FaceOrderModel.postFaceProductShow(orderId, mProductShowHandler);
    }

    @Override
    public void replaceImage(int position) {
        // The "index" extra is read from the result in onActivityResult to find the row; request
        // code 1234 routes that result to the image branch.
        Intent intent = new Intent(this, SelectorActivity.class);
        intent.putExtra("selected_image", 0);
        intent.putExtra("index", position);
        startActivityForResult(intent, 1234);
    }

    @Override
    public void replaceVideo(int position) {
        Intent intent = new Intent(this, SelectorActivity.class);
        intent.putExtra("selected_image", 0);
        intent.putExtra("index", position);
        // The "type" extra and request code 1235 mark this as a video pick rather than an image
        // pick.
        intent.putExtra("type", "video");
        startActivityForResult(intent, 1235);
    }

    /**
     * Incremented for each successfully uploaded object of either kind.
     */
    private int hasUploadCount;
    /**
     * Counts replacement results and decides whether the submit bar is selected.
     */
    private int updateImageCount;


    /**
     * Callback for the image batch; onSuccessAll runs once the whole batch has uploaded and hands
     * off to the video stage.
     */
    private AliyunOss.UploadCallback photoUploadCallback = new AliyunOss.UploadCallback() {
        @Override
        public void onProgress(String objectKey, int byteCount, int totalSize) {

        }

        @Override
        public void onSuccess(String objectKey) {
            hasUploadCount++;
            // PHOTO_UPLOAD_PROGRESS is handled as a no-op.
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
        }

        @Override
        public void onSuccessAll(ArrayList<String> urllist) {
            // Cleared so the list holds only this batch's uploads before the kept entries are
            // appended.
            photo.clear();
            for (int i = 0; i < urllist.size(); i++) {
                VerifyProduct verifyProduct = new VerifyProduct();
                verifyProduct.setUrl(urllist.get(i));

                // Width and height are read from the uploaded image at IMAGE_HEAD plus its key; if
                // that lookup returns null, the entry is sent without dimensions.
                int[] arr = ImgUrlUtil.getNetImgWidthAndHeight(IMAGE_HEAD + urllist.get(i));
                if (arr != null) {
                    verifyProduct.setHeight(arr[1] + "");
                    verifyProduct.setWidth(arr[0] + "");
                }
                // New uploads carry an empty resource uuid, while the kept entries merged later
                // keep their own.
                verifyProduct.setResource_uuid("");
                photo.add(verifyProduct);
            }
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
        }

        @Override
        public void onFailure(String objectKey, Exception exception, String failCause) {
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_FAIL);
        }
    };


    /**
     * Callback for the video batch; unlike the image callback, it sends no message per uploaded
     * object.
     */
    private AliyunOss.UploadCallback videoUploadCallback = new AliyunOss.UploadCallback() {
        @Override
        public void onProgress(String objectKey, int byteCount, int totalSize) {

        }

        @Override
        public void onSuccess(String objectKey) {
            hasUploadCount++;
        }

        @Override
        public void onSuccessAll(ArrayList<String> urllist) {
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

        @Override
        public void onFailure(String objectKey, Exception exception, String failCause) {
            mHandler.sendEmptyMessage(VIDEO_UPLOAD_FAIL);
        }
    };


    /**
     * Message codes for mHandler. The callbacks only post these codes, and mHandler does the work,
     * so lists and views are touched on its thread.
     */
    private static final int PHOTO_UPLOAD_FAIL = 90;
    private static final int PHOTO_UPLOAD_PROGRESS = 91;
    private static final int PHOTO_UPLOAD_SUCCESS = 92;
    private static final int PHOTO_SHOW_FAIL = 93;
    private static final int PHOTO_SHOW_SUCCESS = 94;
    private static final int VIDEO_UPLOAD_FAIL = 95;
    private static final int VIDEO_UPLOAD_SUCCESS = 96;
    private static final String IMAGE_HEAD = "http://static.media-host.example/";
    /**
     * Created while the activity is constructed, so its messages are handled on that thread's
     * looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PHOTO_UPLOAD_FAIL:
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                case PHOTO_UPLOAD_PROGRESS:
                    break;
                case PHOTO_UPLOAD_SUCCESS:
                    // Reuses the scratch list, so it must be emptied of the image files before the
                    // video files are added.
                    productPicPathList.clear();
                    if (mVideoList != null && mVideoList.size() > 0) {
                        for (int i = 0; i < mVideoList.size(); i++) {
                            productPicPathList.add(new File(mVideoList.get(i)));
                        }
                    }
                    if (productPicPathList.size() > 0) {
                        // Video files are uploaded the same way as images, but with the video/mp4
                        // content type and the video callback.
                        AliyunOss.getInstance().uploadObjectFiles(productPicPathList, AppContext.getInstance().getLoginUser().getUser_uuid(), 7, "video/mp4", videoUploadCallback);
                    } else {
                        // With no new videos, the chain skips straight to the submit step.
                        mHandler.sendEmptyMessage(VIDEO_UPLOAD_SUCCESS);
                    }
                    break;
                case VIDEO_UPLOAD_FAIL:
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                case VIDEO_UPLOAD_SUCCESS:
                    mPro.dismiss();
                    // Adds the status "1" resources back unchanged: type "3" entries join photo
                    // and type "4" entries join video, after the new uploads.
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
                    // The reply to this submit is handled by mProductUploadHandler.
                    FaceOrderModel.postUploadProductShow(orderId, "", video, photo, mProductUploadHandler);
                    break;
                case PHOTO_SHOW_FAIL:
                    if (errorLayout != null) {
                        // Switches the layout to its network-error state, where a tap retries the
                        // request.
                        errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    break;
                case PHOTO_SHOW_SUCCESS:

                    if (errorLayout != null) {
                        errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }
                    // Sorts the server resources: status "2" goes to failResourceList and status
                    // "1" to successResourceList, and failed ones are also split by type "3" and
                    // "4". Example: statuses 1,2,2 with types 3,3,4 give one kept entry and two
                    // failed rows, one in failPhotoList and one in failVideoList. The lists are
                    // appended to, not cleared, on each success message.
                    if (resourceBeanPhotoList != null && resourceBeanPhotoList.size() > 0) {
                        for (int i = 0; i < resourceBeanPhotoList.size(); i++) {
                            if(resourceBeanPhotoList.get(i).getStatus().equals("2")) {
                                failResourceList.add(resourceBeanPhotoList.get(i));
                            } else if(resourceBeanPhotoList.get(i).getStatus().equals("1")) {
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
                    // Only the failed resources are listed, so every row is one the user must
                    // replace.
                    productShowPhotoAdapter = new ProductShowAdapter(failResourceList, mContext, FaceOrderProductReuploadActivity.this);
                    lvPhotoList.setAdapter(productShowPhotoAdapter);

                    break;
            }
        }
    };

    private ProductShowAdapter productShowPhotoAdapter;
    private List<String> mImageList = new ArrayList<>();
    private List<String> mVideoList = new ArrayList<>();
    private List<ResourceBean> resourceBeanPhotoList = new ArrayList<>();

    private List<ResourceBean> failResourceList = new ArrayList<>();
    private List<ResourceBean> failPhotoList = new ArrayList<>();
    private List<ResourceBean> failVideoList = new ArrayList<>();
    private List<ResourceBean> successResourceList = new ArrayList<>();


    private AsyncHttpResponseHandler mProductUploadHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is parsed as a generic Result only for its OK flag, code and message.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                // RESULT_OK reaches the caller under request code 11, set in start.
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                AppContext.showToast(result.getMsg());
            }

            // Code -9 clears the stored login and shows the token-loss dialog, whether or not the
            // result was OK.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Only a toast with the status code; the progress dialog was already dismissed before
            // this request was sent.
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    /**
     * Loads the order's resources. A non-OK result shows a toast, and both it and a transport
     * failure switch the error layout to type 1 via PHOTO_SHOW_FAIL.
     */
    private AsyncHttpResponseHandler mProductShowHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Parsed twice: once as Result to test OK, then as ProductShowModel to get the
            // resource list.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                ProductShowModel productShowModel = new Gson().fromJson(new String(responseBody), ProductShowModel.class);
                // Replaces the field, which PHOTO_SHOW_SUCCESS then reads on the handler's thread.
                resourceBeanPhotoList = productShowModel.getData();
                mHandler.sendEmptyMessage(PHOTO_SHOW_SUCCESS);
            } else {
                AppContext.showToast(result.getMsg());
                mHandler.sendEmptyMessage(PHOTO_SHOW_FAIL);
            }

            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
            mHandler.sendEmptyMessage(PHOTO_SHOW_FAIL);
        }
    };


    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    @Override
    public void onCommonBottomBarClick(View view) {
        switch (view.getId()) {
            case R.id.rl_common_title:
                // Submits only when the list has loaded and checkItem finds every row replaced;
                // otherwise a toast asks for replacements.
                if (productShowPhotoAdapter != null && checkItem()) {
                    mPro.show();
                    // Sends a progress message, which the handler ignores.
                    mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
                    // Clears leftovers from any earlier attempt before building the image batch.
                    productPicPathList.clear();
                    photo.clear();
                    video.clear();

                    //图片上传
                    if (mImageList != null && mImageList.size() > 0) {
                        for (int i = 0; i < mImageList.size(); i++) {
                            productPicPathList.add(new File(mImageList.get(i)));
                        }
                    }
                    if (productPicPathList.size() > 0) {
                        // Uploads the image files under the logged-in user's uuid with content
                        // type image/jpg; photoUploadCallback continues the chain.
                        AliyunOss.getInstance().uploadObjectFiles(productPicPathList, AppContext.getInstance().getLoginUser().getUser_uuid(), 7, "image/jpg", photoUploadCallback);
                    } else {
                        // With no new images, the chain goes straight to the video stage.
                        mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
                    }
                } else {
                    AppContext.showToast("未替换买家秀或视频秀！");
                }
                break;
        }
    }

    /**
     * Returns true when every replace flag is true, looking up keys 0 through size minus 1; an
     * empty or null map also passes.
     */
    private boolean checkItem(){
        Map<Integer, Boolean> replaceBtn = productShowPhotoAdapter.getReplaceBtn();
        if (replaceBtn != null && replaceBtn.size() >0) {
            for (int i =0 ; i < replaceBtn.size(); i ++) {
                if (!replaceBtn.get(i)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics page tracking; this page name matches the one started in onResume.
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
