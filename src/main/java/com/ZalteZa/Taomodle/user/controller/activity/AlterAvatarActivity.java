/*
 * Lets the logged-in user replace their avatar. Once camera and storage permission are granted,
 * the user picks a photo from the gallery. The first photo is uploaded to Aliyun OSS under the
 * user's uuid, and the returned object name is sent to the server through AvatarModel.setAvatar.
 * The OSS callbacks only post message codes to mHandler, which dismisses the progress dialog and
 * then either shows a failure toast or starts the server call. When the server accepts the avatar,
 * the local file is displayed and the cached login user gets the new avatar URL. Cancel and the
 * title's back icon both return RESULT_OK.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.AliyunOss;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.GalleryFinal;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo;
import com.ZalteZa.Taomodle.user.model.AvatarModel;
import com.ZalteZa.Taomodle.user.model.entity.User1;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlterAvatarActivity extends BaseActivity {

    @InjectView(R.id.imageview_big)
    SimpleDraweeView imageviewBig;
    @InjectView(R.id.btn_alter_avater)
    TextView btnAlterAvater;
    @InjectView(R.id.btn_set_info)
    TextView btnSetInfo;
    @InjectView(R.id.btn_cancel)
    TextView btnCancel;
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;

    /**
     * Shown when an upload starts. mHandler dismisses it on both failure and success.
     */
    private MyProgressDialog mPro;
    /**
     * Filled only in onSuccessAll. mHandler reads element 0 as the avatar name sent to the server.
     */
    private List<String> uploadAvatar = new ArrayList<>(); //上传图片的名字集合  后台需要同时发送上传至oss的名字给后台
    /**
     * Rebuilt on each gallery result so that it holds just the first picked photo.
     */
    private ArrayList<File> uploadPic = new ArrayList<>(); //上传图片文件集合    上传至oss
    /**
     * Local paths of the picked photos. Element 0 is both the upload source and the image shown
     * once the server accepts it.
     */
    private List<String> mHeadList = new ArrayList<>();
    /**
     * Message codes for mHandler. PROGRESS is posted for each uploaded file, but handleMessage has
     * no case for it, so it has no effect.
     */
    private static final int AVATAR_UPLOAD_FAIL = 60;
    private static final int AVATAR_UPLOAD_PROGRESS = 61;
    private static final int AVATAR_UPLOAD_SUCCESS = 62;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_alter_avatar;
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        // Shows the avatar currently stored on the cached login user until a new one is accepted.
        imageviewBig.setImageURI(Uri.parse(AppContext.getInstance().getLoginUser().getAvatar_url()));
        mPro = new MyProgressDialog(AlterAvatarActivity.this, "上传中...");
    }

    @Override
    public void initData() {
    }


    @OnClick({R.id.btn_cancel, R.id.btn_alter_avater, R.id.btn_set_info})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_alter_avater:
                AgentUtils.onEvent(AlterAvatarActivity.this, "v3_change_avatar");
                // Both permissions are requested together, and the subscriber receives a single
                // boolean that is true only when all were granted.
                RxPermissions.getInstance(AlterAvatarActivity.this).request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        GalleryFinal.openGalleryMuti(100, 1, mOnHanlderResultCallback);
                                    } else {
                                        AppContext.showToast("请开启所有权限");
                                    }
                                }
                        );
                break;
            case R.id.btn_set_info:
                AgentUtils.onEvent(AlterAvatarActivity.this, "v3_setting_personinfo");
                UIHelper.showPersonInfoActivity(AlterAvatarActivity.this, 123);
                break;
        }
    }

    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Created with the activity's thread looper, so the dialog, toasts and the follow-up network
     * call run on the main thread even though they are triggered from OSS callbacks.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AVATAR_UPLOAD_FAIL:
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                case AVATAR_UPLOAD_SUCCESS:
                    mPro.dismiss();
                    // With one file uploaded, index 0 of uploadAvatar is that file's object name,
                    // and mModifyAvatarHandler handles the server reply.
                    AvatarModel.setAvatar(uploadAvatar.get(0),mModifyAvatarHandler);
                    break;
            }
        }

    };

    private AsyncHttpResponseHandler mModifyAvatarHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is parsed twice: first as a generic Result for the status and message, then
            // as AvatarModel to read data.avatar_url.
            Result resultModel = new Gson().fromJson(new String(responseBody), Result.class);
            if (resultModel.OK()) {
                // Displays the local file that was just uploaded instead of downloading it again
                // from the new URL.
                ImageLoader.getInstance().displayImage("file://" + mHeadList.get(0), imageviewBig);
                AvatarModel avatarModel = new Gson().fromJson(new String(responseBody), AvatarModel.class);
                User1 userModel = AppContext.getInstance().getLoginUser();
                // Copies the server-returned URL into the login user and hands the updated user to
                // updateUserInfo.
                userModel.setAvatar_url(avatarModel.getData().getAvatar_url());
                AppContext.getInstance().updateUserInfo(userModel);
            } else {
                AppContext.showToast(resultModel.getMsg());
            }

            // Checked separately from OK(): code -9 clears the stored login info and shows the
            // token-loss dialog.
            if (resultModel.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Only a toast with the HTTP status is shown. The displayed avatar and the cached user
            // stay unchanged.
            AppContext.showToast("网络出错" + statusCode);
        }

    };


    //相册回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Cleared before the null check, so a null result leaves mHeadList empty and nothing
            // is uploaded.
            mHeadList.clear();
            if (resultList != null) {  //获得图片集合
                for (int i = 0; i < resultList.size(); i++) {
                    mHeadList.add(resultList.get(i).getPhotoPath());
                }
                mPro.show();
                // Both upload lists are reset here, so onSuccessAll's addAll leaves index 0
                // pointing at this upload's name.
                uploadPic.clear();
                uploadAvatar.clear();
                uploadPic.add(new File(mHeadList.get(0)));
                // Uploads with content type image/jpg, keyed by the user's uuid. The results
                // arrive in avatarUploadCallback.
                AliyunOss.getInstance().uploadObjectFiles(uploadPic, AppContext.getInstance().getLoginUser().getUser_uuid(), 1, "image/jpg", avatarUploadCallback);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(AlterAvatarActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Each callback only posts a message code to mHandler, which does all the UI work and the
     * server call.
     */
    private AliyunOss.UploadCallback avatarUploadCallback = new AliyunOss.UploadCallback() {
        @Override
        public void onSuccess(String objectKey) {  //上传单张图片成功
            mHandler.sendEmptyMessage(AVATAR_UPLOAD_PROGRESS);
        }

        @Override
        public void onSuccessAll(ArrayList<String> urllist) {  //上传完所有图片返回的集合
            uploadAvatar.addAll(urllist);
            mHandler.sendEmptyMessage(AVATAR_UPLOAD_SUCCESS);
        }

        @Override
        public void onProgress(String objectKey, int byteCount, int totalSize) {
        }

        @Override
        public void onFailure(String objectKey, Exception e, String msg) {
            // A failure on any file posts the fail code, which dismisses the dialog and shows a
            // network toast.
            mHandler.sendEmptyMessage(AVATAR_UPLOAD_FAIL);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and the @OnClick handler to this activity's views.
        ButterKnife.inject(this);
    }


    @Override
    protected void onPause() {
        /**统计页面*/
        super.onPause();
        MobclickAgent.onPause(this);
        // Uses the same page name as onPageStart in onResume so the analytics can pair the two
        // calls.
        MobclickAgent.onPageEnd("AlterAvatarActivity");
    }

    @Override
    protected void onResume() {
        /**统计时长*/
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AlterAvatarActivity");
    }
}
