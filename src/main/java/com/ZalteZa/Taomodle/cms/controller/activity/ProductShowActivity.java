/*
 * Hosts the product detail screen and offers share and contact actions. It reads ids and display
 * strings from the launching intent and places a ProductShowFragment in the container, passing the
 * business id, circle id and tag name as arguments. Product name, price and tag image are held in
 * static fields reached through public static setters, and the contact action copies them into
 * ConversationActivity before opening a private chat. Both actions need a logged-in user;
 * otherwise they call AppContext.login() instead.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.cms.controller.fragment.ProductShowFragment;
import com.ZalteZa.Taomodle.common.util.ShareUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.thirdpart.im.activity.ConversationActivity;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

public class ProductShowActivity extends BaseActivity {

    @InjectView(R.id.btn_contact)
    Button btnContact;
    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;
    @InjectView(R.id.rl_fragment_container)
    RelativeLayout rlFragmentContainer;
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.ll_share)
    LinearLayout llShare;

    private String avatar_url;
    private String image_url;
    /**
     * These three are static, so every instance shares them and sees whatever value was set last.
     * They stay null until a setter is called.
     */
    private static String market_price;
    private static String product_name;
    private static String tag_image;
    private String businessUuid;
    private String user_uuid;
    private String nickName;
    private String circle_uuid;
    private String tagName;

    public static String getTag_image() {
        return tag_image;
    }

    public static void setTag_image(String tag_image) {
        ProductShowActivity.tag_image = tag_image;
    }


    public static String getProduct_name() {
        return product_name;
    }

    public static void setProduct_name(String product_name) {
        ProductShowActivity.product_name = product_name;
    }

    public static String getMarket_price() {
        return market_price;
    }

    public static void setMarket_price(String market_price) {
        ProductShowActivity.market_price = market_price;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cms_activity_productshow;
    }

    @Override
    public void initView() {
        // The key "extra" carries the business id. None of these reads is checked, so a missing
        // key leaves the field null, and that null is passed on unchanged to the fragment
        // arguments, the share call or the chat call.
        businessUuid = getIntent().getStringExtra("extra");
        tagName = getIntent().getStringExtra("tagName");
        nickName = getIntent().getStringExtra("nickname");
        user_uuid = getIntent().getStringExtra("user_uuid");
        image_url = getIntent().getStringExtra("image_url");
        avatar_url = getIntent().getStringExtra("avatar_url");
        circle_uuid = getIntent().getStringExtra("circle_uuid");
        commonTitle.setOnCommonTitleClick(this);
        // A view keeps only one click listener, so whichever runs last wins: this plain listener
        // or the debouncing one set by the injector.
        btnContact.setOnClickListener(this);
        Fragment productShowFragmentent = new ProductShowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("businessUuid", businessUuid);
        bundle.putString("circle_uuid", circle_uuid);
        bundle.putString("tagName", tagName);
        productShowFragmentent.setArguments(bundle);
        // Adding only when the container is empty prevents a second fragment from stacking on one
        // restored after recreation. In that case the fragment built above is thrown away, and the
        // restored one keeps its earlier arguments.
        if (getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment_container, productShowFragmentent).commit();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    @OnClick({R.id.ll_share, R.id.btn_contact})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share:
                if (AppContext.getInstance().isLogin()) {
                    // The share link is AppConfig.CIRCLE_SHARE with circle_uuid appended, and the
                    // title text is built by prefixing nickName.
                    ShareUtils.share(this, image_url, avatar_url, "我是" + nickName, "我在云麻豆", AppConfig.CIRCLE_SHARE + circle_uuid);

                } else {
                    AppContext.login();
                }

                break;
            case R.id.btn_contact:
                if (AppContext.getInstance().isLogin()) {
                    // If the RongIM instance or its client is missing, the tap does nothing and
                    // the user gets no message.
                    if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                        // The product details travel to the chat screen through these static
                        // setters, because startPrivateChat takes only the context, target user id
                        // and title.
                        ConversationActivity.setFrom_type("circle");
                        ConversationActivity.setMarket_price(market_price);
                        ConversationActivity.setNickName(nickName);
                        ConversationActivity.setProduct_name(product_name);
                        ConversationActivity.setTag_image(tag_image);
                        RongIM.getInstance().startPrivateChat(ProductShowActivity.this, user_uuid, nickName);
                    }
                } else {
                    AppContext.login();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        // Turns off the analytics library's automatic per-activity duration tracking, while
        // onResume and onPause still report session timing.
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            // Only the left title icon closes the screen; other title clicks do nothing.
            case R.id.iv_left_title:
                finish();
                break;
        }
    }
}
