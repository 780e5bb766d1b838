/*
 * Shows the circle posts for one tag. The screen reads a tag from the intent, shows its name as
 * "#name#" in the title, and hosts a ModelCircleFragment that receives the tag's code as an
 * argument. The back icon on the title closes the screen.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.cms.controller.fragment.ModelCircleFragment;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class CircleTagSearchActivity extends BaseActivity {

    /**
     * Intent key under which the caller must put a Serializable TagsBean; initView reads it.
     */
    public static final String EXTRA_CIRCLE_TAG = "extra_circle_tag";

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;

    @InjectView(R.id.rl_fragment_container)
    RelativeLayout rlFragmentContainer;

    private CircleModel.DataBean.TagsBean mCircleTag;

    @Override
    protected int getLayoutId() {
        return R.layout.cms_activity_circletag_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);

    }

    @Override
    public void initView() {
        mCircleTag = (CircleModel.DataBean.TagsBean) getIntent().getSerializableExtra(EXTRA_CIRCLE_TAG);
        // A missing tag is rejected at once, before the title or the fragment uses it.
        if (mCircleTag == null) {
            throw new IllegalArgumentException("mCircleTag must not be null ...");
        }
        commonTitle.setMiddleTitle("#" + mCircleTag.getTag_name() + "#");
        commonTitle.setOnCommonTitleClick(this);
        // The fragment and its arguments are built on every initView call, but the check below
        // adds it only when the container is empty.
        Fragment fragment = new ModelCircleFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the tag's code under the key "tag_code".
        bundle.putString("tag_code", mCircleTag.getTag_code());
        fragment.setArguments(bundle);

        // A fragment is added only when the container holds none (none was restored).
        if (getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCommonTitleClick(View v) {
        // Only the left title icon is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }
}
