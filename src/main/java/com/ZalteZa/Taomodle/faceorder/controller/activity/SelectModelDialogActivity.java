/*
 * Takes an order id and a comma-joined string of model user ids from its intent, and shows how
 * many models are about to be confirmed. Confirm posts both strings unchanged through
 * FaceOrderModel.postChooseModels. The response handler toasts the server message in every case.
 * Only an OK reply sets the result and closes the screen; code -9 clears login info and opens the
 * token-loss dialog. Replies that arrive once isDestroy is set are dropped.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Asks the merchant to confirm the picked models, then sends them with chooseModels. On OK it
 * finishes with result 12, which MerchantSelectModelActivity passes up to merchant step 4.
 */
public class SelectModelDialogActivity extends BaseActivity {
    private static final String KEY_ORDER = "ORDER";
    private static final String KEY_MODELS = "MODELS";
    /**
     * The same 12 serves as the request code in start and as the result code on success. The
     * caller therefore sees requestCode 12 with resultCode 12 after a confirm, and the default
     * canceled result after the user cancels.
     */
    private static final int RESULT_CHOSEN = 12;

    /**
     * @param userUuids the picked models' user_uuid, comma-joined
     */
    public static void start(Activity context, String orderId, String userUuids) {
        Intent starter = new Intent(context, SelectModelDialogActivity.class);
        starter.putExtra(KEY_ORDER, orderId);
        starter.putExtra(KEY_MODELS, userUuids);
        // startActivityForResult needs an Activity, which is why the parameter is not a plain
        // Context.
        context.startActivityForResult(starter, RESULT_CHOSEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_activity_select_model_dialog;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void initView() {
        String models = getIntent().getStringExtra(KEY_MODELS);
        // Example: "a,b,c" counts 3. A null or empty string counts 0, where "".split(",") alone
        // would give 1. Trailing commas add nothing, since split drops trailing empty strings:
        // "a,b," counts 2.
        int count = TextUtils.isEmpty(models) ? 0 : models.split(",").length;
        ((TextView) findViewById(R.id.message_tv)).setText("确定选择这" + count + "位麻豆拍摄吗？");
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.confirm_btn).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_btn) {
            finish();
        } else if (v.getId() == R.id.confirm_btn) {
            // The wait dialog stays up until one of the handler callbacks hides it.
            showWaitDialog();
            FaceOrderModel.postChooseModels(getIntent().getStringExtra(KEY_ORDER),
                    getIntent().getStringExtra(KEY_MODELS), handler);
        }
    }

    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            // Nothing is touched here once isDestroy is set, not even the wait dialog.
            if (isDestroy) {
                return;
            }
            hideWaitDialog();
            Result result = Result.newInstance(bytes);
            AppContext.showToast(result.getMsg());
            if (result.OK()) {
                setResult(RESULT_CHOSEN);
                finish();
            } else if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(SelectModelDialogActivity.this).show();
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // A network failure sets no result, so the caller hears nothing until the user
            // confirms again or cancels.
            if (!isDestroy) {
                hideWaitDialog();
                AppContext.showToast("网络连接失败，请重试");
            }
        }
    };
}
