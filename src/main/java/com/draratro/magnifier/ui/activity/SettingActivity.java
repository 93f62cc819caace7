/*
 * Presents a settings list whose rows open other screens. onViewClicked maps each clicked id
 * either to finishing the activity or to an Intent, and starts that Intent at the end. The two
 * agreement rows open the same web view screen and differ only in their url and title extras.
 */
package com.draratro.magnifier.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lib.common.base.BaseActivity;
import app.lib.common.base.BasePresenter;
import app.util.StatusBarHelper;

import com.draratro.magnifier.R;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {


    public RelativeLayout relBack;
    public TextView tvBackTitle;
    public TextView tvSetIssue;
    public TextView tvSetYinsi;
    public TextView tvSetFuwu;
    public TextView tvSetAbout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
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
        StatusBarHelper.setupStatusBar(this, R.color.tab_unselected, R.color.tab_unselected);
        tvBackTitle.setText("设置");
    }


    public void onViewClicked(View view) {
        // Stays null for the back row and for unknown ids, which is how the check at the end skips
        // startActivity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.tv_set_issue: //问题反馈
                intent = new Intent(this, FeedbackActivity.class);
                break;
            case R.id.tv_set_yinsi: //隐私协议
                // The url and title extras are keyed by plain strings, so renaming a key here must
                // be mirrored wherever the extras are read.
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://privacy.example/fangdajing/index.html");
                intent.putExtra("title", "隐私协议");
                break;
            case R.id.tv_set_fuwu: //用户协议
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://privacy.example/fangdajing/yonghu.html");
                intent.putExtra("title", "用户协议");
                break;
            case R.id.tv_set_about: //关于我们
                intent = new Intent(this, AboutActivity.class);
                break;
        }
        // Back has already called finish and left intent null, so it starts no screen.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
