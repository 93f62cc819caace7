/*
 * Shows a screen with a back row and a title; initView sets the title, and tapping the back row
 * finishes the activity.
 */
package com.draratro.magnifier.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lib.common.base.BaseActivity;
import app.lib.common.base.BasePresenter;
import app.util.StatusBarHelper;

import com.draratro.magnifier.R;

/**
 * 我的消息
 */

public class MessageActivity extends BaseActivity {


    public RelativeLayout relBack;
    public TextView tvBackTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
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
        // Both status bar colors use the same resource. tvBackTitle must already be bound here,
        // because it is written right after.
        StatusBarHelper.setupStatusBar(this, R.color.tab_unselected, R.color.tab_unselected);
        tvBackTitle.setText("我的消息");
    }


    /**
     * Only the back row id is handled; any other clicked view is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }
    }
}
