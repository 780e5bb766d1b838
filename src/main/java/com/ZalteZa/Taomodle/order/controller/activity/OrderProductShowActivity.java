/*
 * Lets the user post a review of an order: a short text, plus nine photos, one video or both,
 * chosen by the order_type extra ("1", "2", or "1,2"/"2,1"). initData reads the order id and type
 * and shows the matching pickers. checkBottomBarEnable keeps the submit bar selectable only while
 * the text and media counts are met. Submitting runs a chain through mHandler: photos go up
 * through AliyunOss, then videos, then ProductShowModel sends the text with both lists.
 * mProductUploadHandler closes the screen on success, and each stage starts the next by posting a
 * message.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppConfig;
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
import com.ZalteZa.Taomodle.order.model.ProductShowModel;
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
 * 晒单
 */
public class OrderProductShowActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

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

    private static final String KEY_ORDER_TYPE = "ORDER_TYPE";
    private static final String KEY_ORDER_ID = "ORDER_ID";
    private String orderId;
    private String order_type;
    /**
     * Set to the list that givProductShow.getImgDataList() returns after each pick. At submit time
     * it is read to build the photo upload files.
     */
    private List<String> mImageList = new ArrayList<String>();
    /**
     * Set from ivVideoShow.getImgDataList() after a video is picked. It is read both to build the
     * video upload files and to play the chosen video.
     */
    private List<String> mVideoList = new ArrayList<String>();
    private MyProgressDialog mPro;

    private static final int PHOTO_UPLOAD_FAIL = 90;       //图片上传失败
    private static final int PHOTO_UPLOAD_PROGRESS = 91;   //图片上传中
    private static final int PHOTO_UPLOAD_SUCCESS = 92;      //图片上传成功
    private static final int VIDEO_UPLOAD_FAIL = 93;      //视频上传失败
    private static final int VIDEO_UPLOAD_SUCCESS = 94;      //视频上传成功
    /**
     * Prefix joined to each uploaded photo key to form the URL whose width and height are
     * recorded.
     */
    private final String IMAGE_HEAD = AppConfig.getApiBaseUrl() + "files/";
    private int hasUploadCount = 0;
    /**
     * File list handed to AliyunOss. It is cleared and refilled for the photo stage, then again
     * for the video stage.
     */
    private ArrayList<File> productPicPathList = new ArrayList<File>();
    /**
     * Records sent with the review. Each list is cleared and refilled in its callback's
     * onSuccessAll, so a repeated submit does not add duplicate entries.
     */
    private List<VerifyProduct> video = new ArrayList<>();
    private List<VerifyProduct> photo = new ArrayList<>();
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Upload
     * callbacks can post here from any thread, and the UI calls below still run on that looper.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PHOTO_UPLOAD_SUCCESS:
                    // Photo stage done, or skipped for a type "2" order. Orders that include video
                    // upload it next; photo-only orders jump straight to the final request.
                    if ("1,2".equals(order_type) || "2,1".equals(order_type) || "2".equals(order_type)) {
                        productPicPathList.clear();
                        if (mVideoList != null && mVideoList.size() > 0) {
                            for (int i = 0; i < mVideoList.size(); i++) {
                                productPicPathList.add(new File(mVideoList.get(i)));
                            }
                        }
                        // The result comes back through videoUploadCallback, which posts
                        // VIDEO_UPLOAD_SUCCESS or VIDEO_UPLOAD_FAIL.
                        AliyunOss.getInstance().uploadObjectFiles(productPicPathList, AppContext.getInstance().getLoginUser().getUser_uuid(),
                                7, "video/mp4", videoUploadCallback);
                    } else if ("1".equals(order_type)) {
                        mHandler.sendEmptyMessage(VIDEO_UPLOAD_SUCCESS);
                    }

                    break;
                // A failure in either stage ends the chain. The dialog closes and no review
                // request is sent.
                case PHOTO_UPLOAD_FAIL:
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                case VIDEO_UPLOAD_FAIL:
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                case VIDEO_UPLOAD_SUCCESS:
                    // The text is read again at send time. For a type "1" order the video list
                    // stays empty, and for type "2" the photo list stays empty, because only the
                    // matching callbacks fill them.
                    String feelStr = etProductFeel.getText().toString().trim();
                    ProductShowModel.uploadProductShow(orderId, feelStr, video, photo, mProductUploadHandler);
                    break;
            }
        }
    };

    @Override
    public void initView() {
        // Sets up the photo grid (at most 9), the video grid (at most 1) and the character
        // counter. Every change in these re-runs checkBottomBarEnable.
        mPro = new MyProgressDialog(OrderProductShowActivity.this, "上传中...");
        orderProductShowTitle.setOnCommonTitleClick(this);
        bottomBarTitle.setOnCommonBottomBarClick(this);
        givProductShow.setMaxItem(9);
        givProductShow.setAdapter(new GridImageViewAdapter<String>() {

            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                Picasso.with(context).load("file://" + s).centerCrop().resize(400, 400).into(imageView);
            }


            @Override
            protected void onAddClick(Context context, List<String> list) {
                // The gallery opens only when both permissions are granted. Its limit is the room
                // left: with 4 photos already chosen, it allows 9 - 4 = 5 more. Picked photos
                // arrive in mOnHanlderResultCallback.
                RxPermissions.getInstance(OrderProductShowActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean)
                                    GalleryFinal.openGalleryMuti(100, 9 - givProductShow.getImgDataList().size(), mOnHanlderResultCallback);
                                else
                                    AppContext.showToast("请开启所有权限");
                            }
                        });

            }

            @Override
            protected int getShowStyle() {
                return 0;
            }

            @Override
            protected void onItemImageClick(Context context, int index, List<String> list) {
                Intent intent = new Intent(context, PhotoViewActivity.class);
                List<String> ima = new ArrayList<String>();
                ima.add("file://" + list.get(index));
                intent.putStringArrayListExtra("extra_image_urls",
                        (ArrayList<String>) ima);
                context.startActivity(intent);
            }

            @Override
            protected void onDeleteImageClick() {
                checkBottomBarEnable();
            }
        });
        ivVideoShow.setMaxItem(1);
        ivVideoShow.setImageType("video");
        ivVideoShow.setAdapter(new GridImageViewAdapter<String>() {

            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                // The grid item is a video path, so the thumbnail is drawn from the video file
                // instead of being loaded as an image.
                imageView.setImageBitmap(ImageLoaderHelper.INSTANCE.getVideoThumbnail(s, 80, 80, 1));

            }

            @Override
            protected void onAddClick(Context context, List<String> list) {
                Intent intent = new Intent(OrderProductShowActivity.this, SelectorActivity.class);
                intent.putExtra("selected_image", mVideoList.size());
                intent.putExtra("maxItem", 1);
                intent.putExtra("type", "video");
                // The chosen video comes back in onActivityResult under request code 1235.
                startActivityForResult(intent, 1235);
            }

            @Override
            protected int getShowStyle() {
                return 0;
            }

            @Override
            protected void onItemImageClick(Context context, int index, List<String> list) {
                if (mVideoList != null && mVideoList.size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(OrderProductShowActivity.this, VideoActivity.class);
                    // Plays only the first entry, since the video grid holds at most one.
                    intent.putExtra("url", mVideoList.get(0));
                    startActivity(intent);
                }

            }

            @Override
            protected void onDeleteImageClick() {
                checkBottomBarEnable();
            }
        });
        // The counter starts at 0 before any text is typed.
        tvNumber.setText(String.format(getResources().getString(R.string.order_product_show_feel), "0"));
        TextWatcher mTextWatcher = new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // temp keeps the latest text so that afterTextChanged can measure it.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = etProductFeel.getSelectionStart();
                editEnd = etProductFeel.getSelectionEnd();
                tvNumber.setText(String.format(getResources().getString(R.string.order_product_show_feel), "" + temp.length()));
                // Text over 60 characters is trimmed. Example: the user types a 61st character at
                // the end, so editStart is 61 and the character at index 60 is deleted.
                if (temp.length() > 60) {
                    Toast.makeText(OrderProductShowActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart - 1;
                    etProductFeel.setText(s);
                    // The cursor goes back to where the removed range began. It is set again
                    // because the text was reset.
                    etProductFeel.setSelection(tempSelection);
                }
                // Runs on every edit, so clearing or filling the text turns the submit bar off or
                // on.
                checkBottomBarEnable();
            }
        };
        etProductFeel.addTextChangedListener(mTextWatcher);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_uuid");
        order_type = intent.getStringExtra("order_type");
        // Shows only the sections the order type needs. A missing or other order_type leaves the
        // layout's own visibility unchanged.
        if ("1,2".equals(order_type) || "2,1".equals(order_type)) {//买家秀和视频秀
            llProductLayout.setVisibility(View.VISIBLE);
            llVideoLayout.setVisibility(View.VISIBLE);
        } else if ("1".equals(order_type)) {//买家秀
            llProductLayout.setVisibility(View.VISIBLE);
            llVideoLayout.setVisibility(View.GONE);
        } else if ("2".equals(order_type)) {//视频秀
            llProductLayout.setVisibility(View.GONE);
            llVideoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_product_show;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject fills the @InjectView fields once super.onCreate has returned.
        ButterKnife.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful video pick (request 1235) is handled. The chosen paths go into the
        // grid, and mVideoList then refers to the grid's list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1235:
                    List<String> ivData = data.getStringArrayListExtra("list");
                    ivVideoShow.setImageData(ivData, false);
                    mVideoList = ivVideoShow.getImgDataList();
                    checkBottomBarEnable();
                    break;
            }
        }
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            List<String> imgList = new ArrayList<String>();
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    String path = resultList.get(i).getPhotoPath();
                    imgList.add(path);
                }
                givProductShow.setImageData(imgList, false);
                mImageList = givProductShow.getImgDataList();
                checkBottomBarEnable();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(OrderProductShowActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            // Both the back icon and the right title text close the screen without sending
            // anything.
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
        switch (view.getId()) {
            case R.id.rl_common_title:
                // Nothing uploads unless checkProductContent passes. The photo stage then starts,
                // or for a video-only order it is skipped by posting PHOTO_UPLOAD_SUCCESS at once.
                if (checkProductContent()) {
                    mPro.show();

                    mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
                    if ("1,2".equals(order_type) || "2,1".equals(order_type) || "1".equals(order_type)) {
                        // Rebuilt from mImageList on each submit, so files from an earlier attempt
                        // are not carried over.
                        productPicPathList.clear();
                        if (mImageList != null && mImageList.size() > 0) {
                            for (int i = 0; i < mImageList.size(); i++) {
                                productPicPathList.add(new File(mImageList.get(i)));
                            }
                        }
                        AliyunOss.getInstance().uploadObjectFiles(productPicPathList, AppContext.getInstance().getLoginUser().getUser_uuid(),
                                7, "image/jpg", photoUploadCallback);
                    } else if ("2".equals(order_type)) {
                        mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
                    }
                }

                break;
        }
    }

    private AliyunOss.UploadCallback photoUploadCallback = new AliyunOss.UploadCallback() {
        public void onSuccess(String objectKey) {
            hasUploadCount++;
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
        }

        // Called once all photos are up. It rebuilds photo from the returned keys, storing each
        // width and height as a string taken from IMAGE_HEAD plus the key, then moves the chain
        // on.
        public void onSuccessAll(ArrayList<String> urllist) {
            photo.clear();
            for (int i = 0; i < urllist.size(); i++) {
                VerifyProduct verifyProduct = new VerifyProduct();
                verifyProduct.setUrl(urllist.get(i));
                verifyProduct.setResource_uuid("");
                verifyProduct.setWidth(String.valueOf(ImgUrlUtil.getNetImgWidth(IMAGE_HEAD + urllist.get(i))));
                verifyProduct.setHeight(String.valueOf(ImgUrlUtil.getNetImgHeight(IMAGE_HEAD + urllist.get(i))));
                photo.add(verifyProduct);
            }
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
        }


        public void onProgress(String objectKey, int byteCount, int totalSize) {

        }

        public void onFailure(String objectKey, Exception e, String errorMsg) {
            // A single failed photo posts PHOTO_UPLOAD_FAIL, which stops the chain.
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_FAIL);
        }
    };
    private AliyunOss.UploadCallback videoUploadCallback = new AliyunOss.UploadCallback() {
        public void onSuccess(String objectKey) {
            hasUploadCount++;
        }

        // Video records carry only the returned key and an empty resource id, with no size.
        public void onSuccessAll(ArrayList<String> urllist) {
            video.clear();
            for (int i = 0; i < urllist.size(); i++) {
                VerifyProduct verifyProduct = new VerifyProduct();
                verifyProduct.setUrl(urllist.get(i));
                verifyProduct.setResource_uuid("");
                video.add(verifyProduct);
            }
            mHandler.sendEmptyMessage(VIDEO_UPLOAD_SUCCESS);
        }


        public void onProgress(String objectKey, int byteCount, int totalSize) {

        }

        public void onFailure(String objectKey, Exception e, String errorMsg) {
            mHandler.sendEmptyMessage(VIDEO_UPLOAD_FAIL);
        }
    };

    //检查产品体验栏内容填写是否合规
    private boolean checkProductContent() {
        // Shows a toast for the first unmet rule and returns false. The checks run in order: text
        // first, then at least 9 photos and/or one video, as the order type requires. For any
        // other type, only the text is needed.
        if (TextUtils.isEmpty(etProductFeel.getText().toString().trim())) {
            AppContext.showToast("产品体验不能为空！");
            return false;
        }
        if ("1,2".equals(order_type) || "2,1".equals(order_type)) {
            if (mImageList.size() < 9) {
                AppContext.showToast("买家秀照片必须上传9张！");
                return false;
            }
            if (mVideoList.size() == 0) {
                AppContext.showToast("必须上传一个视频秀！");
                return false;
            }
        } else if ("1".equals(order_type)) {
            if (mImageList.size() < 9) {
                AppContext.showToast("买家秀照片必须上传9张！");
                return false;
            }
        } else if ("2".equals(order_type)) {
            if (mVideoList.size() == 0) {
                AppContext.showToast("必须上传一个视频秀！");
                return false;
            }
        }
        return true;
    }

    private void checkBottomBarEnable() {
        // Selects the bar and makes its middle text clickable only when the text is non-empty and
        // the grids hold exactly 9 photos and/or 1 video for the type. With text present and an
        // unknown type, the bar is left as it was.
        if (!TextUtils.isEmpty(etProductFeel.getText().toString().trim())) {
            if ("1,2".equals(order_type) || "2,1".equals(order_type)) {
                if (givProductShow.getImgDataList().size() == 9 && ivVideoShow.getImgDataList().size() == 1) {
                    bottomBarTitle.setSelected(true);
                    bottomBarTitle.getTlMiddleText().setClickable(true);
                } else {
                    bottomBarTitle.setSelected(false);
                    bottomBarTitle.getTlMiddleText().setClickable(false);
                }
            } else if ("1".equals(order_type)) {
                if (givProductShow.getImgDataList().size() == 9) {
                    bottomBarTitle.setSelected(true);
                    bottomBarTitle.getTlMiddleText().setClickable(true);
                } else {
                    bottomBarTitle.setSelected(false);
                    bottomBarTitle.getTlMiddleText().setClickable(false);
                }
            } else if ("2".equals(order_type)) {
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

    //    产品晒单请求 handler
    private AsyncHttpResponseHandler mProductUploadHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            mPro.dismiss();
            // new String(bytes) decodes with the platform default charset.
            String result = new String(bytes);
            Result info = new Gson().fromJson(result, Result.class);
            if (info.OK()) {
                EventBus.getDefault().post("success");
                EventBus.getDefault().post("upload_success");
                finish();
            } else {
                AppContext.showToast(info.getMsg());
            }
            if (info.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // Request failure closes the dialog and adds the status code i to the toast.
            mPro.dismiss();
            AppContext.showToast("网络出错" + i);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // This page name matches the one in onResume, so each page start has a matching end.
        MobclickAgent.onPageEnd("OrderProductShowActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("OrderProductShowActivity");
    }
}
