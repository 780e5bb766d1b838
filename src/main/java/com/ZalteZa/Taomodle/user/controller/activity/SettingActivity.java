/*
 * Settings screen that shows the size of the local cache, clears it, and opens feedback, about and
 * change-password screens or logs the user out. initView picks the cache directory and starts
 * MyTask, which measures the directory off the UI thread and writes the result into the cacheSize
 * label. Taps arrive through onClick, which records analytics events for most entries before
 * acting. Logout first asks for confirmation, then logs out, closes the app's activities and opens
 * MainActivity. onResume and onPause bracket the screen for page-timing analytics.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.AppManager;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.cache.CacheManager;
import com.ZalteZa.Taomodle.common.cache.DataCleanManager;
import com.ZalteZa.Taomodle.common.dialog.CommonDialog;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.index.controller.MainActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {

    @InjectView(R.id.wallet_settings_title)
    CommonTitle walletSettingsTitle;
    @InjectView(R.id.cache_size)
    TextView cacheSize;
    @InjectView(R.id.btn_clearCache)
    LinearLayout btnClearCache;
    @InjectView(R.id.btn_feedback)
    LinearLayout btnFeedback;
    @InjectView(R.id.btn_about)
    LinearLayout btnAbout;
    @InjectView(R.id.btn_alter_password)
    LinearLayout btnAlterPassword;
    @InjectView(R.id.btn_login_out)
    Button btnLoginOut;//退出按钮

    /**
     * Set in initView and read by both MyTask and clearCache, so both depend on initView having
     * run first; it stays null until then.
     */
    private File cacheDir;
    private MyTask myTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through the generated injector, so any code that reads
        // those fields must run after this call.
        ButterKnife.inject(this);
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_setting;
    }

    @Override
    public void initView() {
        walletSettingsTitle.setOnCommonTitleClick(this);
        // The same directory is both measured and emptied, which keeps the shown size consistent
        // with what clearCache deletes.
        cacheDir = CacheManager.getOwnCacheDirectory(this, "/yunmodel/cache");

        setCacheSize();


    }

    /**
     * 计算缓存大小
     */
    public void setCacheSize() {

        try {
            // A fresh task is created on every call because an AsyncTask instance can only be
            // executed once. The empty string is a dummy argument, since doInBackground ignores
            // its parameters.
            myTask = new MyTask();
            myTask.execute("");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.btn_clearCache, R.id.btn_feedback, R.id.btn_about, R.id.btn_alter_password, R.id.btn_login_out})
    public void onClick(View view) {
        // Dispatches on the tapped view's id. Change password is the only entry that logs no
        // analytics event, and about opens its screen before logging.
        switch (view.getId()) {
            case R.id.btn_clearCache://清除缓存
                AgentUtils.onEvent(this, "v3_clear_cache");
                clearCache();
                break;

            case R.id.btn_feedback://意见反馈
                AgentUtils.onEvent(this, "v3_advise_feedback");
                UIHelper.showSuggestActivity(SettingActivity.this);
                break;

            case R.id.btn_about://关于
                UIHelper.showAboutActivity(SettingActivity.this);
                AgentUtils.onEvent(this, "v3_about_yunmodel");
                break;
            case R.id.btn_alter_password://修改密码
                UIHelper.showForgetPasswordActivity(SettingActivity.this);
                break;
            case R.id.btn_login_out:
                AgentUtils.onEvent(this, "v3_loginout");
                loginOut();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a confirm dialog; nothing happens until the user picks a button, and cancel only
     * dismisses it.
     */
    private void loginOut() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setMessage("退出后，您将收不到云麻豆的消息");
        builder.setTitle("确定退出？");
        builder.setPositiveButton("退出", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The session is ended before the screens are closed, and MainActivity is then
                // started as the new entry point.
                AppContext.getInstance().Logout();
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        //清除图片磁盘缓存
        Fresco.getImagePipelineFactory().getMainDiskStorageCache().clearAll();
        //清除本地缓存目录
        DataCleanManager.deleteFilesByDirectory(cacheDir);

        // Writes the label directly instead of re-running MyTask, using the same "0KB" text that
        // MyTask falls back to on error.
        cacheSize.setText("0KB");
    }


    @Override
    public void onCommonTitleClick(View v) {
        // Only the title's left icon is handled, and it closes this screen.
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }


    /**
     * Measures the cache off the main thread and shows the result. doInBackground runs on a worker
     * thread and onPostExecute on the UI thread, so only the latter touches cacheSize.
     */
    private class MyTask extends AsyncTask<String, Integer, String> {

        public MyTask() {

        }

        @Override
        protected String doInBackground(String... params) {
            String total;
            try {
                // If measuring throws, the label shows "0KB" rather than leaving the previous
                // text.
                total = DataCleanManager.getCacheSize(cacheDir);
            } catch (Exception e) {
                e.printStackTrace();
                total = "0KB";
            }
            return total;
        }

        @Override
        protected void onPostExecute(String s) {
            cacheSize.setText(s);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume must stay paired with the same page name so the analytics library
        // can time the visit to this screen.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SettingActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SettingActivity");
    }
}
