/* Stand-in for Tencent IM SDK (com.tencent.imsdk) 3.x, see TIMManager: the nicknames of the
   identifiers, set by the app's logged-in client. */
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();
    private final Map<String, String> nicknames = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void modifyProfile(ModifyUserProfileParam param, TIMCallBack callBack) {
        String identifier = TIMManager.getInstance().getLoginUser();
        if (identifier == null) {
            callBack.onError(2, "not logged in");
            return;
        }
        nicknames.put(identifier, param.nickname);
        callBack.onSuccess();
    }

    /** The nickname identifier has set, else the identifier itself. */
    public String getNickname(String identifier) {
        String nickname = nicknames.get(identifier);
        return nickname == null || nickname.isEmpty() ? identifier : nickname;
    }

    public static class ModifyUserProfileParam {
        private String nickname;

        public ModifyUserProfileParam setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }
    }
}
