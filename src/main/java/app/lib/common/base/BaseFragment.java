/*
 * Fragment counterpart of the base screen. onCreateView inflates getLayoutId, and onViewCreated
 * always binds views with ButterKnife. Then, when InitChecker reports initialized, it creates and
 * attaches the presenter and runs initView and initData; otherwise it runs only
 * initWithoutButterKnife. initData runs again each time the fragment is marked visible while a
 * presenter exists. The presenter is reattached on resume, and on destroy it is detached and
 * cleared before the views are unbound.
 */
package app.lib.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.InitChecker;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public Context context;
    public P presenter;
    public View rootView;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract P createPresenter();

    public void initWithoutButterKnife(){

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        rootView = inflater.inflate(getLayoutId(), null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        unbinder = ButterKnife.bind(this, view);
        if (!InitChecker.isInitialized()) {

            initWithoutButterKnife();
        } else {
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
            initView();
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before onViewCreated or after onDestroy; the presenter check
        // keeps initData from running when there is no bound view and presenter.
        if (presenter != null && isVisibleToUser) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
