/* Stand-in for Tencent IM SDK (com.tencent.imsdk) 3.x: a small working IM whose server part lives in
   this process (who is online, and every identifier's conversations). A TIMManager is one client;
   getInstance() is the app's. Another client (new TIMManager()) logged in as a second identifier
   sends to the app's user through the same path; one logged in as the app's identifier pushes the
   app's client offline. Listeners run on the sending thread. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    static final Map<String, TIMManager> online = new HashMap<>();
    private static final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();

    private String identifier;
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMUserStatusListener userStatusListener;

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * Needs no earlier init and accepts any non-empty userSig, unlike the SDK, which must be
     * initialised first and has its server check the userSig.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError(1, "identifier or userSig is empty");
            return;
        }
        if (this.identifier != null) {
            online.remove(this.identifier, this);
        }
        this.identifier = identifier;
        TIMManager other = online.put(identifier, this);
        if (other != null && other != this) {
            other.identifier = null;
            if (other.userStatusListener != null) {
                other.userStatusListener.onForceOffline();
            }
        }
        callBack.onSuccess();
    }

    /** The logged-in identifier, or null. */
    public String getLoginUser() {
        return identifier;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversationOf(identifier, peer, type);
    }

    /** The logged-in identifier's conversations that hold messages, newest first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        if (identifier != null && conversations.containsKey(identifier)) {
            for (TIMConversation conversation : conversations.get(identifier).values()) {
                if (conversation.getLastMsg() != null) {
                    list.add(conversation);
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsg().seq, a.getLastMsg().seq));
        return list;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    static TIMConversation conversationOf(String owner, String peer, TIMConversationType type) {
        Map<String, TIMConversation> own = conversations.get(owner);
        if (own == null) {
            own = new HashMap<>();
            conversations.put(owner, own);
        }
        TIMConversation conversation = own.get(peer);
        if (conversation == null) {
            conversation = new TIMConversation(owner, peer, type);
            own.put(peer, conversation);
        }
        return conversation;
    }

    void deliver(TIMMessage msg) {
        List<TIMMessage> msgs = Collections.singletonList(msg);
        for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
            listener.onNewMessages(msgs);
        }
    }
}
