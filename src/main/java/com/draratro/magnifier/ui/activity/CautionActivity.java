/*
 * Runs an alarm screen that flashes the camera torch and loops a streamed sound while it is
 * switched on. initView shows the off state, gets the camera service and starts preparing a
 * looping player asynchronously. Tapping open starts a Timer whose task flips flashState every 100
 * ms and posts it to flashHandler, which turns the torch on or off on the main thread. Tapping
 * close turns the torch off, cancels and clears the timer, and pauses the sound. flashTimer also
 * serves as the on flag, read by the prepared listener and the handler.
 */
package com.draratro.magnifier.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.draratro.magnifier.R;

import app.lib.common.base.BaseActivity;
import app.lib.common.base.BasePresenter;

import app.util.StatusBarHelper;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class CautionActivity extends BaseActivity {
    public RelativeLayout relBack; //返回布局
    public TextView tvBackTitle; //返回标题
    public TextView tvCautionOpen; //报警按钮
    public TextView tvCautionClose; //报警按钮
    public ImageView imgCautionOpen; //开启背景
    public ImageView imgCautionClose; //关闭背景

    /**
     * This is non-null only while the alarm is on.
     */
    public Timer flashTimer;
    /**
     * Only the timer task reads and writes this value. It keeps its last value across stop and
     * start, so a restart resumes from that phase.
     */
    public int flashState;
    public CameraManager cameraManager; //照相管理器
    public MediaPlayer player = null;
    /**
     * Set once the asynchronous preparation completes; start and pause are only valid after it.
     */
    public boolean prepared;
    public AssetManager assetManager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_caution;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @SuppressLint("NewApi")
    public final void setTorch(boolean on) {
        try {
            if (cameraManager != null) {
                // Only camera id "0" is driven. An access failure is logged and the torch state is
                // left as it was.
                cameraManager.setTorchMode("0", on);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        StatusBarHelper.setupStatusBar(this, R.color.white, R.color.white);
        tvBackTitle.setText("虚拟报警器");
        // The screen starts in the off state: the open button and the closed image are showing.
        tvCautionClose.setVisibility(View.GONE);
        imgCautionOpen.setVisibility(View.GONE);
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        // These null checks keep a repeated initView from replacing the existing player.
        if (player == null) {
            player = new MediaPlayer();
        }
        if (assetManager == null) {
            assetManager = getResources().getAssets();
        }
        player.setLooping(true);// 设置循环
        // An open tapped while the stream is still preparing starts the sound once it is ready.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (flashTimer != null) {
                    mp.start();
                }
            }
        });
        try {
            // The sound is streamed over the network. If setting the source throws, the failure is
            // only logged and prepared stays false, so playSound and pauseSound do nothing.
            player.setDataSource("http://api.media.example/1265.wav");
            // Preparation is asynchronous, so initView returns before the stream is ready and
            // the prepared listener above takes over.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.tv_caution_open: //开始
                tvCautionOpen.setVisibility(View.GONE);
                tvCautionClose.setVisibility(View.VISIBLE);
                // Flashing starts before the sound. If the player is not prepared yet, playSound
                // skips it, and the prepared listener then starts the sound because flashTimer is
                // already set.
                startFlashing();
                playSound();
                // The animated GIF is loaded into the open image before that image is made
                // visible.
                Glide.with(context).asGif().load(R.mipmap.gif_cautionopening).into(imgCautionOpen); //imgCautionOpen
                imgCautionClose.setVisibility(View.GONE);
                imgCautionOpen.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_caution_close: //停止
                tvCautionOpen.setVisibility(View.VISIBLE);
                tvCautionClose.setVisibility(View.GONE);
                // The torch is switched off here. Any tick still queued is then dropped by the
                // handler, because flashTimer is cleared just below.
                setTorch(false);
                if (flashTimer != null) {
                    flashTimer.cancel();
                    flashTimer = null;
                }
                pauseSound();
                Glide.with(context).load(R.mipmap.caution_blue).into(imgCautionClose); //imgCautionClose
                imgCautionOpen.setVisibility(View.GONE);
                imgCautionClose.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The handler is created on the main thread, so torch calls run there rather than on the Timer
     * thread.
     */
    public Handler flashHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A tick still queued when close or destroy cleared the timer is dropped, so it cannot
            // light the torch again after the alarm stops.
            if (flashTimer == null) {
                return;
            }
            switch (msg.what) {
                // 0 turns the torch on and 1 turns it off.
                case 0: {
                    setTorch(true);
                }
                break;
                case 1: {
                    setTorch(false);
                }
                break;
            }
        }
    };

    public final void startFlashing() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                // Starting from 0, the first tick sends 1 (off) and the next sends 0 (on). The
                // torch therefore changes every 100 ms and is on for half of each 200 ms cycle.
                switch (flashState) {
                    case 0:
                        flashState = 1;
                        break;
                    case 1:
                        flashState = 0;
                        break;
                }
                msg.what = flashState;
                flashHandler.sendMessage(msg);
            }
        };
        // A second open while the alarm is running keeps the existing timer, and the new task is
        // never scheduled.
        if (flashTimer == null) {
            flashTimer = new Timer();
            // The task runs at once and then every 100 ms on the Timer's own background thread.
            flashTimer.schedule(task, 0, 100);
        }
    }

    //播放声音
    public final void playSound() {
        if (null != player && prepared) {
            player.start();
        }
    }

    //暂停播放
    public final void pauseSound() {
        if (null != player && prepared) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flashTimer != null) {
            flashTimer.cancel();
            flashTimer = null;
        }
        // 关闭闪光灯
        if (cameraManager != null) {
            // The torch is switched off before the manager is nulled, since setTorch does nothing
            // once the manager is null.
            setTorch(false);
            cameraManager = null;
        }
        if (null != player) {
            player.stop();
            player.release();
            // Once the player is null, later playSound and pauseSound calls do nothing, even
            // though prepared stays true.
            player = null;
        }
    }
}
