/*
 * Shows a ruler view and mirrors its value into a text label. initView registers the activity as
 * the ruler's listener, and each change is written out with a centimetre suffix.
 */
package com.draratro.magnifier.ui.activity;

import android.widget.TextView;

import app.lib.common.base.BaseActivity;
import app.lib.common.base.BasePresenter;
import app.util.StatusBarHelper;

import com.draratro.magnifier.R;
import com.draratro.magnifier.widget.RulerView;

public class RulerActivity extends BaseActivity implements RulerView.OnValueChangeListener {


    public RulerView heightRuler;
    public TextView tvRuler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ruler;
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
        StatusBarHelper.setupStatusBar(this, R.color.bar_tool, R.color.bar_tool);

        // heightRuler must be bound before initView runs, since registering on a null field
        // throws.
        heightRuler.setOnValueChangeListener(this);
    }

    @Override
    public void onValueChange(RulerView view, float value) {
        // The id check lets this callback ignore other rulers. Float-to-string concatenation shows
        // 12.5 as 12.5cm and 3 as 3.0cm.
        if (view.getId() == R.id.height_ruler) {
            tvRuler.setText(value + "cm");
        }
    }
}
