/*
 * Base activity that calls the abstract initView right after super.onCreate, and offers
 * shared-element transition helpers built on TransAnimUtils.
 */
package com.example.smith.mytools.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.smith.mytools.anim.TransAnimUtils;

/**
 * 子类在 super.onCreate 之前设置布局，onCreate 随后调用 initView
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so subclasses must call setContentView before calling
        // super.onCreate, as ChatActivity does.
        initView();
    }

    protected abstract void initView();

    /**
     * 标记本页面承接共享元素转场的 view
     */
    protected void initTransitions(View view) {
        ViewCompat.setTransitionName(view, TransAnimUtils.TRANSITION_NAME);
    }

    protected void transAnim(Intent intent, View view) {
        TransAnimUtils.transAnmi(this, intent, view);
    }
}
