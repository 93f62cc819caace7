/*
 * Shows an about screen whose view fields are filled by AboutActivity_ViewBinding. initView sets
 * the white status bar, the title and a version label. onViewClicked routes taps: the back row
 * closes the screen, the two agreement rows open WebViewActivity with url and title extras, and
 * the update row shows a toast.
 */
package com.draratro.magnifier.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.magnifier.R;

import app.util.StatusBarHelper;
import app.util.ToastHelper;
import app.util.VersionUtils;

import app.lib.common.base.BaseActivity;
import app.lib.common.base.BasePresenter;

public class AboutActivity extends BaseActivity {
    public RelativeLayout relBack; //返回布局
    public TextView tvBackTitle; //返回title
    public ImageView ivIcon; //icon
    public TextView tvBb; //版本号
    public TextView tvAboutYinsi; //隐私协议
    public TextView tvAboutFuwu; //用户协议
    public TextView tvAboutUpdate; //版本更新


    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, so this screen runs without one.
        return null;
    }

    @Override
    public void initView() {
        StatusBarHelper.setupStatusBar(this,R.color.white,R.color.white);
        tvBackTitle.setText("关于我们");
        // The version name is appended straight after the label text, with no separator.
        tvBb.setText("版本号"+ VersionUtils.getVersionName(this));
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        // Only the two agreement cases build an intent; the other cases leave it null.
        Intent intent = null;
        // A view id with no case is ignored.
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.tv_about_yinsi: //隐私协议
                intent = new Intent(this,WebViewActivity.class);
                intent.putExtra("url","http://privacy.site.example/fangdajing/index.html");
                intent.putExtra("title","隐私协议");
                startActivity(intent);
                break;
            case R.id.tv_about_fuwu: //用户协议
                intent = new Intent(this,WebViewActivity.class);
                intent.putExtra("url","http://privacy.site.example/fangdajing/yonghu.html");
                intent.putExtra("title","用户协议");
                startActivity(intent);
                break;
            case R.id.tv_about_update: //版本更新
                // Every tap shows the same up-to-date toast; nothing is checked first.
                ToastHelper.showLong(this,"已是最新版本");
                break;
        }
    }
}
