/* Stand-in for Tencent IM SDK (com.tencent.imsdk) 3.x, see TIMManager: messages arriving for the
   logged-in identifier. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /**
     * Returns void, unlike the SDK's listener, whose boolean result can stop later listeners from
     * getting the messages.
     */
    void onNewMessages(List<TIMMessage> msgs);
}
