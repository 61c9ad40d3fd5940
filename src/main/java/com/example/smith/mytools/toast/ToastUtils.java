/*
 * Shows a short toast using ContextProvider's context, so ContextProvider.init must run first.
 */
package com.example.smith.mytools.toast;

import android.widget.Toast;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(ContextProvider.get(), msg, Toast.LENGTH_SHORT).show();
    }
}
