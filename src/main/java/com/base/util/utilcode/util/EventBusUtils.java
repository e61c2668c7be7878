/*
 * Sends registration and posting to the default EventBus instance, so all callers share one bus.
 */
package com.base.util.utilcode.util;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 封装。
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
