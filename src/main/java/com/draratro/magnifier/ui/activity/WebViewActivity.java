/*
 * A plain web page screen. The layout supplies a back row, a title and a WebView, which the
 * binding class puts into the public fields. initView sets the title and keeps navigation inside
 * the app, initData loads the page, and a tap on the back row closes the screen.
 */
package com.draratro.magnifier.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lib.common.base.BaseActivity;
import app.lib.common.base.BasePresenter;
import app.util.StatusBarHelper;

import com.draratro.magnifier.R;

/**
 * Shows the page at the "url" extra under the "title" extra, as the agreement links open it.
 */
public class WebViewActivity extends BaseActivity {

    public RelativeLayout relBack;
    public TextView tvBackTitle;
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this screen has no logic beyond showing the page.
        return null;
    }

    @Override
    public void initView() {
        StatusBarHelper.setupStatusBar(this, R.color.white, R.color.white);
        // A missing extra gives null, which the TextView shows as an empty title.
        tvBackTitle.setText(getIntent().getStringExtra("title"));
        // Links inside the page stay in this WebView instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }
    }
}
