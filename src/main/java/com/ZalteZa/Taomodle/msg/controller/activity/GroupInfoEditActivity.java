/*
 * Shows one group-intro entry (avatar, nickname, date and text) and lets the user replace its text
 * on screen. start passes the entry as an intent extra, and getGroupParams reads it on first use
 * and caches it. The layout switches between a read container, preEditLl, and an edit container,
 * editLl. The title's right button calls setEdit to enter edit mode; cancel returns to the read
 * view; save copies the typed text into contentTv first, then returns to it. save only changes the
 * displayed view.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.msg.model.entity.GroupInfo;
import com.squareup.picasso.Picasso;

public class GroupInfoEditActivity extends BaseActivity {

    private static final String KEY_PARAMS = "PARAMS";
    GroupInfo.DataEntity.GroupIntroEntity groupInfo;

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.portrait_iv)
    ImageView portraitIv;
    @InjectView(R.id.nickname_tv)
    TextView nicknameTv;
    @InjectView(R.id.time_tv)
    TextView timeTv;
    @InjectView(R.id.content_tv)
    TextView contentTv;

    @InjectView(R.id.pre_edit_ll)
    LinearLayout preEditLl;
    @InjectView(R.id.content_et)
    EditText contentEt;
    @InjectView(R.id.edit_ll)
    LinearLayout editLl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_info;
    }

    public static void start(Context context, GroupInfo.DataEntity.GroupIntroEntity params) {
        Intent starter = new Intent(context, GroupInfoEditActivity.class);
        // Read back with getSerializableExtra under the same KEY_PARAMS key.
        starter.putExtra(KEY_PARAMS, params);
        context.startActivity(starter);
    }

    public GroupInfo.DataEntity.GroupIntroEntity getGroupParams() {
        // The first call reads the extra; later calls return the cached object. If the activity
        // was started without the extra, this returns null and initView fails on its first getter.
        if (groupInfo == null)
            groupInfo = (GroupInfo.DataEntity.GroupIntroEntity) getIntent().getSerializableExtra(KEY_PARAMS);
        return groupInfo;
    }

    @Override
    public void initView() {
        // Picasso loads the avatar asynchronously, so portraitIv stays empty until the image
        // arrives.
        Picasso.with(this)
                .load(getGroupParams().getAvatar_url()).into(portraitIv);
        nicknameTv.setText(getGroupParams().getNickname());
        timeTv.setText(getGroupParams().getDate());
        contentTv.setText(getGroupParams().getContent());
        commonTitle.setOnCommonTitleClick(this);
    }

    @Override
    public void initData() {
        // The screen always opens in the read view, with the edit container hidden.
        showEdit();
    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.tv_right_title:
                // The title's right button is the only way into edit mode.
                setEdit();
                break;
        }
    }

    @OnClick({R.id.cancel_tv, R.id.save_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                showEdit();
                break;
            case R.id.save_tv:
                save();
                break;
        }
    }
    public void save() {
        // Copies whatever is in the edit box, including empty text, into contentTv, then hides the
        // editor.
        contentTv.setText(contentEt.getText());
        showEdit();
    }
    public void setEdit() {
        preEditLl.setVisibility(View.GONE);
        editLl.setVisibility(View.VISIBLE);
        // The box is cleared, so each edit starts empty rather than with the current text.
        contentEt.setText("");
    }
    public void showEdit() {
        preEditLl.setVisibility(View.VISIBLE);
        editLl.setVisibility(View.GONE);
    }
}
