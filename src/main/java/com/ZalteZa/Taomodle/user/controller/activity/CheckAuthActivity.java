/*
 * Loads one user's review record by uuid and shows the avatar, nickname, pass count and three
 * sample images. A logged-in viewer can follow or unfollow that user and send a pass or fail
 * verdict. initView reads the required uuid from the intent, and initData shows a loading state
 * and calls getData, whose response fills mModel and the views through setDataToView. follow and
 * passAction change labels before their request returns, then settle the view from the server
 * Result. mModel is the shared state: follow returns early while it is null, and a successful pass
 * increments its count.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.cms.model.FollowModel;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;
import com.ZalteZa.Taomodle.user.model.CheckAuthModel;
import com.ZalteZa.Taomodle.user.model.entity.UserEvent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

public class CheckAuthActivity extends BaseActivity {

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.image_head)
    SimpleDraweeView imageHead;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_pass_count)
    TextView tvPassCount;
    @InjectView(R.id.tv_rule)
    TextView tvRule;
    @InjectView(R.id.tv_state)
    TextView tvState;
    @InjectView(R.id.btn_follow)
    TextView btnFollow;
    @InjectView(R.id.ll_pass_later)
    LinearLayout llPassLater;
    @InjectView(R.id.tv_tip)
    TextView tvTip;
    @InjectView(R.id.image_first)
    SimpleDraweeView imageFirst;
    @InjectView(R.id.image_second)
    SimpleDraweeView imageSecond;
    @InjectView(R.id.image_third)
    SimpleDraweeView imageThird;
    @InjectView(R.id.ll_pass_before)
    LinearLayout llPassBefore;
    @InjectView(R.id.btn_no_pass)
    TextView btnNoPass;
    @InjectView(R.id.btn_pass)
    TextView btnPass;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Parsed response from getData, null until the first successful load. follow and passAction
     * read and update its DataBean so the follow flag and pass count stay in step with what the
     * views show.
     */
    private CheckAuthModel mModel;
    private MyProgressDialog mPro;

    /**
     * Uuid of the user under review, taken from the intent in initView and sent with every request
     * in this class.
     */
    private String mUser_uuid;

    /**
     * Intent key that callers must fill; initView throws if the value is missing or empty.
     */
    public static final String EXTRA_USER_UUID = "extra_user_uuid";

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_check_auth;
    }

    @Override
    public void initView() {
        // TextUtils.isEmpty is true for both null and empty, so either case throws
        // IllegalArgumentException before any request is built without a uuid.
        mUser_uuid = getIntent().getStringExtra(EXTRA_USER_UUID);
        if (TextUtils.isEmpty(mUser_uuid)) {
            throw new IllegalArgumentException("mUser_uuid must not be empty ...");
        }
        mPro = new MyProgressDialog(this, "");
        commonTitle.setOnCommonTitleClick(this);
    }

    @Override
    public void initData() {
        // loading state
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
        // Tapping the error layout shows loading again and repeats getData; this is the retry path
        // after a failed load.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
    }

    /**
     * The body is parsed twice: first as a generic Result to read its status and message, then,
     * only when the status is OK, as the full CheckAuthModel that setDataToView consumes.
     */
    private void getData() {
        CheckAuthModel.getRealModelAuth(mUser_uuid, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // hide the loading layout
                if (errorLayout != null)
                    errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // A non-OK Result only shows its message and leaves mModel unassigned, so after a
                // failed first load follow stays a no-op.
                Result result = new Gson().fromJson(new String(bytes), Result.class);
                if (result.OK()) {
                    mModel = new Gson().fromJson(new String(bytes), CheckAuthModel.class);
                    setDataToView(mModel);
                } else {
                    AppContext.showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // The HTTP status is appended to the network_error text, so a 500 shows that text
                // followed by 500. The layout switches to its error state, where a tap retries.
                AppContext.showToast(getResources().getString(R.string.network_error) + i);
                // network error state
                if (errorLayout != null)
                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    /**
     * Copies the DataBean fields into the views, then chooses between the result layout and the
     * voting layout from verify_status.
     */
    private void setDataToView(CheckAuthModel mModel) {
        CheckAuthModel.DataBean mData = mModel.getData();
        imageHead.setImageURI(Uri.parse(mData.getAvatar_url()));
        tvName.setText(mData.getNickname());
        // The count is concatenated with the suffix, so a pass count of 5 shows 5人通过.
        tvPassCount.setText(mData.getPassCount() + "人通过");
        // Sample images are set only when exactly three come back; with any other count the three
        // image views are left as they were.
        if (3 == mData.getImages().size()) {
            imageFirst.setImageURI(Uri.parse(mData.getImages().get(0)));
            imageSecond.setImageURI(Uri.parse(mData.getImages().get(1)));
            imageThird.setImageURI(Uri.parse(mData.getImages().get(2)));
        }

        // An is_follow of 0 shows the follow label and any other value shows the unfollow label,
        // which matches the test that follow() uses.
        if (mData.getIs_follow() == 0) btnFollow.setText("关注Ta");
        else btnFollow.setText("取消关注Ta");

        // A verify_status of 1 hides the voting area and bottom buttons and shows the result area
        // reading 通过 under a gray rule label. Any other status shows the voting area, the bottom
        // buttons and the black 通过规则 label.
        if (1 == mData.getVerify_status()) {
            llPassBefore.setVisibility(View.GONE);
            llPassLater.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            tvRule.setText("您的审核意见");
            tvRule.setTextColor(getResources().getColor(R.color.common_gray_text));
            tvState.setText("通过");
        } else {
            llPassBefore.setVisibility(View.VISIBLE);
            llPassLater.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            tvRule.setText("通过规则");
            tvRule.setTextColor(Color.BLACK);
        }
    }

    @Override
    @OnClick({R.id.btn_follow, R.id.btn_no_pass, R.id.btn_pass})
    public void onClick(View view) {
        // Each button requires login; otherwise AppContext.login is called and nothing else
        // happens. The verdict is sent as the string 1 for pass and 0 for fail.
        switch (view.getId()) {
            case R.id.btn_follow: {//关注
                if (AppContext.getInstance().isLogin()) {
                    follow();
                } else {
                    AppContext.login();
                }
            }
            break;
            case R.id.btn_no_pass: {//不通过
                if (AppContext.getInstance().isLogin()) {
                    passAction("0");
                } else {
                    AppContext.login();
                }
            }
            break;
            case R.id.btn_pass: {//通过
                if (AppContext.getInstance().isLogin()) {
                    passAction("1");
                } else {
                    AppContext.login();
                }
            }
            break;
        }
    }



    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()) {
            // Only the left title icon is handled here, and it closes the screen.
            case R.id.iv_left_title: {
                finish();
            }
            break;
        }
    }

    //关注
    private void follow() {
        // Nothing happens until getData has succeeded, because the current follow flag comes from
        // mModel.
        if (mModel == null) return;
        // The label flips before the request so the tap shows at once. A non-OK Result or a
        // network failure puts the old label back. Only an OK Result sets is_follow to 1 and posts
        // a UserEvent tagged follow on the default EventBus.
        if (mModel.getData().getIs_follow() == 0) {
            btnFollow.setText("取消关注Ta");
            FollowModel.follow(mUser_uuid, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    Result result = new Gson().fromJson(new String(bytes), Result.class);
                    AppContext.showToast(result.getMsg());
                    // Set only when the server result is OK.
                    if (result.OK()) {
                        mModel.getData().setIs_follow(1);

                        //更新关注状态
                        EventBus.getDefault().post(new UserEvent("follow"));
                    } else {
                        btnFollow.setText("关注Ta");
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    AppContext.showToast(getResources().getString(R.string.network_error) + i);
                    btnFollow.setText("关注Ta");
                }
            });
        } else {
            // Unfollow mirrors the branch above with the labels swapped. An OK Result sets
            // is_follow back to 0 and posts the same follow-tagged event.
            btnFollow.setText("关注Ta");
            FollowModel.cancelFollow(mUser_uuid, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    Result result = new Gson().fromJson(new String(bytes), Result.class);
                    AppContext.showToast(result.getMsg());
                    if (result.OK()) {
                        mModel.getData().setIs_follow(0);

                        //更新关注状态
                        EventBus.getDefault().post(new UserEvent("follow"));
                    } else {
                        btnFollow.setText("取消关注Ta");
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    AppContext.showToast(getResources().getString(R.string.network_error) + i);
                    btnFollow.setText("取消关注Ta");
                }
            });
        }
    }

    /**
     * Shows the progress dialog, then writes the chosen verdict and the gray rule label before the
     * request is sent. Both callbacks dismiss the dialog.
     */
    private void passAction(final String verify) {
        mPro.show();

        if ("1".equals(verify)) {
            tvState.setText("通过");
        } else {
            tvState.setText("不通过");
        }
        tvRule.setText("您的审核意见");
        tvRule.setTextColor(getResources().getColor(R.color.common_gray_text));

        CheckAuthModel.verifyRealModel(mUser_uuid, verify, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                mPro.dismiss();
                Result result = new Gson().fromJson(new String(bytes), Result.class);
                // Only an OK Result switches to the result layout. A pass vote also increments
                // mModel's pass count and redraws it, so 5 becomes 6人通过; a fail vote leaves the
                // count as it is.
                if (result.OK()) {
                    llPassBefore.setVisibility(View.GONE);
                    llPassLater.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                    if ("1".equals(verify)) {
                        mModel.getData().setPassCount(mModel.getData().getPassCount() + 1);
                        tvPassCount.setText(mModel.getData().getPassCount() + "人通过");
                    }
                } else {
                    AppContext.showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                AppContext.showToast(getResources().getString(R.string.network_error) + i);
                mPro.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields and the click listeners through the generated injector
        // after super.onCreate has run.
        ButterKnife.inject(this);
    }

    /**
     * Pause and resume report the session and this page name to Umeng analytics as matched end and
     * start calls.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CheckAuthActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CheckAuthActivity");
    }
}
