/*
 * Screen for entering or editing a product: its name, its market price, category tags picked in
 * another activity, and up to three pictures shown in a grid. On submit, grid paths under external
 * storage are treated as local files and uploaded through AliyunOss, while other paths are kept as
 * already-remote images. Upload callbacks report back through mHandler. Once uploads finish, the
 * handler merges the uploaded URLs with the kept remote paths, posts a new AddProduct on AppBus
 * and closes the screen. Text watchers on the three fields keep the confirm bar's selected state
 * in step with the input.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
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
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.AliyunOss;
import com.ZalteZa.Taomodle.common.util.AppBus;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.GridImageView;
import com.ZalteZa.Taomodle.extend.customize.GridImageViewAdapter;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.GalleryFinal;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo;
import com.ZalteZa.Taomodle.faceorder.model.entity.AddProduct;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself for title bar clicks in initView and for bottom bar clicks; the bottom bar's
 * confirm click starts the submit-and-upload flow.
 */
public class AddProductActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    /**
     * Bound by ButterKnife.inject in onCreate; initView and initData dereference these fields, so
     * they depend on that binding having run.
     */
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
    private List<String> mImageList = new ArrayList<>();
    /**
     * Request code passed to NewTagActivity; onActivityResult matches on it to read back the
     * chosen tags.
     */
    public final static int CATEGORY_REQUEST = 0x30;
    private String productName;
    private String productPrice;
    /**
     * Holds the URI built by the latest onDisplayImage call; each image drawn overwrites it.
     */
    private String productPicPath;
    private List<String> mGaleryImageList = new ArrayList<>();
    /**
     * Category names and their codes, replaced together from the edited product or from the tag
     * picker's result; both go into the posted AddProduct.
     */
    private List<String> productCategery = new ArrayList<>();
    private List<String> productCategeryCode = new ArrayList<>();
    /**
     * Final picture list for the posted AddProduct: uploaded URLs first, then the kept remote
     * paths.
     */
    private ArrayList<String> productPicture = new ArrayList<>();
    /**
     * Rebuilt on every submit from the grid, split into local files to upload and paths to keep as
     * they are.
     */
    private ArrayList<File> productPicPathList = new ArrayList<>();
    private ArrayList<String> historyProductPicture = new ArrayList<>();

    private static final String KEY_PARAMS = "PARAMS";
    /**
     * Message codes for mHandler; upload callbacks send these instead of touching views
     * themselves.
     */
    private static final int PHOTO_UPLOAD_FAIL = 0x2d;
    private static final int PHOTO_UPLOAD_PROGRESS = 0x2e;
    private static final int PHOTO_UPLOAD_SUCCESS = 0x2f;
    /**
     * Incremented once per uploaded file by productUploadCallback.
     */
    private int hasUploadCount;
    private SweetAlertDialog mPro;
    AddProduct addProduct;
    @InjectView(R.id.giv_product_picture)
    GridImageView givProductPicture;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    /**
     * Launches the screen, optionally with a product to edit; passing null opens it empty because
     * getAddProduct then returns null.
     */
    public static void start(Context context, AddProduct addProduct) {
        Intent starter = new Intent(context, AddProductActivity.class);
        starter.putExtra(KEY_PARAMS, addProduct);
        context.startActivity(starter);
    }

    /**
     * Reads the serialized product from the launching intent once and caches it; when none was
     * passed, each call re-reads the intent and returns null.
     */
    public AddProduct getAddProduct() {
        if (addProduct == null) {
            addProduct = (AddProduct) getIntent().getSerializableExtra(KEY_PARAMS);
        }
        return addProduct;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_activity_add_product;
    }

    @Override
    public void initView() {
        walletSettingsTitle.setOnCommonTitleClick(this);
        btnConfirm.setOnCommonBottomBarClick(this);
        initGridView();
        // One progress dialog reused for every submit; it is not cancelable, so the user can't
        // dismiss it while uploads run.
        mPro = new SweetAlertDialog(AddProductActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        mPro.getProgressHelper().setBarColor(Color.BLUE);
        mPro.setTitleText("上传中...");
        mPro.setCancelable(false);
    }

    private void initGridView() {
    }

    @Override
    public void initData() {
        mImageList.clear();
        // When editing, fills the fields and grid from the passed product and marks the confirm
        // bar selected directly, because the text watchers are attached only below and so don't
        // react to these setText calls.
        if (getAddProduct() != null) {
            AddProduct addProduct = getAddProduct();
            etProductName.setText(addProduct.getTitle());
            etProductPrice.setText(addProduct.getPrice());
            tvProductCategery.setText(StringUtils.join(addProduct.getTags(), ","));
            productCategery = addProduct.getTags();
            productCategeryCode = addProduct.getTagsCode();
            givProductPicture.setImageData(addProduct.getImages(), false);
            btnConfirm.setSelected(true);
        }
        etProductName.addTextChangedListener(new mTextWatcher());
        etProductPrice.addTextChangedListener(new mTextWatcher());
        tvProductCategery.addTextChangedListener(new mTextWatcher());
        // Caps the grid at three images; onAddClick asks the gallery for only the remaining slots.
        givProductPicture.setMaxItem(3);
        givProductPicture.setAdapter(new GridImageViewAdapter<String>() {
            @Override
            protected int getShowStyle() {
                return 0;
            }

            @Override
            protected void onItemImageClick(Context context, int index, List<String> list) {
                super.onItemImageClick(context, index, list);
            }

            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                if (!TextUtils.isEmpty(s) && s.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                    productPicPath = "file://" + s;
                } else {
                    productPicPath = "http://static.example/" + s;
                }
                // Picasso crops and scales each thumbnail to 400 by 400 pixels before drawing it.
                Picasso.with(context)
                        .load(productPicPath)
                        .centerCrop()
                        .resize(400, 400)
                        .into(imageView);
            }

            @Override
            protected void onAddClick(Context context, List<String> list) {
                // Opens the gallery only if both the camera and storage-read permissions are
                // granted; otherwise a toast asks the user to allow them.
                RxPermissions.getInstance(context).request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                // Asks for at most the free slots: with one image already in the
                                // grid, 3 - 1 lets the user pick two more.
                                GalleryFinal.openGalleryMuti(100, 3-givProductPicture.getImgDataList().size(), mOnHanlderResultCallback);
                            } else {
                                AppContext.showToast("请开启所有权限");
                            }
                        });

            }
        });

    }


    /**
     * Receives gallery picks, collects their file paths and hands them to the grid; a null result
     * list leaves the grid unchanged, and a failure shows the gallery's error message in a toast.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            List<String> images = new ArrayList<>();
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    images.add(resultList.get(i).getPhotoPath());
                }
                givProductPicture.setImageData(images, false);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(AddProductActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful tag-picker result is read; setting the category text fires its
        // watcher, which re-evaluates the confirm bar.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CATEGORY_REQUEST:
                    productCategery = data.getStringArrayListExtra("productCategery");
                    productCategeryCode = data.getStringArrayListExtra("productCategeryCode");
                    tvProductCategery.setText(StringUtils.join(productCategery, ","));
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and the ll_category click handler to this activity's views.
        ButterKnife.inject(this);


    }

    @Override
    public void onCommonTitleClick(View view) {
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
        switch (view.getId()) {
            // Submit: the grid's current paths are split here, before checkProductContent runs,
            // because its picture check reads the two lists this loop fills.
            case R.id.rl_common_title:
                List<String> tempList = new ArrayList<>();
                tempList = givProductPicture.getImgDataList();
                productPicPathList.clear();
                historyProductPicture.clear();
                if (tempList != null && tempList.size() > 0) {
                    for (int i = 0; i < tempList.size(); i++) {
                        if ( tempList.get(i).startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                            // local files still need uploading; other paths are already on the server
                            productPicPathList.add(new File( tempList.get(i)));
                        }else {
                            historyProductPicture.add( tempList.get(i));
                        }
                    }
                }
                if (checkProductContent()){
                    mPro.show();
                    mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
                    // With local files, completion comes later from productUploadCallback; with
                    // only remote paths, success is signalled at once since nothing needs
                    // uploading.
                    if (productPicPathList != null && productPicPathList.size() > 0) {
                        AliyunOss.getInstance().uploadObjectFiles(productPicPathList, AppContext.getInstance().getLoginUser().getUser_uuid(), 7, "image/jpg", productUploadCallback);
                    }else {
                        if (historyProductPicture != null && historyProductPicture.size() > 0) {
                            mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
                        }
                    }
                }
                break;
        }
    }

    private void checkBottomBarEnable() {
        // Selects the bar and makes it clickable only when name, price and category text are all
        // non-blank and productPicture is non-empty; otherwise both are turned off.
        if (!TextUtils.isEmpty(etProductName.getText().toString().trim()) && !TextUtils.isEmpty(etProductPrice.getText().toString().trim()) && !TextUtils.isEmpty(tvProductCategery.getText().toString().trim()) && productPicture.size() > 0) {
            btnConfirm.setSelected(true);
            btnConfirm.getTlMiddleText().setClickable(true);
        } else {
            btnConfirm.setSelected(false);
            btnConfirm.getTlMiddleText().setClickable(false);
        }
    }

    private boolean checkProductContent() {
        // Checks run in order and stop at the first failure, each with its own toast: blank name,
        // blank price, a price NumberUtils.isDouble rejects, blank category, then no picture at
        // all. One local or one remote image is enough to pass.
        if (TextUtils.isEmpty(etProductName.getText().toString().trim())) {
            AppContext.showToast("产品名称不能为空！");
            return false;
        } else if (TextUtils.isEmpty(etProductPrice.getText().toString().trim())) {
            AppContext.showToast("产品市场价不能为空！");
            return false;
        } else if (!NumberUtils.isDouble(etProductPrice.getText().toString().trim())) {
            AppContext.showToast("产品市场价格式有误！");
            return false;
        } else if (TextUtils.isEmpty(tvProductCategery.getText().toString().trim())) {
            AppContext.showToast("产品类目不能为空！");
            return false;
        } else if (productPicPathList.size() < 1 && historyProductPicture.size() < 1) {
            AppContext.showToast("产品图片必须大于1张！");
            return false;
        }else {
            return true;
        }
    }

    private boolean checkButton(){
        // Applies the same field rules as checkProductContent, without the picture check and
        // without toasts, so the watchers can call it on every edit.
        if (!TextUtils.isEmpty(etProductName.getText().toString().trim()) && !TextUtils.isEmpty(etProductPrice.getText().toString().trim()) && NumberUtils.isDouble(etProductPrice.getText().toString().trim()) && !TextUtils.isEmpty(tvProductCategery.getText().toString().trim())){
            return true;
        }else {
            return false;
        }
    }

    class mTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field that was just edited unselects the bar; otherwise checkButton decides
            // from all three fields.
            if (s.length() > 0 && checkButton()) {
                btnConfirm.setSelected(true);
            } else {
                btnConfirm.setSelected(false);
            }
        }
    }

    @OnClick({R.id.ll_category})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_category:
                AgentUtils.onEvent(this, "v3_add_tag");
                NewTagActivity.startTheme2(this, CATEGORY_REQUEST);
                break;
        }
    }

    /**
     * Grid adapter with three fixed placeholder entries; each row is inflated from
     * home_item_published_grida, and its ViewHolder is stored in the view's tag so recycled rows
     * skip the lookup.
     */
    public class GridAdapter extends BaseAdapter {
        private ArrayList<String> mlist = new ArrayList<>();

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
        public Object getItem(int i) {
            return mlist.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            if (null == view) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_item_published_grida, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }


            return view;
        }

        class ViewHolder {
            @InjectView(R.id.item_grida_image)
            SimpleDraweeView itemGridaImage;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Runs on the looper of the thread that created the activity, so upload callbacks reach the
     * dialog, toasts and finish through it. On success the kept remote paths are appended after
     * the uploaded URLs: two uploads plus one remote path give [url1, url2, remote]. The product
     * is then posted on AppBus and the screen closes.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PHOTO_UPLOAD_FAIL:
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                case PHOTO_UPLOAD_SUCCESS:
                    AppContext.showToast("上传成功！");
                    mPro.dismiss();
                    Intent intent = new Intent();
                    productName = etProductName.getText().toString().trim();
                    productPrice = etProductPrice.getText().toString().trim();
                    if ( historyProductPicture != null && historyProductPicture.size() > 0){
                        for (int i = 0; i < historyProductPicture.size(); i++) {
                            productPicture.add(historyProductPicture.get(i));
                        }
                    }
                    AppBus.getInstance().post(new AddProduct(productName, productPrice, productCategery, productCategeryCode, productPicture));
                    finish();
                    break;
            }
        }
    };


    /**
     * onSuccess fires once per file and only counts; onSuccessAll carries the uploaded URLs and
     * triggers the final message. Any onFailure sends PHOTO_UPLOAD_FAIL, which dismisses the
     * dialog and leaves the screen open for another try.
     */
    private AliyunOss.UploadCallback productUploadCallback = new AliyunOss.UploadCallback() {
        @Override
        public void onSuccess(String url) {
            hasUploadCount++;
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_PROGRESS);
        }

        @Override
        public void onProgress(String url, int progress, int total) {
        }

        @Override
        public void onFailure(String url, Exception e, String msg) {
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_FAIL);
        }

        @Override
        public void onSuccessAll(ArrayList<String> list) {
            // Cleared first so the list holds exactly the URLs this upload returned.
            productPicture.clear();
            productPicture.addAll(list);
            mHandler.sendEmptyMessage(PHOTO_UPLOAD_SUCCESS);
        }
    };
}
