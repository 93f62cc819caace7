/*
 * Waits a fixed delay after initView, then either shows a privacy popup or opens the main screen.
 * The choice rests on the isPrivacy preference. While it reads 0 or is absent, the popup is shown
 * and the splash stays; any other value starts MainActivity and finishes this activity. onDestroy
 * cancels the pending task.
 */
package com.draratro.magnifier.ui.activity;

import android.content.Intent;
import android.os.Handler;

import app.lib.common.base.BaseActivity;
import app.lib.common.base.BasePresenter;
import app.popup.PrivacyPopup;
import app.lib.common.support.listener.PrivacyClickHandler;
import app.util.PrefsHelper;

import com.draratro.magnifier.R;

public class SplashActivity extends BaseActivity {
    public Handler handler;
    public Runnable delayedLaunch;
    /**
     * Delay in milliseconds. It is read only when initView posts the task, so changing it later
     * has no effect.
     */
    public int delayMillis = 1000;
    public PrivacyPopup privacyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // Created on the thread running initView, so the delayed task runs on that thread's
        // looper.
        handler = new Handler();
        delayedLaunch = () -> {
            Intent intent;
            if (PrefsHelper.getInt(SplashActivity.this, "isPrivacy", 0) == 0) {
                // The popup is made once and reused if the task runs again, keeping a single
                // instance.
                if (privacyDialog == null) {
                    privacyDialog = new PrivacyPopup(SplashActivity.this);
                    privacyDialog.setOverlayColor(0x8F000000);
                }
//                设置不影响下层页面的点击
                privacyDialog.setFocusable(false);
                privacyDialog.setOutsideTouchable(false);
                privacyDialog.setAnimationStyle(android.R.style.Animation_Toast);
                privacyDialog.show();
                // The listener is attached after show, so it applies to clicks made once the popup
                // is up.
                privacyDialog.setListener(new PrivacyClickHandler(SplashActivity.this));
            } else {
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        };
        handler.postDelayed(delayedLaunch, delayMillis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash left within the delay neither opens the main screen nor shows the popup.
        if (handler != null) {
            handler.removeCallbacks(delayedLaunch);
        }
    }
}
