/*
 * Contract for presenters that are given a view of type V and later released from it.
 */
package app.lib.common.base;

public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
