/*
 * Keeps the application Context in a static field. init stores only the application context of
 * whatever it is given, and get returns null until init has run.
 */
package com.example.smith.mytools.toast;

import android.content.Context;

/**
 * 保存应用的 Context，供 Toast 和偏好设置使用；在 Application.onCreate 中 init
 */
public class ContextProvider {

    private static Context context;

    public static void init(Context context) {
        ContextProvider.context = context.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
