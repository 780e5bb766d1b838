/*
 * Shows one user's profile card: a horizontal strip of that user's photos, details loaded from the
 * network, and a coverflow pager of similar users. It also offers follow, chat, order and homepage
 * actions. The CircleModel.DataBean passed in the intent supplies the photos, name, grade, tags
 * and follow flag. The follow state is kept in that object and mirrored in the bottom bar.
 * initView starts an asynchronous fetch, and its success handler stores mModel and calls
 * setDataToView, which fills the text views and feeds MyPagerAdapter. A comments panel is pushed
 * as a back-stacked fragment, and onBackPressed pops it before the activity closes.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.base.fragment.BackHandledFragment;
import com.ZalteZa.Taomodle.base.interf.BackHandledInterface;
import com.ZalteZa.Taomodle.cms.controller.adapter.TagGridViewAdapter;
import com.ZalteZa.Taomodle.cms.controller.fragment.AppraiseFragment;
import com.ZalteZa.Taomodle.cms.model.CircleDetailModel;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.ZalteZa.Taomodle.cms.model.CommentBean;
import com.ZalteZa.Taomodle.cms.model.FollowModel;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.TDevice;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.NoScrollGridView;
import com.ZalteZa.Taomodle.extend.thirdpart.photo.PhotoViewActivity;
import com.ZalteZa.Taomodle.user.model.entity.UserEvent;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * 名流、模特
 */
public class BigPictureActivity extends BaseActivity implements BackHandledInterface {

    /**
     * Intent key under which callers must put a Serializable CircleModel.DataBean. initView throws
     * if it is absent.
     */
    public static final String EXTRA_CIRCLE = "extra_circle";
    @InjectView(R.id.tv_satisfaction)
    TextView tvSatisfaction;
    @InjectView(R.id.view_container)
    LinearLayout viewContainer;
    @InjectView(R.id.hs_images)
    HorizontalScrollView hsImages;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.image_follow)
    ImageView imageFollow;
    @InjectView(R.id.tv_follow)
    TextView tvFollow;
    @InjectView(R.id.btn_follow)
    LinearLayout btnFollow;
    @InjectView(R.id.btn_chat)
    LinearLayout btnChat;
    @InjectView(R.id.btn_deal)
    LinearLayout btnDeal;
    @InjectView(R.id.btn_homepage)
    TextView btnHomepage;
    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;
    @InjectView(R.id.image_head)
    SimpleDraweeView imageHead;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tag_gridview)
    NoScrollGridView tagGridview;
    @InjectView(R.id.tv_lowest_price)
    TextView tvLowestPrice;
    @InjectView(R.id.tv_video_price)
    TextView tvVideoPrice;
    @InjectView(R.id.tv_score)
    TextView tvScore;
    @InjectView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @InjectView(R.id.tv_comment_content_first)
    TextView tvCommentContentFirst;
    @InjectView(R.id.btn_more_appraise)
    TextView btnMoreAppraise;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.ll_common)
    LinearLayout llCommon;
    @InjectView(R.id.tv_star_dec)
    TextView tvStarDec;
    @InjectView(R.id.pager_container)
    PagerContainer pagerContainer;
    @InjectView(R.id.rl_resemble)
    RelativeLayout rlResemble;
    @InjectView(R.id.tv_no_resemble)
    TextView tvNoResemble;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.rl_fragment_container)
    RelativeLayout rlFragmentContainer;
    @InjectView(R.id.iv_grade)
    ImageView ivGrade;
    @InjectView(R.id.tv_model_rule)
    TextView tvModelRule;

    /**
     * Set through setSelectedFragment. onBackPressed asks this fragment first and falls back to
     * the back stack when it is null or does not consume the event.
     */
    private BackHandledFragment mBackHandedFragment;
    /**
     * Null until the detail request succeeds. onPageSelected and the more-comments button read it,
     * so those paths rely on the request having finished.
     */
    private CircleDetailModel mModel;
    /**
     * The user being shown, taken from the intent. follow() updates its is_follow flag only after
     * the server confirms the change.
     */
    private CircleModel.DataBean mCircle;
    private List<String> gradleList = new ArrayList<>();
    /**
     * Created in initView before any data arrives, so the pager starts with zero pages until
     * setDataToView supplies the similar-user list.
     */
    private MyPagerAdapter mAdapter;

    private static final String KEY_PAY_TITLE = "提示";
    private static final String KEY_PAY_CONTENT = "您未达到找红人/明星麻豆下单的等级";
    private static final String KEY_PAY_CANCLE = "不了，谢谢";
    private static final String KEY_PAY_COMMIT = "去升级";

    private static final String KEY_IM_TITLE = "提示";
    private static final String KEY_IM_CONTENT = "您尚未达到开启与红人/明星麻豆聊天的等级，消耗1000顆云小豆可开启与Ta12小时的免费畅聊";
    private static final String KEY_IM_CANCLE2 = "不了，谢谢";
    private static final String KEY_IM_COMMIT2 = "去赚云小豆";

    private static final String KEY_IM_TITLE2 = "提示";
    private static final String KEY_IM_CONTENT2= "您的云小豆不足";
    private static final String KEY_IM_CANCLES = "取消";
    private static final String KEY_IM_COMMIT = "确认";

    @Override
    protected int getLayoutId() {
        return R.layout.cms_activity_big_picture;
    }

    @Override
    public void initView() {
        // The extra must be a CircleModel.DataBean. A missing extra fails fast here rather than
        // crashing later on mCircle.
        mCircle = (CircleModel.DataBean) getIntent().getSerializableExtra(EXTRA_CIRCLE);
        if (mCircle == null) {
            throw new IllegalArgumentException("mCircle must not be null ...");
        }
        // getImages() is cast to ArrayList, so the model has to hold an ArrayList there. The photo
        // viewer later receives the same list as a string-array extra.
        initTopScrollView((ArrayList<String>) mCircle.getImages());

        commonTitle.setOnCommonTitleClick(this);
        // Shows the loading state first. getDataFromWeb switches it to hidden on any HTTP success,
        // or to the network error state on failure.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getDataFromWeb();
        final ViewPager pager = pagerContainer.getViewPager();
        mAdapter = new MyPagerAdapter();
        pager.setAdapter(mAdapter);
        pager.setClipChildren(false);
        // Keeping up to four pages attached on each side, with child clipping off, lets
        // neighbouring covers stay drawn beside the selected one. The coverflow builder then
        // scales those side pages by 0.3 and spaces them by the pager_margin dimension.
        pager.setOffscreenPageLimit(4);
        new CoverFlow.Builder()
                .with(pager)
                .scale(0.3f)
                .pagerMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin))
                .spaceSize(0f)
                .build();

        // The bottom follow/chat/order bar is hidden when the logged-in user is looking at their
        // own card. It is shown for anyone else.
        if (AppContext.getInstance().getLoginUid().equals(mCircle.getUser_uuid())) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages exist only after setDataToView has filled the adapter, and it runs after
                // mModel is assigned, so mModel is set here. Each attached page is matched by the
                // position stored in its tag, so only the selected cover's mask ends up enabled.
                ArrayList<CircleDetailModel.DataBean.ResembleBean> resembleBeenList = (ArrayList<CircleDetailModel.DataBean.ResembleBean>) mModel.getData().getResemble();
                // Only pages currently attached as children are checked. With the offscreen limit
                // of four, that covers the selected page and up to four on each side.
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View view = pager.getChildAt(i);
                    if (view != null) {
                        ImageView image_mask = (ImageView) view.findViewById(R.id.image_mask);
                        if (image_mask != null) {
                            // The tag is a boxed Integer set in instantiateItem. Comparing it
                            // through Integer.valueOf(position).equals avoids a reference
                            // comparison of boxed values.
                            image_mask.setEnabled(Integer.valueOf(position).equals(view.getTag()));
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fills gradleList with three fixed entries.
     */
    @Override
    public void initData() {
        gradleList.add("0");
        gradleList.add("1");
        gradleList.add("4");
    }

    private void getDataFromWeb() {
        // Requests the detail for the shown user's uuid. The callbacks touch views directly from
        // the response handler.
        CircleDetailModel.circleDetail(mCircle.getUser_uuid(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The error layout is hidden on any HTTP success, even when the body reports a
                // failure. In that case only a toast with the server message appears.
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // The body is parsed twice: first as the generic Result to check its OK flag, and
                // only then as the full CircleDetailModel.
                Result result = new Gson().fromJson(new String(responseBody), Result.class);
                if (result.OK()) {
                    mModel = new Gson().fromJson(new String(responseBody), CircleDetailModel.class);
                    setDataToView(mModel);

                } else {
                    AppContext.showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The network error string is followed directly by the status code, for example an
                // error text ending in 500.
                AppContext.showToast(getResources().getString(R.string.network_error) + statusCode);
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    private void setDataToView(CircleDetailModel model) {
        // City comes from the fetched detail, while the nickname comes from the intent model. Both
        // must be present for the line to read correctly.
        tvName.setText("来自" + model.getData().getCity() + "的　" + mCircle.getNickname());
        tvLowestPrice.setText("¥" + model.getData().getLowest_price() + "/个");
        tvVideoPrice.setText("¥" + model.getData().getVideo_price() + "/款");
        tvScore.setText("满意度：" + model.getData().getScore() + "%");
        tvSatisfaction.setText("满意度：" + model.getData().getScore() + "%");
        // The comment count is joined with its suffix before String.valueOf, so the call only
        // turns an already built string into a string.
        tvCommentNum.setText(String.valueOf(model.getData().getComment().getComment_num() + "条评论"));

        ArrayList<CommentBean.CommentContentBean> commentContentList = (ArrayList<CommentBean.CommentContentBean>) model.getData().getComment().getComment_content();
        // With at least one comment, the first comment is shown left aligned and the more-comments
        // button appears. With none, a centered placeholder is shown and the button is hidden, so
        // the AppraiseFragment cannot be opened.
        if (commentContentList.size() > 0) {
            tvCommentContentFirst.setText(model.getData().getComment().getComment_content().get(0).getContent());
            tvCommentContentFirst.setGravity(Gravity.LEFT);
            btnMoreAppraise.setVisibility(View.VISIBLE);
        } else {
            tvCommentContentFirst.setText("Ta还未接过单");
            tvCommentContentFirst.setGravity(Gravity.CENTER);
            btnMoreAppraise.setVisibility(View.GONE);
        }

        ArrayList<CircleDetailModel.DataBean.ResembleBean> resembleBeenList = (ArrayList<CircleDetailModel.DataBean.ResembleBean>) model.getData().getResemble();
        // A null or empty similar-user list hides the pager area and shows the no-similar text.
        // Otherwise the list goes to the adapter, which is only reached on this path.
        if (resembleBeenList == null || resembleBeenList.size() == 0) {
            rlResemble.setVisibility(View.GONE);
            tvNoResemble.setVisibility(View.VISIBLE);
        } else {
            mAdapter.setData(resembleBeenList);
            rlResemble.setVisibility(View.VISIBLE);
            tvNoResemble.setVisibility(View.GONE);
        }

        if (mCircle.getGrade() != null && mCircle.getGrade().size() > 0) {
            // Only the first grade entry is used, parsed with Integer.valueOf, so a non-numeric
            // entry throws NumberFormatException here. Values 1, 2 and 3 pick the new, red and
            // star badge and text. Any other value leaves tvStarDec and ivGrade as the layout
            // defined them.
            switch (Integer.valueOf(mCircle.getGrade().get(0))) {
                case 1:
                    tvStarDec.setText(mCircle.getNickname() + "是一个新人麻豆");
                    ivGrade.setImageResource(R.drawable.new_model_logo);
                    break;
                case 2:
                    tvStarDec.setText(mCircle.getNickname() + "是一个红人麻豆");
                    ivGrade.setImageResource(R.drawable.red_model_logo);
                    break;
                case 3:
                    tvStarDec.setText(mCircle.getNickname() + "是一个明星麻豆");
                    ivGrade.setImageResource(R.drawable.star_model_logo);
                    break;
                default:
                    break;
            }
        }

        tvContent.setText(mCircle.getContent());


        imageHead.setImageURI(Uri.parse(mCircle.getAvatar_url()));

        /**
         * 标签
         */

        ArrayList<CircleModel.DataBean.TagsBean> tagsBeans = (ArrayList<CircleModel.DataBean.TagsBean>) mCircle.getTags();
        // Tags are optional. When they are null the grid keeps no adapter and stays empty.
        if (tagsBeans != null) {
            TagGridViewAdapter tagAdapter = new TagGridViewAdapter(this, tagsBeans);
            tagGridview.setAdapter(tagAdapter);
        }

        // is_follow is 0 for not followed, and any other value counts as followed.
        showFollowed(mCircle.getIs_follow() != 0);//0-未关注 1-已关注
    }


    /**
     * Builds one image view per URL inside viewContainer, which sits in the horizontal scroller.
     * Each view is tagged with its index for the full-screen viewer.
     */
    private void initTopScrollView(ArrayList<String> imageUrls) {

        for (int i = 0; i < imageUrls.size(); i++) {
            SimpleDraweeView imageview = new SimpleDraweeView(this);
            LinearLayout.LayoutParams params;
            // A single photo takes the full screen width. With several, each is screen width minus
            // 100 px, so on a 1080 px screen each is 980 px and the next photo peeks in from the
            // right. Every photo but the first gets a 2 dp left gap.
            if (imageUrls.size() == 1) {
                params = new LinearLayout.LayoutParams((int) TDevice.getScreenWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, 0);
            } else {
                params = new LinearLayout.LayoutParams((int) TDevice.getScreenWidth() - 100, LinearLayout.LayoutParams.MATCH_PARENT);
                int margin = TDevice.dip2px(this, 2.0f);
                if (i == 0) {
                    params.setMargins(0, 0, 0, 0);
                } else {
                    params.setMargins(margin, 0, 0, 0);
                }
            }

            imageview.setLayoutParams(params);
            imageview.getHierarchy().setPlaceholderImage(R.drawable.default_image);
            imageview.getHierarchy().setFailureImage(getResources().getDrawable(R.drawable.default_image));
            imageview.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            imageview.setImageURI(Uri.parse(imageUrls.get(i)));
            // The tag is read back as an int in the click handler and sent as extra_index, so the
            // viewer opens on the tapped photo.
            imageview.setTag(i);
            viewContainer.addView(imageview);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AgentUtils.onEvent(BigPictureActivity.this, "v3_circle_bigimg");
                    Intent intent = new Intent(BigPictureActivity.this, PhotoViewActivity.class);
                    // The viewer gets the full list plus the avatar, not only the tapped image.
                    // Paging inside it therefore works across all photos.
                    intent.putStringArrayListExtra("extra_image_urls", (ArrayList<String>) mCircle.getImages());
                    intent.putExtra("extra_index", (int) view.getTag());
                    intent.putExtra("headicon", mCircle.getAvatar_url());
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoom_alpha_in, R.anim.noanim);
                }
            });
        }
    }

    @Override
    @OnClick({R.id.btn_follow, R.id.btn_chat, R.id.btn_deal, R.id.btn_homepage, R.id.btn_more_appraise, R.id.tv_model_rule})
    public void onClick(final View view) {

        switch (view.getId()) {
            case R.id.btn_follow:
                // Follow, chat and order all need a logged-in user. Without one they only start
                // the login flow and do nothing else.
                if (AppContext.getInstance().isLogin()) {
                    AgentUtils.onEvent(this, "v3_follower_user");
                    follow();
                } else {
                    //需要登录
                    AppContext.login();
                }
                break;
            case R.id.btn_chat:
                if (AppContext.getInstance().isLogin()) {
                    // The private chat opens only when the IM instance and its client both exist.
                    // Otherwise the tap does nothing.
                    if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                        RongIM.getInstance().startPrivateChat(this, mCircle.getUser_uuid(), mCircle.getNickname());
                    }
                } else {
                    //需要登录
                    AppContext.login();
                }
                break;

            case R.id.btn_deal:
                if (AppContext.getInstance().isLogin()) {
                    UIHelper.showPlaceOrderSelectorActivity(view.getContext(), mCircle.getUser_uuid());
                } else {
                    //需要登录
                    AppContext.login();
                }
                break;
            case R.id.btn_more_appraise:
                // Type 334 and the comment object from mModel are passed as arguments. This needs
                // mModel, which the button's visibility ties to a loaded detail.
                AppraiseFragment fragment = new AppraiseFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("extra_comment_type", 334);
                bundle.putSerializable("extra_comment", mModel.getData().getComment());
                fragment.setArguments(bundle);
                // The same slide animations are used for enter, exit and pop. addToBackStack lets
                // onBackPressed pop the panel before the activity finishes.
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom, R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom).add(R.id.rl_fragment_container, fragment).addToBackStack(null).commit();
                break;

            case R.id.tv_model_rule:
                final Dialog dialog = new Dialog(this, R.style.Translucent_NoTitle);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.cms_model_rule_layout, null);
                dialog.setContentView(dialogView);

                ImageView btn_close = (ImageView) dialogView.findViewById(R.id.btn_close);
                btn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                TextView  btn_rule= (TextView) dialogView.findViewById(R.id.tv_rule_button);
                btn_rule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String token = AppContext.getInstance().getLoginUser().getYmd_token();
                        String mPrivilege = "https://res.example/jump/badgeright.html";
                        // The token is joined with '&' when the base already has a query string
                        // and with '?' otherwise. AppConfig.URL_TYPE and role_id=1 are then
                        // appended directly after it.
                        if(mPrivilege.contains("?")){
                            mPrivilege += "&token="+token;
                        }else{
                            mPrivilege += "?token="+token;
                        }
                        mPrivilege += AppConfig.URL_TYPE;
                        String badgerightUrl = mPrivilege+"&role_id=1";
                        AgentUtils.onEvent(BigPictureActivity.this, "v3_badge_right");
                        UIHelper.showWebViewActivity(v.getContext(), badgerightUrl,"我的特权");
                    }
                });
                dialog.show();
                break;
            case R.id.btn_homepage:
                // Opens the shown user's homepage, passing "1" as the fourth argument. The cover
                // click in MyPagerAdapter passes the same value.
                UIHelper.showModelHomePageActivity(this, mCircle.getUser_uuid(), mCircle.getNickname(),"1");
                break;
        }
    }

    /**
     * The bottom bar is updated before the request, based on the current is_follow value. A failed
     * or rejected request flips it back, and mCircle changes only when the server answers OK.
     */
    private void follow() {
        if (mCircle.getIs_follow() == 0) {
            showFollowed(true);

            FollowModel.follow(mCircle.getUser_uuid(), new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    Result result = new Gson().fromJson(new String(responseBody), Result.class);
                    AppContext.showToast(result.getMsg());
                    if (result.OK()) {
                        mCircle.setIs_follow(1);
                        // On success a UserEvent named follow is posted on the default EventBus,
                        // so any subscribers can refresh their follow data.
                        EventBus.getDefault().post(new UserEvent("follow"));
                    } else {
                        showFollowed(false);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    AppContext.showToast(getResources().getString(R.string.network_error) + statusCode);
                    showFollowed(false);
                }
            });
        } else {
            // Unfollow mirrors the follow branch: the label shows not-followed at once and goes
            // back to followed if the cancel request fails or is rejected.
            showFollowed(false);
            FollowModel.cancelFollow(mCircle.getUser_uuid(), new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    Result result = new Gson().fromJson(new String(responseBody), Result.class);
                    AppContext.showToast(result.getMsg());
                    if (result.OK()) {
                        mCircle.setIs_follow(0);
                        EventBus.getDefault().post(new UserEvent("follow"));
                    } else {
                        showFollowed(true);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    AppContext.showToast(getResources().getString(R.string.network_error) + statusCode);
                    showFollowed(true);
                }

            });
        }
    }

    /** Shows the follow icon and label for a followed (cancel) or not followed (follow) user. */
    private void showFollowed(boolean followed) {
        imageFollow.setImageDrawable(getResources().getDrawable(followed ? R.drawable.cancel_follow : R.drawable.cms_follow));
        tvFollow.setText(getResources().getString(followed ? R.string.cancel_follow : R.string.follow));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields and the @OnClick bindings through the generated injector.
        ButterKnife.inject(this);
    }

    @Override
    public void onBackPressed() {
        // The selected fragment gets the first chance to consume Back. If it declines, an empty
        // back stack closes the activity. Otherwise the top entry, such as the comments panel, is
        // popped.
        if (mBackHandedFragment == null
                || !mBackHandedFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                if (mBackHandedFragment != null) mBackHandedFragment.onBackPressed();
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        // Called by the back-handling fragment to register itself, so onBackPressed can ask it
        // first.
        this.mBackHandedFragment = selectedFragment;
    }

    @Override
    public void onCommonTitleClick(View view) {

        // Only the left title icon is handled, and it closes the activity. Other title clicks are
        // ignored.
        switch (view.getId()) {
            case R.id.iv_left_title:
                this.finish();
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause and page end use the same page name as onResume, so every page
        // session is closed when the activity leaves the foreground.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("BigPictureActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("BigPictureActivity");
    }

    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        }
    };

    /**
     * Pages for the similar users, shown in the coverflow pager. Each page is a cover image with a
     * mask whose enabled state marks the selected page.
     */
    class MyPagerAdapter extends PagerAdapter {

        ArrayList<CircleDetailModel.DataBean.ResembleBean> mList = new ArrayList<>();

        public MyPagerAdapter() {
        }

        /**
         * Replaces the list with the caller's list, not a copy, and notifies the pager. Pages are
         * then rebuilt for the new count.
         */
        public void setData(ArrayList<CircleDetailModel.DataBean.ResembleBean> list) {
            this.mList = list;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.cms_item_big_picture_cover, null);
            ImageView image_mask = (ImageView) view.findViewById(R.id.image_mask);
            // The stored position lets onPageSelected find which attached child is the selected
            // page.
            view.setTag(position);
            // Only the currently selected page starts with its mask enabled; onPageSelected moves
            // the mask after that.
            if (position == pagerContainer.getViewPager().getCurrentItem()) {
                image_mask.setEnabled(true);
            } else {
                image_mask.setEnabled(false);
            }
            SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.image_cover);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageURI(Uri.parse(mList.get(position).getAvatar_url()));
            container.addView(view);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured from instantiateItem and read from mList at click time.
                    // The click opens the homepage of that similar user.
                    UIHelper.showModelHomePageActivity(view.getContext(), mList.get(position).getUser_uuid(), mList.get(position).getNickname(), "1");
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object passed in is the view that instantiateItem returned, so removing it from
            // the container undoes the earlier addView.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // This is 0 until setData runs, so the pager shows no pages while the detail is
            // loading.
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own root view, as instantiateItem returns it.
            return view == object;
        }
    }
}
