/*
 * Registers a user-status listener on the shared IM manager whose only action is posting
 * FouceOffEvent to the default EventBus; any response to it, such as logging the user out, is left
 * to subscribers.
 */
package com.smith.tencentim;

import android.content.Context;

import com.smith.tencentim.event.FouceOffEvent;
import com.tencent.imsdk.TIMManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets up the IM client: when the same identifier logs in elsewhere, this client is pushed offline
 * and FouceOffEvent is posted on EventBus.
 */
public class ImHelper {
    public static void init(Context context, int sdkAppId) {
        TIMManager.getInstance().setUserStatusListener(() -> EventBus.getDefault().post(new FouceOffEvent()));
    }
}
