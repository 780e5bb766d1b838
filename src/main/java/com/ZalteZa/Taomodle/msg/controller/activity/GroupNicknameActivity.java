/*
 * Edits a nickname and returns it to the caller as an activity result. start launches the screen
 * for a result with request code REQUEST and passes the current nickname, which initView puts in
 * the edit box. The clear icon empties the box. The title's left button closes the screen with no
 * result; the right button returns the trimmed text under KEY_RESULT with RESULT_OK.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class GroupNicknameActivity extends BaseActivity {

    private static final String KEY_PARAMS = "PARAMS";
    private static final String KEY_RESULT = "RESULT";
    /**
     * 0x000b is 11. The caller's onActivityResult must compare against this value, since the
     * constant is private.
     */
    private static final int REQUEST = 0x000b;
    String nickname;

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.del_nickname)
    ImageView delNickname;
    @InjectView(R.id.nickname)
    EditText nicknameView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_nickname;
    }

    public static void start(Activity context,String nickname) {
        Intent starter = new Intent(context, GroupNicknameActivity.class);
        starter.putExtra(KEY_PARAMS, nickname);
        context.startActivityForResult(starter, REQUEST);
    }

    public String getNickname() {
        // The extra is read again whenever the cached value is null or empty, so an empty nickname
        // is never kept as the cached value.
        if (TextUtils.isEmpty(nickname))
        nickname = getIntent().getStringExtra(KEY_PARAMS);
        return nickname;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.del_nickname:
                nicknameView.setText("");
                break;
        }
    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        // The activity itself handles the clear icon's click; see onClick.
        delNickname.setOnClickListener(this);
        nicknameView.setText(getNickname());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        switch (view.getId()) {
            case R.id.iv_left_title:
                // Finishing without setResult gives the caller RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.tv_right_title:
                onResultFinish();
                break;
        }
    }

    public void onResultFinish(){
        Intent intent = new Intent();
        // Surrounding spaces are removed, so "  Tom " comes back as "Tom". An all-space entry
        // comes back as an empty string.
        intent.putExtra(KEY_RESULT, nicknameView.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

}
