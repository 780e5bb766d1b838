package com.ZalteZa.Taomodle.order.controller.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.cms.controller.activity.NewTagActivity;
import com.ZalteZa.Taomodle.common.util.AliyunOss;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.GridImageView;
import com.ZalteZa.Taomodle.extend.customize.GridImageViewAdapter;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.GalleryFinal;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AddProductActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    @InjectView(R.id.ll_product_name)
    LinearLayout llProductName;
    @InjectView(R.id.ll_market_price)
    LinearLayout llMarketPrice;
    @InjectView(R.id.ll_category)
    LinearLayout llCategory;
    @InjectView(R.id.wallet_settings_title)
    CommonTitle walletSettingsTitle;
    @InjectView(R.id.btn_confirm)
    CommonBottomBar btnConfirm;
    @InjectView(R.id.et_product_name)
    AppCompatEditText etProductName;
    @InjectView(R.id.et_product_price)
    AppCompatEditText etProductPrice;
    @InjectView(R.id.tv_product_categery)
    TextView tvProductCategery;
    @InjectView(R.id.giv_product_picture)
    GridImageView givProductPicture;

    /**
     * Picture list handed in by the caller; initData replaces this instance with the Intent's list
     * before showing it in the grid.
     */
    private List<String> mImageList = new ArrayList<String>();
    private List<String> mGaleryImageList=new ArrayList<>();
    // 商品名称
    private String productName;
    // 商品市场价
    private String productPrice;
    // 商品类目
    private List<String> productCategery = new ArrayList<String>();
    /**
     * Category codes kept in step with the names in productCategery: both come from the same
     * Intent or category result and are returned together.
     */
    private List<String> productCategeryCode = new ArrayList<String>();
    // 商品图片
    private ArrayList<String> productPicture = new ArrayList<String>();
    // 当前加载的图片路径
    private String productPicPath;
    /**
     * Local pictures still to upload, rebuilt from the grid on each confirm click.
     */
    private ArrayList<File> productPicPathList = new ArrayList<File>();
    /**
     * Grid entries that are already remote URLs, rebuilt on each confirm click; they are not
     * uploaded again and are merged into the result.
     */
    private ArrayList<String> historyProductPicture = new ArrayList<>();
    /**
     * Request code passed to NewTagActivity and matched in onActivityResult.
     */
    public static final int CATEGORY_REQUEST = 0x30;//选择类目
    private int hasUploadCount;
    /**
     * Progress dialog shown while uploading and dismissed in the fail and success branches of
     * mHandler.
     */
    private SweetAlertDialog mPro;
    private static final int PHOTO_UPLOAD_FAIL = 0x2d;
    private static final int PHOTO_UPLOAD_PROGRESS = 0x2e;
    private static final int PHOTO_UPLOAD_SUCCESS = 0x2f;
    // 处理上传回调消息
    private Handler mHandler = new Handler() {
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case PHOTO_UPLOAD_FAIL:
                    // The dialog is dismissed but the screen stays open, so the user can press
                    // confirm again.
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                case PHOTO_UPLOAD_SUCCESS:
                    AppContext.showToast("上传成功！");
                    mPro.dismiss();
                    Intent i = new Intent();
                    // Name and price are re-read from the fields at success time, so any edits
                    // made during the upload are what is returned.
                    productName = etProductName.getText().toString().trim();
                    productPrice = etProductPrice.getText().toString().trim();
                    // 已经上传过的图片
                    if (historyProductPicture != null && historyProductPicture.size() > 0) {
                        for (int position = 0; position < historyProductPicture.size(); position++) {
                            productPicture.add(historyProductPicture.get(position));
                        }
                    }
                    i.putExtra("productName", productName);
                    i.putExtra("productPrice", productPrice);
                    i.putStringArrayListExtra("productCategery", (ArrayList<String>) productCategery);
                    i.putStringArrayListExtra("productCategeryCode", (ArrayList<String>) productCategeryCode);
                    i.putStringArrayListExtra("productPicture", productPicture);
                    // Also returns the grid's raw entries, local paths and URLs mixed, so the
                    // caller can reopen this screen with the same pictures.
                    i.putStringArrayListExtra("mImageList", (ArrayList<String>) givProductPicture.getImgDataList());
                    // Result is set before finish so the caller receives RESULT_OK with this
                    // Intent.
                    setResult(RESULT_OK, i);
                    finish();
                    break;

            }

        }

    };
    /**
     * Receives the gallery selection and passes the photo paths to the grid. A null result list
     * leaves the grid and the confirm bar untouched.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            List<String> list = new ArrayList<>();
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    list.add(resultList.get(i).getPhotoPath());
                }
                givProductPicture.setImageData(list, false);
                checkBottomBarEnable();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(AddProductActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_add_product;
    }

    @Override
    public void initView() {
        walletSettingsTitle.setOnCommonTitleClick(this);
        btnConfirm.setOnCommonBottomBarClick(this);

        initGridView();

        mPro = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mPro.getProgressHelper().setBarColor(Color.BLUE);
        mPro.setTitleText("上传中...");
        // Not cancelable, so Back cannot hide the dialog while an upload is running; only an
        // upload message dismisses it.
        mPro.setCancelable(false);
    }

    private void initGridView() {

    }

    @Override
    public void initData() {
        mImageList.clear();
        productName = getIntent().getStringExtra("productName");
        productPrice = getIntent().getStringExtra("productPrice");
        productCategery = getIntent().getStringArrayListExtra("productCategery");
        productCategeryCode = getIntent().getStringArrayListExtra("productCategeryCode");
        mImageList = getIntent().getStringArrayListExtra("mImageList");



        etProductName.setText(productName);
        etProductPrice.setText(productPrice);
        // Category names are shown as one string joined with ",". checkBottomBarEnable and
        // checkProductContent test this text to decide whether a category is set.
        tvProductCategery.setText(StringUtils.join(productCategery, ","));
        givProductPicture.setImageData(mImageList, false);
        // After each edit the confirm bar is re-evaluated, so it enables once the last required
        // field is filled.
        etProductName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBottomBarEnable();
            }
        });
        etProductPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBottomBarEnable();
            }
        });
        // The limit of three matches the 3 - size slot count passed to the gallery in onAddClick.
        givProductPicture.setMaxItem(3);
        givProductPicture.setAdapter(new GridImageViewAdapter<String>() {

            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String path) {
                if (path != null && path.length() > 0 && path.startsWith("http://static"))
                    productPicPath = path;
                else
                    productPicPath = "file://" + path;
                // Each tile is decoded at 400x400 with a center crop, whatever the source size.
                Picasso.with(context)
                        .load(productPicPath)
                        .centerCrop()
                        .resize(400, 400)
                        .into(imageView);
            }

            @Override
            protected void onAddClick(Context context, List<String> list) {
                // The gallery opens only if both camera and storage permissions are granted. The
                // number of pictures allowed is the remaining slots: with one picture already
                // shown, up to 2 more can be picked.
                RxPermissions.getInstance(context)
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    GalleryFinal.openGalleryMuti(100, 3 - givProductPicture.getImgDataList().size(), mOnHanlderResultCallback);
                                } else {
                                    AppContext.showToast("请开启所有权限");
                                }
                            }
                        });


            }

            protected int getShowStyle() {
                return 0;
            }

            ;

            protected void onItemImageClick(Context context, int index, List<String> list) {
                super.onItemImageClick(context, index, list);
            }

            ;

            // Removing a picture can empty the grid, so the confirm bar is checked again.
            protected void onDeleteImageClick() {
                checkBottomBarEnable();
            }

            ;
        });

        // Runs once after prefilling, so a caller that supplies every field starts with an enabled
        // confirm bar.
        checkBottomBarEnable();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful category pick changes anything; a cancelled picker leaves the current
        // category as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CATEGORY_REQUEST:
                    // The old lists are cleared and then replaced by the lists from the returned
                    // Intent, and the label and confirm bar are refreshed to match.
                    productCategery.clear();
                    productCategeryCode.clear();
                    productCategery = data.getStringArrayListExtra("productCategery");
                    productCategeryCode = data.getStringArrayListExtra("productCategeryCode");
                    tvProductCategery.setText(StringUtils.join(productCategery, ","));
                    checkBottomBarEnable();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the ll_category click; code that touches these views must
        // run after this call.
        ButterKnife.inject(this);

    }

    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title:
                // Finishing without setResult returns RESULT_CANCELED to the caller, so the edits
                // are dropped.
                finish();
                break;
        }
    }

    @Override
    public void onCommonBottomBarClick(View v) {
        switch (v.getId()) {
            case R.id.rl_common_title:
                List<String> tempList = new ArrayList<String>();
                tempList = givProductPicture.getImgDataList();
                productPicPathList.clear();
                historyProductPicture.clear();
                if (tempList != null && tempList.size() > 0) {
                    for (int i = 0; i < tempList.size(); i++) {
                        if (tempList.get(i).startsWith("http://static"))
                            historyProductPicture.add(tempList.get(i));
                        else
                            productPicPathList.add(new File(tempList.get(i)));
                    }
                }

                // Validation runs after the split because its picture check reads
                // productPicPathList and historyProductPicture.
                if (checkProductContent()) {
                    mPro.show();
                    mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
                    if (productPicPathList != null && productPicPathList.size() > 0) {
                        // Uploads the local files under the logged-in user's uuid; the outcome
                        // arrives through productUploadCallback.
                        AliyunOss.getInstance().uploadObjectFiles(productPicPathList, AppContext.getInstance().getLoginUser().getUser_uuid(), 7,
                                "image/jpg", productUploadCallback);
                    } else {
                        // With nothing to upload, success is posted at once so the existing URLs
                        // are returned without a network call.
                        if (historyProductPicture != null && historyProductPicture.size() > 0) {
                            mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
                        }
                    }
                } else
                    return;
                break;
        }
    }

    /**
     * Enables the confirm bar only when name, price and category text are non-blank and the grid
     * holds at least one picture. The price format is checked later, in checkProductContent.
     */
    private void checkBottomBarEnable() {
        if (TextUtils.isEmpty(etProductName.getText().toString().trim()) || TextUtils.isEmpty(etProductPrice.getText().toString().trim()) ||
                TextUtils.isEmpty(tvProductCategery.getText().toString().trim()) || givProductPicture.getImgDataList().size() <= 0) {
            btnConfirm.setSelected(false);
            btnConfirm.getTlMiddleText().setClickable(false);
        } else {
            btnConfirm.setSelected(true);
            btnConfirm.getTlMiddleText().setClickable(true);
        }
    }

    /**
     * 判断商品内容
     */
    private boolean checkProductContent() {
        // Checks inputs in a fixed order and toasts only the first failure: name, price present,
        // price numeric, category, then at least one picture, new or existing.
        boolean isPass = false;
        if (TextUtils.isEmpty(etProductName.getText().toString().trim())) {
            AppContext.showToast("产品名称不能为空！");
        } else if (TextUtils.isEmpty(etProductPrice.getText().toString().trim())) {
            AppContext.showToast("产品市场价不能为空！");
        } else if (!NumberUtils.isDouble(etProductPrice.getText().toString().trim())) {
            AppContext.showToast("产品市场价格式有误！");
        } else if (TextUtils.isEmpty(tvProductCategery.getText().toString().trim())) {
            AppContext.showToast("产品类目不能为空！");
        } else if ((productPicPathList.size() < 1) && (historyProductPicture.size() < 1)) {
            AppContext.showToast("产品图片必须大于1张！");
        } else {
            isPass = true;
        }
        return isPass;
    }

    @OnClick({R.id.ll_category})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_category:
                NewTagActivity.startTheme1(this, CATEGORY_REQUEST);
                break;
        }
    }

    /**
     * 上传图片回调
     */
    private AliyunOss.UploadCallback productUploadCallback = new AliyunOss.UploadCallback() {

        @Override
        public void onSuccess(String url) {
            hasUploadCount++;
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
        }

        @Override
        public void onSuccessAll(ArrayList<String> urllist) {
            productPicture.clear();
            productPicture.addAll(urllist);
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
        }

        @Override
        public void onProgress(String url, int progress, int max) {
        }

        @Override
        public void onFailure(String url, Exception exception, String errorMsg) {
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_FAIL);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume under the same page name, so analytics records the time this screen
        // was visible.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddProductActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddProductActivity");
    }

    /**
     * Grid adapter with three fixed placeholder entries. getView inflates an item and caches its
     * holder, but binds no data to the image.
     */
    public class GridAdapter extends BaseAdapter {
        private ArrayList<String> mlist = new ArrayList<String>();

        public GridAdapter() {
            mlist.add("最多三张");
            mlist.add("最多三张");
            mlist.add("最多三张");
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // A recycled convertView reuses the holder stored in its tag, so views are inflated
            // only once per cell.
            if (null == convertView) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_published_grida, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            return convertView;
        }

        class ViewHolder {

            @InjectView(R.id.item_grida_image)
            SimpleDraweeView itemGridaImage;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
}
