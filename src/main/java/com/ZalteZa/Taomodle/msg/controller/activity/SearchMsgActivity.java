/*
 * Chat-history search screen. initView sets the search box margins and attaches two listeners. The
 * text watcher moves the box's right margin and sets isClearText, and the delete icon reads that
 * flag to either clear the text or close the screen. The keyboard's search action hides the
 * keyboard and swaps a new SearchMsgFragment, built with the trimmed keyword, into the container.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.msg.controller.fragment.SearchMsgFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 聊天记录查询
 */
public class SearchMsgActivity extends BaseActivity {

    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.iv_delete)
    ImageView ivDelete;
    @InjectView(R.id.rl_fragment_container)
    RelativeLayout rlFragmentContainer;
    /**
     * 是否要清空数据
     */
    private boolean isClearText = false;
    /**
     * Kept as a field so the text watcher can change the same params object on each edit and
     * reapply it.
     */
    RelativeLayout.LayoutParams layoutParamsEtSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_search;
    }

    @Override
    public void initView() {

        layoutParamsEtSearch = (RelativeLayout.LayoutParams) etSearch.getLayoutParams();
        // All four margins are passed through TDevice.dip2px: left 10, top 15, right 10, bottom
        // 15.
        layoutParamsEtSearch.setMargins(TDevice.dip2px(this, 10), TDevice.dip2px(this, 15), TDevice.dip2px(this, 10), TDevice.dip2px(this, 15));
        etSearch.setLayoutParams(layoutParamsEtSearch);
        /**
         * 根据是否有输入调整输入框右边距
         */
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A non-empty box gets right margin 15 and sets isClearText; clearing to empty
                // sets right margin 60 and resets the flag. These right margins differ from the
                // initial 10 set in initView.
                if (charSequence.length() > 0) {
                    isClearText = true;
                    layoutParamsEtSearch.setMargins(TDevice.dip2px(SearchMsgActivity.this, 10), TDevice.dip2px(SearchMsgActivity.this, 15), TDevice.dip2px(SearchMsgActivity.this, 15), TDevice.dip2px(SearchMsgActivity.this, 15));
                    etSearch.setLayoutParams(layoutParamsEtSearch);
                } else {

                    isClearText = false;

                    layoutParamsEtSearch.setMargins(TDevice.dip2px(SearchMsgActivity.this, 10), TDevice.dip2px(SearchMsgActivity.this, 15), TDevice.dip2px(SearchMsgActivity.this, 60), TDevice.dip2px(SearchMsgActivity.this, 15));
                    etSearch.setLayoutParams(layoutParamsEtSearch);

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        /**
         * 键盘的确认键
         */
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the search IME action is handled; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus must not be null here, because its window token is used to
                    // hide the keyboard.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Fragment fragment = new SearchMsgFragment();
                    Bundle bun = new Bundle();
                    // The keyword is trimmed, so "  abc " reaches the fragment as "abc" under
                    // "extra_keyword".
                    bun.putString("extra_keyword", etSearch.getText().toString().trim());
                    fragment.setArguments(bun);
                    // replace: each search swaps the earlier SearchMsgFragment in the same
                    // container for a new one.
                    getSupportFragmentManager().beginTransaction().replace(R.id.rl_fragment_container, fragment).commit();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // The icon doubles as clear and cancel: with text present it empties the box,
                // which sets isClearText back to false through the watcher, and a second tap then
                // finishes the activity.
                if (isClearText) {
                    etSearch.setText("");
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the "SearchMsgActivity" page that onResume starts.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SearchMsgActivity");

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SearchMsgActivity");

    }
}
