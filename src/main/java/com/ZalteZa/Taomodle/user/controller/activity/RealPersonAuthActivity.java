/*
 * Lets the user pick three photos, one per image slot, uploads them together through AliyunOss,
 * and returns the uploaded object keys to the calling activity. Each slot's click opens a
 * single-pick gallery with its own request code. The result callback shows the picked file and
 * stores its path as that view's tag, the shared state used both to enable submit and to build the
 * upload list. Submitting shows a progress dialog and starts the upload. The upload callbacks post
 * messages to mHandler, which updates the dialog text, reports failure, or triggers setData to
 * send the result back and finish.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.AliyunOss;
import com.ZalteZa.Taomodle.common.util.ObjectFile;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.GalleryFinal;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证
 */
public class RealPersonAuthActivity extends BaseActivity {
    private static final String TAG = "RealPersonAuthActivity";
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;

    public static final int REQUEST_PHOTO_FIRST = 1234;
    public static final int REQUEST_PHOTO_SECOND = 1235;
    public static final int REQUEST_PHOTO_THIRD = 1236;
    @InjectView(R.id.image_first)
    ImageView imageFirst;
    @InjectView(R.id.image_second)
    ImageView imageSecond;
    @InjectView(R.id.image_third)
    ImageView imageThird;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;


    /**
     * Set from the upload call's return value; setData reads each entry's objectKey once the whole
     * batch succeeds.
     */
    private ArrayList<ObjectFile> mObjectFiles;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_realperson_auth;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        // One dialog is created here and reused for every submit; uploadPhotos and mHandler both
        // use it.
        mPro = new MyProgressDialog(this, "加载中...");
    }

    @Override
    public void initData() {
    }

    /**
     * Each image slot opens the gallery with its own request code, which onHanlderSuccess uses to
     * tell which slot a picked photo belongs to.
     */
    @Override
    @OnClick({R.id.btn_submit, R.id.image_first, R.id.image_second, R.id.image_third})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                uploadPhotos();
                break;
            case R.id.image_first:
                GalleryFinal.openGallerySingle(REQUEST_PHOTO_FIRST, mOnHanlderResultCallback);
                break;
            case R.id.image_second:
                GalleryFinal.openGallerySingle(REQUEST_PHOTO_SECOND, mOnHanlderResultCallback);
                break;
            case R.id.image_third:
                GalleryFinal.openGallerySingle(REQUEST_PHOTO_THIRD, mOnHanlderResultCallback);
                break;
        }
    }

    /**
     * Photos finished in the current submit, incremented by photoUploadCallback.onSuccess and read
     * by the progress message.
     */
    private int hasUploadCount;
    private MyProgressDialog mPro;


    private void uploadPhotos() {

        mPro.show();
        // Reset before the first progress message so the dialog starts at 0 of 3 rather than
        // carrying a count from an earlier submit.
        hasUploadCount = 0;
        mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);

        ArrayList<File> photoFiles = new ArrayList<>();
        ImageView[] images = new ImageView[]{imageFirst, imageSecond, imageThird};

        for (int i = 0; i < images.length; i++) {
            // Each tag holds the path stored by the gallery callback, so the list order is first,
            // second, third slot.
            photoFiles.add(new File((String) images[i].getTag()));
        }

        //上传认证照片至阿里云服务器
        mObjectFiles = AliyunOss.getInstance().uploadObjectFiles(photoFiles, AppContext.getInstance().getLoginUser().getUser_uuid(), 6, "image/jpg", photoUploadCallback);
    }

    private static final int PHOTO_UPLOAD_FAIL = 1237;
    private static final int PHOTO_UPLOAD_PROGRESS = 1238;
    private static final int PHOTO_UPLOAD_SUCCESS = 1239;

    /**
     * The no-argument Handler binds to the looper of the thread building the activity, so dialog
     * updates and finishing run there whatever thread the upload callbacks use.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PHOTO_UPLOAD_PROGRESS:
                    // Shows uploaded count out of three; for example, after the second onSuccess,
                    // hasUploadCount is 2.
                    mPro.setDialogText("已经上传了" + hasUploadCount + "张（总共3张）");
                    break;
                case PHOTO_UPLOAD_SUCCESS:
                    setData();
                    break;
                case PHOTO_UPLOAD_FAIL:
                    // The screen stays open after a failure, so tapping submit again restarts with
                    // the count reset.
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                default:
                    break;
            }
        }
    };

    private AliyunOss.UploadCallback photoUploadCallback = new AliyunOss.UploadCallback() {

        @Override
        public void onSuccess(String objectKey) {
            hasUploadCount++;
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
        }

        // Byte progress is ignored; only per-file completion and the whole batch drive the dialog.
        @Override
        public void onProgress(String objectKey, int byteCount, int totalSize) {
        }

        @Override
        public void onFailure(String objectKey, Exception e, String errorMsg) {
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_FAIL);
        }

        @Override
        public void onSuccessAll(ArrayList<String> urllist) {
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
        }
    };

    /**
     * Copies the object keys in mObjectFiles order into the "images" extra, then sets RESULT_OK
     * and finishes 500 ms later through mHandler.
     */
    private void setData() {

        final ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < mObjectFiles.size(); i++) {
            images.add(mObjectFiles.get(i).objectKey);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("images", images);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, 500);
    }

    /**
     * Enables submit only when every slot's tag is a non-empty path. TextUtils.isEmpty treats a
     * null tag as empty, so a slot never picked counts as missing. For example, with only the
     * first and third picked, the button stays disabled.
     */
    private void checkCanSubmit() {
        boolean canSubmit = true;
        ImageView[] images = new ImageView[]{imageFirst, imageSecond, imageThird};
        for (int i = 0; i < images.length; i++) {
            if (TextUtils.isEmpty((String) images[i].getTag())) {
                canSubmit = false;
            }

        }

        if (canSubmit) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }

    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // An empty or null pick leaves the slot, its tag and the button state unchanged.
            if (resultList == null || resultList.size() == 0) {
                return;
            }

            switch (reqeustCode) {
                case REQUEST_PHOTO_FIRST:
                    ImageLoader.getInstance().displayImage("file://" + resultList.get(0).getPhotoPath(), imageFirst);
                    imageFirst.setTag(resultList.get(0).getPhotoPath());
                    checkCanSubmit();
                    break;
                case REQUEST_PHOTO_SECOND:
                    ImageLoader.getInstance().displayImage("file://" + resultList.get(0).getPhotoPath(), imageSecond);
                    imageSecond.setTag(resultList.get(0).getPhotoPath());
                    checkCanSubmit();
                    break;
                case REQUEST_PHOTO_THIRD:
                    ImageLoader.getInstance().displayImage("file://" + resultList.get(0).getPhotoPath(), imageThird);
                    imageThird.setTag(resultList.get(0).getPhotoPath());
                    checkCanSubmit();
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker errors only show the message; no tag or button state changes.
            AppContext.showToast(errorMsg);
        }
    };

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {

            // Only the left title icon is handled, and it closes without setting a result.
            case R.id.iv_left_title:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the annotated fields and click forwarding through
        // RealPersonAuthActivity$$ViewInjector.
        ButterKnife.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page statistics pair onPageEnd here with onPageStart in onResume under the same
        // TAG.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(TAG);
    }
}
