// Stand-in for RongCloud's PushNotificationManager: logs the pushes handed to it (the app posts its own notification).
package io.rong.notification;

import android.util.Log;

public class PushNotificationManager {
    private static final PushNotificationManager INSTANCE = new PushNotificationManager();

    public static PushNotificationManager getInstance() {
        return INSTANCE;
    }

    public void onReceivePush(PushNotificationMessage message) {
        Log.d("PushNotificationManager", "push " + message.getObjectName() + ": " + message.getPushContent());
    }
}
