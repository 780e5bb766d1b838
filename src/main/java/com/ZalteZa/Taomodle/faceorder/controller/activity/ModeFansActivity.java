/*
 * Lets the user enter a Weibo fan count and a platform fan count and hand them to other screens.
 * Tapping either row opens a number-entry dialog whose confirmed text is copied into the matching
 * TextView. The right title action calls save, which posts one Fans event on the app bus per
 * non-empty count, then closes. The left title action closes without posting anything.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.AppBus;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.faceorder.model.entity.Fans;

import java.util.ArrayList;
import java.util.List;

public class ModeFansActivity extends BaseActivity implements CommonTitle.OnCommonTitleClick {

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.weibo_tv)
    TextView weiboTv;
    @InjectView(R.id.model_tv)
    TextView modelTv;

    List<Fans> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_activity_model_fans;
    }

    /**
     * Started without a request code; results leave this screen only through the bus events posted
     * in save.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ModeFansActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.weibo_fans, R.id.model_fans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weibo_fans:
                startDialog("微博粉丝", weiboTv);
                break;
            case R.id.model_fans:
                startDialog("云麻豆粉丝", modelTv);
                break;
        }
    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        // save must run before finish, while the TextViews still hold the entered counts.
        if (view.getId() == R.id.tv_right_title) {
            save();
            finish();
        } else if (view.getId() == R.id.iv_left_title) {
            finish();
        }
    }

    /**
     * Example: weibo "120" and model empty posts one Fans with type "weibo" and count "120"; both
     * empty posts nothing. Counts travel as strings.
     */
    public void save() {
        CharSequence weiboCount = weiboTv.getText();
        CharSequence modelCount = modelTv.getText();
        if (!TextUtils.isEmpty(weiboCount)) {
            Fans fans = new Fans();
            fans.setType("weibo");
            fans.setCount(weiboCount.toString());
            AppBus.getInstance().post(fans);
        }

        if (!TextUtils.isEmpty(modelCount)) {
            Fans fans = new Fans();
            fans.setType("model");
            fans.setCount(modelCount.toString());
            AppBus.getInstance().post(fans);
        }
    }

    /**
     * The numeric input type limits the keyboard to digits; cancelling leaves tv unchanged.
     */
    public void startDialog(String title, final TextView tv) {
        final EditText editText = new EditText(this);
        editText.setFocusable(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(this).setMessage(title)
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Editable text = editText.getText();
                        // Confirming with an empty field clears tv, which makes save skip that
                        // type.
                        tv.setText(text);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
