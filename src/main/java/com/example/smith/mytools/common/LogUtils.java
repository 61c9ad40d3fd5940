/*
 * Passes calls on to Log.e and Log.w only when a static flag is set; the flag is false until
 * setDebug(true) is called, so by default nothing is logged.
 */
package com.example.smith.mytools.common;

import android.util.Log;

/**
 * 只在 debug 时输出日志
 */
public class LogUtils {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        LogUtils.debug = debug;
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (debug) {
            Log.w(tag, msg);
        }
    }
}
