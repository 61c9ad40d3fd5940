/* Stand-in for OkGo's request (com.lzy.okgo.request.base.Request): collects params, sends through OkHttp and
   hands the result to the callback on the main thread. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    protected abstract okhttp3.Request build();

    /**
     * Calls no onStart or onFinish on the callback, unlike OkGo, which calls them around every
     * request.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(Response.<T>error(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Any HTTP status reaches convertResponse here, unlike OkGo, which reports 404
                    // and 5xx answers to onError instead.
                    T body = callback.convertResponse(response);
                    main.post(() -> callback.onSuccess(Response.success(body)));
                } catch (Throwable t) {
                    main.post(() -> callback.onError(Response.<T>error(t)));
                }
            }
        });
    }
}
