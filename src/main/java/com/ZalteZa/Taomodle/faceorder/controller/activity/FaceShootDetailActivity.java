/*
 * Screen for editing a shoot's deposit, shooting requirements and up to 12 reference images,
 * prefilled from a ProductMain passed in the start intent. Text watchers keep the bottom confirm
 * bar enabled only while both text fields are non-blank. The image grid's add button asks for
 * camera and storage permission before opening a multi-picker. On confirm, images are split into
 * local files under external storage and already-stored keys, and local files are uploaded through
 * AliyunOss, whose callbacks report back through mHandler. On success the handler posts a new
 * ProductMain on AppBus and closes the screen.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.AliyunOss;
import com.ZalteZa.Taomodle.common.util.AppBus;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.GridImageView;
import com.ZalteZa.Taomodle.extend.customize.GridImageViewAdapter;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.GalleryFinal;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo;
import com.ZalteZa.Taomodle.faceorder.model.entity.ProductMain;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class FaceShootDetailActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    /**
     * Extra key under which start stores the ProductMain and getProductMain reads it back.
     */
    private static final String KEY_PARAMS = "PARAMS";
    @InjectView(R.id.wallet_settings_title)
    CommonTitle walletSettingsTitle;
    @InjectView(R.id.et_photo_require)
    EditText etPhotoRequire;
    @InjectView(R.id.giv_product)
    GridImageView givProduct;
    @InjectView(R.id.btn_confirm)
    CommonBottomBar btnConfirm;
    @InjectView(R.id.et_deposit)
    EditText etDeposit;

    private String deposit;             // 拍摄定金
    /**
     * Like deposit, filled only when the success message is handled, from the trimmed field text.
     */
    private String shootRequire;
    /**
     * Images shown when the screen opens, taken from the prefilled product.
     */
    private List<String> mImageList = new ArrayList<>(); //image List

    /**
     * References posted on success: the uploaded URLs from onSuccessAll, followed by the
     * historyProductPicture entries.
     */
    private ArrayList<String> referPicture = new ArrayList<>();
    private ArrayList<String> referImageList = new ArrayList<>();
    /**
     * Grid images whose path starts with the external storage root; only these are uploaded on
     * confirm.
     */
    private ArrayList<File> referPicPathList = new ArrayList<>();
    /**
     * Grid images not under external storage, treated as already stored and passed on unchanged.
     */
    private ArrayList<String> historyProductPicture = new ArrayList<>();

    private MyProgressDialog mPro;
    private int hasUploadCount;
    /**
     * Message codes sent to mHandler by the confirm handler and the upload callback.
     */
    private static final int REFER_PHOTO_UPLOAD_FAIL = 50;
    private static final int REFER_PHOTO_UPLOAD_PROGRESS = 51;
    private static final int REFER_PHOTO_UPLOAD_SUCCESS = 52;

    /**
     * getProductMain reads the extra back with getSerializableExtra, so it is stored through the
     * Serializable overload.
     */
    public static void start(Context context, ProductMain productMain) {
        Intent starter = new Intent(context, FaceShootDetailActivity.class);
        starter.putExtra(KEY_PARAMS, productMain);
        context.startActivity(starter);
    }

    ProductMain	productMain;
    /**
     * Reads the intent extra once and caches it. Returns null when the screen was started without
     * one, and initData then leaves the fields and grid empty.
     */
    public ProductMain getProductMain(){
        if(productMain == null){
            productMain = (ProductMain)getIntent().getSerializableExtra(KEY_PARAMS);
        }
        return productMain;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_ac_shootdetail;
    }

    @Override
    public void initView() {
        // Registers this activity for title and bottom bar clicks and creates the upload dialog.
        // Both text watchers re-check the confirm bar after every edit.
        walletSettingsTitle.setOnCommonTitleClick(this);
        btnConfirm.setOnCommonBottomBarClick(this);
        mPro = new MyProgressDialog(FaceShootDetailActivity.this, "上传中...");

        etDeposit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBottomBarClicable();
            }
        });

        etPhotoRequire.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBottomBarClicable();
            }
        });
    }

    @Override
    public void initData() {
        // Clearing first keeps a repeated initData from duplicating the prefilled images.
        mImageList.clear();
        if(getProductMain() != null){
            ProductMain productMain = getProductMain();
            etDeposit.setText(productMain.getDeposit());
            etPhotoRequire.setText(productMain.getShootRequire());
            mImageList.addAll(productMain.getImages());
        }

        // Caps the grid at 12 images; the picker limit in onAddClick subtracts the current count
        // from the same 12.
        givProduct.setMaxItem(12);
        givProduct.setImageData(mImageList,false);

        givProduct.setAdapter(new GridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                String newPath = "";
                if(!TextUtils.isEmpty(s) && (s.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath()))){
                    newPath = "file://" + s;
                }else{
                    newPath = "http://static.photos.example/" +s;
                }
                Picasso.with(context).load(newPath).centerCrop().resize(400,400).into(imageView);
            }

            @Override
            protected void onAddClick(Context context, List<String> images) {
                // RxPermissions emits a single granted value for the combined request, true only
                // when both permissions are granted.
                RxPermissions.getInstance(FaceShootDetailActivity.this)
                        .request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted){//已授予权限
                                    // With 5 images already in the grid, the picker allows at most
                                    // 12 - 5 = 7 more. Request code 100 comes back to
                                    // mOnHanlderResultCallback.
                                    GalleryFinal.openGalleryMuti(100, 12 - givProduct.getImgDataList().size(), mOnHanlderResultCallback);
                                }else {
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
            protected void onItemImageClick(Context context, int index, List<String> images) {
                super.onItemImageClick(context, index, images);
            }
        });
        // Sets the confirm bar state for the prefilled text.
        checkBottomBarClicable();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkBottomBarClicable() {
        // Both fields are checked after trimming, so a deposit of only spaces keeps the bar
        // unselected and its middle text unclickable.
        if(!TextUtils.isEmpty(etDeposit.getText().toString().trim()) && !TextUtils.isEmpty(etPhotoRequire.getText().toString().trim())){
            btnConfirm.setSelected(true);
            btnConfirm.getTlMiddleText().setClickable(true);
        }else{
            btnConfirm.setSelected(false);
            btnConfirm.getTlMiddleText().setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onCommonTitleClick(View view) {
        // Only the left title icon acts, closing the screen without posting anything.
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCommonBottomBarClick(View view) {
        switch (view.getId()){
            // The confirm tap is identified by the id rl_common_title.
            case R.id.rl_common_title:
                List<String> tempList = new ArrayList<>();
                tempList = givProduct.getImgDataList();
                // Both lists are rebuilt from the grid's current contents on every confirm, so a
                // retry after a failed upload does not repeat entries.
                referPicPathList.clear();
                historyProductPicture.clear();
                if(tempList != null && tempList.size() >0){
                    for(int i= 0; i<tempList.size(); i++){
                        // Uses the same external storage prefix rule as onDisplayImage to decide
                        // which images still need uploading.
                        if(tempList.get(i).startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())){
                            referPicPathList.add(new File(tempList.get(i)));
                        }else{
                            historyProductPicture.add(tempList.get(i));
                        }
                    }
                }
                if(checkReferProductContent()){
                    mPro.show();
                    mHandler.sendEmptyMessage(REFER_PHOTO_UPLOAD_PROGRESS);
                    // Validation requires at least one non-empty list. So when there are no local
                    // files, the history branch always posts success. Uploads are filed under the
                    // logged-in user's uuid with type image/jpg.
                    if(referPicPathList != null && referPicPathList.size() >0){
                        AliyunOss.getInstance().uploadObjectFiles(referPicPathList, AppContext.getInstance().getLoginUser().getUser_uuid(),(byte)7, "image/jpg", referUploadCallback);
                    }else{
                        if(historyProductPicture != null && historyProductPicture.size() >0){
                            mHandler.sendEmptyMessage(REFER_PHOTO_UPLOAD_SUCCESS);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks in a fixed order and toasts only the first failure: empty deposit, deposit rejected
     * by NumberUtils.isDouble, empty requirement, then no images at all. Returns true only when
     * every check passes.
     */
    private boolean checkReferProductContent() {
        boolean isContent = false;
        if(TextUtils.isEmpty(etDeposit.getText().toString().trim())){
            AppContext.showToast("押金不能为空！");
        }else if(!NumberUtils.isDouble(etDeposit.getText().toString().trim())){
            AppContext.showToast("押金格式有误！");
        }else if(TextUtils.isEmpty(etPhotoRequire.getText().toString().trim())){
            AppContext.showToast("拍摄要求不能为空！");
        }else if(referPicPathList.size()<1 && historyProductPicture.size()<1){
            AppContext.showToast("拍摄参考图必须大于1张！");
        }else{
            isContent = true;
        }
        return isContent;
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback(){
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            List<String> mImageList = new ArrayList<String>();   //存储图片
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    mImageList.add(resultList.get(i).getPhotoPath());
                }
                givProduct.setImageData(mImageList,false);
            }
        }
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(FaceShootDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and can
     * touch the dialog and views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFER_PHOTO_UPLOAD_PROGRESS:
                    break;
                case REFER_PHOTO_UPLOAD_SUCCESS:
                    AppContext.showToast("上传成功！");
                    mPro.dismiss();
                    Intent intent = new Intent();
                    deposit = etDeposit.getText().toString().trim();
                    shootRequire = etPhotoRequire.getText().toString().trim();
                    // History keys go after the uploaded URLs, so the posted list holds new
                    // uploads first, then kept images.
                    if(historyProductPicture != null && historyProductPicture.size()>0){
                        for(int j=0;j<historyProductPicture.size();j++){
                            referPicture.add(historyProductPicture.get(j));
                        }
                    }
                    // The result leaves this screen as an AppBus event rather than an activity
                    // result.
                    AppBus.getInstance().post(new ProductMain(deposit, shootRequire, referPicture));
                    finish();
                    break;
                case REFER_PHOTO_UPLOAD_FAIL:
                    // Failure only dismisses the dialog and toasts. The text and grid stay as they
                    // were, so the user can confirm again.
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                default:
                    break;
            }
        }
    };

    // 阿里云上传回调
    private AliyunOss.UploadCallback referUploadCallback = new AliyunOss.UploadCallback() {
        @Override
        public void onSuccess(String objectKey) {
            // A single file's success only counts and pings the handler; the final URL list
            // arrives through onSuccessAll.
            hasUploadCount += 1;
            mHandler.sendEmptyMessage(REFER_PHOTO_UPLOAD_PROGRESS);
        }

        @Override
        public void onProgress(String objectKey, int byteCount, int totalSize) {

        }

        @Override
        public void onFailure(String objectKey, Exception e, String erroMsg) {
            // Any failure reported here dismisses the dialog through the handler.
            mHandler.sendEmptyMessage(REFER_PHOTO_UPLOAD_FAIL);
        }

        @Override
        public void onSuccessAll(ArrayList<String> urlList) {
            // Replaces earlier contents with the uploaded URLs before the success message appends
            // the history keys.
            referPicture.clear();
            referPicture.addAll(urlList);
            mHandler.sendEmptyMessage(REFER_PHOTO_UPLOAD_SUCCESS);
        }
    };

}
