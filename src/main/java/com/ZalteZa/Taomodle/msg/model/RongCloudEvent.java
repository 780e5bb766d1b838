/*
 * Routes RongCloud IM callbacks for the app through one shared instance that registers itself for
 * incoming and outgoing messages, push messages, connection status, conversation and
 * conversation-list clicks, user-info lookup and unread counts. Received and sent messages of the
 * handled content kinds have their text, URI or order id passed to
 * MessageSaveModel.saveHistoryMsg, and the server reply to each save lands in the one shared
 * mMessageHandler. Push payloads and text-message extras can carry grade data that rewrites the
 * logged-in user's user_type and grade and stores the user back through AppContext. init must run
 * before getInstance returns an object, and initDefaultListener and setOtherListener must then be
 * called on it before any of the listener methods receive callbacks.
 */
package com.ZalteZa.Taomodle.msg.model;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.StringUtils;
import com.ZalteZa.Taomodle.common.util.TLog;
import com.ZalteZa.Taomodle.common.util.UserTypeUpdateUtils;
import com.ZalteZa.Taomodle.common.util.WeakReferenceHandler;
import com.ZalteZa.Taomodle.extend.thirdpart.im.activity.ConversationActivity;
import com.ZalteZa.Taomodle.extend.thirdpart.im.widget.PhotoInputProvider;
import com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMessageListActivity;
import com.ZalteZa.Taomodle.msg.controller.activity.PhotoActivity;
import com.ZalteZa.Taomodle.msg.model.entity.MessageSaveModel;
import com.ZalteZa.Taomodle.order.controller.activity.OrderDetailActivity;
import com.ZalteZa.Taomodle.user.model.entity.User1;
import com.ZalteZa.Taomodle.user.model.entity.UserEvent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sea_monster.exception.BaseException;
import com.sea_monster.network.AbstractHttpRequest;
import com.sea_monster.network.ApiCallback;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.LocationInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.notification.PushNotificationManager;
import io.rong.notification.PushNotificationMessage;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融云SDK事件监听处理。 把事件统一处理。
 */

public final class RongCloudEvent implements
        RongIMClient.OnReceiveMessageListener,
        RongIM.OnSendMessageListener, RongIM.ConversationBehaviorListener,
        RongIMClient.ConnectionStatusListener,
        RongIMClient.OnReceivePushMessageListener,
        RongIM.ConversationListBehaviorListener, ApiCallback,
        Handler.Callback, RongIM.UserInfoProvider,
        RongIM.OnReceiveUnreadCountChangedListener {

    public final static int TYPE_Normal = 0x01;

    private Context mContext;

    /**
     * Written only by init; getInstance returns null until init has run once.
     */
    private static RongCloudEvent mRongCloudInstance;
    private static final String TAG = RongCloudEvent.class.getSimpleName();


    /**
     * Built from the simple class name, so the action is
     * "RongCloudEvent_login_drop_broadcast_action"; receivers registered for it with
     * LocalBroadcastManager learn that the login was dropped.
     */
    public static final String LOGIN_DROP_BROADCAST_ACTION = TAG + "_login_drop_broadcast_action";


    /**
     * Filled in by simpleNotify, which fetches the manager again on every call; no other method
     * reads it.
     */
    private NotificationManager manger;


    /**
     * 初始化 RongCloud.
     *
     * @param context 上下文。
     */
    public static void init(Context context) {

        // The outer check skips the lock once the instance exists. The inner check stops a second
        // thread from building another instance after it also passed the outer check while the
        // first thread held the lock.
        if (mRongCloudInstance == null) {

            synchronized (RongCloudEvent.class) {

                if (mRongCloudInstance == null) {
                    // The context from the first call is kept for the instance's whole life, and
                    // contexts passed to later init calls are ignored. mContext is later used for
                    // notifications, analytics, broadcasts and public-service profiles.
                    mRongCloudInstance = new RongCloudEvent(context);

                }
            }
        }
    }

    /**
     * The constructor is private, so init is the only way to build an instance. It creates the
     * handler that getUserInfo depends on.
     */
    private RongCloudEvent(Context context) {

        mContext = context;
        // MyHandler is given this instance, and its onTaskOk receives it back when the queued
        // user-id message is handled.
        myHandler = new MyHandler(this);
    }


    /**
     * @desc 初始化各种监听器
     */
    public void initDefaultListener() {

        //设置用户信息提供者。
        RongIM.setUserInfoProvider(this, true);
        // 会话界面里面的一些点击事件监听器
        RongIM.setConversationBehaviorListener(this);
        // 会话列表里面的一些点击事件监听器
        RongIM.setConversationListBehaviorListener(this);
        // 当前登录成功的用户信息是否附加在消息内
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // 接收推送消息的监听
        RongIM.setOnReceivePushMessageListener(this);
        //注册会话未读消息数目更改监听。

        Conversation.ConversationType[] conversationTypes = {
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.DISCUSSION,
                Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM,
                Conversation.ConversationType.APP_PUBLIC_SERVICE, Conversation.ConversationType.PUBLIC_SERVICE
        };
        // The same six conversation types decide which unread-count changes reach
        // onMessageIncreased; unread counts of other types are not reported here.
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(this, conversationTypes);
    }

    /**
     * setOtherListener: 设置接收消息、发送消息、连接状态监听和输入框扩展。
     */
    public void setOtherListener() {

        //接收消息的监听器。
        RongIM.getInstance().getRongIMClient().setOnReceiveMessageListener(this);
        //发送消息时的一些监听器
        RongIM.getInstance().setSendMessageListener(this);
        //连接状态监听器，以获取连接相关状态
        RongIM.getInstance().getRongIMClient().setConnectionStatusListener(this);
        // 自定义输入框扩展，添加图片、拍照和位置
        InputProvider.ExtendProvider sendFile = new PhotoInputProvider(RongContext.getInstance());
        // The camera and location providers come from the RongCloud library, and the photo picker
        // comes from the app's own widget package.
        InputProvider.ExtendProvider takePhoto = new CameraInputProvider(RongContext.getInstance());
        InputProvider.ExtendProvider location = new LocationInputProvider(RongContext.getInstance());

        // The array order here (picker, camera, location) is the order in which the providers are
        // handed to the SDK.
        InputProvider.ExtendProvider[] provider = {
                sendFile,//图片选择
                takePhoto,//相机拍照
                location//位置
        };
        // Only PRIVATE conversations get this set of extensions; other conversation types keep
        // whatever the SDK gives them.
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
    }


    /**
     * 收到推送消息时，处理等级变更并弹出通知
     *
     * @param msg 推送消息
     */
    @Override
    public boolean onReceivePushMessage(PushNotificationMessage msg) {

        Log.d(TAG, "onReceived-onPushMessageArrive:" + msg.getPushContent());
        // Grade handling only runs when there is push content. The notification further down is
        // built and shown whether or not the content parses.
        if (msg.getPushContent() != null) {
            GradeModel gradeModel = null;
            try {
                // The push content is read as JSON into GradeModel. Malformed JSON is caught and
                // leaves gradeModel null, so the grade update is skipped and the push is still
                // shown.
                gradeModel = new Gson().fromJson(msg.getPushContent().toString(), GradeModel.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // The stored user is changed only when the payload has an extra block and
            // compareIdentity reports a higher user type or a larger grade sum.
            if (gradeModel != null && gradeModel.getExtra() != null && compareIdentity(gradeModel)) {
                User1 user = AppContext.getInstance().getLoginUser();
                user.setUser_type(gradeModel.getExtra().getUser_type());
                // The pushed grade list is joined with commas, so ["1","5"] is stored as "1,5".
                // compareIdentity and onUpdateStatus later split and search this same format.
                user.setGrade(StringUtils.join(gradeModel.getExtra().getGrade(), ","));
                AppContext.getInstance().updateUserInfo(user);
                // The string "grade" in the event tells EventBus subscribers that the stored user
                // has changed.
                EventBus.getDefault().post(new UserEvent("grade"));
            }
        }

        // The SDK's own push handling runs first, and then the app's notification is built.
        PushNotificationManager.getInstance().onReceivePush(msg);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // This return value is not used.
        msg.getConversationType();
        Uri.Builder uri = Uri.parse("rong://" + RongContext.getInstance().getPackageName()).buildUpon();

        uri.appendPath("conversationlist");
        intent.setData(uri.build());
        Log.d(TAG, "onPushMessageArrive-url:" + uri.build().toString());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every push and
        // updates its extras instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(RongContext.getInstance(),
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification;

        // Devices before Honeycomb lack Notification.Builder, so they use the old constructor with
        // sound only and auto-cancel set through flags.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            notification = new Notification(
                    RongContext.getInstance().getApplicationInfo().icon,
                    "自定义 notification", System.currentTimeMillis());

            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.defaults = Notification.DEFAULT_SOUND;
        } else {
            // The title and ticker are fixed strings; only the content text changes, and it holds
            // the push's object name.
            notification = new Notification.Builder(RongContext.getInstance())
                    .setLargeIcon(getAppIcon())//应用程序图标（头像）
                    .setSmallIcon(R.drawable.app_ico)//通知的时候，在顶部显示的小图标
                    .setTicker("自定义 notification")//顶部状态, 通知的时候，状态栏显示的信息
                    .setContentTitle("自定义 title")//上拉通知显示标题（上拉时的标题）
                    .setContentText("这是 Content:" + msg.getObjectName())//上拉通知显示的信息（上拉时的信息）
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .build();
        }
        NotificationManager nm = (NotificationManager) RongContext.getInstance().getSystemService(RongContext.getInstance().NOTIFICATION_SERVICE);
        // Every push is posted under id 0, so a new push replaces the notification from the
        // previous push. simpleNotify posts under id 1, so the two kinds do not replace each
        // other.
        nm.notify(0, notification);
        // The same analytics event name is logged by simpleNotify, so both kinds of notification
        // count toward one event.
        AgentUtils.onEvent(mContext, "v3_noti_activity");
        return true;
    }

    /**
     * 判断通知的身份等级是否高于当前用户
     *
     * @param gradeModel 推送的等级信息
     */
    private boolean compareIdentity(GradeModel gradeModel) {
        // 判断通知的身份等级有变化
        User1 user1 = AppContext.getInstance().getLoginUser();
        // The result starts as false and is set on exactly one of the branches below.
        boolean isNeedUpdate = false;
        // Both user types are compared as integers, for example pushed "2" against stored "1". A
        // higher pushed type decides the update without looking at grades.
        if (Integer.valueOf(gradeModel.getExtra().getUser_type()) > Integer.valueOf(user1.getUser_type())) {
            isNeedUpdate = true;
        } else {
            // When the type is not higher, the grades decide. value1 holds the sum of the pushed
            // grade numbers and value2 the sum of the stored ones.
            int value1 = 0;
            int value2 = 0;
            List<String> grade = gradeModel.getExtra().getGrade();
            // A null or empty pushed list leaves value1 at 0, so the update can only happen if
            // that is still larger than the stored sum, which it is not when the stored sum is 0
            // or more.
            if (grade != null && grade.size() > 0) {
                for (int i = 0; i < grade.size(); i++) {
                    value1 += Integer.valueOf(grade.get(i));
                }
            }
            // The stored grade is the comma-joined string, so "1,5" splits into "1" and "5" and
            // gives a sum of 6.
            String[] myGrade = user1.getGrade().split(",");
            if (myGrade != null && myGrade.length > 0) {
                for (int i = 0; i < myGrade.length; i++) {
                    value2 += Integer.valueOf(myGrade[i]);
                }
            }
            // For example, a pushed list ["2","5"] sums to 7, which beats a stored "1,5" at 6, so
            // the update runs. Equal sums leave the user unchanged.
            if (value1 > value2) {
                isNeedUpdate = true;
            } else {
                isNeedUpdate = false;
            }
        }
        return isNeedUpdate;
    }

    /**
     * 获取icon图标
     */

    private Bitmap getAppIcon() {
        // The cast needs the application icon to load as a BitmapDrawable. Its bitmap becomes the
        // push notification's large icon.
        BitmapDrawable bd = (BitmapDrawable) (RongContext.getInstance().getApplicationInfo().loadIcon(RongContext.getInstance().getPackageManager()));
        Bitmap bitmap = bd.getBitmap();
        return bitmap;
    }


    /**
     * Returns null if init has not been called yet.
     */
    public static RongCloudEvent getInstance() {

        return mRongCloudInstance;
    }


    // 收到消息的处理
    @Override
    public boolean onReceived(io.rong.imlib.model.Message message, int left) {
        TLog.log(TAG, "onReceived--->" + message.getObjectName());


//下单
        if (message.getContent() instanceof VerifyOrderMessage || message.getContent() instanceof ThirdOrderIDMessage || message.getContent() instanceof OrderMessage) {

            /**
             * 兼容
             * VerifyOrderMessage  下单消息
             * ThirdOrderIDMessage 第三方 下单消息
             * OrderMessage        订单消息
             */
            if (message.getContent() instanceof VerifyOrderMessage) {

                VerifyOrderMessage vmessage = (VerifyOrderMessage) message.getContent();
                ConversationActivity.setOrder_uuid(vmessage.getOrderID());
                // A type of "再次审核" also posts "cancel_update", which subscribers receive before
                // the "update" that follows.
                if (vmessage.getType().equals("再次审核"))
                    EventBus.getDefault().post("cancel_update");

            } else if (message.getContent() instanceof ThirdOrderIDMessage) {

                ThirdOrderIDMessage imessage = (ThirdOrderIDMessage) message.getContent();
                ConversationActivity.setOrder_uuid(imessage.getOrderID());
            } else if (message.getContent() instanceof OrderMessage) {

                OrderMessage omessage = (OrderMessage) message.getContent();
                ConversationActivity.setOrder_uuid(omessage.getOrderID());
            }
            EventBus.getDefault().post("update");

        }

        // The second dispatch takes the first matching instanceof branch. Each saving branch saves
        // only when the value it pulls out is non-null and non-empty.
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {//文本消息

            TextMessage textMessage = (TextMessage) messageContent;
            // Text messages first go through three hooks. certification only logs,
            // onFaceMessageList may show a notification, and onUpdateStatus may rewrite the user's
            // grade. Saving comes after.
            certification(textMessage);
            onFaceMessageList(textMessage);
            onUpdateStatus(textMessage);
            // Empty text is not saved, and neither is a message whose text is null.
            if (textMessage.getContent() != null && textMessage.getContent().length() > 0)
                MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                        message.getObjectName(), textMessage.getContent(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);
        } else if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;
            Log.d(TAG, "onReceived-ImageMessage:" + imageMessage.getRemoteUri());
            // Images are saved by their remote URI string. An image without a remote URI, or with
            // an empty one, is not saved.
            if (imageMessage.getRemoteUri() != null && imageMessage.getRemoteUri().toString().length() > 0)
                MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                        message.getObjectName(), imageMessage.getRemoteUri().toString(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);
        } else if (messageContent instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            Log.d(TAG, "onReceived-voiceMessage:" + voiceMessage.getUri());
            if (voiceMessage.getUri() != null && voiceMessage.getUri().toString().length() > 0)
                MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                        message.getObjectName(), voiceMessage.getUri().toString(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);
        } else if (messageContent instanceof RichContentMessage) {
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
            Log.d(TAG, "onReceived-RichContentMessage:" + richContentMessage.getContent());
            if (richContentMessage.getContent() != null && richContentMessage.getContent().length() > 0)
                MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                        message.getObjectName(), richContentMessage.getContent(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);
        } else if (messageContent instanceof InformationNotificationMessage) {
            InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) messageContent;
            Log.d(TAG, "onReceived-informationNotificationMessage:" + informationNotificationMessage.getMessage());
            if (informationNotificationMessage.getMessage() != null && informationNotificationMessage.getMessage().length() > 0)
                MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                        message.getObjectName(), informationNotificationMessage.getMessage(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);
        } else if (messageContent instanceof ContactNotificationMessage) {


            // Contact notifications are only logged and are never saved to history.
            ContactNotificationMessage contactContentMessage = (ContactNotificationMessage) messageContent;
            Log.d(TAG, "onReceived-ContactNotificationMessage:getExtra;" + contactContentMessage.getExtra());
            Log.d(TAG, "onReceived-ContactNotificationMessage:+getmessage:" + contactContentMessage.getMessage().toString());

        } else if (messageContent instanceof VerifyOrderMessage) {//融云下单接口后返回的订单号和订单说明

            // In this chain the three order kinds are always caught by the branches above, so this
            // branch and the two after it do not run.
            VerifyOrderMessage verifyOrderMessage = (VerifyOrderMessage) messageContent;
            if (verifyOrderMessage.getContent() != null && verifyOrderMessage.getContent().length() > 0)
                MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                        message.getObjectName(), verifyOrderMessage.getContent(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);

        }  else if (messageContent instanceof ThirdOrderIDMessage) {//第三方下单接口后返回的订单号

        ThirdOrderIDMessage thirdOrderIDMessage = (ThirdOrderIDMessage) messageContent;
        if (thirdOrderIDMessage.getOrderID() != null && thirdOrderIDMessage.getOrderID().length() > 0)
            MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                    message.getObjectName(), thirdOrderIDMessage.getOrderID(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);
    } else if (messageContent instanceof OrderMessage) {//订单消息

        OrderMessage orderMessage = (OrderMessage) messageContent;
        if (orderMessage.getOrderID() != null && orderMessage.getOrderID().length() > 0)
            MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                    message.getObjectName(), orderMessage.getOrderID(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);
    } else {
            Log.d(TAG, "onReceived-其他消息，自己来判断处理");
        }

        // Returns false on every path.
        return false;
    }


    // 发送消息前回调，可在此对消息做扩展
    @Override
    public io.rong.imlib.model.Message onSend(io.rong.imlib.model.Message message) {
        // The message goes on unchanged; the SDK sends whatever this method returns.
        return message;
    }


    // 通过sentMessageErrorCode来判断消息失败的原因，有可能是不在群里或被踢了，黑名单等。
    @Override
    public boolean onSent(io.rong.imlib.model.Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        TLog.log(TAG, "onSent--->");

        // Every failure branch is empty, so a failed message falls through and is saved below in
        // the same way as one that was delivered.
        if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED) {
            if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_CHATROOM) {
                //不在聊天室
            } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION) {
                //不在讨论组
            } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_GROUP) {
                //不在群组
            } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST) {
                //你在他的黑名单中
            }
        }

        // Unlike onReceived, the text, voice, rich-content and order branches save without
        // checking for empty content. The image branch only checks that the remote URI is
        // non-null. Information notifications have no branch here and reach the final else.
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) messageContent;
            Log.d(TAG, "onSent-TextMessage:" + textMessage.getContent());
            MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                    message.getObjectName(), textMessage.getContent(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);
        } else if (messageContent instanceof ImageMessage) {//图片消息
            ImageMessage imageMessage = (ImageMessage) messageContent;
            Log.d(TAG, "onSent-ImageMessage:" + imageMessage.getRemoteUri());

            if (imageMessage.getRemoteUri() != null)
                MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                        message.getObjectName(), imageMessage.getRemoteUri().toString(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);
        } else if (messageContent instanceof VoiceMessage) {//语音消息
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            Log.d(TAG, "onSent-voiceMessage:" + voiceMessage.getUri().toString());
            MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                    message.getObjectName(), voiceMessage.getUri().toString(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);
        } else if (messageContent instanceof RichContentMessage) {//图文消息
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
            Log.d(TAG, "onSent-RichContentMessage:" + richContentMessage.getContent());
            MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                    message.getObjectName(), richContentMessage.getContent(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);
        } else if (messageContent instanceof VerifyOrderMessage) {//融云下单接口后返回的融云订单号

            VerifyOrderMessage verifyOrderMessage = (VerifyOrderMessage) messageContent;

            MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                    message.getObjectName(), verifyOrderMessage.getContent(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);
        } else if (messageContent instanceof ThirdOrderIDMessage) {//第三方融云下单接口后返回的融云订单号

            ThirdOrderIDMessage thirdOrderIDMessage = (ThirdOrderIDMessage) messageContent;
            MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                    message.getObjectName(), thirdOrderIDMessage.getOrderID(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);
        } else if (messageContent instanceof OrderMessage) {

            OrderMessage orderMessage = (OrderMessage) messageContent;
            MessageSaveModel.saveHistoryMsg(message.getSenderUserId(), message.getTargetId(), message.getConversationType().getValue(),
                    message.getObjectName(), orderMessage.getOrderID(), message.getReceivedTime(), message.getSentTime(), mMessageHandler);

        }else {
            Log.d(TAG, "onSent-其他消息，自己来判断处理");
        }

        // Returns false on every path, as onReceived does.
        return false;
    }


    // 点击用户头像时执行
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo) {

        // A null userInfo skips everything and returns false.
        if (userInfo != null) {
            if (type.equals(Conversation.ConversationType.PUBLIC_SERVICE) || type.equals(Conversation.ConversationType.APP_PUBLIC_SERVICE)) {

                // Only public-service types open a profile. It is opened with mContext from init,
                // not with the context of the click. The SYSTEM branch does nothing.
                RongIM.getInstance().startPublicServiceProfile(mContext, type, userInfo.getUserId());
            } else if (type.equals(Conversation.ConversationType.SYSTEM)) {

            }
        }
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo) {
        // Returns true for every long press on a portrait, unlike the single click, which returns
        // false.
        return true;
    }

    /**
     * 当点击消息时执行。
     */
    @Override
    public boolean onMessageClick(final Context context, View view, io.rong.imlib.model.Message message) {
        Log.e(TAG, "----onMessageClick");

        // Both direction branches are empty, so every step below runs for messages in either
        // direction.
        if (message.getMessageDirection().getValue() == 1) {
            //user sent
        } else if (message.getMessageDirection().getValue() == 2) {
            //other sent
        }

        // One intent to OrderDetailActivity is prepared, but it is started only for the three
        // order kinds, each of which puts its order id under "order_uuid".
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);

        if (message.getContent() instanceof VerifyOrderMessage) {

            VerifyOrderMessage verifyOrderMessage = (VerifyOrderMessage) message.getContent();
            intent.putExtra("order_uuid", verifyOrderMessage.getOrderID());

            context.startActivity(intent);
        } else if (message.getContent() instanceof ThirdOrderIDMessage) {

            ThirdOrderIDMessage thirdOrderIDMessage = (ThirdOrderIDMessage) message.getContent();
            intent.putExtra("order_uuid", thirdOrderIDMessage.getOrderID());

            context.startActivity(intent);
        } else if (message.getContent() instanceof OrderMessage) {

            OrderMessage orderMessage = (OrderMessage) message.getContent();
            intent.putExtra("order_uuid", orderMessage.getOrderID());

            context.startActivity(intent);
        }


        // ImageMessage 图片消息内容。
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            Intent msgIntent = new Intent(context, PhotoActivity.class);
            msgIntent.putExtra("message",message);
            context.startActivity(msgIntent);
        }

        // Location messages return false here, before the rich-content and image checks run.
        if(message.getContent() instanceof LocationMessage){//位置消息
            return false;
        }

        if(message.getContent() instanceof RichContentMessage){//图文信息

            RichContentMessage mRichContentMessage = (RichContentMessage)message.getContent();
            String extraStr = mRichContentMessage.getExtra();

            // The extra is parsed only when it contains the text "order". The three fields are
            // read and their values thrown away, so a missing key or bad JSON only logs a
            // JSONException.
            if(extraStr!=null&&extraStr.contains("order")){
                try {
                    JSONObject extObj = new JSONObject(extraStr);
                    JSONObject orderObj = extObj.getJSONObject("order");
                    orderObj.getString("orderType");
                    orderObj.getString("goodsType");
                    orderObj.getString("orderNum");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Rich-content and image clicks return true. The order kinds fall through to false
            // even after starting OrderDetailActivity.
            return true;
        }

        if(message.getContent() instanceof ImageMessage){//图片消息
            return true;
        }
        return false;
    }

    /**
     * 当点击链接消息时执行。
     */
    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        TLog.log(TAG, "onMessageLinkClick");
        return false;
    }

    /**
     * 当长按消息时执行。
     */
    @Override
    public boolean onMessageLongClick(Context context, View view, io.rong.imlib.model.Message message) {
        Log.e(TAG, "----onMessageLongClick");
        return false;
    }

    /**
     * 当连接状态发生变化时执行
     */
    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {

        // Only KICKED_OFFLINE_BY_OTHER_CLIENT leads to an action. Every other status passes
        // through the switch without effect.
        switch (connectionStatus) {
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                /*此处添加相应的通知跳转处理方式*/
                RongCloudEvent.sendLoginExceptionBroadcast(mContext);
        }
    }

    /**
     * @desc 登录异常的时候，发送广播
     */
    public static void sendLoginExceptionBroadcast(Context context) {
        // The broadcast goes through LocalBroadcastManager, so it stays inside the app's process.
        // The method is static, so callers can send it without the instance.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent();
        intent.setAction(LOGIN_DROP_BROADCAST_ACTION);
        lbm.sendBroadcast(intent);
    }

    /**
     * 点击会话时执行。
     */
    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        TLog.log(TAG, "onConversationClick");
        MessageContent messageContent = uiConversation.getMessageContent();
        // Text messages fall through to false. Only contact notifications return true.
        if (messageContent instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) messageContent;

        } else if (messageContent instanceof ContactNotificationMessage) {
            Log.e(TAG, "---onConversationClick--ContactNotificationMessage-");

            return true;
        }
        return false;
    }

    /**
     * 点击头像执行。
     */
    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        TLog.log(TAG, "onConversationPortraitClick");
        return false;
    }

    /**
     * 长按消息头像执行
     */
    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
        TLog.log(TAG, "onConversationPortraitLongClick");
        return false;
    }

    /**
     * 长按会话时执行。
     */
    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        TLog.log(TAG, "onConversationLongClick");

        return false;
    }

    /**
     * This callback, onFailure and handleMessage only log empty strings. handleMessage returns
     * false.
     */
    @Override
    public void onComplete(AbstractHttpRequest<?> abstractHttpRequest, Object o) {

        Log.i("", "");
    }

    @Override
    public void onFailure(AbstractHttpRequest<?> abstractHttpRequest, BaseException e) {
        Log.i("", "");
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        Log.i("", "");
        return false;
    }


    private MyHandler myHandler;

    /**
     * 获取用户信息，异步请求头像和昵称后返回空。
     */
    @Override
    public UserInfo getUserInfo(String s) {

        TLog.log(TAG, "getUserInfo--->userId:" + s);
        // The user id is handed to myHandler, and MyHandler.onTaskOk reads it back as msg.obj and
        // asks RongUserModel for the avatar and nickname later. This call returns null right away.
        myHandler.sendSucessMessage(s);
        UserInfo userInfo = null;
        return userInfo;
    }


    /**
     * Called for every received text message; it only logs an empty string.
     */
    private void certification(TextMessage textMessage) {
        Log.i("", "");
    }


    public void onFaceMessageList(TextMessage textMessage) {
        // A null or empty extra returns at once. An extra that is not JSON is caught and logged.
        if (TextUtils.isEmpty(textMessage.getExtra())){
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(textMessage.getExtra());
            if (!jsonObject.isNull("type")){
                // An extra whose "type" is "4" shows the order-status notification, which opens
                // FaceOrderMessageListActivity.
                if ("4".equals(jsonObject.getString("type"))) {
                    simpleNotify("通知","有新的订单状态", "");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after onFaceMessageList on each received text message, using the same extra JSON. It
     * acts only when "type" is "1" and a "grade" array is present.
     */
    public void onUpdateStatus(TextMessage textMessage) {
        if (TextUtils.isEmpty(textMessage.getExtra())) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(textMessage.getExtra());
            // 加盟等级变更
            if (!jsonObject.isNull("type") && "1".equals(jsonObject.getString("type"))) {
                // 变更
                if (!jsonObject.isNull("grade")) {
                    // Grades 1 to 3 and 4 to 6 form two groups. For each incoming grade, the
                    // current maximum of its group in the stored grade string is worked out again
                    // on every pass.
                    JSONArray gradeJsonArray = jsonObject.getJSONArray("grade");
                    User1 user = AppContext.getInstance().getLoginUser();
                    for (int i = 0; i < gradeJsonArray.length(); i++) {
                        int grade = Integer.valueOf(gradeJsonArray.getString(i));
                        int maxPublisher = Integer.valueOf(UserTypeUpdateUtils.getMaxModel(user.getGrade()));
                        int maxMerchant = Integer.valueOf(UserTypeUpdateUtils.getMaxMerchant(user.getGrade()));
                        // If the group has no maximum (0 or less), the grade is appended, so
                        // stored "5" plus incoming 2 gives "5,2". If the incoming grade is higher,
                        // the old maximum's text is replaced. For example, if getMaxModel gives 2
                        // for "2,5", an incoming 3 turns it into "3,5". Lower or equal grades and
                        // those outside 1 to 6 change nothing.
                        if ((grade > 0) && (grade < 4)) {
                            if (maxPublisher <= 0){
                                user.setGrade(user.getGrade() + "," + grade);
                            }else if (grade > maxPublisher ){
                                user.setGrade(user.getGrade().replace("" + maxPublisher, "" + grade));
                            }
                        } else if ((grade > 3) && (grade < 7)) {
                            if (maxMerchant <= 0){
                                user.setGrade(user.getGrade() + "," + grade);
                            }else if (grade > maxMerchant){
                                user.setGrade(user.getGrade().replace("" + maxMerchant, "" + grade));
                            }
                        }
                    }
                    String gradeStr = user.getGrade();
                    // The check runs on characters of the joined string, and grades 1 to 3 take
                    // priority. "3,5" gives user_type "1", "5" alone gives "2", and a string with
                    // none of 1 to 6 keeps the old type.
                    if (gradeStr.contains("1") || gradeStr.contains("2") || gradeStr.contains("3")) {
                        user.setUser_type("1");
                    } else if (gradeStr.contains("4") || gradeStr.contains("5") || gradeStr.contains("6")) {
                        user.setUser_type("2");
                    }
                    // The changed user is stored, but unlike the push path no UserEvent is posted
                    // here.
                    AppContext.getInstance().updateUserInfo(user);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onMessageIncreased(int i){

        TLog.log(TAG, "onMessageIncreased--->count:"+i);
        // A sticky post keeps the latest count, so subscribers that register later still receive
        // it at once.
        EventBus.getDefault().postSticky(new RongModel.MessageEvent(i));
    }

    /**
     * A static nested class holds no hidden reference to the outer instance. The instance reaches
     * onTaskOk only through the constructor argument.
     */
    static class MyHandler extends WeakReferenceHandler<RongCloudEvent> {

        public MyHandler(RongCloudEvent rongCloudEvent) {
            super(rongCloudEvent);
        }

        @Override
        public void onTaskOk(RongCloudEvent rongCloudEvent, android.os.Message msg) {
            super.onTaskOk(rongCloudEvent, msg);
            String userId = (String) msg.obj;
            // Empty user ids are skipped. A NullPointerException from getAvatarNickname is caught
            // and printed, so it does not reach the handler's looper.
            if (!TextUtils.isEmpty(userId)){
                try {
                    RongUserModel.getAvatarNickname(userId);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One instance serves every saveHistoryMsg call in onReceived and onSent, so every save
     * reports its result through these two methods.
     */
    private AsyncHttpResponseHandler mMessageHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Gson gson = new Gson();
            // The reply body is parsed as Result, and a toast appears only when it is not OK,
            // showing the server's own message.
            Result result = gson.fromJson(new String(responseBody), Result.class);
            if (!result.OK()) {
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            // Shows the HTTP status after a fixed prefix, so a 500 reply gives "网络出错500".
            AppContext.showToast("网络出错" + statusCode);

        }
    };


    /**
     * 简单的Notification使用
     */
    private void simpleNotify(String title, String content, String subText) {
        // Called only from onFaceMessageList, which always passes an empty subText.
        AgentUtils.onEvent(mContext, "v3_noti_activity");
        manger =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        builder.setTicker(content);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSubText(subText);//内容下面一点点的文字
        // The number is always 2, whatever the count of pending order changes.
        builder.setNumber(2);//数字,显示在右侧 和上面内容最右侧文字只显示一个
        builder.setAutoCancel(true);//自己维护通知的消失
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(
                mContext.getResources(), R.drawable.app_ico)); // 通知栏图标
        Intent intent = new Intent(mContext, FaceOrderMessageListActivity.class);
        // Request code 1 with flags 0 and no extras opens FaceOrderMessageListActivity when the
        // notification is tapped.
        PendingIntent pIntent = PendingIntent.getActivity(mContext, 1, intent, 0);
        builder.setContentIntent(pIntent);
        builder.setDefaults(Notification.DEFAULT_ALL);
        Notification notification = builder.build();
        // Id 1 is fixed, so each new order-status notification replaces the last one instead of
        // stacking.
        manger.notify(1, notification);//id要保证唯一
    }
}
