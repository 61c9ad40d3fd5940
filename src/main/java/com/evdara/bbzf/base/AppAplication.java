/*
 * After the process check passes, sets up app-wide services once per process start: it stores the
 * singleton, reads the debuggable flag, builds the shared OkGo HTTP client, registers the context
 * provider, then starts the IM SDK with a message listener and the map SDK. The debug flag is
 * shared state: LogUtils output and the HTTP logging interceptor both depend on it.
 */
package com.evdara.bbzf.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.baidu.mapapi.SDKInitializer;
import com.evdara.bbzf.ui.message.MessageNotifier;
import com.example.smith.mytools.common.LogUtils;
import com.example.smith.mytools.toast.ContextProvider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.smith.tencentim.ImHelper;
import com.tencent.imsdk.TIMManager;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * Application entry point. Setup past the process check runs only in the process named
 * com.evdara.bbzf.
 */
public class AppAplication extends Application {

    /**
     * Assigned only after the process check passes, so in any other process getInstance returns
     * null.
     */
    private static AppAplication instance;
    /**
     * Stays false until checkDebuggable runs; initOkGo reads it.
     */
    private boolean isDebug;
    private final String TAG = "AppAplication";

    @Override
    public void onCreate() {
        super.onCreate();
        if (isIgnoreRunApp()) {
            return;
        }
        instance = this;
        // Must run before initOkGo, which adds the body-logging interceptor only when isDebug is
        // already true.
        checkDebuggable();
        initOkGo();
        initContextProvider();
        //腾讯云IM
        ImHelper.init(this, 1400180779);
        // Each batch of incoming messages is handed to MessageNotifier with this application as
        // the context.
        TIMManager.getInstance().addMessageListener(msgs -> MessageNotifier.getInstance().notifyNewMessages(this, msgs));
        //百度地图
        SDKInitializer.initialize(this);
    }

    private void checkDebuggable() {
        try {
            // FLAG_DEBUGGABLE is a single bit of flags, so a nonzero AND means the build is marked
            // debuggable.
            isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            // Any failure reading the flags is treated as a non-debug build.
            isDebug = false;
        }
        LogUtils.setDebug(isDebug);
    }

    public static AppAplication getInstance() {
        return instance;
    }

    private void initContextProvider() {
        ContextProvider.init(this);
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (isDebug) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.setColorLevel(Level.WARNING);
            builder.addInterceptor(loggingInterceptor);
        }
        // All three timeouts are 15000 ms, i.e. 15 seconds each.
        builder.readTimeout(15000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(15000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        // Every OkGo request uses this client, with NO_CACHE and a retry count of 0, so a failed
        // request is not retried automatically.
        OkGo.getInstance().init(this).setOkHttpClient(builder.build()).setCacheMode(CacheMode.NO_CACHE).setCacheTime(-1L).setRetryCount(0);
    }

    private boolean isIgnoreRunApp() {
        String processName = getCurrentProcessName();
        // A null name from a failed lookup also fails this equals check, so setup is skipped in
        // that case too.
        if (!"com.evdara.bbzf".equals(processName)) {
            LogUtils.w(TAG, "[isIgnoreRunApp] ingnore!!! processName: " + processName);
            return true;
        } else {
            LogUtils.w(TAG, "[isIgnoreRunApp] processName: " + processName + " running");
            return false;
        }
    }

    /**
     * Matches this process's pid against the running-process list; returns null when no entry
     * matches or when any step throws.
     */
    private String getCurrentProcessName() {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }
}
