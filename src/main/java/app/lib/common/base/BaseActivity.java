/*
 * Base for screens that pair a layout with a presenter of type P. onCreate first styles the window
 * and status bar, then sets the layout from getLayoutId. When InitChecker reports initialized, it
 * binds views with ButterKnife, creates and attaches the presenter, then runs initView and
 * initData in that order; otherwise it calls only initWithoutButterKnife. The presenter is
 * attached again on every resume, and on destroy it is detached and the views are unbound.
 */
package app.lib.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.InitChecker;
import app.util.StatusBarUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    public Context context;
    public AppCompatActivity activity;
    public P mPresenter;

    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract P createPresenter();

    /**
     * Hook for the not-initialized path, empty by default; on that path the base class binds no
     * views and creates no presenter.
     */
    public void initWithoutButterKnife(){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, because window features such as no-title
        // must be requested before any content is added.
        setup();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        activity = this;
        context = this;


        if (!InitChecker.isInitialized()) {

            initWithoutButterKnife();
        } else {
            unbinder = ButterKnife.bind(this);
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
            initView();
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }
    private void setup() {
        // 去除 标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.setStatusBarTranslucent(this, false);
        StatusBarUtils.setupWindow(this);
        // 检查 是否 设置文字高亮图标成功
        boolean isSetLightStatusBar = StatusBarUtils.setLightStatusBar(this, true);
        if (!isSetLightStatusBar) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }
}
