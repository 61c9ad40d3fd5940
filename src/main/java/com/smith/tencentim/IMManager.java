/*
 * Forwards a login with an identifier and a user signature to the shared IM manager instance,
 * which reports the result through callBack.
 */
package com.smith.tencentim;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class IMManager {
    public static void login(String identifier, String userSig, TIMCallBack callBack) {
        TIMManager.getInstance().login(identifier, userSig, callBack);
    }
}
