/*
 * Keeps at most one ProgressDialog for the whole app behind a single eager instance. showDialog
 * closes any dialog already shown before opening a new one, and hideDialog closes the current one.
 */
package com.example.smith.mytools.loadingdialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局唯一的加载框，showDialog 会先关闭上一个
 */
public class LoadingDialogUtils {

    private static final LoadingDialogUtils instance = new LoadingDialogUtils();
    /**
     * Null when no dialog is held.
     */
    private ProgressDialog dialog;

    public static LoadingDialogUtils Instance() {
        return instance;
    }

    public void showDialog(Context context) {
        showDialog(context, "加载中...");
    }

    public void showDialog(Context context, String msg) {
        // Closes the previous dialog first, so repeated showDialog calls never stack dialogs.
        hideDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so a second hideDialog does nothing.
        dialog = null;
    }
}
