/* Stand-in for Tencent IM SDK (com.tencent.imsdk) 3.x, see TIMManager: a message; each side of a
   conversation keeps its own copy. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private static long lastSeq;
    private final List<TIMElem> elements = new ArrayList<>();
    private String sender;
    private long timestamp;
    private boolean self;
    long seq;

    public void addElement(TIMElem elem) {
        elements.add(elem);
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public String getSender() {
        return sender;
    }

    /** Seconds since 1970 when it was sent. */
    public long timestamp() {
        return timestamp;
    }

    /** Sent by the identifier that holds this copy. */
    public boolean isSelf() {
        return self;
    }

    void sent(String sender) {
        this.sender = sender;
        timestamp = System.currentTimeMillis() / 1000;
        self = true;
        seq = ++lastSeq;
    }

    TIMMessage received() {
        TIMMessage copy = new TIMMessage();
        copy.elements.addAll(elements);
        copy.sender = sender;
        copy.timestamp = timestamp;
        copy.seq = seq;
        return copy;
    }
}
