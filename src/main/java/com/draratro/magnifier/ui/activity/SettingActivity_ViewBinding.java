/*
 * Binds SettingActivity's back row, title text and four setting rows from a layout root. Every
 * clickable view gets a debounced listener that passes the clicked view to the activity's
 * onViewClicked. Each clickable view is also kept in a field of its own, so unbind can detach the
 * listener. unbind nulls the activity's six view fields, removes the five listeners, and throws on
 * a second call.
 */
package com.draratro.magnifier.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draratro.magnifier.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * Kept views for the back, issue, privacy, service and about listeners, each cleared in unbind.
   */
  public View backView;

  public View issueView;

  public View privacyView;

  public View serviceView;

  public View aboutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Clickable rows are found untyped first and then cast, so the same view both fills the
    // activity field and receives the listener.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onViewClicked'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title uses the typed lookup and gets no listener, so it has no kept view.
    target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_issue, "field 'tvSetIssue' and method 'onViewClicked'");
    target.tvSetIssue = Utils.castView(view, R.id.tv_set_issue, "field 'tvSetIssue'", TextView.class);
    issueView = view;
    // Each listener captures target; all five forward to the same onViewClicked, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_yinsi, "field 'tvSetYinsi' and method 'onViewClicked'");
    target.tvSetYinsi = Utils.castView(view, R.id.tv_set_yinsi, "field 'tvSetYinsi'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_fuwu, "field 'tvSetFuwu' and method 'onViewClicked'");
    target.tvSetFuwu = Utils.castView(view, R.id.tv_set_fuwu, "field 'tvSetFuwu'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_about, "field 'tvSetAbout' and method 'onViewClicked'");
    target.tvSetAbout = Utils.castView(view, R.id.tv_set_about, "field 'tvSetAbout'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is checked and cleared first, so a repeated unbind throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.tvBackTitle = null;
    target.tvSetIssue = null;
    target.tvSetYinsi = null;
    target.tvSetFuwu = null;
    target.tvSetAbout = null;

    // Listeners are removed through the kept views, since the activity's fields were nulled just
    // above.
    backView.setOnClickListener(null);
    backView = null;
    issueView.setOnClickListener(null);
    issueView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
