/*
 * Asks the server for the chat's top info for an order and a user. On a good reply it posts each
 * order or user entry to the default EventBus and opens a private chat with that user.
 * showMChatActivity wraps each request in its own handler, which copies the call's arguments into
 * static fields and then passes the reply to the shared mMChatHandler. That handler reads those
 * fields, so the copy must happen first.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.im;

import android.content.Context;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.msg.model.MChatModel;
import com.ZalteZa.Taomodle.msg.model.entity.ChatTopInfo;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.Map;

/**
 * Opens a private chat once the top info for an order and user has loaded. Each reply puts its own
 * call's target, title and context into the static fields while it is handled, and the context is
 * cleared afterwards.
 */
public class MChatLauncer {
    /**
     * Created on the first getInstance call and kept in this static field from then on.
     */
    private static MChatLauncer instance;
    /**
     * Context handed to startPrivateChat; holds a value only while a reply is being handled and is
     * null at all other times.
     */
    private static Context mContext;
    /**
     * Chat target and title used by the shared handler; unlike the context, they keep the last
     * reply's values afterwards.
     */
    private static String mUserUUid;
    private static String mOrderUUid;
    private static String mTitle;

    private MChatLauncer() {
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized MChatLauncer getInstance() {
        if (instance == null) {
            instance = new MChatLauncer();
        }
        return instance;
    }

    /**
     * Each request gets its own handler, which puts its arguments into the static fields just
     * before the shared static handler reads them.
     */
    public static void showMChatActivity(final Context context, final String order_uuid, final String user_uuid, final String title) {
        MChatModel.getMChatTopInfo(order_uuid, user_uuid, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                mContext = context;
                mOrderUUid = order_uuid;
                mUserUUid = user_uuid;
                mTitle = title;
                try {
                    // Runs the shared parsing and chat opening synchronously, so it reads exactly
                    // the fields set just above.
                    mMChatHandler.onSuccess(statusCode, headers, responseBody);
                } finally {
                    // Cleared in finally even if parsing throws, so the static field does not hold
                    // the caller's Context after the reply.
                    mContext = null;
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Failure needs none of the fields, because the shared handler only shows a toast
                // with the status code.
                mMChatHandler.onFailure(i, headers, bytes, throwable);
            }
        });
    }

    private static AsyncHttpResponseHandler mMChatHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is first read as the common Result envelope to check its status, then
            // parsed again as the fuller MChatModel.
            Result resultBean = new Gson().fromJson(new String(responseBody), Result.class);
            if (resultBean.OK()) {
                MChatModel mChatModel = new Gson().fromJson(new String(responseBody), MChatModel.class);
                Map<String, ChatTopInfo> infoMap = mChatModel.getData();
                // A null or empty data map skips the posts but the chat is still opened below.
                if (infoMap != null && infoMap.size() > 0) {
                    for (String key : infoMap.keySet()) {
                        // Order and user entries are both posted as ChatTopInfo events; entries
                        // with an empty type or any other type are passed over.
                        if (infoMap.get(key).getInfo_type().equals("order")) {
                            EventBus.getDefault().post(infoMap.get(key));
                        } else if (infoMap.get(key).getInfo_type().equals("user")) {
                            EventBus.getDefault().post(infoMap.get(key));
                        } else if (infoMap.get(key).getInfo_type().equals("")) {

                        }
                    }
                }

                // Reached on every OK reply, whatever the map held, using the target and title
                // stored by the per-request handler.
                RongIM.getInstance().startPrivateChat(mContext, mUserUUid, mTitle);
            } else {
                // On a reply that is not OK, the server's message is shown and no chat is opened.
                AppContext.showToast(resultBean.getMsg());
            }

        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // The status code is appended to the fixed text; a 500 reply, for example, shows the
            // text followed by 500.
            AppContext.showToast("网络出错" + i);
        }
    };
}
