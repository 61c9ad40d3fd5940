/* Stand-in for Tencent IM SDK (com.tencent.imsdk) 3.x, see TIMManager: the identifier was logged in
   by another client, which pushes this one offline. */
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();
}
