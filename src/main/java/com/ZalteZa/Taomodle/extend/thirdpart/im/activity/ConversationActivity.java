/*
 * Shows a Rong IM conversation screen with a header strip above it, describing either an order or
 * a user and filled from a top-info request. initView reads the target id, title and conversation
 * type from the intent's data Uri. initData may send an opening message chosen by the static
 * from_type, then requests top info through mMChatHandler. The reply fills the order strip, which
 * also opens a bean-gift dialog, or the user strip. An EventBus "update" string repeats the
 * request. The order id and product details live in static fields set through the static setters,
 * so they outlast any single activity instance.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.im.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.msg.controller.activity.GroupSettingsActivity;
import com.ZalteZa.Taomodle.msg.model.BenefitMessage;
import com.ZalteZa.Taomodle.msg.model.MChatModel;
import com.ZalteZa.Taomodle.msg.model.entity.ChatTopInfo;
import com.ZalteZa.Taomodle.msg.model.entity.UserInfo;
import com.ZalteZa.Taomodle.order.controller.activity.OrderDetailActivity;
import com.ZalteZa.Taomodle.order.controller.activity.PlaceOrderActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ConversationActivity extends BaseActivity {
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.imageview_model)
    SimpleDraweeView imageviewModel;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.btn_order)
    TextView btnOrder;
    @InjectView(R.id.imageview_buz)
    SimpleDraweeView imageviewBuz;
    @InjectView(R.id.tv_product_price)
    TextView tvProductPrice;
    @InjectView(R.id.tv_video_price)
    TextView tvVideoPrice;
    @InjectView(R.id.btn_photo)
    TextView btnPhoto;
    @InjectView(R.id.ll_top_tip)
    LinearLayout llTopTip;
    @InjectView(R.id.tv_product_title)
    TextView tvProductTitle;
    @InjectView(R.id.ll_product_show)
    LinearLayout llProductShow;
    @InjectView(R.id.ll_video_show)
    LinearLayout llVideoShow;
    @InjectView(R.id.ll_model)
    LinearLayout llModel;
    @InjectView(R.id.ll_business)
    LinearLayout llBusiness;

    /**
     * Picks the opening message sent in initData ("circle" or "logistics"); it is set to an empty
     * string once that send reports back, so the message is not sent again on the next opening.
     */
    private static String from_type;
    private String TAG = ConversationActivity.class.getSimpleName();
    /**
     * Set from the Uri's last path segment in initView; only GROUP adds the settings button.
     */
    private Conversation.ConversationType mConversationType;
    /**
     * The targetId query parameter; it is the message recipient, the user for top info, the
     * bean-gift recipient and the user passed to PlaceOrderActivity.
     */
    private String mTargetId;
    private String mTargetIds;
    private String mTitle;
    private boolean isDiscussion = false;
    /**
     * Order whose top info is requested and which the order strip opens; being static, it keeps
     * the last value set through setOrder_uuid across openings.
     */
    private static String order_uuid;

    /**
     * Together with nickName, market_price and product_name, this is filled through the setters
     * and packed into a BenefitMessage when from_type is "circle".
     */
    private static String tag_image;
    private static String nickName;
    private static String market_price;
    private static String product_name;

    public static String getOrder_uuid() {
        return order_uuid;
    }

    public static void setOrder_uuid(String order_uuid) {
        ConversationActivity.order_uuid = order_uuid;
    }

    public static String getTag_image() {
        return tag_image;
    }

    public static void setTag_image(String tag_image) {
        ConversationActivity.tag_image = tag_image;
    }

    public static String getNickName() {
        return nickName;
    }

    public static void setNickName(String nickName) {
        ConversationActivity.nickName = nickName;
    }

    public static String getFrom_type() {
        return from_type;
    }

    public static String getMarket_price() {
        return market_price;
    }

    public static void setMarket_price(String market_price) {
        ConversationActivity.market_price = market_price;
    }

    public static String getProduct_name() {
        return product_name;
    }

    public static void setProduct_name(String product_name) {
        ConversationActivity.product_name = product_name;
    }

    public static void setFrom_type(String from_type) {
        ConversationActivity.from_type = from_type;
    }

    @Override
    public void initView() {
        // Starts with the user strip shown and the order strip hidden; the top-info reply may swap
        // them.
        llModel.setVisibility(View.GONE);
        llBusiness.setVisibility(View.VISIBLE);
        llTopTip.setVisibility(View.GONE);
        Intent intent = getIntent();
        // The intent must carry a data Uri or getData() returns null here; a missing query
        // parameter leaves the field null.
        mTargetId = intent.getData().getQueryParameter("targetId");
        mTargetIds = intent.getData().getQueryParameter("targetIds");
        mTitle = intent.getData().getQueryParameter("title");

        // The last path segment names the conversation type and is upper-cased to match the enum
        // constant names, with the English rules whatever the device's language. A segment that
        // names no constant makes valueOf throw IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData()
                .getLastPathSegment().toUpperCase(Locale.ENGLISH));

        commonTitle.setOnCommonTitleClick(this);
        commonTitle.setMiddleTitle(mTitle);
        commonTitle.setVisibility(View.VISIBLE);

        // The header tip is hidden for this one fixed target id and shown for every other target.
        if (("KEFU147461915393901").equals(mTargetId)) {
            llTopTip.setVisibility(View.GONE);
        } else {
            llTopTip.setVisibility(View.VISIBLE);
        }

        // Compared by the enum's integer value; for a group chat the right title becomes a button
        // that opens group settings for mTargetId.
        if (mConversationType.getValue() == Conversation.ConversationType.GROUP.getValue()) {
            commonTitle.getRightTitle().setText("设置");
            commonTitle.getRightTitle().setVisibility(View.VISIBLE);
            commonTitle.getRightTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupSettingsActivity.start(ConversationActivity.this, mTargetId);
                }
            });
        } else {
            commonTitle.getRightTitle().setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        errorLayout.setVisibility(View.GONE);
        // The constant comes first in each comparison, so a null from_type sends nothing instead
        // of throwing.
        if ("circle".equals(from_type)) {
            BenefitMessage benefitMessage = BenefitMessage.obtain(nickName, product_name, market_price, tag_image);
            // Always sent as PRIVATE to mTargetId, whatever mConversationType holds.
            RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE,
                    mTargetId, benefitMessage, null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode e) {
                            // Reset on error as well as on success, so a failed send is not
                            // retried on the next opening.
                            from_type = "";
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            from_type = "";
                        }
                    });
        } else if ("logistics".equals(from_type)) {
            TextMessage myTextMessage = TextMessage.obtain("亲，我想询问一下物流");
            RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE,
                    mTargetId, myTextMessage, null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            from_type = "";
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            from_type = "";
                        }
                    });
        }

        // Requested whatever from_type held; the reply is handled by mMChatHandler.
        MChatModel.getMChatTopInfo(order_uuid, mTargetId, mMChatHandler);
    }

    @OnClick({R.id.ll_model, R.id.ll_business})
    @Override
    public void onClick(View v) {
        // ll_model, the order strip, opens order details for the static order_uuid; ll_business,
        // the user strip, opens order placing for the chat target.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_model:
                intent.setClass(ConversationActivity.this, OrderDetailActivity.class);
                intent.putExtra("order_uuid", order_uuid);
                startActivity(intent);
                break;
            case R.id.ll_business:
                intent.setClass(ConversationActivity.this, PlaceOrderActivity.class);
                intent.putExtra("user_uuid", mTargetId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCommonTitleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_conversation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        // Matched by unregister in onDestroy, so onEventMainThread stops being called once the
        // activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds a dialog with the user's bean count and three actions: open the beans web page, give
     * the entered amount to mTargetId, or close.
     */
    private void ShowDialog(String bean, final String user_uuid) {
        final Dialog chatDialog = new Dialog(this, R.style.yun_bean_dialog_style);
        View yunBeanDialogView = LayoutInflater.from(mContext).inflate(R.layout.chat_bean_dialog, null);
        TextView mBeanNumText = (TextView) yunBeanDialogView.findViewById(R.id.yun_bean_num);
        TextView mMakeBeanText = (TextView) yunBeanDialogView.findViewById(R.id.make_yun_bean);
        TextView mSendBeanText = (TextView) yunBeanDialogView.findViewById(R.id.send_ta_bean);
        final EditText mSendBeanEdit = (EditText) yunBeanDialogView.findViewById(R.id.input_bean_num);
        ImageView mImageClose = (ImageView) yunBeanDialogView.findViewById(R.id.close_yun_bean_dialog);

        // The count from the reply goes between the fixed prefix and suffix; "12", for example,
        // shows 你的云小豆: 12颗.
        mBeanNumText.setText("你的云小豆: " + bean + "颗");
        mMakeBeanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page URL carries the login user's token as a query parameter and ends with
                // AppConfig.URL_TYPE.
                String url = AppConfig.getApiBaseUrl() + "hybrid/bean.html?token=" + AppContext.getInstance().getLoginUser().getYmd_token() + AppConfig.URL_TYPE;
                UIHelper.showWebViewActivity(mContext, url, "查看云小豆");
                chatDialog.dismiss();
            }
        });

        mSendBeanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String beanNum = mSendBeanEdit.getText().toString().trim();
                // The entry is trimmed first; a blank entry sends nothing, but the dialog is still
                // closed below.
                if (!beanNum.equals("")) {
                    RequestParams params = new RequestParams();
                    params.put("user_uuid", mTargetId);
                    params.put("bean", beanNum);

                    ApiHttpClient.post("checkConsumeStatus/giveCredit", params, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, byte[] bytes) {
                            Result result = new Gson().fromJson(new String(bytes), Result.class);
                            // Only code 1 counts as a gift made: a text message stating the amount
                            // is then sent in the private chat, and any other code passes
                            // silently.
                            if (result.getCode() == 1) {
                                TextMessage textMsg = TextMessage.obtain("你给TA赠送了" + beanNum + "颗云小豆");
                                RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, mTargetId,
                                        textMsg, null, null, new RongIMClient.SendMessageCallback() {
                                            @Override
                                            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

                                            }

                                            @Override
                                            public void onSuccess(Integer integer) {

                                            }
                                        });
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                            AppContext.showToast("请检查网络");
                        }
                    });
                }
                // Closes right after the request starts, so the gift result arrives after the
                // dialog is gone.
                chatDialog.dismiss();
            }
        });

        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatDialog.dismiss();
            }
        });

        chatDialog.setContentView(yunBeanDialogView);
        chatDialog.show();
    }

    private AsyncHttpResponseHandler mMChatHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // A reply that arrives after the chat has closed is dropped: its views and window are gone.
            if (isFinishing()) {
                return;
            }
            // Parsed twice: first as Result for the status, then as MChatModel for the data map.
            Result resultBean = new Gson().fromJson(new String(responseBody), Result.class);
            if (resultBean.OK()) {
                MChatModel mChatModel = new Gson().fromJson(new String(responseBody), MChatModel.class);
                Map<String, ChatTopInfo> infoMap = mChatModel.getData();
                if (infoMap != null && infoMap.size() > 0) {
                    // Each entry is routed by info type: order fills the order strip, user fills
                    // the user strip, an empty type goes to updateOtherTopView, and other types
                    // are skipped. When both order and user entries are present, they toggle the
                    // same two strips, so the one iterated last decides what shows.
                    for (String key : infoMap.keySet()) {
                        if (infoMap.get(key).getInfo_type().equals("order")) {
                            updateOrderTopView(infoMap.get(key));
                        } else if (infoMap.get(key).getInfo_type().equals("user")) {
                            updateUserTopView(infoMap.get(key));
                        } else if (infoMap.get(key).getInfo_type().equals("")) {
                            updateOtherTopView(infoMap.get(key));
                        }
                    }
                }
            } else {
                AppContext.showToast(resultBean.getMsg());
            }

            // Checked apart from OK(): code -9 clears the stored login and shows the token-loss
            // dialog, on top of whatever the branch above did.
            if (resultBean.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(mContext).show();
            }

        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // The status code is appended to the fixed error text.
            AppContext.showToast("网络出错" + i);
        }
    };

    /**
     * EventBus calls this on the main thread for String events; only "update" repeats the top-info
     * request for the same order and target.
     */
    public void onEventMainThread(String event) {
        if (event.equals("update")) {
            MChatModel.getMChatTopInfo(order_uuid, mTargetId, mMChatHandler);
        }
    }

    private void updateOrderTopView(ChatTopInfo event) {
        // Switches to the order strip by showing llModel and hiding llBusiness.
        if (llModel != null) {
            llModel.setVisibility(View.VISIBLE);
        }
        if (llBusiness != null) {
            llBusiness.setVisibility(View.GONE);
        }

        // A missing goods image leaves the view showing whatever it had before.
        if (imageviewModel != null && event.getGoods_img() != null) {
            imageviewModel.setImageURI(Uri.parse(event.getGoods_img()));
        }

        tvProductTitle.setText(event.getOrder_type_name());

        // The order price is formatted into the money string resource through
        // StringUtils.getFormatString.
        tvPrice.setText(StringUtils.getFormatString(getResources().getString(R.string.money), event.getOrder_price()));

        btnOrder.setText(event.getStatus_name());

        //需要获取从服务端发过来的bean云小豆
        String mBean = event.getBean();
        String mUser_uuid = event.getUser_uuid();
        // Every order reply, including each one caused by an "update" event, builds and shows a
        // new bean dialog with that reply's bean count.
        ShowDialog(mBean, mUser_uuid);
    }

    private void updateUserTopView(ChatTopInfo event) {
        if (llModel != null) {
            llModel.setVisibility(View.GONE);
        }

        if (llBusiness != null) {
            llBusiness.setVisibility(View.VISIBLE);
        }

        imageviewBuz.setImageURI(Uri.parse(event.getAvatar_url()));

        // Both show rows start hidden; each content item of type photo_show or video_show then
        // shows its row and sets its price after the ￥ sign, so if several items share a type, the
        // last one's price remains.
        llProductShow.setVisibility(View.GONE);
        llVideoShow.setVisibility(View.GONE);
        List<UserInfo> userInfoList = event.getContent();
        if (userInfoList != null && userInfoList.size() > 0) {
            for (int i = 0; i < userInfoList.size(); i++) {
                if (userInfoList.get(i).getType().equals("photo_show")) {
                    llProductShow.setVisibility(View.VISIBLE);
                    tvProductPrice.setText("￥" + userInfoList.get(i).getPrice());
                } else if (userInfoList.get(i).getType().equals("video_show")) {
                    llVideoShow.setVisibility(View.VISIBLE);
                    tvVideoPrice.setText("￥" + userInfoList.get(i).getPrice());
                }
            }
        }
    }

    /**
     * Receives entries whose info type is empty, and changes nothing on screen.
     */
    private void updateOtherTopView(ChatTopInfo event) {
    }
}
