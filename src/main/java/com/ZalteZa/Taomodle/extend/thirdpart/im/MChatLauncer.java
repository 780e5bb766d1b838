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
 * Opens a private chat once the top info for an order and user has loaded. The target, title and
 * context live in static fields. If a second call comes before the first reply, the reply opens
 * the chat for the second call's values.
 */
public class MChatLauncer {
    private static MChatLauncer instance;
    private static Context mContext;
    private static String mUserUUid;
    private static String mOrderUUid;
    private static String mTitle;

    private MChatLauncer() {
    }

    public static synchronized MChatLauncer getInstance() {
        if (instance == null) {
            instance = new MChatLauncer();
        }
        return instance;
    }

    /**
     * The arguments are stored before the request starts because the shared static handler reads
     * them only when the response arrives.
     */
    public static void showMChatActivity(Context context, String order_uuid, String user_uuid, final String title) {
        mContext = context;
        mOrderUUid = order_uuid;
        mUserUUid = user_uuid;
        mTitle = title;
        MChatModel.getMChatTopInfo(order_uuid, user_uuid, mMChatHandler);
    }

    private static AsyncHttpResponseHandler mMChatHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Result resultBean = new Gson().fromJson(new String(responseBody), Result.class);
            if (resultBean.OK()) {
                MChatModel mChatModel = new Gson().fromJson(new String(responseBody), MChatModel.class);
                Map<String, ChatTopInfo> infoMap = mChatModel.getData();
                if (infoMap != null && infoMap.size() > 0) {
                    for (String key : infoMap.keySet()) {
                        // Order and user entries are posted on the default EventBus for
                        // subscribers, and entries of any other type are dropped. A null info_type
                        // throws here.
                        if (infoMap.get(key).getInfo_type().equals("order")) {
                            EventBus.getDefault().post(infoMap.get(key));
                        } else if (infoMap.get(key).getInfo_type().equals("user")) {
                            EventBus.getDefault().post(infoMap.get(key));
                        } else if (infoMap.get(key).getInfo_type().equals("")) {

                        }
                    }
                }

                // The chat opens on every OK result, even when the data map is null or empty.
                RongIM.getInstance().startPrivateChat(mContext, mUserUUid, mTitle);
            } else {
                AppContext.showToast(resultBean.getMsg());
            }

        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            AppContext.showToast("网络出错" + i);
        }
    };
}
