/*
 * Collects a merchant's advance amount plus either a list of up to five titled, pictured steps
 * (type "1") or a purchase URL (type "2"), then posts the result as a ShopStep on AppBus and
 * finishes. initView wires listeners, initData restores earlier FaceOrderParams from the intent
 * and selects a tab, and onClick switches tabs and adds rows. Submit is enabled only while the
 * active tab's conditions hold; for the step tab this rests on the shared count field moved by
 * setCount. Submitting the step tab uploads new pictures through AliyunOss, and mHandler assembles
 * titles and image keys once the upload reports back.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.AliyunOss;
import com.ZalteZa.Taomodle.common.util.AppBus;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.common.util.ObjectFile;
import com.ZalteZa.Taomodle.common.util.URLsUtils;
import com.ZalteZa.Taomodle.common.util.Validator;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MenuInputItem;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderParams;
import com.ZalteZa.Taomodle.faceorder.model.entity.ShopStep;
import com.ZalteZa.Taomodle.order.controller.activity.SelectorActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 店铺步骤页面
 */
public class FaceShopStepActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    /**
     * Intent extra key shared by start and getParams_2.
     */
    private static final String KEY_SHOP_STEP = "SHOP_STEP";
    @InjectView(R.id.header)
    CommonTitle header;
    @InjectView(R.id.btn_submit)
    CommonBottomBar btnSubmit;
    @InjectView(R.id.iv_open)
    ImageView ivOpen;
    @InjectView(R.id.ll_open)
    LinearLayout llOpen;
    @InjectView(R.id.tv_warning)
    TextView tvWarning;
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.ll_close)
    LinearLayout llClose;
    @InjectView(R.id.menu_price)
    MenuInputItem menuPrice;
    @InjectView(R.id.tv_shopstep)
    TextView tvShopstep;
    @InjectView(R.id.tv_shopsearch)
    TextView tvShopsearch;
    @InjectView(R.id.tv_addstep)
    TextView tvAddstep;
    @InjectView(R.id.ll_shopstepsearch)
    LinearLayout llShopstepsearch;
    @InjectView(R.id.iv_verify)
    TextView ivVerify;
    @InjectView(R.id.ll_shopstep)
    LinearLayout llShopstep;
    @InjectView(R.id.et_url)
    EditText etUrl;
    @InjectView(R.id.ll_process_layout)
    LinearLayout llProcessLayout;

    int viewId = 1;
    /**
     * Read from the fields at submit time and copied into the posted ShopStep.
     */
    private String advanceAmount, buyUrl;
    /**
     * "1" selects the step-upload submit path and "2" the direct URL path; the tab cases in
     * onClick set it and onCommonBottomBarClick branches on it.
     */
    private String clickType = "1";
    /**
     * Message codes for mHandler, sent from processUploadCallback, or directly when there is
     * nothing to upload.
     */
    static final private int PROCESS_UPLOAD_FAIL = 45;
    static final private int PROCESS_UPLOAD_PROGRESS = 46;
    static final private int PROCESS_UPLOAD_SUCCESS = 47;
    /**
     * Object keys of the uploaded pictures in upload order, filled by mHandler on success and
     * paired by index with the sorted picture map.
     */
    private List<String> mUploadImgList = new ArrayList<>();
    /**
     * Picked files are appended here; it is rebuilt from processUploadPicMap in step order just
     * before each upload.
     */
    private ArrayList<File> processPicPathList = new ArrayList<>();
    /**
     * The price field's single counting watcher; the search tab re-attaches this same instance.
     */
    private final mTextWatcher priceWatcher = new mTextWatcher();
    /**
     * 0-based row position mapped to the local path of the picture picked for that row; clearStep
     * shifts keys when a row goes away, so keys follow the current layout order.
     */
    private Map<Integer, String> processUploadPicMap = new HashMap<>();
    /**
     * 0-based row position mapped to the image name sent as that step's url; restored names are
     * seeded first and newly uploaded keys overwrite them.
     */
    private Map<Integer, String> processData = new HashMap<>();
    /**
     * Result of uploadObjectFiles, read for objectKey after the success message.
     */
    private List<ObjectFile> pictureList = new ArrayList<>();
    private FaceOrderParams shopStep;
    private int hasUploadCount;
    /**
     * Built in initView; shown when the step tab submits and dismissed by mHandler on success or
     * failure.
     */
    private MyProgressDialog mPro;

    /**
     * Launches this screen with the order parameters serialized into the intent under
     * KEY_SHOP_STEP.
     */
    public static void start(Context context, FaceOrderParams shopStep) {
        Intent starter = new Intent(context, FaceShopStepActivity.class);
        starter.putExtra(KEY_SHOP_STEP, shopStep);
        context.startActivity(starter);
    }

    /**
     * Re-reads the serialized parameters from the launching intent on each call and caches them in
     * shopStep; returns null when the screen was started without them.
     */
    public FaceOrderParams getParams_2() {
        shopStep = (FaceOrderParams) getIntent().getSerializableExtra(KEY_SHOP_STEP);
        return shopStep;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_activity_shopstep;
    }

    /**
     * Handles both real taps and the synthetic calls from initData, which pass a view whose only
     * meaningful property is its id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Swap the expanded and collapsed notice panels.
            case R.id.iv_open:
                llOpen.setVisibility(View.GONE);
                llClose.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                llClose.setVisibility(View.GONE);
                llOpen.setVisibility(View.VISIBLE);
                break;
            // Selects the step tab: highlights its label, swaps the two content panels, and makes
            // submit depend on a non-empty price plus count of at least 2.
            case R.id.tv_shopstep:
                clickType = "1";
                tvShopstep.setTextColor(Color.parseColor("#13b4f4"));
                tvShopsearch.setTextColor(getResources().getColor(R.color.common_gray_text));
                llShopstep.setVisibility(View.GONE);
                llShopstepsearch.setVisibility(View.VISIBLE);
                tvShopsearch.setBackgroundResource(R.color.white);
                tvShopstep.setBackgroundResource(R.drawable.face_order_image_sliding_block);
                // Each selection of this tab attaches another watcher to the price field, and each
                // applies the same price-and-count rule on every edit.
                menuPrice.getEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int c) {
                        if (s.length() > 0 && count >= 2) {
                            btnSubmit.setOnCommonBottomBarClick(FaceShopStepActivity.this);
                            btnSubmit.setSelected(true);
                        } else {
                            btnSubmit.setSelected(false);
                            btnSubmit.setOnCommonBottomBarClick(null);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // Re-evaluates at once, because switching tabs changes the rule without any text
                // edit.
                if (count >= 2 && menuPrice.getEditText().getText().length() > 0) {
                    btnSubmit.setSelected(true);
                    btnSubmit.setOnCommonBottomBarClick(this);
                } else {
                    btnSubmit.setSelected(false);
                    btnSubmit.setOnCommonBottomBarClick(null);
                }
                break;
            // Selects the URL tab, where submit needs both a non-empty price and a non-empty URL.
            case R.id.tv_shopsearch:
                clickType = "2";
                tvShopsearch.setTextColor(Color.parseColor("#13b4f4"));
                tvShopstep.setTextColor(getResources().getColor(R.color.common_gray_text));
                llShopstep.setVisibility(View.VISIBLE);
                llShopstepsearch.setVisibility(View.GONE);
                tvShopsearch.setBackgroundResource(R.drawable.face_order_image_sliding_block);
                tvShopstep.setBackgroundResource(R.color.white);
                // Removing before adding keeps priceWatcher attached at most once, so its +1/-1 on
                // count is not doubled by repeated tab switches.
                menuPrice.getEditText().removeTextChangedListener(priceWatcher);
                menuPrice.getEditText().addTextChangedListener(priceWatcher);
                menuPrice.getEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int c) {
                        if (s.length() > 0 && etUrl.getText().length() > 0) {
                            btnSubmit.setSelected(true);
                            btnSubmit.setOnCommonBottomBarClick(FaceShopStepActivity.this);
                        } else {
                            btnSubmit.setSelected(false);
                            btnSubmit.setOnCommonBottomBarClick(null);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                if (menuPrice.getEditText().getText().length() > 0 && etUrl.getText().length() > 0) {
                    btnSubmit.setSelected(true);
                    btnSubmit.setOnCommonBottomBarClick(this);
                } else {
                    btnSubmit.setSelected(false);
                    btnSubmit.setOnCommonBottomBarClick(null);
                }
                break;
            // Opens the entered address, after URLsUtils.formatURL, in whatever app handles
            // ACTION_VIEW; an empty field does nothing.
            case R.id.iv_verify:
                String urlStr = etUrl.getText().toString().trim();
                if (!TextUtils.isEmpty(urlStr)) {
                    Uri uri = Uri.parse(URLsUtils.formatURL(urlStr));
                    Intent intentUrl = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intentUrl);
                }

                break;
            case R.id.tv_addstep:
                // Caps the step list at five rows; a sixth tap only shows a toast.
                if (llProcessLayout.getChildCount() >= 5) {
                    Toast.makeText(this, "最多只能添加5个操作步骤", Toast.LENGTH_SHORT).show();
                } else {
                    // Each row is a fresh inflate whose listeners capture this row view, so the
                    // row's position is looked up when tapped rather than fixed now.
                    View view = getLayoutInflater().inflate(R.layout.order_layout_addstep, null);
                    final ImageView iv_upload = (ImageView) view.findViewById(R.id.iv_upload);
                    final TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
                    final EditText et_stepname = (EditText) view.findViewById(R.id.et_stepname);
                    // A separate counting watcher per row, so each non-empty title adds 1 to
                    // count.
                    et_stepname.addTextChangedListener(new mTextWatcher());
                    tv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The last remaining row is reset in place instead of removed, so the
                            // list never becomes empty; its label, hint and placeholder image go
                            // back to step 1.
                            if (llProcessLayout.getChildCount() == 1) {
                                View childAt = llProcessLayout.getChildAt(0);
                                TextView tvLabel = (TextView) childAt.findViewById(R.id.tv_label);
                                tvLabel.setText("1,");
                                ((EditText) childAt.findViewById(R.id.et_stepname)).setHint("请输入麻豆第1步需要做什么");
                                clearStep(childAt);
                                ImageView ivUpload = (ImageView) childAt.findViewById(R.id.iv_upload);
                                ivUpload.setImageResource(R.drawable.order_ic_shopstep_addimg);
                            } else {
                                // clearStep must run before removeView, because it finds the row's
                                // position with indexOfChild.
                                clearStep(view);
                                llProcessLayout.removeView(view);
                                updateView(llProcessLayout);
                            }
                            llProcessLayout.requestLayout();

                        }
                    });
                    iv_upload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(FaceShopStepActivity.this, SelectorActivity.class);
                            // The picker returns this number in its result, which is how the
                            // picked image finds its row.
                            intent.putExtra("index", llProcessLayout.indexOfChild(view) + 1);
                            startActivityForResult(intent, 1234);

                        }
                    });
                    // updateView numbers rows after the add, so the new row is labelled with the
                    // new child count.
                    llProcessLayout.addView(view);
                    updateView(llProcessLayout);
                }
                break;
        }
    }

    /**
     * Validates the URL tab: price present and numeric, URL present and accepted by
     * Validator.isUrl; stops at the first failure with a toast.
     */
    private boolean checkDirectEditView() {
        if (TextUtils.isEmpty(menuPrice.getValue())) {
            AppContext.showToast("商家垫付金不能为空！");
            return false;
        }
        if (!NumberUtils.isNumber(menuPrice.getValue())) {
            AppContext.showToast("商家垫付金格式有误！");
            return false;
        }
        if (TextUtils.isEmpty(etUrl.getText().toString().trim())) {
            AppContext.showToast("URL不能为空！");
            return false;
        }
        if (!Validator.isUrl(etUrl.getText().toString().trim())) {
            AppContext.showToast("URL格式有误！");
            return false;
        }
        return true;
    }

    /**
     * Validates the step tab: price first, then every row in layout order needs a trimmed title
     * and a picked or restored picture. Returns false after the first problem's toast.
     */
    private boolean checkProcessEditView() {

        if (TextUtils.isEmpty(menuPrice.getValue())) {
            AppContext.showToast("商家垫付金不能为空！");
        } else if (!NumberUtils.isNumber(menuPrice.getValue())) {
            AppContext.showToast("商家垫付金格式有误！");
        } else {
            for (int i = 0; i < llProcessLayout.getChildCount(); i++) {
                View view = llProcessLayout.getChildAt(i);
                EditText editText = (EditText) view.findViewById(R.id.et_stepname);
                ImageView updateImage = (ImageView) view.findViewById(R.id.iv_upload);

                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    AppContext.showToast("标题不能为空！");
                    return false;
                }
                // A row fails unless its iv_upload tag is the string "true"; onActivityResult
                // and initData set it to "true".
                if (!"true".equals(updateImage.getTag())) {
                    AppContext.showToast("图片不能为空！");
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Relabels rows 1..n in layout order; each row's picker listener reads the row's current
     * position when tapped.
     */
    private void updateView(LinearLayout view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            TextView tv_label;
            EditText et_stepname;
            tv_label = (TextView) child.findViewById(R.id.tv_label);
            et_stepname = (EditText) child.findViewById(R.id.et_stepname);
            tv_label.setText(i + 1 + ",");
            et_stepname.setHint("请输入麻豆第" + (i + 1) + "步需要做什么");
        }
    }

    /**
     * Clears a row before it is reset or removed: its title and picture stop counting, its
     * restored image is dropped, and later picture positions move down by one.
     */
    private void clearStep(View row) {
        // Example: pictures at keys 0 and 2 with row 1 cleared, key 0 stays and key 2 becomes 1,
        // so the map matches the rows after removeView.
        int position = llProcessLayout.indexOfChild(row);
        Map<Integer, String> shifted = new HashMap<>();
        for (Map.Entry<Integer, String> entry : processUploadPicMap.entrySet()) {
            if (entry.getKey() != position) {
                shifted.put(entry.getKey() > position ? entry.getKey() - 1 : entry.getKey(), entry.getValue());
            }
        }
        processUploadPicMap.clear();
        processUploadPicMap.putAll(shifted);
        ImageView ivUpload = (ImageView) row.findViewById(R.id.iv_upload);
        // Only a row whose picture was counted gives that 1 back.
        if ("true".equals(ivUpload.getTag())) {
            setCount(false);
        }
        ivUpload.setTag("false");
        ((EditText) row.findViewById(R.id.et_stepname)).setText("");
        row.setTag(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK are handled; a cancelled pick leaves the row
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1234:
                    List<String> list = data.getStringArrayListExtra("list");
                    // Converts the returned 1-based step number back to a row position.
                    int index = data.getIntExtra("index", 0) - 1;
                    View view = llProcessLayout.getChildAt(index);
                    ImageView upload = (ImageView) view.findViewById(R.id.iv_upload);

                    if (list != null && list.size() > 0) {
                        // Only a row's first picture raises count by one.
                        if (!"true".equals(upload.getTag())) {
                            setCount(true);
                        }
                        upload.setTag("true");
                        // Shows the first picked path as the row's thumbnail; only list.get(0) is
                        // used.
                        ImageLoader.getInstance().displayImage("file://" + list.get(0), upload);
                        processPicPathList.add(new File(list.get(0)));
                        // Replaces any earlier pick for the same row, since the map holds one path
                        // per position.
                        processUploadPicMap.put(index, list.get(0));
                    }
                    break;
            }
        }
    }

    /**
     * Routes every tap target to onClick and starts with an empty step list and submit disabled.
     */
    @Override
    public void initView() {
        llProcessLayout.removeAllViews();
        header.setOnCommonTitleClick(this);
        ivClose.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        tvShopsearch.setOnClickListener(this);
        tvShopstep.setOnClickListener(this);
        tvAddstep.setOnClickListener(this);
        mPro = new MyProgressDialog(this, "上传中...");
        ivVerify.setOnClickListener(this);
        btnSubmit.setSelected(false);
        btnSubmit.setOnCommonBottomBarClick(null);
        // Baseline price watcher using the step tab's rule, attached whichever tab initData later
        // selects.
        menuPrice.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
                if (s.length() > 0 && count >= 2) {
                    btnSubmit.setSelected(true);
                    btnSubmit.setOnCommonBottomBarClick(FaceShopStepActivity.this);
                } else {
                    btnSubmit.setSelected(false);
                    btnSubmit.setOnCommonBottomBarClick(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Applies the URL tab's rule on every URL edit.
        etUrl.addTextChangedListener(new TextWatcher() {
            boolean isChange;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && menuPrice.getEditText().getText().length() > 0) {
                    btnSubmit.setSelected(true);
                    btnSubmit.setOnCommonBottomBarClick(FaceShopStepActivity.this);
                } else {
                    btnSubmit.setSelected(false);
                    btnSubmit.setOnCommonBottomBarClick(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Restores an earlier entry: type "1" with steps rebuilds the rows, type "2" with URL and
     * amount refills the URL tab, and anything else adds one empty step row.
     */
    @Override
    public void initData() {
        if (getParams_2() != null && getParams_2().getGoods_process() != null && !getParams_2().getGoods_process().isEmpty() && "1".equals(getParams_2().getBuy_type())) {//步骤搜索
            // Setting the price text fires the price watchers attached in initView.
            menuPrice.getEditText().setText(getParams_2().getAdvance_amount());
            setCount(true);
            for (int i = 0; i < getParams_2().getGoods_process().size(); i++) {
                final FaceOrderParams.GoodsProcessBean bean = getParams_2().getGoods_process().get(i);
                View view = getLayoutInflater().inflate(R.layout.order_layout_addstep, null);
                final ImageView iv_upload = (ImageView) view.findViewById(R.id.iv_upload);
                final TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
                final EditText et_stepname = (EditText) view.findViewById(R.id.et_stepname);
                final TextView label = (TextView) view.findViewById(R.id.tv_label);
                // The watcher is attached before the title is set, so restoring the title also
                // counts it.
                et_stepname.addTextChangedListener(new mTextWatcher());
                // Marks the picture as present so checkProcessEditView accepts the row without a
                // new pick.
                iv_upload.setTag("true");
                // The row keeps its restored image name until it is cleared.
                view.setTag(bean.getImg());
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (llProcessLayout.getChildCount() == 1) {
                            View childAt = llProcessLayout.getChildAt(0);
                            TextView tvLabel = (TextView) childAt.findViewById(R.id.tv_label);
                            tvLabel.setText("1,");
                            ((EditText) childAt.findViewById(R.id.et_stepname)).setHint("请输入麻豆第1步需要做什么");
                            clearStep(childAt);
                            ImageView ivUpload = (ImageView) childAt.findViewById(R.id.iv_upload);
                            ivUpload.setImageResource(R.drawable.order_ic_shopstep_addimg);
                        } else {
                            clearStep(view);
                            llProcessLayout.removeView(view);
                            updateView(llProcessLayout);
                        }
                        llProcessLayout.requestLayout();

                    }
                });
                iv_upload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FaceShopStepActivity.this, SelectorActivity.class);
                        // 步骤序号从 1 开始，与 onActivityResult 中的 index - 1 对应
                        intent.putExtra("index", llProcessLayout.indexOfChild(view) + 1);
                        startActivityForResult(intent, 1234);

                    }
                });
                et_stepname.setText(bean.getTitle());
                label.setText(i + 1 + ",");
                llProcessLayout.addView(view);
                // A row without a stored image name keeps its placeholder, though it is still
                // tagged as having a picture.
                if (!TextUtils.isEmpty(bean.getImg())) {
                    ImageLoader.getInstance().displayImage("http://static.images.example/" + bean.getImg(), iv_upload);
                }
                // Restored rows are tagged "true" without passing through onActivityResult, so
                // count is raised here instead.
                setCount(true);
                setCount(true);
            }
            // Synthetic tap selects the step tab so its panel and submit rule apply.
            onClick(findViewById(R.id.tv_shopstep));
        } else if (getParams_2() != null && !TextUtils.isEmpty(getParams_2().getBuy_url()) && !TextUtils.isEmpty(getParams_2().getAdvance_amount()) && "2".equals(getParams_2().getBuy_type())) {
            menuPrice.getEditText().setText(getParams_2().getAdvance_amount());
            etUrl.setText(getParams_2().getBuy_url());
            // Synthetic tap selects the URL tab so its panel and submit rule apply.
            onClick(findViewById(R.id.tv_shopsearch));
        } else {
            // A bare View carrying the tv_addstep id is enough, because onClick only switches on
            // getId; this adds the first empty step row.
            final View view = new View(this);
            view.setId(R.id.tv_addstep);
            onClick(view);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields through FaceShopStepActivity$$ViewInjector.
        ButterKnife.inject(this);
    }

    @Override
    public void onCommonTitleClick(View view) {
        // Only the left title button is handled; it closes the screen without posting anything.
        switch (view.getId()) {
            case R.id.iv_left_title://返回
                finish();
                break;
        }
    }

    /**
     * Number of satisfied step conditions: each non-empty watched field and each row picture adds
     * 1, and the step tab enables submit at 2 or more.
     */
    int count;

    /**
     * Example: a new row gets a title (count 1), then a picture (count 2); with a price entered,
     * submit is enabled. Clearing the title drops count to 1 and disables it again. Count never
     * goes below 0.
     */
    public void setCount(boolean b) {
        if (b) {
            count++;
        } else {
            count--;
        }
        if (count < 0) {
            count = 0;
        }
        if (menuPrice.getEditText().getText().length() > 0 && count >= 2) {
            btnSubmit.setSelected(true);
            btnSubmit.setOnCommonBottomBarClick(this);
        } else {
            btnSubmit.setSelected(false);
            btnSubmit.setOnCommonBottomBarClick(null);
        }
    }

    /**
     * Submit handler, reachable only while a watcher or setCount has registered this activity on
     * the bottom bar.
     */
    @Override
    public void onCommonBottomBarClick(View view) {
        if (clickType.equals("1")) {
            if (checkProcessEditView()) {
                mPro.show();
                // Rebuilding from the map in key order drops paths picked for rows since re-picked
                // or removed, and gives the upload list the same order as the sorted keys used in
                // mHandler.
                processPicPathList.clear();
                for (String path : new TreeMap<Integer, String>(processUploadPicMap).values()) {
                    processPicPathList.add(new File(path));
                }
                // With only restored pictures there is nothing to upload, so success is signalled
                // directly.
                if (processPicPathList.isEmpty()) {
                    mHandler.sendEmptyMessage(PROCESS_UPLOAD_SUCCESS);
                } else {
                    // mHandler later reads the objectKey of each entry in the returned list, in
                    // list order.
                    pictureList = AliyunOss.getInstance().uploadObjectFiles(processPicPathList, AppContext.getInstance().getLoginUser().getUser_uuid(), 9, "image/jpg", processUploadCallback);
                }
            }
        } else {
            // The URL tab reads the fields before validation and posts only if checkDirectEditView
            // passes.
            advanceAmount = menuPrice.getValue();
            buyUrl = etUrl.getText().toString().trim();
            if (checkDirectEditView()) {
                ShopStep shopStep = new ShopStep();
                shopStep.setAdvance_amount(advanceAmount);
                shopStep.setBuy_type(clickType);
                shopStep.setBuy_url(buyUrl);
                // The result goes back over AppBus, and finish closes the screen once it is
                // posted.
                AppBus.getInstance().post(shopStep);
                finish();
            }
        }
    }

    /**
     * The callbacks only forward to mHandler, so dialog and view work happens on the handler's
     * thread.
     */
    private AliyunOss.UploadCallback processUploadCallback = new AliyunOss.UploadCallback() {
        @Override
        public void onProgress(String objectKey, int byteCount, int totalSize) {
        }

        @Override
        public void onSuccess(String objectKey) {
            hasUploadCount++;
            mHandler.sendEmptyMessage(PROCESS_UPLOAD_PROGRESS);
        }

        @Override
        public void onSuccessAll(ArrayList<String> urllist) {
            mHandler.sendEmptyMessage(PROCESS_UPLOAD_SUCCESS);
        }

        @Override
        public void onFailure(String objectKey, Exception e, String message) {
            mHandler.sendEmptyMessage(PROCESS_UPLOAD_FAIL);
        }
    };
    /**
     * Built on the thread that creates the activity, so messages sent from the upload callbacks
     * run their UI work there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Messages arriving after the inherited isDestroy flag is set are ignored.
            if (isDestroy) {
                return;
            }
            switch (msg.what) {
                // On failure the dialog closes and the screen stays open, so the user can submit
                // again.
                case PROCESS_UPLOAD_FAIL:
                    mPro.dismiss();
                    AppContext.showToast("上传失败，请检查网络~");
                    break;
                case PROCESS_UPLOAD_SUCCESS:
                    AppContext.showToast("上传成功！");
                    mPro.dismiss();
                    ArrayList<String> titleList = new ArrayList<>();
                    int i;
                    // Titles are taken in layout order, one per row.
                    for (i = 0; i < llProcessLayout.getChildCount(); i++) {
                        View view = llProcessLayout.getChildAt(i);
                        EditText tvTitle = (EditText) view.findViewById(R.id.et_stepname);
                        titleList.add(tvTitle.getText().toString().trim());
                    }
                    for (i = 0; i < pictureList.size(); i++) {
                        mUploadImgList.add(pictureList.get(i).objectKey);
                    }
                    // Seeds each current row's 0-based position with its restored image name, so
                    // steps without a new picture keep their old image.
                    if (getParams_2() != null && getParams_2().getGoods_process() != null && !getParams_2().getGoods_process().isEmpty()) {
                        for (i = 0; i < llProcessLayout.getChildCount(); i++) {
                            Object img = llProcessLayout.getChildAt(i).getTag();
                            if (img != null) {
                                processData.put(i, (String) img);
                            }
                        }
                    }
                    // Sorting keys ascending matches the TreeMap order that built the upload list,
                    // so the i-th key pairs with the i-th uploaded key. Example: keys {0, 2}
                    // upload two files, and their object keys land at processData 0 and 2.
                    List<Map.Entry<Integer, String>> mHashMapEntryList = new ArrayList<>(processUploadPicMap.entrySet());
                    Collections.sort(mHashMapEntryList, new Comparator<Map.Entry<Integer, String>>() {
                        //按步骤序号升序排序
                        @Override
                        public int compare(Map.Entry<Integer, String> firstMapEntry, Map.Entry<Integer, String> secondMapEntry) {
                            return firstMapEntry.getKey().compareTo(secondMapEntry.getKey());
                        }
                    });
                    if (mHashMapEntryList != null && mHashMapEntryList.size() > 0) {
                        for (i = 0; i < mHashMapEntryList.size(); i++) {
                            processData.put(mHashMapEntryList.get(i).getKey(), mUploadImgList.get(i));
                        }
                    }
                    // Read here because the step path does not store advanceAmount before
                    // uploading.
                    advanceAmount = menuPrice.getValue();
                    ShopStep shopStep = new ShopStep();
                    shopStep.setAdvance_amount(advanceAmount);
                    shopStep.setBuy_type(clickType);
                    shopStep.setTitle(titleList);
                    // With no images at all, the url list is left unset.
                    if (!processData.isEmpty())
                        shopStep.setUrl(new ArrayList<>(processData.values()));
                    AppBus.getInstance().post(shopStep);
                    finish();
                    break;
            }
        }
    };

    /**
     * Counts a field once while it is non-empty: isChange records whether this field has already
     * added to count. Example: typing "ab" adds 1 on the first character only, and clearing the
     * field subtracts 1.
     */
    class mTextWatcher implements TextWatcher {
        boolean isChange;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                if (!isChange) {
                    setCount(true);
                }
                isChange = true;
            }
            if (s.length() == 0) {
                if (isChange) {
                    setCount(false);
                }
                isChange = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
