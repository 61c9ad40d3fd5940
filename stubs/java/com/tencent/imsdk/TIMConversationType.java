/* Stand-in for Tencent IM SDK (com.tencent.imsdk) 3.x, see TIMManager: only one-to-one chats. */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
