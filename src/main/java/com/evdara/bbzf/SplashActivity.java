/*
 * Shows the splash screen, requests external storage permissions when missing, and counts down on
 * a skip label before opening HomeActivity and finishing. countdownRunnable reposts itself through
 * handler once a second; a tap on the label or the count reaching zero opens the home screen.
 */
package com.evdara.bbzf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.smith.mytools.base.BaseActivity;
import com.example.smith.mytools.permission.EasyPermissions;

public class SplashActivity extends BaseActivity  {
    private TextView skipTextView;
    private int countdown = 3;
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        boolean check = EasyPermissions.hasPermissions(this, permissions);
        if (!check) {
            // The request does not pause the countdown; the timer starts right after it either
            // way.
            EasyPermissions.requestPermissions(this, "为了应用正常使用，需要以下权限。", 123, permissions);
        }
        skipTextView = findViewById(R.id.tv_skip);
        skipTextView.setText("跳过  " + countdown);
        // Starting from 3, the ticks at one, two and three seconds show 2, 1 and 0, and the tick
        // at four seconds opens the home screen.
        handler.postDelayed(countdownRunnable, 1000);
        skipTextView.setOnClickListener(v -> skipToHome(v));
    }

    private void skipToHome(View v) {
        // Removing the pending tick first keeps it from launching HomeActivity a second time.
        handler.removeCallbacks(countdownRunnable);
        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
        finish();
    }

    Handler handler = new Handler();
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown == 0) {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            } else {
                countdown--;
                skipTextView.setText("跳过  " + countdown);
                handler.postDelayed(this, 1000);
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops all pending posts, so an early exit cannot open HomeActivity from a queued tick.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        countdownRunnable = null;
    }

}
