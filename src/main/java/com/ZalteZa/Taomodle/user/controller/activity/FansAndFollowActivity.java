/*
 * Shows either fans or followed users in one view pager fragment, picked by an int from the
 * intent. initView reads that type and an optional role string, then passes both to
 * FansAndFollowViewPagerFragment as arguments. initData logs an analytics event for the chosen
 * type using the showType that initView stored; if initData ran first it would see the default
 * FOLLOW. Clicking the back image finishes the activity.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.user.controller.fragment.FansAndFollowViewPagerFragment;
import com.umeng.analytics.MobclickAgent;

public class FansAndFollowActivity extends BaseActivity {

    @InjectView(R.id.topview_back_img)
    ImageView topviewBackImg;
    @InjectView(R.id.rl_fragment_container)
    RelativeLayout rlFragmentContainer;

    /**
     * These are the two values expected under EXTRA_TYPE. Any other value still reaches the
     * fragment, but initData logs no event for it.
     */
    public static final int FANS = 1234;
    public static final int FOLLOW = 1235;

    private int showType = FOLLOW;
    public static final String EXTRA_TYPE = "extra_type";
    public static final String KEY_ROLE_TYPE = "ROLE_TYPE";

    private String roleType;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_fans_follow;
    }

    @Override
    public void initView() {
        // A missing extra falls back to FOLLOW, and roleType is null when KEY_ROLE_TYPE is absent.
        showType = getIntent().getIntExtra(EXTRA_TYPE, FOLLOW);
        roleType = getIntent().getStringExtra(KEY_ROLE_TYPE);

        Fragment fragment = new FansAndFollowViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, showType);
        bundle.putString(KEY_ROLE_TYPE, roleType);
        fragment.setArguments(bundle);
        // The fragment is added only when the container is empty. After a restore, the existing
        // fragment stays and the one built above is discarded.
        if (getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rl_fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public void initData() {
        if (showType == FANS) {
            AgentUtils.onEvent(this,"v3_mine_fan");
        } else if (showType == FOLLOW) {
            AgentUtils.onEvent(this,"v3_mine_follow");
        }
    }

    @OnClick({R.id.topview_back_img})
    @Override
    public void onClick(View v) {
        // Only the back image is wired to this handler, so any other id matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.topview_back_img:
                finish();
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
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("FansAndFollowActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("FansAndFollowActivity");
    }
}
