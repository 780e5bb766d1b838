/*
 * Collects a name, an ID number and three photos (front, reverse, handheld), uploads the photos,
 * then submits everything to the server. A click first requests camera and storage permissions.
 * onPermissionResult then either opens a single-photo gallery under a request code or starts the
 * upload. The gallery callback keeps each chosen path as its ImageView's tag, and checkCanSubmit
 * enables the submit button only when all three tags and both trimmed text fields are non-empty.
 * Upload events go through mHandler, which updates the progress dialog and calls submitData when
 * all files are done. A success reply from submitData closes the screen with RESULT_OK.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.AliyunOss;
import com.ZalteZa.Taomodle.common.util.ObjectFile;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.GalleryFinal;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo;
import com.ZalteZa.Taomodle.user.model.AuthModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:<实名认证>
 */

public class RealNameAuthActivity extends BaseActivity {
    /**
     * These request codes go to GalleryFinal and come back in onHanlderSuccess, where they pick
     * which ImageView receives the photo.
     */
    public static final int REQUEST_PHOTO_FRONT = 1234;
    public static final int REQUEST_PHOTO_REVESRE = 1235;
    public static final int REQUEST_PHOTO_HANDLE = 1236;

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_idcard_num)
    EditText etIdcardNum;
    @InjectView(R.id.image_front)
    ImageView imageFront;
    @InjectView(R.id.image_reverse)
    ImageView imageReverse;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.image_handle)
    ImageView imageHandle;

    /**
     * Set by uploadPhotos from the upload call's return value and read by submitData for the
     * object keys. submitData is reached only after uploadPhotos has run.
     */
    private ArrayList<ObjectFile> mObjectFiles;

    /**
     * Created in initView and shared by the upload and submit phases. Each phase changes its text,
     * and it is dismissed on failure or when the server replies.
     */
    private MyProgressDialog mPro;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_real_name;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);

        mPro = new MyProgressDialog(this, "加载中...");

        // Both fields share one watcher, so any edit to either re-checks whether submit may be
        // enabled.
        etName.addTextChangedListener(mTextWatcher);
        etIdcardNum.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.image_front, R.id.image_handle, R.id.image_reverse, R.id.btn_submit})
    public void onClick(final View view) {
       // Both permissions are requested on every click, including submit. The emitted boolean is
       // true only when all requested permissions are granted.
       RxPermissions.getInstance(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> onPermissionResult(view,aBoolean));
    }

   void onPermissionResult(View view,Boolean aBoolean){
        if (aBoolean) {
            switch (view.getId()) {
                case R.id.image_front:
                    //获取正面照
                    GalleryFinal.openGallerySingle(REQUEST_PHOTO_FRONT, mOnHanlderResultCallback);
                    break;
                case R.id.image_handle:
                    //获取手持证照
                    GalleryFinal.openGallerySingle(REQUEST_PHOTO_HANDLE, mOnHanlderResultCallback);
                    break;
                case R.id.image_reverse:
                    //获取反面照
                    GalleryFinal.openGallerySingle(REQUEST_PHOTO_REVESRE, mOnHanlderResultCallback);
                    break;
                case R.id.btn_submit:
                    uploadPhotos();
                    break;
            }
        } else {
            AppContext.showToast("请开启所有权限");
        }
    }
    /**
     * Builds a JSON array of object keys in mObjectFiles order and sends it with the trimmed name
     * and ID number.
     */
    private void submitData() {
        mPro.setDialogText("上传中...");
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < mObjectFiles.size(); i++) {
            jsonArray.add(mObjectFiles.get(i).objectKey);
        }
        AuthModel.identityApply(jsonArray.toString(), etName.getText().toString().trim(), etIdcardNum.getText().toString().trim(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                mPro.dismiss();
                // The response body is parsed into Result, and its OK() decides between success
                // and a toast of the server message.
                Result mTempResult = new Gson().fromJson(new String(responseBody), Result.class);
                if (mTempResult.OK()) {
                    // The 500 ms delay runs on mHandler before the result is set and the screen
                    // finishes.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 500);
                } else {
                    AppContext.showToast(mTempResult.getMsg());
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                mPro.dismiss();
                // The HTTP status code is appended to the network error text, for example a 500
                // reply shows the message followed by 500.
                AppContext.showToast(getResources().getString(R.string.network_error) + statusCode);
            }

        });
    }

    private static final int PHOTO_UPLOAD_FAIL = 1237;
    private static final int PHOTO_UPLOAD_PROGRESS = 1238;
    private static final int PHOTO_UPLOAD_SUCCESS = 1239;

    /**
     * Number of photos that finished uploading in the current round. uploadPhotos resets it to 0,
     * photoUploadCallback.onSuccess increments it, and the handler shows it.
     */
    private int hasUploadCount;

    /**
     * Upload callbacks only post message codes here. The dialog and toast updates run on the
     * thread that created this Handler, not on whatever thread AliyunOss calls back on.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PHOTO_UPLOAD_FAIL:
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                case PHOTO_UPLOAD_PROGRESS:
                    // After two successful uploads, for example, the text reports 2 of the fixed
                    // total of 3.
                    mPro.setDialogText("已经上传了" + hasUploadCount + "张（总共3张）");
                    break;
                case PHOTO_UPLOAD_SUCCESS:
                    submitData();
                    break;
            }
        }
    };
    /**
     * onSuccess fires once per file and onSuccessAll once for the batch, which triggers
     * submitData. Every failed file sends its own FAIL message.
     */
    private AliyunOss.UploadCallback photoUploadCallback = new AliyunOss.UploadCallback() {
        @Override
        public void onSuccess(String objectKey) {
            hasUploadCount++;
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
        }

        @Override
        public void onSuccessAll(ArrayList<String> urllist) {
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
        }

        @Override
        public void onProgress(String objectKey, int byteCount, int totalSize) {
        }

        @Override
        public void onFailure(String objectKey, Exception exception, String failCause) {
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_FAIL);
        }
    };
    /**
     * The dialog is shown and the count reset before anything is sent. The immediate PROGRESS
     * message makes the dialog read 0 uploaded at once.
     */
    private void uploadPhotos() {
        mPro.show();
        hasUploadCount = 0;
        mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
        ArrayList<File> photoFiles = new ArrayList<>();
        // Files are listed as front, reverse, handle. Each tag is cast to a path, which holds
        // because the submit button stays disabled until checkCanSubmit finds all three tags set.
        ImageView[] images = new ImageView[]{imageFront, imageReverse, imageHandle};
        for (int i = 0; i < images.length; i++) {
            photoFiles.add(new File((String) images[i].getTag()));
        }
        mObjectFiles = AliyunOss.getInstance().uploadObjectFiles(photoFiles, AppContext.getInstance().getLoginUser().getUser_uuid(), 6, "image/jpg", photoUploadCallback);
    }
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null or empty result is ignored, and only the first photo of a selection is used.
            if (resultList != null && resultList.size() != 0) {
                switch (reqeustCode) {
                    case REQUEST_PHOTO_FRONT:
                        ImageLoader.getInstance().displayImage("file://" + resultList.get(0).getPhotoPath(), imageFront);
                        imageFront.setTag(resultList.get(0).getPhotoPath());
                        checkCanSubmit();
                        break;
                    case REQUEST_PHOTO_REVESRE:
                        ImageLoader.getInstance().displayImage("file://" + resultList.get(0).getPhotoPath(), imageReverse);
                        imageReverse.setTag(resultList.get(0).getPhotoPath());
                        checkCanSubmit();
                        break;
                    case REQUEST_PHOTO_HANDLE:
                        ImageLoader.getInstance().displayImage("file://" + resultList.get(0).getPhotoPath(), imageHandle);
                        imageHandle.setTag(resultList.get(0).getPhotoPath());
                        checkCanSubmit();
                        break;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed pick leaves the previous photo and tag unchanged and only shows the error
            // text.
            AppContext.showToast(errorMsg);
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkCanSubmit();
        }
    };

    /**
     * Any empty check turns canSubmit off. For example, a name of only spaces trims to empty and
     * keeps the button disabled even when all three photos are set.
     */
    private void checkCanSubmit() {
        ImageView[] images = new ImageView[]{imageFront, imageReverse, imageHandle};
        boolean canSubmit = true;
        for (int i = 0; i < images.length; i++) {
            if (TextUtils.isEmpty((String) images[i].getTag())) {
                canSubmit = false;
            }
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            canSubmit = false;
        }
        if (TextUtils.isEmpty(etIdcardNum.getText().toString().trim())) {
            canSubmit = false;
        }

        if (canSubmit) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            // Only the left title icon is handled; it closes the screen without setting a result.
            case R.id.iv_left_title:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the injected fields and click handlers through the view injector; from here on
        // they refer to this activity's views.
        ButterKnife.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RealNameAuthActivity");// 保证 onPageEnd 在onPause之前调用,因为 onPause
        // 中会保存信息
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RealNameAuthActivity"); // 统计页面
        MobclickAgent.onResume(this);
    }
}
