/*
 * Screen for sending written feedback with optional photos. Photos are picked through a
 * permission-gated gallery and shown in a grid. On submit, the text is checked, the grid's file
 * paths are uploaded, and the upload callback hands the returned URLs to mHandler. mHandler then
 * posts the text and URLs to the server, and mFeedbackHandler finishes the screen or shows the
 * server's message. The progress dialog opened on submit is closed only by the handler's success
 * or failure branch.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.AliyunOss;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.GridImageView;
import com.ZalteZa.Taomodle.extend.customize.GridImageViewAdapter;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.GalleryFinal;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo;
import com.ZalteZa.Taomodle.user.model.FeedbackModel;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class FeedbackActivity extends BaseActivity {

    @InjectView(R.id.feedback_title)
    CommonTitle feedbackTitle;
    @InjectView(R.id.feedback_picture)
    GridImageView feedbackPicture;
    @InjectView(R.id.tv_describe)
    TextView tvDescribe;
    @InjectView(R.id.et_feed_back)
    EditText etFeedBack;
    @InjectView(R.id.head_image)
    ImageView headImage;

    private String productPicPath;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_setting_feedback;
    }

    @Override
    public void initView() {
        // 进度条
        mPro = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mPro.getProgressHelper().setBarColor(Color.BLUE);
        mPro.setTitleText("上传中...");
        // Not cancelable, so the user cannot dismiss it while the upload runs; only mHandler
        // closes it.
        mPro.setCancelable(false);

        feedbackTitle.setOnCommonTitleClick(this);
        // The adapter's items are plain local file paths, which is also what the submit branch
        // reads back via getImgDataList.
        feedbackPicture.setAdapter(new GridImageViewAdapter<String>() {
            // 显示内容Url或Path的方式, 默认为文件路径
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String path) {
                productPicPath = "file://" + path;
                Picasso.with(context).load(productPicPath).centerCrop().resize(400, 400).into(imageView);
            }

            @Override
            protected int getShowStyle() {
                return 0;
            }

            @Override
            protected void onAddClick(Context context, List<String> imageDataList) {
                // The gallery opens only if both camera and storage access are granted; any denial
                // shows a toast and nothing else happens.
                RxPermissions.getInstance(FeedbackActivity.this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    // Chosen photos come back through mOnHanlderResultCallback,
                                    // which refills the grid.
                                    GalleryFinal.openGalleryMuti(100, 3, mOnHanlderResultCallback);
                                } else {
                                    AppContext.showToast("请开启所有权限");
                                }
                            }
                        });
            }

            @Override
            protected void onItemImageClick(Context context, int index, List<String> list) {
                super.onItemImageClick(context, index, list);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            // Submit path: collect the grid's paths as Files, validate the text, show the dialog,
            // then start the upload; the server post waits until every file is uploaded.
            case R.id.tv_right_title:
                //从adapter选中的图片路径productPicPathList,然后调用阿里云上传图片
                List<String> tempList = new ArrayList<>();
                tempList = feedbackPicture.getImgDataList();
                // Cleared first so a second submit does not resend files gathered by an earlier
                // tap.
                productPicPathList.clear();
                if (tempList != null && tempList.size() > 0) {
                    for (int i = 0; i < tempList.size(); i++) {
                        productPicPathList.add(new File(tempList.get(i)));
                    }
                }
                // Only the text is checked; an empty photo list still goes on to the upload call.
                if (checkFeedbackContent()) {
                    mPro.show();
                    mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
                    // Files are uploaded under the logged-in user's uuid; the results arrive in
                    // feedbackUploadCallback.
                    AliyunOss.getInstance().uploadObjectFiles(productPicPathList,
                            AppContext.getInstance().getLoginUser().getUser_uuid(), 4, "image/jpg", feedbackUploadCallback);
                }
                break;
        }
    }

    private boolean checkFeedbackContent() {
        // The text is trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(etFeedBack.getText().toString().trim())) {
            AppContext.showToast("意见不能为空！");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so the injected fields are null
        // before then.
        ButterKnife.inject(this);
    }

    /**
     * Rebuilt on each submit from the grid's paths; productPicture receives the URLs returned for
     * those files.
     */
    private ArrayList<File> productPicPathList = new ArrayList<>();
    private ArrayList<String> productPicture = new ArrayList<>();
    private SweetAlertDialog mPro;
    private static final int PHOTO_UPLOAD_FAIL = 0x2d;
    private static final int PHOTO_UPLOAD_PROGRESS = 0x2e;
    private static final int PHOTO_UPLOAD_SUCCESS = 0x2f;
    /**
     * The no-argument Handler runs on the thread that built the activity, so the upload callbacks
     * post here instead of touching views or the dialog directly.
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
                    AppContext.showToast("上传成功！");
                    mPro.dismiss();
                    // The feedback is posted only after every upload succeeds, sending the current
                    // trimmed text together with the uploaded URLs.
                    FeedbackModel.feedBack(etFeedBack.getText().toString().trim(), productPicture, mFeedbackHandler);
                    break;
            }
        }
    };

    private AsyncHttpResponseHandler mFeedbackHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is decoded with the platform's default charset before Gson maps it to
            // Result.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                finish();
            } else {
                AppContext.showToast(result.getMsg());
            }
            // Checked after the OK branch, so a -9 reply shows the server message, then clears the
            // stored login and shows the token-loss dialog.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    private AliyunOss.UploadCallback feedbackUploadCallback = new AliyunOss.UploadCallback() {
        @Override
        public void onSuccess(String objectKey) {
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
        }

        @Override
        public void onSuccessAll(ArrayList<String> urllist) {
            // Replaces rather than appends, so URLs from an earlier attempt never reach the post.
            productPicture.clear();
            productPicture.addAll(urllist);
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);

        }

        @Override
        public void onProgress(String objectKey, int byteCount, int totalSize) {
        }

        @Override
        public void onFailure(String objectKey, Exception e, String ossErr) {
            // A failure on any file dismisses the dialog with a network toast; the feedback is not
            // posted.
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_FAIL);
        }
    };


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            List<String> list = new ArrayList<>();
            // A null result list leaves the grid unchanged; otherwise each PhotoInfo is reduced to
            // its path before display.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    list.add(resultList.get(i).getPhotoPath());
                }
                feedbackPicture.setImageData(list, false);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(FeedbackActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the calls in onResume so the analytics page time covers only while the
        // screen is visible.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("FeedbackActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("FeedbackActivity");
    }

}
