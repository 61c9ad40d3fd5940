/* Stand-in for OkGo's callback (com.lzy.okgo.callback.AbsCallback): convertResponse runs off the main thread,
   onSuccess or onError then on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.util.logging.Logger;

public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public void onSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
        Logger.getLogger("OkGo").warning("request failed: " + response.getException());
    }
}
