/*
 * Binds MessageActivity's back row and title text from a layout root and sends back-row clicks to
 * the activity's onViewClicked. unbind clears both fields, removes the listener, and may be called
 * only once.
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

public class MessageActivity_ViewBinding implements Unbinder {
  public MessageActivity target;

  /**
   * Held so unbind can detach the listener after target has been cleared.
   */
  public View backView;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rel_back is missing or not a RelativeLayout; the title lookup below fails the same
    // way for tv_back_title.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onViewClicked'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.tvBackTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
