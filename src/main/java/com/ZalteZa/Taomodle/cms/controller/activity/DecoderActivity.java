/*
 * Scans codes with the camera and acts on the decoded text. A group-join code adds the current
 * user to that group and opens its chat. A web-login code is sent to a login check. Any other
 * non-empty text goes back to the caller as the activity result. The reader is built in initView
 * if camera permission is already held, or later once the permission callback grants it, and
 * onResume/onPause touch the camera only after that. Decoding is switched off while a request is
 * in flight and switched back on through resumeDecoding when the request fails or is rejected, so
 * one code is not submitted again and again.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.PointsOverlayView;
import com.ZalteZa.Taomodle.extend.thirdpart.zxing.android.BeepManager;
import com.ZalteZa.Taomodle.extend.thirdpart.zxing.view.ViewfinderView;
import com.ZalteZa.Taomodle.msg.model.GroupModel;
import com.ZalteZa.Taomodle.msg.model.entity.GroupQR;
import com.ZalteZa.Taomodle.user.model.LoginUser1;
import com.ZalteZa.Taomodle.user.model.entity.CaptureResultBean;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import io.rong.imkit.RongIM;

/**
 * 用于二维码扫描和条形码扫描的类
 */
public class DecoderActivity extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener, CommonTitle.OnCommonTitleClick {

    /**
     * Extra key under which the caller receives either the scanned text or the id of the group
     * that was joined.
     */
    public static final String KEY_RESULT_DATA = "RESULT_DATA";
    private static final String KEY_REDIRECT = "REDIRECT";
    /**
     * Request code used by both Activity-based start overloads, for callers to match in their
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 11;

    private QRCodeReaderView qrCodeReaderView;
    private CommonTitle commonTitle;
    private PointsOverlayView pointsOverlayView;
    private TextView resultTextView;

    private static final String KEY_ORDER_ID = "ORDER_ID";
    private String orderID;

    private String redirect;

    /**
     * Starts with no extras, so getOrderID, getUserType and getRedirect all return null for this
     * launch.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, DecoderActivity.class);
        context.startActivityForResult(starter, REQUEST_CODE);
    }

    private static final String KEY_USER_TYPE = "USER_TYPE";
    private String userType;

    public static void start(Activity context, String uid, String userType, String redirect) {
        Intent starter = new Intent(context, DecoderActivity.class);
        starter.putExtra(KEY_ORDER_ID, uid);
        starter.putExtra(KEY_USER_TYPE, userType);
        starter.putExtra(KEY_REDIRECT, redirect);
        context.startActivityForResult(starter, REQUEST_CODE);
    }

    //启动 扫码登录
    public static void start(Context context, String uid, String userType, String redirect) {
        // A plain Context cannot start for a result, so this launch returns nothing to the caller
        // even when setResult is called later.
        Intent starter = new Intent(context, DecoderActivity.class);
        starter.putExtra(KEY_ORDER_ID, uid);
        starter.putExtra(KEY_USER_TYPE, userType);
        starter.putExtra(KEY_REDIRECT, redirect);
        context.startActivity(starter);
    }


    /**
     * Reads lazily from the launching intent. Because the test is TextUtils.isEmpty, a missing or
     * empty value is read from the intent again on every call. getUserType and getRedirect follow
     * the same pattern.
     */
    public String getOrderID() {
        if (TextUtils.isEmpty(orderID)) {
            orderID = getIntent().getStringExtra(KEY_ORDER_ID);
        }
        return orderID;
    }

    public String getUserType() {
        if (TextUtils.isEmpty(userType)) {
            userType = getIntent().getStringExtra(KEY_USER_TYPE);
        }
        return userType;
    }

    public String getRedirect() {
        if (TextUtils.isEmpty(redirect)) {
            redirect = getIntent().getStringExtra(KEY_REDIRECT);
        }
        return redirect;
    }

    private ViewGroup mainLayout;

    /**
     * Request code matched in onRequestPermissionsResult to recognise the camera request.
     */
    private static final int MY_PERMISSION_REQUEST_CAMERA = 0;


    /**
     * When Android says a rationale should be shown, the request waits until the user taps OK on
     * an indefinite Snackbar. Otherwise a short notice is shown and the request goes out at once.
     * Either way the answer arrives in onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            Snackbar.make(mainLayout, "相机的访问是需要显示的相机预览。",
                    Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(DecoderActivity.this, new
                                    String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
                        }
                    }).show();
        } else {
            Snackbar.make(mainLayout,
                    "没有有效权限，请重新获取拍照权限",
                    Snackbar.LENGTH_SHORT)
                    .show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSION_REQUEST_CAMERA);
        }
    }

    /**
     * Must run only once camera permission is held. Both qrCodeReaderView and beepManager stay
     * null until this runs, and onResume, onPause and resumeDecoding use those nulls to tell
     * whether the reader exists.
     */
    private void initQRCodeReaderView() {
        qrCodeReaderView = (QRCodeReaderView) findViewById(R.id.qrdecoderview);

        commonTitle = (CommonTitle) findViewById(R.id.common_title);
        pointsOverlayView = (PointsOverlayView) findViewById(R.id.points_overlay_view);
        ViewfinderView viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        commonTitle.setOnCommonTitleClick(this);
        beepManager = new BeepManager(this);
        qrCodeReaderView.setOnQRCodeReadListener(this);
        qrCodeReaderView.setQRDecodingEnabled(true);

        // Use this function to change the autofocus interval
        qrCodeReaderView.setAutofocusInterval(1600L);
        // Use this function to enable/disable Torch
        qrCodeReaderView.setTorchEnabled(true);
        qrCodeReaderView.setFrontCamera();
        qrCodeReaderView.setBackCamera();
    }

    private BeepManager beepManager;

    /**
     * Re-enables decoding after a request was rejected or failed. The null check covers the case
     * where the reader was never built.
     */
    private void resumeDecoding() {
        if (qrCodeReaderView != null) {
            qrCodeReaderView.setQRDecodingEnabled(true);
        }
    }


    /**
     * Called by the reader for each decoded code. The branches are tested in order, so text
     * containing both "GroupJoin" and "mallLogin" is treated as a group code.
     */
    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        pointsOverlayView.setPoints(points);

        //扫描群
        if (text.contains("GroupJoin")) {
            // Decoding stops before the join request so that repeated reads of the same code send
            // no further requests. GroupAsyncHttpResponseHandler turns it back on if the join does
            // not succeed.
            qrCodeReaderView.setQRDecodingEnabled(false);
            GroupQR groupQR = GroupQR.newInstance(text);
            GroupModel.addUserToGroup(groupQR.getGroup_uuid(), new GroupAsyncHttpResponseHandler(groupQR.getGroup_uuid(), this));
        }
        //扫描网页登录二维码
        else if (text.contains("mallLogin")) {
            // The text is parsed as JSON into CaptureResultBean. Only an exact "mallLogin" value
            // in ymd triggers the check; otherwise nothing is sent and decoding stays on.
            CaptureResultBean resourceBean = new Gson().fromJson(text, CaptureResultBean.class);
            if (resourceBean.getYmd().equals("mallLogin")) {
                qrCodeReaderView.setQRDecodingEnabled(false);
                // Sends the scanned code together with the user type, redirect and order id from
                // the launching intent, and mHandler handles the reply. The toast confirms the
                // scan, not the login.
                LoginUser1.checkCode(getUserType(), resourceBean.getCode(), getRedirect(), getOrderID(), mHandler);
                Toast.makeText(this, "扫描成功", Toast.LENGTH_SHORT).show();
            }

        } else if (!TextUtils.isEmpty(text)) {
            // Any other non-empty text is returned to the caller with RESULT_OK and the screen
            // closes.
            Intent intent = new Intent();
            intent.putExtra(KEY_RESULT_DATA, text);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            AppContext.showToast("扫描数据无效");
        }

    }

    /**
     * Handles the reply to the web-login check. OK closes the screen. A rejection shows the server
     * message and resumes decoding, except for code -9: that code clears the stored login and
     * shows the token-loss dialog instead of resuming.
     */
    private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                finish();
            } else {
                AppContext.showToast(result.getMsg());
                if (result.getCode() != -9) {
                    resumeDecoding();
                }
            }
            if (result.getCode() == -9) {//token过期
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(DecoderActivity.this).show();
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
            resumeDecoding();
        }
    };

    /**
     * Holds the activity explicitly and checks isDestroy before using it. A successful join and
     * the server message "您已加入群组中" (already a member) are handled the same way: the group id is
     * set as the result, the group chat opens and the activity finishes.
     */
    static class GroupAsyncHttpResponseHandler extends AsyncHttpResponseHandler {

        private String groupid;


        BaseActivity activity;

        public GroupAsyncHttpResponseHandler(String groupid, BaseActivity activity) {
            this.groupid = groupid;
            this.activity = activity;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
            // instanceof is false for a null activity, so this line also skips a missing activity.
            if (activity instanceof DecoderActivity && !activity.isDestroy) {
                ((DecoderActivity) activity).resumeDecoding();
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            if (activity != null && !activity.isDestroy) {
                Result result = Result.newInstance(responseBody);
                if (result.OK()) {

                    Intent intent = new Intent();
                    intent.putExtra(KEY_RESULT_DATA, groupid);
                    activity.setResult(RESULT_OK, intent);
                    RongIM.getInstance().startGroupChat(activity, groupid, null);
                    activity.finish();
                } else {
                    // Exact match on the server message; any other rejection shows its message and
                    // resumes scanning.
                    if (result.getMsg().equals("您已加入群组中")) {
                        Intent intent = new Intent();
                        intent.putExtra(KEY_RESULT_DATA, groupid);
                        activity.setResult(RESULT_OK, intent);
                        RongIM.getInstance().startGroupChat(activity, groupid, null);
                        activity.finish();
                    } else {
                        AppContext.showToast(result.getMsg());
                        if (activity instanceof DecoderActivity) {
                            ((DecoderActivity) activity).resumeDecoding();
                        }
                    }
                }
            }


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the reader is only set up once the camera permission is granted
        if (beepManager != null) {
            beepManager.updatePrefs();
        }
        if (qrCodeReaderView != null) {
            // Restarts the camera each time the screen returns to the foreground, paired with
            // stopCamera in onPause.
            qrCodeReaderView.startCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (beepManager != null) {
            beepManager.close();
        }
        if (qrCodeReaderView != null) {
            qrCodeReaderView.stopCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Builds the reader only for the camera request, with a single granted result, and only if
        // it is not already built. A denial leaves the reader null, so the camera never starts.
        if (requestCode == MY_PERMISSION_REQUEST_CAMERA && grantResults.length == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && qrCodeReaderView == null) {
            initQRCodeReaderView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decoder;
    }

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            // Closing through the title leaves the result unset, so a caller started for a result
            // receives RESULT_CANCELED.
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        // Must be found before requestCameraPermission, which anchors its Snackbar on this layout.
        mainLayout = (ViewGroup) findViewById(R.id.main_layout);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager
                .PERMISSION_GRANTED) {
            initQRCodeReaderView();
        } else {
            requestCameraPermission();
        }
    }

    @Override
    public void initData() {

    }


}
