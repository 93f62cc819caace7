/*
 * Feedback screen: the binding class fills the public view fields and sends taps on the back row
 * and submit button to onViewClicked, which checks the inputs in order and then closes the screen.
 * initView needs tvBackTitle bound before it runs.
 */
package com.draratro.magnifier.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.lib.common.base.BaseActivity;
import app.lib.common.base.BasePresenter;
import app.util.StatusBarHelper;
import app.util.ToastHelper;
import com.draratro.magnifier.R;

public class FeedbackActivity extends BaseActivity {

    public RelativeLayout relBack;
    public TextView tvBackTitle;
    public EditText edtFeedContent;
    public EditText edtFeedPhone;
    public Button btnFeedSub;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        StatusBarHelper.setupStatusBar(FeedbackActivity.this, R.color.colorPrimary, R.color.colorPrimary);
        tvBackTitle.setText("意见反馈");
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.btn_feed_sub:
                // An empty message stops here, before the phone field is read, so each tap shows
                // at most one toast.
                if (TextUtils.isEmpty(edtFeedContent.getText().toString())){
                    ToastHelper.showShort(FeedbackActivity.this,"请先输入内容");
                   return;
                }

                // Only the length is checked. Exactly 11 characters passes, while 10 or 12
                // characters, or a blank field, show the phone toast.
                if (edtFeedPhone.getText().toString().length()!=11){
                    ToastHelper.showShort(FeedbackActivity.this,"请输入正确的手机号");
                   return;
                }

                // Passing both checks shows the success toast and closes the screen.
                Toast.makeText(context, "提交成功!", Toast.LENGTH_SHORT).show();
                finish();

                break;
        }
    }
}
