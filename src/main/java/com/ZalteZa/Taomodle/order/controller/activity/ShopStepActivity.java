/*
 * Edits the shop purchase requirements for an order and returns them as an activity result.
 * initData restores the advance amount, the link and the step rows from the intent, always leaving
 * at least one row. Each row keeps its picture in one of two view tags: an existing image key on
 * iv_upload, or a new File on the row itself, set when SelectorActivity returns with the row's
 * index. On submit, the amount is validated first. The link branch then returns at once. The step
 * branch collects titles and pictures, uploads new files to AliyunOss, maps the returned keys back
 * to their row positions in processData, and finishes through finishWithSteps.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.AliyunOss;
import com.ZalteZa.Taomodle.common.util.NumberUtils;
import com.ZalteZa.Taomodle.common.util.URLsUtils;
import com.ZalteZa.Taomodle.common.util.Validator;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MenuInputItem;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 店铺步骤 (商家要求走店铺物流): 商家垫付金 plus either the steps the model follows to buy the goods in
 * the shop (buyType "1": a title and a picture per step) or a direct buy link (buyType "2").
 * Opened for result by PlaceOrderActivity (extras advanceAmount, buyType, buyUrl,
 * goods_process_title, processBundle/goods_process_img) and PlaceFaceOrderActivity (no extras);
 * returns the same keys. Shares its layouts with FaceShopStepActivity.
 */
public class ShopStepActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    /**
     * Request code for SelectorActivity; onActivityResult matches only this code.
     */
    private static final int REQUEST_STEP_PICTURE = 1234;
    /**
     * Checked only when the user taps add; initData adds one row per incoming title without this
     * cap.
     */
    private static final int MAX_STEP = 5;

    private LinearLayout llOpen;
    private LinearLayout llClose;
    private MenuInputItem menuPrice;
    private TextView tvShopstep;
    private TextView tvShopsearch;
    private LinearLayout llShopstepsearch;
    private LinearLayout llShopstep;
    private EditText etUrl;
    private LinearLayout llProcessLayout;
    private MyProgressDialog mPro;

    /**
     * Decides which branch onCommonBottomBarClick takes; it changes only through selectBuyType, so
     * field and panels stay in step.
     */
    private String buyType = "1";
    /**
     * Step positions whose picture is a local file picked in this visit, in upload order.
     */
    private List<Integer> uploadPositions = new ArrayList<>();
    /**
     * Maps step position to image key for the result; filled from existing keys during validation
     * and from uploaded keys afterwards, then sent as the serialized "goods_process_img".
     */
    private HashMap<Integer, String> processData = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_activity_shopstep;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void initView() {
        llOpen = (LinearLayout) findViewById(R.id.ll_open);
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        menuPrice = (MenuInputItem) findViewById(R.id.menu_price);
        tvShopstep = (TextView) findViewById(R.id.tv_shopstep);
        tvShopsearch = (TextView) findViewById(R.id.tv_shopsearch);
        llShopstepsearch = (LinearLayout) findViewById(R.id.ll_shopstepsearch);
        llShopstep = (LinearLayout) findViewById(R.id.ll_shopstep);
        etUrl = (EditText) findViewById(R.id.et_url);
        llProcessLayout = (LinearLayout) findViewById(R.id.ll_process_layout);
        // Clears any rows the layout already holds, so initData's rows are the only ones and
        // indexes start at 0.
        llProcessLayout.removeAllViews();
        ((CommonTitle) findViewById(R.id.header)).setOnCommonTitleClick(this);
        CommonBottomBar btnSubmit = (CommonBottomBar) findViewById(R.id.btn_submit);
        btnSubmit.setSelected(true);
        btnSubmit.setOnCommonBottomBarClick(this);
        findViewById(R.id.iv_open).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_verify).setOnClickListener(this);
        tvShopstep.setOnClickListener(this);
        tvShopsearch.setOnClickListener(this);
        findViewById(R.id.tv_addstep).setOnClickListener(this);
        // Created once and reused for every upload attempt.
        mPro = new MyProgressDialog(this, "上传中...");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        Intent intent = getIntent();
        String advanceAmount = intent.getStringExtra("advanceAmount");
        if (!TextUtils.isEmpty(advanceAmount)) {
            menuPrice.getEditText().setText(advanceAmount);
        }
        String buyUrl = intent.getStringExtra("buyUrl");
        if (!TextUtils.isEmpty(buyUrl)) {
            etUrl.setText(buyUrl);
        }
        List<String> titles = intent.getStringArrayListExtra("goods_process_title");
        Bundle bundle = intent.getBundleExtra("processBundle");
        // The images travel inside a Bundle as a serialized HashMap keyed by step position, the
        // same shape finishWithSteps writes; without the bundle, every step starts with no
        // picture.
        HashMap<Integer, String> images = bundle == null ? null : (HashMap<Integer, String>) bundle.getSerializable("goods_process_img");
        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                // images.get(i) boxes i to an Integer, which matches the map's keys; a position
                // with no entry gets null and shows the placeholder.
                addStepRow(titles.get(i), images == null ? null : images.get(i));
            }
        }
        // Keeps at least one row, so an empty or missing title list still shows one blank step.
        if (llProcessLayout.getChildCount() == 0) {
            addStepRow("", null);
        }
        // Any value other than "2", including a missing extra, falls back to the step panel.
        selectBuyType("2".equals(intent.getStringExtra("buyType")) ? "2" : "1");
    }

    /**
     * "1" shows the step panel, "2" the link panel (same views and colours as FaceShopStepActivity).
     */
    private void selectBuyType(String type) {
        buyType = type;
        boolean steps = "1".equals(type);
        tvShopstep.setTextColor(steps ? Color.parseColor("#13b4f4") : getResources().getColor(R.color.common_gray_text));
        tvShopsearch.setTextColor(steps ? getResources().getColor(R.color.common_gray_text) : Color.parseColor("#13b4f4"));
        tvShopstep.setBackgroundResource(steps ? R.drawable.face_order_image_sliding_block : R.color.white);
        tvShopsearch.setBackgroundResource(steps ? R.color.white : R.drawable.face_order_image_sliding_block);
        // Exactly one of the two panels is visible at a time.
        llShopstepsearch.setVisibility(steps ? View.VISIBLE : View.GONE);
        llShopstep.setVisibility(steps ? View.GONE : View.VISIBLE);
    }

    /**
     * One step row. The picture is kept as a tag: a File on the row when picked here, the image key
     * on iv_upload when it came from the caller.
     */
    private void addStepRow(String title, String imageKey) {
        // Inflated without a parent; the row takes its layout params from llProcessLayout when it
        // is added below.
        final View row = getLayoutInflater().inflate(R.layout.order_layout_addstep, null);
        final ImageView ivUpload = (ImageView) row.findViewById(R.id.iv_upload);
        final EditText etStepname = (EditText) row.findViewById(R.id.et_stepname);
        etStepname.setText(title);
        // A key from the caller goes on the image view's tag, while a picture picked here goes on
        // the row's tag; submit checks the row tag first, so a new pick wins over the old key.
        if (!TextUtils.isEmpty(imageKey)) {
            ivUpload.setTag(imageKey);
            ImageLoader.getInstance().displayImage(imageKey, ivUpload);
        }
        row.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With one row left, delete clears that row in place instead of removing it, which
                // keeps the at-least-one-row rule; both tags are reset so submit reports the
                // missing picture.
                if (llProcessLayout.getChildCount() == 1) {
                    etStepname.setText("");
                    row.setTag(null);
                    ivUpload.setTag(null);
                    ivUpload.setImageResource(R.drawable.order_ic_shopstep_addimg);
                } else {
                    // Removing a row shifts the later rows up, so the labels are renumbered;
                    // positions are taken again at submit, so processData keys stay in line with
                    // the rows.
                    llProcessLayout.removeView(row);
                    updateLabels();
                }
            }
        });
        ivUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopStepActivity.this, SelectorActivity.class);
                // The index is taken at click time, so earlier deletions are accounted for;
                // onActivityResult finds the row by the index that comes back.
                intent.putExtra("index", llProcessLayout.indexOfChild(row));
                startActivityForResult(intent, REQUEST_STEP_PICTURE);
            }
        });
        llProcessLayout.addView(row);
        updateLabels();
    }

    /**
     * Numbers the rows from 1 in their current order; the third row gets the label "3," and a hint
     * asking for step 3.
     */
    private void updateLabels() {
        for (int i = 0; i < llProcessLayout.getChildCount(); i++) {
            View child = llProcessLayout.getChildAt(i);
            ((TextView) child.findViewById(R.id.tv_label)).setText(i + 1 + ",");
            ((EditText) child.findViewById(R.id.et_stepname)).setHint("请输入麻豆第" + (i + 1) + "步需要做什么");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_open:
                llOpen.setVisibility(View.GONE);
                llClose.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                llClose.setVisibility(View.GONE);
                llOpen.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_shopstep:
                selectBuyType("1");
                break;
            case R.id.tv_shopsearch:
                selectBuyType("2");
                break;
            case R.id.iv_verify:
                String urlStr = etUrl.getText().toString().trim();
                if (!TextUtils.isEmpty(urlStr)) {
                    // The trimmed text goes through URLsUtils.formatURL and is opened with
                    // ACTION_VIEW; an empty field does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URLsUtils.formatURL(urlStr))));
                }
                break;
            case R.id.tv_addstep:
                // With five rows already present, a tap only shows the toast.
                if (llProcessLayout.getChildCount() >= MAX_STEP) {
                    AppContext.showToast("最多只能添加5个操作步骤");
                } else {
                    addStepRow("", null);
                }
                break;
        }
    }

    @Override
    public void onCommonTitleClick(View view) {
        // Only the left title icon closes the screen; finishing without setResult returns
        // RESULT_CANCELED, so the caller keeps its earlier values.
        if (view.getId() == R.id.iv_left_title) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result leaves the row unchanged.
        if (requestCode == REQUEST_STEP_PICTURE && resultCode == RESULT_OK && data != null) {
            List<String> list = data.getStringArrayListExtra("list");
            // A missing "index" extra defaults to 0, so the picture would go to the first row.
            View row = llProcessLayout.getChildAt(data.getIntExtra("index", 0));
            if (row != null && list != null && list.size() > 0) {
                // Only the first picked path is used; the old key stays on iv_upload but is
                // ignored, because the row tag takes priority at submit.
                row.setTag(new File(list.get(0)));
                ImageLoader.getInstance().displayImage("file://" + list.get(0), (ImageView) row.findViewById(R.id.iv_upload));
            }
        }
    }

    @Override
    public void onCommonBottomBarClick(View view) {
        // The amount is checked before either branch, so both results always carry a value that
        // passed NumberUtils.isNumber.
        String advanceAmount = menuPrice.getValue();
        if (TextUtils.isEmpty(advanceAmount)) {
            AppContext.showToast("商家垫付金不能为空！");
            return;
        }
        if (!NumberUtils.isNumber(advanceAmount)) {
            AppContext.showToast("商家垫付金格式有误！");
            return;
        }
        // The link branch returns only the amount, the type and the URL; any step rows are left
        // out of the result.
        if ("2".equals(buyType)) {
            String buyUrl = etUrl.getText().toString().trim();
            if (TextUtils.isEmpty(buyUrl)) {
                AppContext.showToast("URL不能为空！");
            } else if (!Validator.isUrl(buyUrl)) {
                AppContext.showToast("URL格式有误！");
            } else {
                Intent intent = new Intent();
                intent.putExtra("advanceAmount", advanceAmount);
                intent.putExtra("buyType", "2");
                intent.putExtra("buyUrl", buyUrl);
                setResult(RESULT_OK, intent);
                finish();
            }
            // This return covers both the error toasts and the finish, so the step code below runs
            // only for type "1".
            return;
        }
        // Steps: every row needs a title and a picture; new pictures are uploaded first.
        ArrayList<File> files = new ArrayList<>();
        uploadPositions.clear();
        processData.clear();
        // The first row with an empty title or no picture stops the whole submit, so a partial
        // result is never returned.
        for (int i = 0; i < llProcessLayout.getChildCount(); i++) {
            View row = llProcessLayout.getChildAt(i);
            EditText etStepname = (EditText) row.findViewById(R.id.et_stepname);
            Object key = row.findViewById(R.id.iv_upload).getTag();
            if (TextUtils.isEmpty(etStepname.getText().toString().trim())) {
                AppContext.showToast("标题不能为空！");
                return;
            }
            // For example, with row 0 holding an old key and rows 1 and 2 new files, files becomes
            // [f1, f2], uploadPositions becomes [1, 2] and processData becomes {0: key}.
            if (row.getTag() instanceof File) {
                files.add((File) row.getTag());
                uploadPositions.add(i);
            } else if (key instanceof String) {
                processData.put(i, (String) key);
            } else {
                AppContext.showToast("图片不能为空！");
                return;
            }
        }
        // When no picture is new, the result is returned at once without any upload.
        if (files.isEmpty()) {
            finishWithSteps();
            return;
        }
        mPro.show();
        // Uploads under the logged-in user's uuid, so a logged-in user is required here; the
        // dialog stays up until one of the callbacks below runs.
        AliyunOss.getInstance().uploadObjectFiles(files, AppContext.getInstance().getLoginUser().getUser_uuid(), 9, "image/jpg", new AliyunOss.UploadCallback() {
            // Progress for each file is ignored; only onSuccessAll finishes the flow.
            @Override
            public void onSuccess(String objectKey) {
            }

            @Override
            public void onProgress(String objectKey, int byteCount, int totalSize) {
            }

            @Override
            public void onSuccessAll(final ArrayList<String> urllist) {
                // runOnUiThread moves the result handling to the main thread, where the views and
                // processData are touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPro.dismiss();
                        // If the screen closed during the upload, the result is dropped.
                        if (isFinishing()) {
                            return;
                        }
                        // Keys are paired with uploadPositions by order, so urllist must follow
                        // the order of files; in the example, [u1, u2] gives {0: key, 1: u1, 2:
                        // u2}.
                        for (int i = 0; i < uploadPositions.size() && i < urllist.size(); i++) {
                            processData.put(uploadPositions.get(i), urllist.get(i));
                        }
                        finishWithSteps();
                    }
                });
            }

            @Override
            public void onFailure(String objectKey, Exception e, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is cleared on failure, so the user can tap submit again and the
                        // lists are rebuilt.
                        mPro.dismiss();
                        AppContext.showToast("上传失败，请检查网络~");
                    }
                });
            }
        });
    }

    /**
     * Titles are read again from the rows in order, so title i pairs with processData key i; the
     * amount is also read again from menuPrice.
     */
    private void finishWithSteps() {
        ArrayList<String> titleList = new ArrayList<>();
        for (int i = 0; i < llProcessLayout.getChildCount(); i++) {
            EditText etStepname = (EditText) llProcessLayout.getChildAt(i).findViewById(R.id.et_stepname);
            titleList.add(etStepname.getText().toString().trim());
        }
        Intent intent = new Intent();
        intent.putExtra("advanceAmount", menuPrice.getValue());
        intent.putExtra("buyType", "1");
        intent.putStringArrayListExtra("goods_process_title", titleList);
        Bundle bundle = new Bundle();
        // The map goes in as the serialized HashMap that initData reads back, so the keys stay
        // Integer positions.
        bundle.putSerializable("goods_process_img", processData);
        intent.putExtra("processBundle", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
