package app.lib.common.base;

/**
 * The screen side of a presenter: BaseActivity and BaseFragment hand themselves to attachView.
 */
public interface BaseView {
}
