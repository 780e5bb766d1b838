/*
 * Opens the app's screens from one place. Each static method builds an explicit Intent for one
 * activity class, copies its arguments into extras under fixed string keys, and starts that screen
 * from the given Context or Activity. No state is kept between calls. The only coupling is that
 * every key written here must match the key the target screen reads back. A few methods first pass
 * an event tag to AgentUtils.onEvent, two start a screen for a result, and the crash helper shows
 * a confirm dialog whose button ends the process.
 */
package com.ZalteZa.Taomodle.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ZalteZa.Taomodle.cms.controller.activity.AccusationActivity;
import com.ZalteZa.Taomodle.cms.controller.activity.BigPictureActivity;
import com.ZalteZa.Taomodle.cms.controller.activity.CircleTagSearchActivity;
import com.ZalteZa.Taomodle.cms.controller.activity.DecoderActivity;
import com.ZalteZa.Taomodle.cms.controller.activity.PraiseListActivity;
import com.ZalteZa.Taomodle.cms.controller.activity.ProductShowActivity;
import com.ZalteZa.Taomodle.cms.controller.activity.PublishActivity;
import com.ZalteZa.Taomodle.cms.controller.activity.SearchActivity;
import com.ZalteZa.Taomodle.cms.model.AccusationModel;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.ZalteZa.Taomodle.extend.thirdpart.MyVideoActivity;
import com.ZalteZa.Taomodle.msg.controller.activity.NotiAndPopActivity;
import com.ZalteZa.Taomodle.msg.controller.activity.RankingActivity;
import com.ZalteZa.Taomodle.msg.controller.activity.SearchMsgActivity;
import com.ZalteZa.Taomodle.order.controller.activity.EvaluateActivity;
import com.ZalteZa.Taomodle.order.controller.activity.OrderAccusationActivity;
import com.ZalteZa.Taomodle.order.controller.activity.OrderHistoryActivity;
import com.ZalteZa.Taomodle.order.controller.activity.OrderListActivity;
import com.ZalteZa.Taomodle.order.controller.activity.OrderProductShowActivity;
import com.ZalteZa.Taomodle.order.controller.activity.PlaceOrderActivity;
import com.ZalteZa.Taomodle.order.controller.activity.PlaceOrderSelectorActivity;
import com.ZalteZa.Taomodle.order.controller.activity.ProductCheckActivity;
import com.ZalteZa.Taomodle.order.controller.activity.ProductVerifyActivity;
import com.ZalteZa.Taomodle.user.controller.activity.AboutActivity;
import com.ZalteZa.Taomodle.user.controller.activity.AlterAvatarActivity;
import com.ZalteZa.Taomodle.user.controller.activity.AlterPriceActivity;
import com.ZalteZa.Taomodle.user.controller.activity.AttentionActivity;
import com.ZalteZa.Taomodle.user.controller.activity.BindPhoneActivity;
import com.ZalteZa.Taomodle.user.controller.activity.CheckAuthActivity;
import com.ZalteZa.Taomodle.user.controller.activity.FansActivity;
import com.ZalteZa.Taomodle.user.controller.activity.FansAndFollowActivity;
import com.ZalteZa.Taomodle.user.controller.activity.FeedbackActivity;
import com.ZalteZa.Taomodle.user.controller.activity.ForgetPasswordActivity;
import com.ZalteZa.Taomodle.user.controller.activity.HomePageActivity;
import com.ZalteZa.Taomodle.user.controller.activity.IdentityAuthActivity;
import com.ZalteZa.Taomodle.user.controller.activity.LoginActivity;
import com.ZalteZa.Taomodle.user.controller.activity.LoginLaoaActivity;
import com.ZalteZa.Taomodle.user.controller.activity.ModelAuthActivity;
import com.ZalteZa.Taomodle.user.controller.activity.MyPhotosActivity;
import com.ZalteZa.Taomodle.user.controller.activity.NewLoginSelectActivity;
import com.ZalteZa.Taomodle.user.controller.activity.PersonInfoActivity;
import com.ZalteZa.Taomodle.user.controller.activity.PhoneVerifyActivity;
import com.ZalteZa.Taomodle.user.controller.activity.PurchasedProductshowActivity;
import com.ZalteZa.Taomodle.user.controller.activity.PurchasedVideoActivity;
import com.ZalteZa.Taomodle.user.controller.activity.RealNameAuthActivity;
import com.ZalteZa.Taomodle.user.controller.activity.RealPersonAuthActivity;
import com.ZalteZa.Taomodle.user.controller.activity.RegisterActivity;
import com.ZalteZa.Taomodle.user.controller.activity.SettingActivity;
import com.ZalteZa.Taomodle.user.controller.activity.TestActivity;
import com.ZalteZa.Taomodle.user.controller.activity.WalletActivity;
import com.ZalteZa.Taomodle.user.controller.activity.WalletBindAlipayActivity;
import com.ZalteZa.Taomodle.user.controller.activity.WalletDealDetailActivity;
import com.ZalteZa.Taomodle.user.controller.activity.WalletEncashmentActivity;
import com.ZalteZa.Taomodle.user.controller.activity.WalletEncashmentDetailActivity;
import com.ZalteZa.Taomodle.user.controller.activity.WalletEncashmentSuccessActivity;
import com.ZalteZa.Taomodle.user.controller.activity.WalletPayPasswordSetActivity;
import com.ZalteZa.Taomodle.user.controller.activity.WalletSettingsActivity;

import java.util.ArrayList;

/**
 * Holds only static methods, so callers use it without creating an instance, and no call depends
 * on an earlier one.
 */
public class UIHelper {

    /**
     * 错误报告对话框
     */
    public static void sendAppCrashReport(final Context context) {
        // The dialog is built by DialogHelp with a fixed message and a click listener, then shown
        // at once. This must run on the UI thread with a context that can display a dialog.
        DialogHelp.getConfirmDialog(context, "程序发生异常", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirm button ends the whole process with status -1 rather than finishing a
                // single activity, so no code after this call runs and no activity lifecycle
                // callbacks follow.
                System.exit(-1);
            }
        }).show();
    }

    public static void showPublishActivity(Activity activity, ArrayList<String> list, int requestCode) {
        // The event tag is reported before the Intent is built, so it is passed to onEvent even if
        // the launch that follows fails.
        AgentUtils.onEvent(activity, "v3_add_tag");
        Intent intent = new Intent(activity, PublishActivity.class);
        // ArrayList<String> is not Parcelable, so this resolves to the Serializable overload of
        // putExtra. The publish screen must read it back under "extra_photos" as a serializable
        // list.
        intent.putExtra("extra_photos", list);
        // The requestCode is handed back to this activity's onActivityResult together with
        // whatever result the publish screen sets. The caller uses it to tell this result apart
        // from its other requests.
        activity.startActivityForResult(intent, requestCode);
    }

    //登录
    public static void showLoginActivity(Context context) {
        // A plain launch with no extras or flags. When the context is an Activity, the new screen
        // is pushed onto that activity's task.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    //新登录
    public static void showNewLoginSelectActivity(Context context) {
        // Delegates to the target's own static start helper, so any extras or flags for this
        // screen are decided in that helper, not here.
        NewLoginSelectActivity.start(context);
    }

    //老模达登录
    public static void showLoginLaoaActivity(Context context) {
        Intent intent = new Intent(context, LoginLaoaActivity.class);
        context.startActivity(intent);
    }

    //绑定手机号老用户使用
    public static void showBindPhoneActivity(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    //注册
    public static void showRegisterActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    //找回密码
    public static void showForgetPasswordActivity(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    //意见反馈
    public static void showSuggestActivity(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    //关于我们
    public static void showAboutActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public static void showWebViewActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // Both web launchers write the same "weburl" and "webtitle" keys. A caller can switch
        // between the two screens without changing its arguments, as long as both screens read
        // these names.
        intent.putExtra("weburl", url);
        intent.putExtra("webtitle", title);
        context.startActivity(intent);
    }

    public static void showWebViewPvgActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewPvgActivity.class);
        intent.putExtra("weburl", url);
        intent.putExtra("webtitle", title);
        context.startActivity(intent);
    }

    //商品详情页
    public static void showProductShowActivity(Context context, String image_url, String avatar_url,
                                               String circle_uuid, String businessUuid, String tagName,
                                               String user_uuid, String nickname) {
        Intent intent = new Intent(context, ProductShowActivity.class);
        // The business uuid goes under the generic key "extra", not a descriptive one. The product
        // screen must read it by that name; the order of these putExtra calls has no effect.
        intent.putExtra("extra", businessUuid);
        intent.putExtra("tagName", tagName);
        intent.putExtra("user_uuid", user_uuid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("image_url", image_url);
        intent.putExtra("avatar_url", avatar_url);
        intent.putExtra("circle_uuid", circle_uuid);
        context.startActivity(intent);
    }

    //点赞详情页
    public static void showPraiseListActivity(Context context, ArrayList<CircleModel.DataBean.LinkBean> linkBeans) {
        // The event tag is reported with the same context before the Intent is built.
        AgentUtils.onEvent(context, "v3_circle_rank");
        Intent intent = new Intent(context, PraiseListActivity.class);
        // The whole list travels as a single extra, so each LinkBean must be a type putExtra can
        // store, such as Serializable or Parcelable.
        intent.putExtra("extra", linkBeans);
        context.startActivity(intent);
    }

    //徽章排行榜
    public static void showRankingActivity(Context context) {
        Intent intent = new Intent(context, RankingActivity.class);
        context.startActivity(intent);
    }

    //圈子图片轮播
    public static void showBigPictureActivity(Context context, CircleModel.DataBean circle) {
        AgentUtils.onEvent(context, "v3_circle_homepage");
        Intent intent = new Intent(context, BigPictureActivity.class);
        // The whole circle object is placed in the Intent under "extra_circle", so its type must
        // be one that putExtra accepts.
        intent.putExtra("extra_circle", circle);
        context.startActivity(intent);
    }

    //举报评论详情
    public static void showAccusationActivity(Context context, AccusationModel accusationModel) {
        Intent intent = new Intent(context, AccusationActivity.class);
        // Both accusation launchers share the "extra_intent" key for the model. The order version
        // adds "order_uuid" on top of it.
        intent.putExtra("extra_intent", accusationModel);
        context.startActivity(intent);
    }

    //订单信息处举报评论详情
    public static void showOrderAccusationActivity(Context context, String order_uuid, AccusationModel accusationModel) {
        Intent intent = new Intent(context, OrderAccusationActivity.class);
        intent.putExtra("order_uuid", order_uuid);
        intent.putExtra("extra_intent", accusationModel);
        context.startActivity(intent);
    }

    //圈子tag搜索页
    public static void showCircleTagSearchActivity(Context context, CircleModel.DataBean.TagsBean tag) {
        Intent intent = new Intent(context, CircleTagSearchActivity.class);
        intent.putExtra("extra_circle_tag", tag);
        context.startActivity(intent);
    }

    //全屏视频播放
    public static void showMyVideoActivity(Context context, String videoUrl, String thumbImg) {
        Intent intent = new Intent(context, MyVideoActivity.class);
        intent.putExtra("extra_video_url", videoUrl);
        intent.putExtra("extra_thumb_img", thumbImg);
        context.startActivity(intent);
    }


    //订单详情信息买手扫码
    public static void showCaptureActivity(Activity context, String user_type, String redirect, String order_uuid) {
        // Parameters arrive as (user_type, redirect, order_uuid), but DecoderActivity.start takes
        // order_uuid first. Keep this reordering if either signature changes. Java picks this
        // overload over the Context one when the argument's static type is Activity, because it is
        // the more specific match.
        DecoderActivity.start(context, order_uuid, user_type, redirect);
    }

    //订单详情信息买手扫码
    public static void showCaptureActivity(Context context, String user_type, String redirect, String order_uuid) {
        // The same call for callers that hold only a Context. Both overloads forward identical
        // arguments in the same reordered sequence.
        DecoderActivity.start(context, order_uuid, user_type, redirect);
    }

    //外链搜索页
    public static void showSearchActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    //我的钱包
    public static void showWalletActivity(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    //真人认证
    public static void showRealPersonAuthActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RealPersonAuthActivity.class);
        // Started for a result. Whatever result the authentication screen sets returns to
        // activity.onActivityResult, tagged with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    //模特认证
    public static void showModelAuthActivity(Context context) {
        Intent intent = new Intent(context, ModelAuthActivity.class);
        context.startActivity(intent);
    }

    //换头像
    public static void showAlterAvatarActivity(Context context) {
        Intent intent = new Intent(context, AlterAvatarActivity.class);
        context.startActivity(intent);
    }

    //价格设置
    public static void showAlterPriceActivity(Context context) {
        Intent intent = new Intent(context, AlterPriceActivity.class);
        context.startActivity(intent);
    }

    //身份认证
    public static void showIdentityAuthActivity(Context context) {
        Intent intent = new Intent(context, IdentityAuthActivity.class);
        context.startActivity(intent);
    }

    //消息提醒
    public static void showNotiAndPopActivity(Context context) {
        Intent intent = new Intent(context, NotiAndPopActivity.class);
        context.startActivity(intent);
    }

    //粉丝
    public static void showFansActivity(Context context) {
        Intent intent = new Intent(context, FansActivity.class);
        context.startActivity(intent);
    }

    //关注
    public static void showAttentionActivity(Context context) {
        Intent intent = new Intent(context, AttentionActivity.class);
        context.startActivity(intent);
    }

    //我的照片
    public static void showMyPhotosActivity(Context context) {
        Intent intent = new Intent(context, MyPhotosActivity.class);
        context.startActivity(intent);
    }

    //模特首页
    public static void showModelHomePageActivity(Context context, String user_uuid, String nickname, String userType) {
        Intent intent = new Intent(context, HomePageActivity.class);
        // Keys here carry the extra_ prefix, unlike the order and wallet launchers, so readers
        // must match them exactly.
        intent.putExtra("extra_user_uuid", user_uuid);
        intent.putExtra("extra_user_name", nickname);
        intent.putExtra("extra_user_type", userType);
        context.startActivity(intent);
    }

    //模特首页
    public static void showModelHomePageActivity(Context context, String user_uuid, String nickname, boolean fromBussiness, String userType) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("extra_user_uuid", user_uuid);
        intent.putExtra("extra_user_name", nickname);
        // Only this overload sets "extra_from_bussiness". Through the other overload the key is
        // absent, and a boolean read of a missing key returns whatever default the reader
        // supplies.
        intent.putExtra("extra_from_bussiness", fromBussiness);
        intent.putExtra("extra_user_type", userType);
        context.startActivity(intent);
    }

    //设置界面
    public static void showSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    //模特信息界面
    public static void showSearchMsgActivity(Context context) {
        Intent intent = new Intent(context, SearchMsgActivity.class);
        context.startActivity(intent);
    }

    //已购视频界面
    public static void showPurchasedVideoActivity(Context context) {
        Intent intent = new Intent(context, PurchasedVideoActivity.class);
        context.startActivity(intent);
    }


    //已购商品视频界面
    public static void showPurchasedProductshowActivity(Context context) {
        Intent intent = new Intent(context, PurchasedProductshowActivity.class);
        context.startActivity(intent);
    }


    //粉丝关注界面
    public static void showFansAndFollowActivity(Context context, int tabSelect, String ROLE_TYPE) {
        Intent intent = new Intent(context, FansAndFollowActivity.class);
        // tabSelect is stored as an int under "extra_type", so a value such as 1 must be read back
        // as an int. ROLE_TYPE is a String stored under its own name.
        intent.putExtra("extra_type", tabSelect);
        intent.putExtra("ROLE_TYPE", ROLE_TYPE);
        context.startActivity(intent);
    }

    //个人诚信度
    public static void showPersonInfoActivity(Context context, int integrity) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        // integrity is stored as an int under "extra_intent", the same key the accusation
        // launchers use for an AccusationModel. Each screen must read the type it expects from
        // that key.
        intent.putExtra("extra_intent", integrity);
        context.startActivity(intent);
    }

    //订单界面
    public static void showOrderListActivity(Context context, String userType) {
        Intent intent = new Intent(context, OrderListActivity.class);
        // userType is the only extra, and the order list must read "userType" with exactly this
        // capitalisation.
        intent.putExtra("userType", userType);
        context.startActivity(intent);
    }

    //全球购拍摄数量等界面
    public static void showOrderProductShowActivity(Context context) {
        Intent intent = new Intent(context, OrderProductShowActivity.class);
        context.startActivity(intent);
    }

    //评价界面
    public static void showEvaluateActivity(Context context) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        context.startActivity(intent);
    }

    //手机验证
    public static void showPhoneVerifyActivity(Context context) {
        Intent intent = new Intent(context, PhoneVerifyActivity.class);
        context.startActivity(intent);
    }

    //钱包设置支付密码
    public static void showWalletPayPasswordSetActivity(Context context, String verifyCode) {
        // Reported before launch, like the other tagged launchers.
        AgentUtils.onEvent(context, "v3_setting_paypasswd");
        Intent intent = new Intent(context, WalletPayPasswordSetActivity.class);
        // The key comes from the constant on WalletPayPasswordSetActivity, so writer and reader
        // share one definition instead of two literals that could drift apart.
        intent.putExtra(WalletPayPasswordSetActivity.VERIFY_CODE, verifyCode);
        context.startActivity(intent);
    }

    //钱包设置绑定支付宝
    public static void showBindAlipayActivity(Context context, String isset_account, String bank_name, String bank_code, String type) {
        AgentUtils.onEvent(context, "v3_bind_alipay");
        Intent intent = new Intent(context, WalletBindAlipayActivity.class);
        // Uses the same four keys as showWalletSettingsActivity, so one set of wallet values can
        // feed either screen unchanged.
        intent.putExtra("isset_account", isset_account);
        intent.putExtra("bank_name", bank_name);
        intent.putExtra("bank_code", bank_code);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    //钱包提现界面
    public static void showEncashmentActivity(Context context, String account_money, String bank_code) {
        Intent intent = new Intent(context, WalletEncashmentActivity.class);
        // account_money is passed as a String, so no parsing or rounding happens here; for
        // example, "12.50" arrives exactly as given.
        intent.putExtra("bank_code", bank_code);
        intent.putExtra("account_money", account_money);
        context.startActivity(intent);
    }

    //钱包提现成功
    public static void showEncashmentSuccessActivity(Context context, String apply_time, String next_amount_time) {
        Intent intent = new Intent(context, WalletEncashmentSuccessActivity.class);
        // Both times are forwarded as Strings without parsing, so their format is whatever the
        // caller received.
        intent.putExtra("apply_time", apply_time);
        intent.putExtra("next_amount_time", next_amount_time);
        context.startActivity(intent);
    }

    //钱包设置界面
    public static void showWalletSettingsActivity(Context context, String isset_account, String bank_name, String bank_code, String type) {
        // Calling new Intent() and then setClass targets the same component as the two-argument
        // constructor used by the other launchers.
        Intent intent = new Intent();
        intent.setClass(context, WalletSettingsActivity.class);
        intent.putExtra("isset_account", isset_account);
        intent.putExtra("bank_name", bank_name);
        intent.putExtra("bank_code", bank_code);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    //钱包交易详情界面
    public static void showWalletDealDetailActivity(Context context, String uuid) {
        Intent intent = new Intent(context, WalletDealDetailActivity.class);
        // The key here is plain "uuid", while the encashment detail launcher uses "withdraw_uuid".
        // Keep each matched to its own screen.
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    //钱包提现详情页
    public static void showWalletEncashmentDetailActivity(Context context, String withdraw_uuid) {
        Intent intent = new Intent(context, WalletEncashmentDetailActivity.class);
        intent.putExtra("withdraw_uuid", withdraw_uuid);
        context.startActivity(intent);
    }

    //测试界面
    public static void showTestActivity(Context context) {
        Intent intent = new Intent();
        // A plain launch with no extras, built with setClass like the wallet settings launcher.
        intent.setClass(context, TestActivity.class);
        context.startActivity(intent);
    }


    //订单信息界面
    public static void showProductVerifyActivity(Context context, String order_uuid, String nickname,
                                                 String portrait_url, String goods_name, String order_price, String photo_deadline) {
        Intent intent = new Intent();
        intent.setClass(context, ProductVerifyActivity.class);
        // The verify and check launchers write the same six keys and differ only in the target
        // class. A change to one key list should be mirrored in the other so both screens keep
        // reading the same names.
        intent.putExtra("order_uuid", order_uuid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("portrait_url", portrait_url);
        intent.putExtra("goods_name", goods_name);
        intent.putExtra("order_price", order_price);
        intent.putExtra("photo_deadline", photo_deadline);
        context.startActivity(intent);
    }

    //订单信息界面
    public static void showProductCheckActivity(Context context, String order_uuid, String nickname,
                                                 String portrait_url, String goods_name, String order_price,
                                                 String photo_deadline) {
        Intent intent = new Intent();
        // Same six extras as showProductVerifyActivity, sent to ProductCheckActivity instead.
        intent.setClass(context, ProductCheckActivity.class);
        intent.putExtra("order_uuid", order_uuid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("portrait_url", portrait_url);
        intent.putExtra("goods_name", goods_name);
        intent.putExtra("order_price", order_price);
        intent.putExtra("photo_deadline", photo_deadline);
        context.startActivity(intent);
    }

    //下订单历史界面
    public static void showHistoryPlaceOrderActivity(Context context, String user_uuid) {
        Intent intent = new Intent();
        intent.setClass(context, OrderHistoryActivity.class);
        // The history, new-order and selector launchers all send the user id under "user_uuid",
        // whereas showCheckAuthActivity uses "extra_user_uuid".
        intent.putExtra("user_uuid", user_uuid);
        context.startActivity(intent);
    }

    //新下订单界面
    public static void showNewPlaceOrderActivity(Context context, String user_uuid) {
        Intent intent = new Intent();
        intent.setClass(context, PlaceOrderActivity.class);
        intent.putExtra("user_uuid", user_uuid);
        context.startActivity(intent);
    }

    //下订单选择界面
    public static void showPlaceOrderSelectorActivity(Context context, String user_uuid) {
        Intent intent = new Intent();
        intent.setClass(context, PlaceOrderSelectorActivity.class);
        intent.putExtra("user_uuid", user_uuid);
        context.startActivity(intent);
    }

    //关注认证界面
    public static void showCheckAuthActivity(Context context, String user_uuid) {
        Intent intent = new Intent();
        intent.setClass(context, CheckAuthActivity.class);
        // This launcher uses the prefixed key, matching the home page launchers rather than the
        // order screens.
        intent.putExtra("extra_user_uuid", user_uuid);
        context.startActivity(intent);
    }

    //实名认证界面
    public static void showRealNameAuthActivity(Context context) {
        // A plain launch with no extras.
        Intent intent = new Intent(context, RealNameAuthActivity.class);
        context.startActivity(intent);
    }
}
