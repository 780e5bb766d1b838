/*
 * Forwards a named analytics event to the Umeng MobclickAgent, passing the event id through
 * unchanged.
 */
package com.ZalteZa.Taomodle.common.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 统计事件（友盟）。
 */
public class AgentUtils {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
