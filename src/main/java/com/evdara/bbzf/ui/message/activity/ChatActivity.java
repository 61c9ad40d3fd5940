/*
 * Opens a one-to-one chat from intent extras, lists that conversation's messages and sends typed
 * text through the IM SDK. BaseActivity.onCreate runs initView, which resolves the TIMConversation
 * and hands the adapter the same messages list this class appends to. Because of that, sent and
 * received messages appear once they are added and showLatest runs. The static openIdentify is set
 * in onResume and cleared in onPause, so isOpen tells other code whether this peer's chat is in
 * front. The activity registers as a message listener in initView and unregisters in onDestroy.
 */
package com.evdara.bbzf.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.evdara.bbzf.R;
import com.evdara.bbzf.ui.message.adapter.ChatAdapter;
import com.example.smith.mytools.base.BaseActivity;
import com.example.smith.mytools.toast.ToastUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * One-to-one chat with the "identify" extra: shows the conversation, sends what is typed (the
 * "text" extra comes ready in the input), keeps it read while open and shows messages as they
 * arrive.
 */
public class ChatActivity extends BaseActivity implements TIMMessageListener {
    /**
     * Shared by all instances: the identify of the chat that is currently resumed, or null when
     * none is.
     */
    private static String openIdentify;
    private String identify;
    private TIMConversation conversation;
    /**
     * This is the very list the adapter reads, so adding to it and then notifying is enough to
     * show a message.
     */
    private List<TIMMessage> messages;
    private ChatAdapter adapter;
    private RecyclerView recyclerView;
    private EditText messageEdit;

    public static void start(Context context, String identify, TIMConversationType type, String name) {
        // Called from a broadcast receiver, which has no task to start an activity in.
        context.startActivity(chatIntent(context, identify, type, name, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Used from an activity context, so it needs no new-task flag; the text pre-fills the input,
     * and null leaves it empty.
     */
    public static void start(Context context, String identify, TIMConversationType type, String name, String text) {
        context.startActivity(chatIntent(context, identify, type, name, text));
    }

    private static Intent chatIntent(Context context, String identify, TIMConversationType type, String name, String text) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("text", text);
        return intent;
    }

    /** Whether the chat with identify is in front. */
    public static boolean isOpen(String identify) {
        // equals is called on the argument, so a null openIdentify gives false, but identify
        // itself must not be null.
        return identify.equals(openIdentify);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before super.onCreate, because BaseActivity.onCreate calls
        // initView, which looks up views in it.
        setContentView(R.layout.activity_chat);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        identify = getIntent().getStringExtra("identify");
        TIMConversationType type = (TIMConversationType) getIntent().getSerializableExtra("type");
        conversation = TIMManager.getInstance().getConversation(type, identify);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        messageEdit = findViewById(R.id.edt_message);
        messageEdit.setText(getIntent().getStringExtra("text"));
        findViewById(R.id.btn_send).setOnClickListener(view -> sendText());
        // The adapter keeps this exact list, so later adds in sendText and onNewMessages show up
        // through showLatest alone.
        messages = conversation.getMessages();
        adapter = new ChatAdapter(this, messages);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        showLatest();
        // The listener is registered last, because onNewMessages uses the list, the adapter and
        // the conversation set up above.
        TIMManager.getInstance().addMessageListener(this);
    }

    private void sendText() {
        String text = messageEdit.getText().toString();
        // Empty input sends nothing and gives no feedback.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // On failure the typed text stays in the input, and the SDK's description is shown
                // in a toast.
                ToastUtils.showToast("发送失败：" + desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                // The input is cleared only after the SDK confirms the send, and the returned
                // message is then appended.
                messageEdit.setText("");
                messages.add(message);
                showLatest();
            }
        });
    }

    @Override
    public void onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            // Only messages whose sender is this peer are added; messages from any other sender
            // are skipped.
            if (msg.getSender().equals(identify)) {
                messages.add(msg);
            }
        }
        showLatest();
        // Marks messages read only while the chat is in front; while paused, openIdentify is null,
        // so they stay unread for the conversation list.
        if (isOpen(identify)) {
            conversation.setReadMessage();
        }
    }

    private void showLatest() {
        adapter.notifyDataSetChanged();
        // Scrolls to the last index; for example, five messages scroll to position 4.
        recyclerView.scrollToPosition(messages.size() - 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with onPause, this keeps isOpen true only while this chat is resumed.
        openIdentify = identify;
        // Opening or returning to the chat marks the whole conversation read.
        conversation.setReadMessage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        openIdentify = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with addMessageListener in initView, so the manager stops calling this activity
        // after it is destroyed.
        TIMManager.getInstance().removeMessageListener(this);
    }
}
