/*
 * Shows a user's profile page with three parts: a header with the user's info, a paged list
 * fetched from one of two endpoints chosen by user type, and a bottom action bar that depends on
 * who is viewing whom. Start-up reads the uuid, name and type from the intent, then getHeadData
 * loads the profile. Its result gives an identity code that drives the header, the bottom bar, the
 * follow buttons and whether load-more is enabled. Paging runs through getListData, with
 * mCurrentPage shared by pull-to-refresh, load-more and the refresh after publishing. Click
 * handlers check login first, then follow or unfollow, open a chat, place an order, or pick photos
 * to publish.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.ZalteZa.Taomodle.cms.model.FollowModel;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.GalleryFinal;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo;
import com.ZalteZa.Taomodle.user.controller.adapter.HomePageAdapter;
import com.ZalteZa.Taomodle.user.model.UserInfoModel;
import com.ZalteZa.Taomodle.user.model.entity.UserEvent;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomePageActivity extends BaseActivity {

    /**
     * The model bar's follow icon and label. showFollowButton and showCancelFollowButton change
     * the icons and labels of all three bars together.
     */
    @InjectView(R.id.image_attention_other_model)
    ImageView imageAttentionOtherModel;
    @InjectView(R.id.tv_attention_other_model)
    TextView tvAttentionOtherModel;
    @InjectView(R.id.btn_attention_other_model)
    LinearLayout btnAttentionOtherModel;
    @InjectView(R.id.btn_chat_other_model)
    TextView btnChatOtherModel;
    @InjectView(R.id.btn_deal_other_model)
    LinearLayout btnDealOtherModel;
    @InjectView(R.id.bottom_other_model)
    LinearLayout bottomOtherModel;


    @InjectView(R.id.image_attention_other_doumin)
    ImageView imageAttentionOtherDoumin;
    @InjectView(R.id.tv_attention_other_doumin)
    TextView tvAttentionOtherDoumin;

    @InjectView(R.id.btn_attention_other_doumin)
    LinearLayout btnAttentionOtherDoumin;
    @InjectView(R.id.btn_chat_other_doumin)
    LinearLayout btnChatOtherDoumin;
    @InjectView(R.id.bottom_other_doumin)
    LinearLayout bottomOtherDoumin;


    @InjectView(R.id.image_attention_other_bussiness)
    ImageView imageAttentionOtherBussiness;
    @InjectView(R.id.tv_attention_other_bussiness)
    TextView tvAttentionOtherBussiness;

    @InjectView(R.id.btn_attention_other_bussiness)
    LinearLayout btnAttentionOtherBussiness;
    @InjectView(R.id.btn_chat_other_bussiness)
    LinearLayout btnChatOtherBussiness;
    @InjectView(R.id.bottom_other_bussiness)
    LinearLayout bottomOtherBussiness;

    @InjectView(R.id.bottom_container)
    LinearLayout bottomContainer;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_view_frame)
    PtrClassicFrameLayout recyclerViewFrame;
    @InjectView(R.id.btn_publish_self_model)
    ImageView btnPublishSelfModel;
    @InjectView(R.id.bottom_self_model)
    LinearLayout bottomSelfModel;
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.rl_fragment_container)
    RelativeLayout rlFragmentContainer;


    private static final String TAG = "HomePageActivity";
    /**
     * mAdapter wraps adapter for the RecyclerView; this class pushes headers and data into
     * adapter, never into mAdapter.
     */
    private RecyclerAdapterWithHF mAdapter;
    /**
     * 1-based number of the next page getListData requests. It is reset to 1 on refresh, on retry
     * and after publishing, and is advanced only after an OK page.
     */
    private int mCurrentPage = 1;
    /**
     * Null until the first successful getHeadData; followAction dereferences it, so follow clicks
     * assume the profile has loaded.
     */
    private UserInfoModel mUserinfo;
    private String mUserUuid;
    private HomePageAdapter adapter;
    private String mUserName;
    /**
     * From EXTRA_FROM_BUSSINESS with default false; it is read only in getIdentityType, for
     * user_type "1".
     */
    private boolean isFromBusiness;

    /**
     * Taken from the intent extra, this chooses the list endpoint in getListData; when it is
     * absent, the loaded profile's user_type is used there instead. The user_type
     * inside the server response is read separately in getIdentityType and can differ from it.
     */
    private String userType;

    /**
     * Intent keys. initView rejects an empty EXTRA_USER_UUID or EXTRA_USER_NAME; the other two may
     * be absent.
     */
    public static final String EXTRA_USER_UUID = "extra_user_uuid";
    public static final String EXTRA_USER_NAME = "extra_user_name";
    public static final String EXTRA_FROM_BUSSINESS = "extra_from_bussiness";
    public static final String EXTRA_USER_TYPE = "extra_user_type";


    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_homepage;
    }

    /**
     * Reads the intent extras and throws IllegalArgumentException on a null or empty uuid or name,
     * since both feed the profile request and the chat. It then wires the title bar and the list,
     * leaving the error layout in its loading state until getHeadData answers.
     */
    @Override
    public void initView() {
        mUserUuid = getIntent().getStringExtra(EXTRA_USER_UUID);
        mUserName = getIntent().getStringExtra(EXTRA_USER_NAME);
        isFromBusiness = getIntent().getBooleanExtra(EXTRA_FROM_BUSSINESS, false);
        userType = getIntent().getStringExtra(EXTRA_USER_TYPE);

        if (TextUtils.isEmpty(mUserUuid)) {
            throw new IllegalArgumentException("userUuid must not be empty...");
        }
        if (TextUtils.isEmpty(mUserName)) {
            throw new IllegalArgumentException("mUserName must not be empty...");
        }

        commonTitle.setOnCommonTitleClick(this);

        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        recyclerViewFrame = (PtrClassicFrameLayout) findViewById(R.id.recycler_view_frame);

        initListView();
    }

    /**
     * Loads only the profile; the list's first page is requested by the load-more listener, not
     * here.
     */
    @Override
    public void initData() {
        getHeadData();
    }

    /**
     * Three entry points feed the two loaders. Pull-to-refresh and a tap on the error layout reset
     * the page to 1 and reload the profile, while load-more asks for the next page.
     */
    private void initListView() {
        recyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mCurrentPage = 1;
                getHeadData();
            }
        });

        //监听加载更多
        recyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getListData();
            }
        });

        adapter = new HomePageAdapter(this);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mCurrentPage = 1;
                getHeadData();
            }
        });
    }


    /**
     * Picks the bottom bar from two things: whether the login uid equals mUserUuid, and the
     * identity code. Example: another user viewing a code-2224 profile gets the business bar and a
     * visible container; a code-2223 user viewing their own page gets only the publish bar, with
     * the container hidden. On the own-page 2222 and 2224 paths only the container and publish bar
     * are hidden, and the other bars keep their earlier visibility.
     */
    private void initBottomView(int identityType) {

        if (AppContext.getInstance().getLoginUid().equals(mUserUuid)) {
            if (2223 == identityType) {    // 模特自己看自己，显示发布按钮
                bottomOtherBussiness.setVisibility(View.GONE);
                bottomOtherModel.setVisibility(View.GONE);
                bottomOtherDoumin.setVisibility(View.GONE);
                bottomSelfModel.setVisibility(View.VISIBLE);
                bottomContainer.setVisibility(View.GONE);

            } else if (2224 == identityType) {
                bottomContainer.setVisibility(View.GONE);
                bottomSelfModel.setVisibility(View.GONE);

            } else { // 豆米看自己显示无
                bottomContainer.setVisibility(View.GONE);
                bottomSelfModel.setVisibility(View.GONE);

            }
        } else {
            if (2223 == identityType) {    // 别人访问模特，显示模特操作栏
                bottomOtherBussiness.setVisibility(View.GONE);
                bottomOtherModel.setVisibility(View.VISIBLE);
                bottomOtherDoumin.setVisibility(View.GONE);
                bottomSelfModel.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.VISIBLE);

            } else if (2224 == identityType) {      // 别人访问商家，显示商家操作栏
                bottomOtherBussiness.setVisibility(View.VISIBLE);
                bottomOtherModel.setVisibility(View.GONE);
                bottomOtherDoumin.setVisibility(View.GONE);
                bottomSelfModel.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.VISIBLE);

            } else { // 被访问的是豆米
                bottomOtherBussiness.setVisibility(View.GONE);
                bottomOtherModel.setVisibility(View.GONE);
                bottomOtherDoumin.setVisibility(View.VISIBLE);
                bottomSelfModel.setVisibility(View.GONE);
                bottomContainer.setVisibility(View.VISIBLE);

            }
        }

    }

    // 返回值：2222 豆米，2223 模特，2224 商家
    private int getIdentityType(UserInfoModel userInfo) {
        // Starts at 2222, so a user_type other than "0", "1" or "2" counts as doumin. user_type
        // must be non-null because equals is called on it.
        int identityType = 2222;

        String userType = userInfo.getData().getUser_type(); // 0是豆米，1是模特，2是商家
        if (userType.equals("0")) {   //豆米
            identityType = 2222;

        } else if (userType.equals("1")) {  //模特

            // For user_type "1" the code depends on isFromBusiness. Opened from the business side,
            // any grade "4", "5" or "6" gives 2224 and otherwise 2222; opened elsewhere it is
            // 2223. Example: grades ["1", "5"] from business give 2224, while the same grades from
            // elsewhere give 2223.
            if (isFromBusiness) {

                boolean isBussiness = false;
                List<String> gradleList = userInfo.getData().getGrade();


                // The loop does not break, so later matches only set the flag again; an empty
                // grade list leaves it false.
                for (String grade : gradleList) {

                    if (grade.equals("4") || grade.equals("5") || grade.equals("6")) {
                        isBussiness = true;
                    }

                }
                if (isBussiness) {
                    identityType = 2224;
                } else {
                    identityType = 2222;
                }
            } else {
                identityType = 2223;
            }

        } else if (userType.equals("2")) {   //商家
            identityType = 2224;
        }

        return identityType;
    }

    /**
     * Requests the profile for mUserUuid. On any HTTP success it first clears the list items, then
     * parses the body twice: as Result to test OK, and as UserInfoModel. The identity code then
     * goes to the adapter header, the bottom bar and headViewSuccess in that order, and the follow
     * buttons are set from is_follow. A server error or a network failure shows the error layout
     * and hides the list.
     */
    private void getHeadData() {

        UserInfoModel.myCenter(mUserUuid, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                adapter.clear();
                Result result = new Gson().fromJson(new String(bytes), Result.class);

                if (result.OK()) {

                    // Replacing mUserinfo on each load resets the cached follow flag to the
                    // server's value.
                    mUserinfo = new Gson().fromJson(new String(bytes), UserInfoModel.class);
                    String s = new String(bytes);
                    int headType = getIdentityType(mUserinfo);
                    adapter.setUserInfoModel(mUserinfo, headType);
                    initBottomView(headType);
                    initFollowView(mUserinfo);
                    headViewSuccess(headType);

                } else {
                    AppContext.showToast(result.getMsg());
                    headViewFail();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Appends the HTTP status code to the network-error text; for example, status 500
                // shows that text followed by "500".
                AppContext.showToast(getResources().getString(R.string.network_error) + i);
                headViewFail();
            }
        });
    }


    /**
     * is_follow 0 means not followed and shows the follow state; any other value shows
     * cancel-follow.
     */
    private void initFollowView(UserInfoModel userinfo) {

        if (userinfo.getData().getIs_follow() == 0) {
            showFollowButton();
        } else {
            showCancelFollowButton();
        }
    }

    /**
     * Updates the icons and labels of all three bars at once, whichever is visible, so they stay
     * in step when a reload switches bars.
     */
    private void showFollowButton() {


        imageAttentionOtherModel.setImageDrawable(getResources().getDrawable(R.drawable.cms_follow));
        imageAttentionOtherBussiness.setImageDrawable(getResources().getDrawable(R.drawable.cms_follow));
        imageAttentionOtherDoumin.setImageDrawable(getResources().getDrawable(R.drawable.cms_follow));

        tvAttentionOtherModel.setText(getResources().getString(R.string.follow));
        tvAttentionOtherBussiness.setText(getResources().getString(R.string.follow));
        tvAttentionOtherDoumin.setText(getResources().getString(R.string.follow));

    }

    private void showCancelFollowButton() {

        imageAttentionOtherModel.setImageDrawable(getResources().getDrawable(R.drawable.cancel_follow));
        imageAttentionOtherBussiness.setImageDrawable(getResources().getDrawable(R.drawable.cancel_follow));
        imageAttentionOtherDoumin.setImageDrawable(getResources().getDrawable(R.drawable.cancel_follow));

        tvAttentionOtherModel.setText(getResources().getString(R.string.cancel_follow));
        tvAttentionOtherBussiness.setText(getResources().getString(R.string.cancel_follow));
        tvAttentionOtherDoumin.setText(getResources().getString(R.string.cancel_follow));

    }

    /**
     * Chooses the request from the cached is_follow: 0 calls follow, anything else calls
     * cancelFollow, both with the profile's user_uuid from the response. The server message is
     * toasted whatever the outcome. Only an OK result flips the buttons and the cached flag, and
     * posts UserEvent("follow") on the default EventBus. The next click reads that cached flag, so
     * without setIs_follow the same request would repeat.
     */
    private void followAction() {
        AgentUtils.onEvent(this, "v3_follower_user");
        if (mUserinfo.getData().getIs_follow() == 0) {
            FollowModel.follow(mUserinfo.getData().getUser_uuid(), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    Result result = new Gson().fromJson(new String(bytes), Result.class);
                    AppContext.showToast(result.getMsg());
                    // 1关注  0取消关注

                    if (result.OK()) {
                        showCancelFollowButton();
                        mUserinfo.getData().setIs_follow(1);
                        EventBus.getDefault().post(new UserEvent("follow"));
                    }

                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    AppContext.showToast(getResources().getString(R.string.network_error) + i);
                }
            });
        } else {

            FollowModel.cancelFollow(mUserinfo.getData().getUser_uuid(), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    Result result = new Gson().fromJson(new String(bytes), Result.class);
                    AppContext.showToast(result.getMsg());
                    // 1关注  0取消关注

                    if (result.OK()) {
                        showFollowButton();
                        mUserinfo.getData().setIs_follow(0);
                        EventBus.getDefault().post(new UserEvent("follow"));
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    AppContext.showToast(getResources().getString(R.string.network_error) + i);
                }
            });
        }
    }

    /**
     * Loads page mCurrentPage for mUserUuid. Both branches parse the body as Result and then as
     * CircleModel, hand the items and total_num to adapter.setDatas, and treat an empty page as a
     * failure so load-more ends. Example: starting at 1, two OK loads request pages 1 and 2 and
     * leave mCurrentPage at 3.
     */
    private void getListData() {


        // Only "1" and "2" fetch anything. A missing EXTRA_USER_TYPE falls back to the loaded
        // profile's user_type; any other type sends no request and ends load-more.
        String type = (TextUtils.isEmpty(userType) && mUserinfo != null) ? mUserinfo.getData().getUser_type() : userType;
        // Type "1" uses the uuid-based circle list and "2" the product-show list; the two response
        // handlers are otherwise the same.
        if ("1".equals(type)) {   //模特
            CircleModel.getModelCicleListByUuid(mCurrentPage, mUserUuid, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {

                    Result result = new Gson().fromJson(new String(bytes), Result.class);

                    if (result.OK()) {
                        // Advanced before the items are read, so even an empty OK page moves the
                        // counter on.
                        mCurrentPage++;
                        CircleModel circleModel = new Gson().fromJson(new String(bytes), CircleModel.class);
                        adapter.setDatas((ArrayList) circleModel.getData(), circleModel.getTotal_num());
                        if (circleModel.getData().size() != 0) {
                            listViewSuccess();
                        } else {
                            listViewFail();
                        }

                    } else {
                        AppContext.showToast(result.getMsg());
                        listViewFail();
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    AppContext.showToast("网络出错" + i);
                    listViewFail();
                }
            });

        } else if ("2".equals(type)) {   //商家
            CircleModel.getProductshowList(mCurrentPage, mUserUuid, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {

                    Result result = new Gson().fromJson(new String(bytes), Result.class);

                    if (result.OK()) {
                        mCurrentPage++;
                        CircleModel circleModel = new Gson().fromJson(new String(bytes), CircleModel.class);
                        adapter.setDatas((ArrayList) circleModel.getData(), circleModel.getTotal_num());
                        if (circleModel.getData().size() != 0) {
                            listViewSuccess();
                        } else {
                            listViewFail();
                        }

                    } else {
                        AppContext.showToast(result.getMsg());
                        listViewFail();
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    AppContext.showToast("网络出错" + i);
                    listViewFail();
                }
            });
        } else {
            listViewFail();
        }


    }


    /**
     * Ends the load-more spinner with true, telling the frame more pages may follow. If
     * loadMoreComplete throws NullPointerException, load-more is enabled first and the call is
     * repeated.
     */
    private void listViewSuccess() {

        try {
            recyclerViewFrame.loadMoreComplete(true);
        } catch (NullPointerException e) {
            recyclerViewFrame.setLoadMoreEnable(true);
            recyclerViewFrame.loadMoreComplete(true);

        }
    }

    /**
     * Same as listViewSuccess with false, which ends load-more; getListData also calls it when the
     * type matches no endpoint.
     */
    private void listViewFail() {
        try {
            recyclerViewFrame.loadMoreComplete(false);
        } catch (NullPointerException e) {
            recyclerViewFrame.setLoadMoreEnable(true);
            recyclerViewFrame.loadMoreComplete(false);
        }

    }

    /**
     * Handles the eight ids bound by the view injector. The three attention ids fall through to
     * one follow branch, and the three chat ids to one chat branch. Each action first checks login
     * and otherwise calls AppContext.login. Chat opens a private conversation with mUserUuid
     * titled with mUserName, and does nothing if the RongIM instance or its client is null.
     */
    @Override
    @OnClick({R.id.btn_attention_other_model, R.id.btn_attention_other_doumin, R.id.btn_attention_other_bussiness,
            R.id.btn_chat_other_model, R.id.btn_chat_other_doumin, R.id.btn_chat_other_bussiness,
            R.id.btn_publish_self_model, R.id.btn_deal_other_model})
    public void onClick(View v) {
        List<String> gradleList = new ArrayList<>();
        gradleList.add("0");
        gradleList.add("1");
        gradleList.add("4");
        switch (v.getId()) {
            case R.id.btn_attention_other_model: //关注按钮，

            case R.id.btn_attention_other_doumin:

            case R.id.btn_attention_other_bussiness:
                if (AppContext.getInstance().isLogin()) {
                    followAction();
                } else {
                    AppContext.login();
                }
                break;
            case R.id.btn_chat_other_model: //聊天按钮
            case R.id.btn_chat_other_doumin:
            case R.id.btn_chat_other_bussiness:
                if (AppContext.getInstance().isLogin()) {
                    if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {

                        RongIM.getInstance().startPrivateChat(this, mUserUuid, mUserName);

                    }
                } else {

                    AppContext.login();
                }
                break;
            case R.id.btn_deal_other_model:

                if (AppContext.getInstance().isLogin()) {
                    UIHelper.showPlaceOrderSelectorActivity(v.getContext(), mUserUuid);
                } else {
                    AppContext.login();
                }
                break;
            case R.id.btn_publish_self_model:
                if (AppContext.getInstance().isLogin()) {
                    // Camera and read-storage are requested together, and RxPermissions emits true
                    // only if both are granted. The gallery then allows up to 9 photos and reports
                    // to mOnHanlderResultCallback.
                    RxPermissions.getInstance(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                GalleryFinal.openGalleryMuti(REQUEST_PHOTO, 9, mOnHanlderResultCallback);
                            } else {
                                AppContext.showToast("请开启所有权限");
                            }
                        }
                    });

                } else {
                    AppContext.login();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only REQUEST_PUBLISH is handled and resultCode is not checked, so any return from the
     * publish screen restarts the list at page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PUBLISH) {  //动态发布后 刷新页面

            mCurrentPage = 1;
            adapter.clear();
            getListData();
        }
    }

    /**
     * Turns the picked photos into file paths in resultList order and starts the publish screen
     * with REQUEST_PUBLISH, so onActivityResult refreshes the list afterwards. A null list does
     * nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                ArrayList<String> photoList = new ArrayList<String>();
                for (int i = 0; i < resultList.size(); i++) {
                    photoList.add(resultList.get(i).getPhotoPath());
                }

                UIHelper.showPublishActivity(HomePageActivity.this, photoList, REQUEST_PUBLISH);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            AppContext.showToast(errorMsg);
        }
    };

    /**
     * The two request codes differ so onActivityResult can tell publishing apart from photo
     * picking.
     */
    public static final int REQUEST_PUBLISH = 4568;
    public static final int REQUEST_PHOTO = 4567;

    /**
     * Only the left title icon reacts, and it closes the page.
     */
    @Override
    public void onCommonTitleClick(View v) {

        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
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

    /**
     * Shows the error layout, whose tap handler retries from page 1, and hides the list.
     */
    private void headViewFail() {
        errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        recyclerViewFrame.setVisibility(View.GONE);
    }

    /**
     * Both branches hide the error layout, show the list and end the refresh. Only a non-2222 code
     * also enables load-more, and the first load-more then requests the first list page.
     */
    private void headViewSuccess(int headType) {
        if (headType == 2222) {
            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerViewFrame.setVisibility(View.VISIBLE);
            recyclerViewFrame.refreshComplete();
        } else {
            errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerViewFrame.setVisibility(View.VISIBLE);
            recyclerViewFrame.refreshComplete();
            recyclerViewFrame.setLoadMoreEnable(true);
        }

    }

    /**
     * Umeng session and page tracking under TAG; onPageEnd here pairs with onPageStart in
     * onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(TAG);
    }
}
