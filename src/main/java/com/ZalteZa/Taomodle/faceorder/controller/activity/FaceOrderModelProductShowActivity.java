/*
 * Lets the user enter a product-experience text, pick up to nine photos and one video, upload them
 * and submit the product show for an order. The order type passed to start decides which sections
 * are visible and which uploads run: "1" is photos only, "2" is video only, and "1,2" or "2,1" is
 * both. Submission runs as a chain through mHandler. Photos are uploaded to AliyunOss first and
 * their results fill photo. Then a PHOTO_UPLOAD_SUCCESS message starts the video upload, whose
 * results fill video. Finally VIDEO_UPLOAD_SUCCESS sends the text, video and photo to
 * FaceOrderModel.postUploadProductShow. Types without photos or without a video skip that stage by
 * sending the next message themselves.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.AliyunOss;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.ImageLoaderHelper;
import com.ZalteZa.Taomodle.common.util.ImgUrlUtil;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.GridImageView;
import com.ZalteZa.Taomodle.extend.customize.GridImageViewAdapter;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;
import com.ZalteZa.Taomodle.extend.thirdpart.photo.PhotoViewActivity;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.GalleryFinal;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.order.controller.activity.SelectorActivity;
import com.ZalteZa.Taomodle.order.controller.activity.VideoActivity;
import com.ZalteZa.Taomodle.order.model.entity.VerifyProduct;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 文件描述：模特面单--上传产品秀
 */
public class FaceOrderModelProductShowActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {


    /**
     * Filled by the generated view injector from the layout that getLayoutId returns.
     * givProductShow holds the photos and ivVideoShow holds the video.
     */
    @InjectView(R.id.order_product_show_title)
    CommonTitle orderProductShowTitle;
    @InjectView(R.id.product_line)
    View productLine;
    @InjectView(R.id.rl_product_feed)
    RelativeLayout rlProductFeed;
    @InjectView(R.id.tv_product_show)
    TextView tvProductShow;
    @InjectView(R.id.tv_video_show)
    TextView tvVideoShow;
    @InjectView(R.id.giv_product_show)
    GridImageView givProductShow;
    @InjectView(R.id.bottom_bar_title)
    CommonBottomBar bottomBarTitle;
    @InjectView(R.id.et_product_feel)
    EditText etProductFeel;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.sv_show)
    ScrollView svShow;
    @InjectView(R.id.giv_product_show_video)
    GridImageView ivVideoShow;
    @InjectView(R.id.ll_video_layout)
    LinearLayout llVideoLayout;
    @InjectView(R.id.ll_product_layout)
    LinearLayout llProductLayout;

    /**
     * Intent extra keys shared by start and initData, so both must use the same strings.
     */
    private static final String KEY_ORDER_TYPE = "order_type";
    private static final String KEY_ORDER_ID = "order_uuid";
    /**
     * Compared against "1", "2", "1,2" and "2,1" throughout. Any other value matches none of the
     * branches below.
     */
    private String order_type;
    private String orderId;
    private MyProgressDialog mPro;
    /**
     * Paths chosen in the photo and video grids. Each is reassigned from its grid after every
     * pick, so submission checks and uploads what the grid holds.
     */
    private List<String> mImageList = new ArrayList<>();
    private List<String> mVideoList = new ArrayList<>();

    /**
     * what codes for mHandler. The values only need to differ from each other.
     */
    private static final int PHOTO_UPLOAD_FAIL = 90;
    private static final int PHOTO_UPLOAD_PROGRESS = 91;
    private static final int PHOTO_UPLOAD_SUCCESS = 92;
    private static final int VIDEO_UPLOAD_FAIL = 93;
    private static final int VIDEO_UPLOAD_SUCCESS = 94;
    private int hasUploadCount;
    /**
     * Scratch list of files handed to AliyunOss. It is cleared before each upload, so photos and
     * the video go out in separate batches.
     */
    private ArrayList<File> productPicPathList = new ArrayList<>();
    /**
     * Prefix joined to each uploaded object key to form the address from which that image's width
     * and height are read.
     */
    private static final String IMAGE_HEAD = "http://static.media-host.example/";

    /**
     * Entries sent to the server, rebuilt from the upload results by the callbacks. Each list is
     * cleared before it is refilled, so a retry does not append duplicates.
     */
    private List<VerifyProduct> video = new ArrayList<>();
    private List<VerifyProduct> photo = new ArrayList<>();

    /**
     * Created on the UI thread with no explicit looper, so every message is handled on that
     * thread. This includes messages sent from the upload callbacks and from the size-reading
     * thread, which lets the handler touch views and the dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PHOTO_UPLOAD_SUCCESS:
                    // Reached once photos are done, or skipped for type "2". Types with a video
                    // now upload it as mp4 under the logged-in user's id. Photo-only type "1" goes
                    // straight to the final submit.
                    if("1,2".equals(order_type) || "2,1".equals(order_type) || "2".equals(order_type)){
                        productPicPathList.clear();
                        if (mVideoList != null && mVideoList.size() > 0) {
                            for (int i = 0; i < mVideoList.size(); i++) {
                                productPicPathList.add(new File(mVideoList.get(i)));
                            }
                        }
                        AliyunOss.getInstance().uploadObjectFiles(productPicPathList, AppContext.getInstance().getLoginUser().getUser_uuid(), 7, "video/mp4", videoUploadCallback);
                    }else if("1".equals(order_type)){
                        mHandler.sendEmptyMessage(VIDEO_UPLOAD_SUCCESS);
                    }
                    break;
                // Either failure ends the chain: the dialog closes and nothing is submitted.
                // Pressing the bar again restarts from the photo stage.
                case PHOTO_UPLOAD_FAIL:
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                case VIDEO_UPLOAD_FAIL:
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                case VIDEO_UPLOAD_SUCCESS:
                    // The text is read again at submit time. For type "1" the video list is never
                    // filled, so only photos are sent.
                    String feel = etProductFeel.getText().toString().trim();
                    FaceOrderModel.postUploadProductShow(orderId, feel, video, photo, mProductUploadHandler);
                    break;
            }
        }
    };

    /**
     * Launch helper. Callers pass the order type in one of the forms above plus the order id, and
     * initData reads both back under the same keys.
     */
    public static void start(Context mContext, String order_type, String orderId) {
        Intent starter = new Intent(mContext, FaceOrderModelProductShowActivity.class);
        starter.putExtra(KEY_ORDER_TYPE, order_type);
        starter.putExtra(KEY_ORDER_ID, orderId);
        mContext.startActivity(starter);
    }

    @Override
    public void initView() {
        // One dialog covers the whole chain. It is dismissed by either failure message or by the
        // server response.
        mPro = new MyProgressDialog(this, "上传中...");
        orderProductShowTitle.setOnCommonTitleClick(this);
        bottomBarTitle.setOnCommonBottomBarClick(this);
        // Caps the photo grid at nine, the count that both checkProductContent and
        // checkBottomBarEnable require.
        givProductShow.setMaxItem(9);
        givProductShow.setAdapter(new GridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String path) {
                Picasso.with(context).load("file://" + path).centerCrop().resize(400, 400).into(imageView);
            }

            @Override
            protected void onAddClick(Context context, List<String> list) {
                // Camera and storage access are requested on every add tap, and the gallery opens
                // only when both are granted. It allows just the free slots: with 4 photos chosen
                // it allows 9 - 4 = 5 more. The result arrives in mOnHanlderResultCallback.
                RxPermissions.getInstance(FaceOrderModelProductShowActivity.this) // where this is an Activity instance
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean grant) { // 允许权限，有回调。
                                if (grant) {
                                    GalleryFinal.openGalleryMuti(100,
                                            9 - givProductShow.getImgDataList().size(), mOnHanlderResultCallback);
                                } else {
                                    AppContext.showToast("请开启所有权限");
                                }
                            }
                        });
            }

            @Override
            protected int getShowStyle() {
                return 0;
            }

            @Override
            protected void onItemImageClick(Context context, int index, List<String> list) {
                // Opens the viewer with only the tapped photo, not the whole list.
                super.onItemImageClick(context, index, list);
                Intent intent = new Intent(context, PhotoViewActivity.class);
                List<String> imagesList = new ArrayList<>();
                imagesList.add("file://" + list.get(index));
                intent.putStringArrayListExtra("extra_image_urls", (ArrayList<String>) imagesList);
                context.startActivity(intent);
            }

            @Override
            protected void onDeleteImageClick() {
                // Deleting a photo can drop the count below nine, so the submit bar is re-checked.
                checkBottomBarEnable();
            }

        });
        // The video grid holds a single item. Its thumbnail is drawn from the video file at 80x80.
        ivVideoShow.setMaxItem(1);
        ivVideoShow.setImageType("video");
        ivVideoShow.setAdapter(new GridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String path) {
                imageView.setImageBitmap(
                        ImageLoaderHelper.INSTANCE.getVideoThumbnail(path, 80, 80, MediaStore.Video.Thumbnails.MINI_KIND));
            }

            @Override
            protected void onAddClick(Context context, List<String> list) {
                // Picks the video in SelectorActivity, passing how many are already chosen and a
                // limit of one. The result comes back to onActivityResult under request code 1235.
                Intent intent = new Intent(FaceOrderModelProductShowActivity.this, SelectorActivity.class);
                intent.putExtra("selected_image", mVideoList.size());
                intent.putExtra("maxItem", 1);
                intent.putExtra("type", "video");
                startActivityForResult(intent, 1235);
            }

            @Override
            protected int getShowStyle() {
                return 0;
            }

            @Override
            protected void onItemImageClick(Context context, int index, List<String> list) {
                // Plays the first and only chosen video. With none chosen, the tap does nothing.
                if (mVideoList!=null && mVideoList.size()>0){
                    Intent intent = new Intent();
                    intent.setClass(FaceOrderModelProductShowActivity.this, VideoActivity.class);
                    intent.putExtra("url", mVideoList.get(0));
                    startActivity(intent);
                }

            }

            @Override
            protected void onDeleteImageClick() {
                checkBottomBarEnable();
            }
        });
        // The counter starts at zero before any text is typed.
        tvNumber.setText(String.format(getResources().getString(R.string.order_product_show_feel), "0"));
        TextWatcher textWatcher = new TextWatcher() {
            private CharSequence temp;//变化后的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置
            // Limit on the experience text. The counter shows the current length taken from temp.
            private final int charMaxNum = 60;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor is read first so the removal targets the character just typed. For
                // example, with 61 characters and the cursor at the end, editStart is 61.
                // delete(60, 61) then removes the last character and the cursor is put back at 60.
                editStart = etProductFeel.getSelectionStart();
                editEnd = etProductFeel.getSelectionEnd();
                tvNumber.setText(String.format(getResources().getString(R.string.order_product_show_feel), "" + temp.length()));
                // 超出字数限制时删掉光标前的输入
                if (temp.length() > charMaxNum) {
                    Toast.makeText(FaceOrderModelProductShowActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT)
                            .show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart - 1;
                    etProductFeel.setText(s);
                    etProductFeel.setSelection(tempSelection);
                }
                // Every edit re-evaluates the submit bar, because empty text alone disables it.
                checkBottomBarEnable();
            }
        };
        etProductFeel.addTextChangedListener(textWatcher);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra(KEY_ORDER_ID);
        order_type = intent.getStringExtra(KEY_ORDER_TYPE);
        // Shows only the sections the order type needs. A hidden section's list stays empty, and
        // validation for that type ignores it.
        if ("1,2".equals(order_type) || "2,1".equals(order_type)) {//都显示
            llProductLayout.setVisibility(View.VISIBLE);
            llVideoLayout.setVisibility(View.VISIBLE);
        } else if ("1".equals(order_type)) {//图文
            llProductLayout.setVisibility(View.VISIBLE);
            llVideoLayout.setVisibility(View.GONE);
        } else if ("2".equals(order_type)) {//短视频
            llProductLayout.setVisibility(View.GONE);
            llVideoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_model_activity_product_show;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the video picker uses a request code here; the photo gallery reports through its
        // own callback instead.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1235://选择视频
                    // The picker returns paths under "list". They replace the grid content, and
                    // mVideoList is re-read from the grid.
                    List<String> videoList = data.getStringArrayListExtra("list");
                    ivVideoShow.setImageData(videoList, false);
                    mVideoList = ivVideoShow.getImgDataList();
                    checkBottomBarEnable();
                    break;
            }
        }
    }

    @Override
    public void onCommonTitleClick(View view) {
        // Both the left and right title actions close the screen without saving.
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.tv_right_title:
                finish();
                break;
        }

    }

    @Override
    public void onCommonBottomBarClick(View view) {
        // Only the bar's middle area starts a submission, and only after checkProductContent
        // passes. The dialog stays up until a failure message or the server response arrives.
        switch (view.getId()) {
            case R.id.rl_common_title:
                if (checkProductContent()) {
                    mPro.show();
                    mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
                    // Types with photos upload every chosen image as jpg. Video-only type "2"
                    // skips to the video stage by posting PHOTO_UPLOAD_SUCCESS itself.
                    if ("1,2".equals(order_type) || "2,1".equals(order_type) || "1".equals(order_type)) {//含图文
                        productPicPathList.clear();
                        if (mImageList != null && mImageList.size() > 0) {
                            for (int i = 0; i < mImageList.size(); i++) {
                                productPicPathList.add(new File(mImageList.get(i)));
                            }
                        }
                        AliyunOss.getInstance().uploadObjectFiles(productPicPathList, AppContext.getInstance().getLoginUser().getUser_uuid(), 7, "image/jpg", photoUploadCallback);
                    } else if ("2".equals(order_type)) {//短视频
                        mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
                    }


                }
                break;
        }
    }

    /**
     * Returns false with a toast naming the first missing item. It checks the text, then nine
     * photos, then one video, each only when the type needs it. For example, type "1,2" with 9
     * photos and no video fails on the video check. Types outside the four listed pass once the
     * text is filled in.
     */
    private boolean checkProductContent() {
        if (TextUtils.isEmpty(etProductFeel.getText().toString().trim())) {
            AppContext.showToast("产品体验不能为空！");
            return false;
        } else if ("1,2".equals(order_type) || "2,1".equals(order_type)) {//都显示
            if (mImageList.size() < 9) {
                AppContext.showToast("买家秀照片必须上传9张！");
                return false;
            } else if (mVideoList.size() == 0) {
                AppContext.showToast("必须上传一个视频秀！");
                return false;
            } else {
                return true;
            }
        } else if ("1".equals(order_type)) {//图文
            if (mImageList.size() < 9) {
                AppContext.showToast("买家秀照片必须上传9张！");
                return false;
            } else {
                return true;
            }
        } else if ("2".equals(order_type)) {//短视频
            if (mVideoList.size() == 0) {
                AppContext.showToast("必须上传一个视频秀！");
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Sets the bar selected and its middle text clickable only for a complete set. That means
     * non-empty text plus exactly 9 photos, exactly 1 video, or both, as the type requires.
     * Otherwise both are turned off. Unlike checkProductContent, it reads the counts from the
     * grids directly.
     */
    private void checkBottomBarEnable() {
        if (!TextUtils.isEmpty(etProductFeel.getText().toString().trim())) {
            if ("1,2".equals(order_type) || "2,1".equals(order_type)) {//都显示
                if (givProductShow.getImgDataList().size() == 9 && ivVideoShow.getImgDataList().size() == 1) {
                    bottomBarTitle.setSelected(true);
                    bottomBarTitle.getTlMiddleText().setClickable(true);
                } else {
                    bottomBarTitle.setSelected(false);
                    bottomBarTitle.getTlMiddleText().setClickable(false);
                }
            } else if ("1".equals(order_type)) {//图文
                if (givProductShow.getImgDataList().size() == 9) {
                    bottomBarTitle.setSelected(true);
                    bottomBarTitle.getTlMiddleText().setClickable(true);
                } else {
                    bottomBarTitle.setSelected(false);
                    bottomBarTitle.getTlMiddleText().setClickable(false);
                }
            } else if ("2".equals(order_type)) {//短视频
                if (ivVideoShow.getImgDataList().size() == 1) {
                    bottomBarTitle.setSelected(true);
                    bottomBarTitle.getTlMiddleText().setClickable(true);
                } else {
                    bottomBarTitle.setSelected(false);
                    bottomBarTitle.getTlMiddleText().setClickable(false);
                }
            }
        } else {
            bottomBarTitle.setSelected(false);
            bottomBarTitle.getTlMiddleText().setClickable(false);
        }

    }

    /**
     * Called by AliyunOss during the photo upload. These callbacks reach the UI only by sending
     * messages to mHandler.
     */
    private AliyunOss.UploadCallback photoUploadCallback = new AliyunOss.UploadCallback() {
        @Override
        public void onSuccess(String objectKey) {
            // Counts each object uploaded successfully.
            hasUploadCount++;
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
        }

        @Override
        public void onSuccessAll(final ArrayList<String> urllist) {
            // The dimensions of each image are read by address on a new thread.
            // PHOTO_UPLOAD_SUCCESS is sent only after every entry is built, so the video stage and
            // the submit see the full photo list.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    photo.clear();
                    for (int i = 0; i < urllist.size(); i++) {
                        VerifyProduct verifyProduct = new VerifyProduct();
                        verifyProduct.setUrl(urllist.get(i));
                        // The resource id is sent empty. Width and height stay unset when the size
                        // cannot be read.
                        verifyProduct.setResource_uuid("");
                        int[] widthAndHeight = ImgUrlUtil.getNetImgWidthAndHeight(IMAGE_HEAD + urllist.get(i));
                        if (widthAndHeight != null) {
                            verifyProduct.setWidth(widthAndHeight[0] + "");
                            verifyProduct.setHeight(widthAndHeight[1] + "");
                        }
                        photo.add(verifyProduct);
                    }
                    mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
                }
            }).start();

        }

        @Override
        public void onProgress(String objectKey, int byteCount, int totalSize) {
        }

        @Override
        public void onFailure(String objectKey, Exception ossException, String serviceException) {
            // A single failed object aborts the whole chain.
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_FAIL);
        }
    };


    private AliyunOss.UploadCallback videoUploadCallback = new AliyunOss.UploadCallback() {
        @Override
        public void onSuccess(String objectKey) {
            hasUploadCount++;
        }

        @Override
        public void onSuccessAll(final ArrayList<String> urllist) {
            // Unlike photo entries, video entries carry only the url, so they are built directly
            // in the callback.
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
        public void onProgress(String objectKey, int byteCount, int totalSize) {
        }

        @Override
        public void onFailure(String objectKey, Exception ossException, String serviceException) {
            mHandler.sendEmptyMessage(VIDEO_UPLOAD_FAIL);
        }
    };
    /**
     * Receives the gallery pick. The chosen paths are passed to the photo grid and mImageList is
     * re-read from it. A null result leaves everything unchanged.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            List<String> list = new ArrayList<>();
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    list.add(resultList.get(i).getPhotoPath());
                }
                givProductShow.setImageData(list, false);
                mImageList = givProductShow.getImgDataList();
                checkBottomBarEnable();
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(FaceOrderModelProductShowActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }

    };
    /**
     * Handles the final submit response, and the dialog closes either way. On success it posts the
     * string "success" on the default EventBus and the screen finishes. Code -9 also clears the
     * login and shows the token-loss dialog after the message toast.
     */
    private AsyncHttpResponseHandler mProductUploadHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            mPro.dismiss();
            String json = new String(responseBody);
            Result result = new Gson().fromJson(json, Result.class);
            if (result.OK()) {
                EventBus.getDefault().post("success");
                finish();
                AppContext.showToast(result.getMsg());
            } else {
                AppContext.showToast(result.getMsg());
            }
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();

                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The HTTP status is appended to the toast; a 500 reply shows the message followed by
            // 500.
            mPro.dismiss();
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("OrderProductShowActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("OrderProductShowActivity");
    }
}
