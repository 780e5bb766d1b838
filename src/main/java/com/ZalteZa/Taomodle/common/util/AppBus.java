/*
 * Provides one shared Otto event bus for the app. getInstance creates it on the first call under a
 * lock, so all posters and subscribers use the same instance.
 */
package com.ZalteZa.Taomodle.common.util;

import com.squareup.otto.Bus;

/**
 * 应用内事件总线（Otto），单例。
 */
public class AppBus extends Bus {

    private static AppBus bus;

    public static synchronized AppBus getInstance() {
        if (bus == null) {
            bus = new AppBus();
        }
        return bus;
    }
}
