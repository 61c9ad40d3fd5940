/*
 * Two static helpers: the screen size in pixels from the context's display metrics, and hiding the
 * soft keyboard for an activity's window.
 */
package com.example.smith.mytools.common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

public class CommonUtils {

    /**
     * @return [0] 屏幕宽，[1] 屏幕高（像素）
     */
    public static int[] getScreenWidthAndHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * context 须为 Activity
     */
    public static void hideSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A context that is not an Activity fails at the cast; the decor view's window token picks
        // the window whose keyboard is closed.
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
    }
}
