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
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.AliyunOss;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.GridImageView;
import com.ZalteZa.Taomodle.extend.customize.GridImageViewAdapter;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.GalleryFinal;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShootDetailActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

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
    /**
     * Replaced in initData by the list from the intent. After that the grid, not this field, holds
     * the images being edited.
     */
    private List<String> mImageList = new ArrayList<>();
    private String deposit;
    private String shootRequire;

    @Override
    protected int getLayoutId() {
        return R.layout.order_ac_shootdetail;
    }

    @Override
    public void initView() {
        walletSettingsTitle.setOnCommonTitleClick(this);

        btnConfirm.setOnCommonBottomBarClick(this);

        // Shown when a confirm passes validation and dismissed by the handler on either success or
        // failure.
        mPro = new MyProgressDialog(this, "上传中...");

        // Each edit re-runs checkBottomBarClicable, so the confirm bar follows the field's content
        // as the user types.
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
        mImageList.clear();
        Intent intent = getIntent();
        deposit = intent.getStringExtra("deposit");
        shootRequire = intent.getStringExtra("shootRequire");
        // This replaces the cleared list with the caller's list, so the clear above has no effect
        // on what the grid shows.
        mImageList = getIntent().getStringArrayListExtra("referImageList");

        etDeposit.setText(deposit);
        etPhotoRequire.setText(shootRequire);

        // The same limit of 12 sets how many more images the gallery may return. For example, with
        // 5 shown, onAddClick asks for at most 12 - 5 = 7.
        givProduct.setMaxItem(12);
        givProduct.setImageData(mImageList, false);
        givProduct.setAdapter(new GridImageViewAdapter<String>() {
            protected void onDisplayImage(Context context, ImageView imageView, String path) {
                if (path != null && path.length() > 0 && path.startsWith("http://static")) {
                    Picasso.with(context)
                            .load(path)
                            .centerCrop()
                            .resize(400, 400)
                            .into(imageView);
                } else {
                    Picasso.with(context)
                            .load("file://" + path)
                            .centerCrop()
                            .resize(400, 400)
                            .into(imageView);
                }
            }

            protected int getShowStyle() {
                return 0;
            }

            @Override
            protected void onAddClick(Context mActivity, List<String> imageList) {
                // The subscriber gets true only when both camera and storage permissions are
                // granted. Otherwise nothing opens and only a toast is shown.
                RxPermissions.getInstance(ShootDetailActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        GalleryFinal.openGalleryMuti(100, 12 - givProduct.getImgDataList().size(), mOnHanlderResultCallback);
                    } else {
                        AppContext.showToast("请开启所有权限");
                    }
                });
            }

            @Override
            protected void onItemImageClick(Context context, int index, List<String> imageList) {
                super.onItemImageClick(context, index, imageList);
            }

            @Override
            protected void onDeleteImageClick() {
                checkBottomBarClicable();
            }
        });

        // Sets the bar's first state from the prefilled values, because setText above runs before
        // any watcher can be relied on.
        checkBottomBarClicable();
    }

    /**
     * Receives the paths chosen in the gallery. A null result list leaves the grid and the confirm
     * bar unchanged, while an error message is shown as a toast.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            List<String> list = new ArrayList<>();
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    list.add(resultList.get(i).getPhotoPath());
                }
                givProduct.setImageData(list, false);
                checkBottomBarClicable();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ShootDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A blank deposit, a blank requirement or an empty grid each disable the bar. Blank is judged
     * after trimming. The bar's selected look and the clickability of its middle text are always
     * switched together.
     */
    private void checkBottomBarClicable() {
        if (TextUtils.isEmpty(etDeposit.getText().toString().trim()) || TextUtils.isEmpty(etPhotoRequire.getText().toString().trim()) || givProduct.getImgDataList().size() <= 0) {
            btnConfirm.setSelected(false);
            btnConfirm.getTlMiddleText().setClickable(false);
        } else {
            btnConfirm.setSelected(true);
            btnConfirm.getTlMiddleText().setClickable(true);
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
        // Binds the @InjectView fields through the injector, so they are set only after this call.
        ButterKnife.inject(this);
    }

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            // The back icon closes the screen without setting a result.
            case R.id.iv_left_title:
                finish();
                break;
        }

    }

    private MyProgressDialog mPro;
    /**
     * Message codes that mHandler switches on. PROGRESS is posted but handled as a no-op.
     */
    private final static int REFER_PHOTO_UPLOAD_FAIL = 50;
    private final static int REFER_PHOTO_UPLOAD_PROGRESS = 51;
    private final static int REFER_PHOTO_UPLOAD_SUCCESS = 52;

    /**
     * Holds the uploaded URLs plus the kept remote ones once an upload succeeds, and is sent back
     * as "referPicture".
     */
    private ArrayList<String> referPicture = new ArrayList<>();
    private ArrayList<String> referImageList = new ArrayList<>();
    private ArrayList<File> referPicPathList = new ArrayList<>();
    private ArrayList<String> historyProductPicture = new ArrayList<>();
    /**
     * Counts per-file upload successes and is incremented from the callback.
     */
    private int hasUploadCount;
    /**
     * A Handler built with no Looper binds to the thread that creates the activity. Upload results
     * therefore reach dialogs, toasts and finish() through messages on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //文件上传精度监听
                case REFER_PHOTO_UPLOAD_PROGRESS:
                    break;
                case REFER_PHOTO_UPLOAD_SUCCESS:
                    AppContext.showToast("上传成功！");
                    mPro.dismiss();

                    Intent intent = new Intent();
                    // The edited text is copied back, also when the intent supplied no value.
                    deposit = etDeposit.getText().toString().trim();
                    shootRequire = etPhotoRequire.getText().toString().trim();
                    // Kept remote images go after the newly uploaded URLs. For example, 2 uploads
                    // and 1 kept image give 3 URLs in referPicture, with the uploaded ones first.
                    if (historyProductPicture != null && historyProductPicture.size() > 0) {
                        for (int i = 0; i < historyProductPicture.size(); i++) {
                            referPicture.add(historyProductPicture.get(i));
                        }
                    }

                    intent.putExtra("deposit", deposit);
                    intent.putExtra("shootRequire", shootRequire);
                    intent.putStringArrayListExtra("referPicture", referPicture);
                    // Returns the grid's mixed list of local paths and remote URLs, so the caller
                    // can prefill this screen again. The cast throws ClassCastException unless
                    // getImgDataList returns an ArrayList.
                    intent.putStringArrayListExtra("referImageList",
                            (ArrayList<String>)givProduct.getImgDataList());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;

                case REFER_PHOTO_UPLOAD_FAIL:
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Called by AliyunOss during uploadObjectFiles. Each outcome is turned into a handler message
     * instead of touching the UI directly.
     */
    private AliyunOss.UploadCallback referUploadCallback = new AliyunOss.UploadCallback() {
        @Override
        public void onSuccess(String objectKey) {
            hasUploadCount++;
            mHandler.sendEmptyMessage(REFER_PHOTO_UPLOAD_PROGRESS);
        }

        @Override
        public void onProgress(String objectKey, int byteCount, int totalSize) {
        }

        @Override
        public void onFailure(String objectKey, Exception ex, String errMsg) {
            // A failure on any file posts FAIL, which dismisses the dialog and asks the user to
            // check the network.
            mHandler.sendEmptyMessage(REFER_PHOTO_UPLOAD_FAIL);
        }

        @Override
        public void onSuccessAll(ArrayList<String> urllist) {
            // The full URL list replaces the previous contents, so URLs from an earlier confirm
            // don't pile up before the remote ones are appended.
            referPicture.clear();
            referPicture.addAll(urllist);
            mHandler.sendEmptyMessage(REFER_PHOTO_UPLOAD_SUCCESS);
        }
    };

    @Override
    public void onCommonBottomBarClick(View view) {
        switch (view.getId()) {
            // The bar reports its click with id rl_common_title. Any other id is ignored.
            case R.id.rl_common_title:
                List<String> tempList = new ArrayList<>();
                tempList = givProduct.getImgDataList();

                // Both lists are cleared before the split, so each confirm reflects only the
                // grid's current images.
                referPicPathList.clear();
                historyProductPicture.clear();

                if (tempList != null && tempList.size() > 0) {
                    for (int i = 0; i < tempList.size(); i++) {
                        // Sorts each grid entry into a remote URL to keep or a local file to
                        // upload.
                        if (tempList.get(i).startsWith("http://static")) {
                            historyProductPicture.add(tempList.get(i));
                        } else {
                            referPicPathList.add(new File(tempList.get(i)));
                        }
                    }
                }

                //首先检查内容
                if (checkReferProductContent()) {
                    // The dialog opens before any upload starts. With local files the callback
                    // later posts SUCCESS or FAIL. With only remote images SUCCESS is posted
                    // directly and no upload runs.
                    mPro.show();
                    mHandler.sendEmptyMessage(REFER_PHOTO_UPLOAD_PROGRESS);
                    if (referPicPathList != null && referPicPathList.size() > 0) {
                        AliyunOss.getInstance().uploadObjectFiles(referPicPathList, AppContext.getInstance().getLoginUser().getUser_uuid(), 7, "image/jpg",
                                referUploadCallback);
                    } else {
                        if (historyProductPicture != null && historyProductPicture.size() > 0) {
                            mHandler.sendEmptyMessage(REFER_PHOTO_UPLOAD_SUCCESS);
                        }
                    }

                }
                break;
        }
    }


    /**
     * Checks in order and toasts only the first problem. These are a blank deposit, a deposit that
     * NumberUtils.isDouble rejects, a blank requirement, and no images at all. It reads the lists
     * rebuilt just before in onCommonBottomBarClick, so it must run after that split.
     */
    private boolean checkReferProductContent() {
        if (TextUtils.isEmpty(etDeposit.getText().toString().trim())) {
            AppContext.showToast("押金不能为空！");
        } else if (!NumberUtils.isDouble(etDeposit.getText().toString().trim())) {
            AppContext.showToast("押金格式有误！");
        } else if (TextUtils.isEmpty(etPhotoRequire.getText().toString().trim())) {
            AppContext.showToast("拍摄要求不能为空！");
        } else if (referPicPathList.size() < 1 && historyProductPicture.size() < 1) {
            AppContext.showToast("拍摄参考图必须大于1张！");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Ends the Umeng analytics session and page view started in onResume. Both use the same page
     * name, so the two calls pair up.
     */
    protected  void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);

        MobclickAgent.onPageEnd("ShootDetailActivity");
    }

    /**
     * Starts the Umeng session and the page view named "ShootDetailActivity" that onPause ends.
     */
    protected  void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);

        MobclickAgent.onPageStart("ShootDetailActivity");
    }
}
