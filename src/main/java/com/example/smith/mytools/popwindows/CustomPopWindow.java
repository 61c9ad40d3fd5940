/*
 * Builds and shows a focusable PopupWindow around a given content view, optionally dimming what
 * lies behind it. PopupWindowBuilder writes straight into one CustomPopWindow, and create() builds
 * the PopupWindow from the fields set so far. So setView, size and enableBackgroundDark must come
 * before create, and create must come before showAtLocation or dissmiss. The context must be an
 * Activity when the parent passed to showAtLocation has no window token.
 */
package com.example.smith.mytools.popwindows;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow 的简单封装：new PopupWindowBuilder(context).setView(v).size(w, h).create().showAtLocation(...)
 */
public class CustomPopWindow {

    private final Context context;
    private View contentView;
    /**
     * Both sizes stay WRAP_CONTENT unless size is called.
     */
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private boolean backgroundDark;
    private PopupWindow popupWindow;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // parent 还没有挂到窗口上（例如传入的是弹窗自己的内容）时，挂在所在 Activity 的窗口上
        View anchor = parent.getWindowToken() != null ? parent : ((Activity) context).getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, gravity, x, y);
        if (backgroundDark) {
            // Done after showing, because the popup's root view and its window layout params exist
            // only once it is shown.
            View root = popupWindow.getContentView().getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // Dims by half, on a scale where 0 leaves the content unchanged and 1 makes it fully
            // dark.
            params.dimAmount = 0.5f;
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, params);
        }
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {

        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            window.backgroundDark = dark;
            return this;
        }

        /**
         * 可获取焦点（弹窗里的输入框可用），点击外部或返回键关闭
         */
        public CustomPopWindow create() {
            // Passing true makes the popup focusable, so fields in it can take text input and the
            // back key dismisses it.
            PopupWindow popupWindow = new PopupWindow(window.contentView, window.width, window.height, true);
            // A background drawable is set so outside touches can close the popup; transparency
            // keeps the content view's own look.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            // Stored on the shared instance, which showAtLocation and dissmiss use.
            window.popupWindow = popupWindow;
            return window;
        }
    }
}
