/*
 * Plays a video full-screen from the "path" and "title" extras, starting at once, with a button
 * that rotates to landscape. The player's pause and resume follow the activity's lifecycle, and
 * all videos are released when it is destroyed. A back press in landscape first returns to normal
 * orientation instead of leaving.
 */
package com.evdara.bbzf.ui.home.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.evdara.bbzf.R;
import com.example.smith.mytools.base.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayerActivity extends BaseActivity {

    private StandardGSYVideoPlayer player;
    private OrientationUtils orientationUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full screen must be requested before the layout is set, so that the window has no status
        // bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setContentView(R.layout.activity_video_player);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        String path = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");
        player = findViewById(R.id.video_player);
        initTransitions(player);
        // The library's playback engine is set to the system player before setUp, so this player
        // and any created later use that engine.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);

        //设置播放url
        player.setUp(path, true, title);
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.getBackButton().setVisibility(View.VISIBLE);
        //orientationUtils初始化
        orientationUtils = new OrientationUtils(this, player);
        //设置全屏动画
        player.getFullscreenButton().setOnClickListener(this::onFullscreenClick);
        //是否可以滑动调整
        player.setIsTouchWiget(true);
        // The back button goes through onBackPressed, so it gets the same landscape handling as
        // the system back key.
        player.getBackButton().setOnClickListener(this::onBackClick);
        player.startPlayLogic();

    }

    private void onFullscreenClick(View view) {
        orientationUtils.resolveByClick();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.onVideoPause();
    }

    /**
     * 必须调用 逻辑
     */
    @Override
    protected void onResume() {
        super.onResume();
        player.onVideoResume();
    }

    /**
     * 必须释放   和销毁 逻辑防止内存泄漏
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // The null check covers the case where initView never created orientationUtils.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }


    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            player.getFullscreenButton().performClick();
            return;
        }
        //释放所有 必须的
        player.setVideoAllCallBack(null);
        super.onBackPressed();
    }


}
