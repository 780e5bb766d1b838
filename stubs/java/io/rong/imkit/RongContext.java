// Stand-in for RongCloud IMKit's RongContext: the application context RongIM.init was given.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {
    private static RongContext sInstance;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        sInstance = new RongContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** Null before RongIM.init. */
    public static RongContext getInstance() {
        return sInstance;
    }
}
