package com.evvania.job.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts to the default EventBus.
 */
public class EventBusUtils {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
