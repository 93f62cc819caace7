/*
 * Wires FeedbackActivity to its layout. The constructor looks up each view by id in source, stores
 * it in the activity's public fields and keeps the two clickable views so that unbind can detach
 * their listeners. Both clickable views share one onViewClicked, which tells them apart by id.
 * unbind clears target first, so a second call throws.
 */
package com.draratro.magnifier.ui.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.draratro.magnifier.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  public View viewRelBack;

  public View viewBtnFeedSub;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout, so the layout and the field type
    // must agree.
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    viewRelBack = view;
    // Clicks pass through DebouncingOnClickListener, and its doClick is what forwards them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are found and cast in one step and need no reference kept here.
    target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
    target.edtFeedContent = Utils.findRequiredViewAsType(source, R.id.edt_feed_content, "field 'edtFeedContent'", EditText.class);
    target.edtFeedPhone = Utils.findRequiredViewAsType(source, R.id.edt_feed_phone, "field 'edtFeedPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_feed_sub, "field 'btnFeedSub' and method 'onViewClicked'");
    target.btnFeedSub = Utils.castView(view, R.id.btn_feed_sub, "field 'btnFeedSub'", Button.class);
    viewBtnFeedSub = view;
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.tvBackTitle = null;
    target.edtFeedContent = null;
    target.edtFeedPhone = null;
    target.btnFeedSub = null;

    // Removing the listeners drops the anonymous classes that captured the activity as target.
    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
    viewBtnFeedSub.setOnClickListener(null);
    viewBtnFeedSub = null;
  }
}
