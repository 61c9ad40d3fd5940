/*
 * Receives the broadcast sent when a chat notification is tapped and opens a one-to-one chat with
 * the sender given in its "identify" and "name" extras; broadcasts with any other action are
 * ignored.
 */
package com.evdara.bbzf.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evdara.bbzf.ui.message.activity.ChatActivity;
import com.tencent.imsdk.TIMConversationType;

public class NotifiClickBoardCast extends BroadcastReceiver {
    private final String tag = "NotifiClickBoardCast";
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String name = intent.getStringExtra("name");
        String identify = intent.getStringExtra("identify");
        if(action.equals("notification_clicked")){
            ChatActivity.start(context, identify, TIMConversationType.C2C, name);
        }
    }
}
