/*
 * Starts an activity with a shared-element transition from a clicked view. The source view and the
 * target view both use the name TRANSITION_NAME, and the target page marks its view through
 * BaseActivity.initTransitions.
 */
package com.example.smith.mytools.anim;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * 共享元素转场：点击的 view 过渡到新页面中调用了 initTransitions 的 view
 */
public class TransAnimUtils {

    public static final String TRANSITION_NAME = "share_view";

    public static void transAnmi(Activity activity, Intent intent, View view) {
        // The name is given to the clicked view just before starting, so any view can be passed;
        // the new page matches it by the same name.
        ViewCompat.setTransitionName(view, TRANSITION_NAME);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, TRANSITION_NAME);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }
}
