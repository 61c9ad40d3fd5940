/* Stand-in for Tencent IM SDK (com.tencent.imsdk) 3.x, see TIMManager: the result of a call with a value. */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
