/* Stand-in for Tencent IM SDK (com.tencent.imsdk) 3.x, see TIMManager: the result of a call. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
