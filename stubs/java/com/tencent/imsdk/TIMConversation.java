/* Stand-in for Tencent IM SDK (com.tencent.imsdk) 3.x, see TIMManager: one identifier's chat with a
   peer, kept by the in-process server. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String owner;
    private final String peer;
    private final TIMConversationType type;
    private final List<TIMMessage> messages = new ArrayList<>();
    private long unread;

    TIMConversation(String owner, String peer, TIMConversationType type) {
        this.owner = owner;
        this.peer = peer;
        this.type = type;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** All messages, oldest first. */
    public List<TIMMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public void setReadMessage() {
        unread = 0;
    }

    /** Stores msg here and a copy in the peer's conversation, then hands the copy to the peer's listeners if it is online. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        if (TIMManager.online.get(owner) == null) {
            callBack.onError(2, "not logged in");
            return;
        }
        msg.sent(owner);
        messages.add(msg);
        TIMConversation peerConversation = TIMManager.conversationOf(peer, owner, type);
        TIMMessage copy = msg.received();
        peerConversation.messages.add(copy);
        peerConversation.unread++;
        // Calls back on the caller's thread before returning, unlike the SDK, which answers
        // asynchronously once the server replies.
        callBack.onSuccess(msg);
        TIMManager receiver = TIMManager.online.get(peer);
        if (receiver != null) {
            receiver.deliver(copy);
        }
    }
}
