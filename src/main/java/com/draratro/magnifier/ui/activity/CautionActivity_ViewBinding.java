/*
 * Binds CautionActivity's back row, title, open and close buttons, and its two background images
 * by id. Clicks on the three clickable views go through debouncing listeners to onViewClicked.
 * Each clickable view is also kept in this binder, because unbind nulls the activity's fields
 * before it detaches the listeners. unbind works once; a second call throws, since target is
 * already null.
 */
package com.draratro.magnifier.ui.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.draratro.magnifier.R;

public class CautionActivity_ViewBinding implements Unbinder {
  /**
   * This is set by the constructor and cleared by unbind.
   */
  public CautionActivity target;

  public View relBackView;

  public View tvCautionOpenView;

  public View tvCautionCloseView;

  @UiThread
  public CautionActivity_ViewBinding(final CautionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onViewClicked'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_caution_open, "field 'tvCautionOpen' and method 'onViewClicked'");
    target.tvCautionOpen = Utils.castView(view, R.id.tv_caution_open, "field 'tvCautionOpen'", TextView.class);
    tvCautionOpenView = view;
    // Debouncing drops a repeat click on open that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_caution_close, "field 'tvCautionClose' and method 'onViewClicked'");
    target.tvCautionClose = Utils.castView(view, R.id.tv_caution_close, "field 'tvCautionClose'", TextView.class);
    tvCautionCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two images take no clicks, so only their fields are set.
    target.imgCautionOpen = Utils.findRequiredViewAsType(source, R.id.img_caution_open, "field 'imgCautionOpen'", ImageView.class);
    target.imgCautionClose = Utils.findRequiredViewAsType(source, R.id.img_caution_close, "field 'imgCautionClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CautionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.relBack = null;
    target.tvBackTitle = null;
    target.tvCautionOpen = null;
    target.tvCautionClose = null;
    target.imgCautionOpen = null;
    target.imgCautionClose = null;

    // Removing the listeners drops their captured references to the activity.
    relBackView.setOnClickListener(null);
    relBackView = null;
    tvCautionOpenView.setOnClickListener(null);
    tvCautionOpenView = null;
    tvCautionCloseView.setOnClickListener(null);
    tvCautionCloseView = null;
  }
}
