/*
 * Posts system notifications for incoming chat messages and sets up the channels they use.
 * createChannels registers the "chat" and "push" channels on Android 8 and later, where it must
 * run before showNotification posts to either id. notifyNewMessages turns each message from a
 * sender whose chat is not open into a notification. Tapping that notification sends a broadcast
 * to NotifiClickBoardCast, which opens the chat. The single instance comes from getInstance.
 */
package com.evdara.bbzf.ui.message;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.evdara.bbzf.R;
import com.evdara.bbzf.base.AppAplication;
import com.evdara.bbzf.ui.message.activity.ChatActivity;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.List;

public class MessageNotifier {
    private MessageNotifier(){}

    public static MessageNotifier getInstance(){
        // The holder class is initialised on first use, so the instance is created lazily and,
        // through JVM class initialisation, only once.
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder{
        private static final MessageNotifier INSTANCE = new MessageNotifier();
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createChannels(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//判断SDK版本
            // Chat uses high importance, so it can appear as a heads-up alert; push uses default
            // importance.
            NotificationChannel chatChannel = new NotificationChannel("chat", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel pushChannel = new NotificationChannel("push", "推送及其他消息", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager nm = (NotificationManager) AppAplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(chatChannel);
            nm.createNotificationChannel(pushChannel);
        }
    }

    public void showNotification(String channelId, String title, String msg, int notificationId, Context context, Intent intent){
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent pendingIntent;
        // Sent as a broadcast, so the intent must target a receiver such as NotifiClickBoardCast.
        pendingIntent = PendingIntent.getBroadcast(context, notificationId,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Posting with an id already shown replaces that notification; auto-cancel removes it once
        // tapped.
        nm.notify(notificationId, new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .build());
    }

    /**
     * A message whose chat is not open raises a chat notification, one per sender; tapping it
     * opens that chat through NotifiClickBoardCast.
     */
    public void notifyNewMessages(Context context, List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            String identify = msg.getSender();
            // Senders whose chat screen is already showing get no notification.
            if (ChatActivity.isOpen(identify)) {
                continue;
            }
            String name = TIMFriendshipManager.getInstance().getNickname(identify);
            Intent intent = new Intent(context, NotifiClickBoardCast.class);
            intent.setAction("notification_clicked");
            intent.putExtra("identify", identify);
            intent.putExtra("name", name);
            // The hash of the sender id is the notification id, so each sender keeps one
            // notification that newer messages overwrite; the first element of the message is read
            // as a text element.
            showNotification("chat", name, ((TIMTextElem) msg.getElement(0)).getText(), identify.hashCode(), context, intent);
        }
    }
}
