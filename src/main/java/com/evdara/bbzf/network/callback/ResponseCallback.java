/*
 * Turns a raw OkHttp response into the subclass's declared type with Gson, and also checks the
 * server result code when that type is a LazyResponse. The target type is read by reflection from
 * the anonymous subclass's generic superclass, so each caller must subclass with a concrete
 * parameterized type, as HomeFragment does. Code "0" returns the parsed object. Code "20013" posts
 * a LoginTimeOut event on the default EventBus and then throws. Any other code throws an
 * IllegalStateException that carries the code and message.
 */
package com.evdara.bbzf.network.callback;

import com.evdara.bbzf.model.event.LoginTimeOut;
import com.evdara.bbzf.network.model.LazyResponse;
import com.evdara.bbzf.network.model.SimpleResponse;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：处理响应实体的callback
 */
public abstract class ResponseCallback<T> extends AbsCallback<T> {


    @Override
    public T convertResponse(Response response) throws IllegalAccessException {
        // For new ResponseCallback<LazyResponse<List<HomeBanner>>>(){}, the generic superclass is
        // ResponseCallback<LazyResponse<...>> and index 0 is LazyResponse<List<HomeBanner>>; a
        // subclass whose superclass is not parameterized fails this cast.
        Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // A plain class argument such as String passes the step above but is rejected here, so
        // every branch below handles only parameterized targets.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalAccessException("没有填写泛型参数");
        }
        ParameterizedType realType  = (ParameterizedType) type;
        Type             rawType    = realType.getRawType();
        // Continuing the example, dataType is List<HomeBanner>; it only decides between the Void
        // and full-type parses.
        Type             dataType   = realType.getActualTypeArguments()[0];//获得泛型里面的参数
        ResponseBody     body       = response.body();
        if (body == null) {
            return null;
        }
        Gson       gson       = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType == LazyResponse.class) {
            SimpleResponse simpleResponse;
            // For LazyResponse<Void> the body is parsed with SimpleResponse.class instead of the
            // generic type.
            if (dataType == Void.class) {
                simpleResponse = gson.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                String code = simpleResponse.getCode();
                if (code.equals("0")) {//code==0是成功的代码
                    return (T) simpleResponse;
                } else if (code.equals("20013")) { //登录超时
                    // The event is posted before the throw, so listeners hear of the timeout even
                    // though the request still fails.
                    EventBus.getDefault().post(new LoginTimeOut());
                    throw new IllegalStateException("errocode:" + code + ".错误信息：" + simpleResponse.getMsg());
                } else {
                    throw new IllegalStateException("errocode:" + code + ".错误信息：" + simpleResponse.getMsg());
                }
            } else {
                // Parsing with the full type lets Gson build data as its real element type, e.g. a
                // List<HomeBanner>.
                LazyResponse lazyResponse = gson.fromJson(jsonReader, type);
                response.close();
                String code = lazyResponse.getCode();
                if (code.equals("0")) {//code==0是成功的代码
                    return (T) lazyResponse;
                } else if (code.equals("20013")) { //登录超时
                    EventBus.getDefault().post(new LoginTimeOut());
                    throw new IllegalStateException("errocode:" + code + ".错误信息：" + lazyResponse.getMsg());
                } else {
                    throw new IllegalStateException("errocode:" + code + ".错误信息：" + lazyResponse.getMsg());
                }
            }
        } else {
            // Any other parameterized wrapper is returned as parsed, with no result-code check.
            T t = gson.fromJson(jsonReader, type);
            response.close();
            return t;
        }
    }
}
