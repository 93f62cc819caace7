/*
 * Binds AboutActivity's view fields from an inflated view tree and wires its clicks, then undoes
 * both on unbind. The constructor looks up each required id and casts it to the field's type. For
 * the four clickable ids it also keeps the view in this binder and attaches a debouncing listener
 * that forwards to onViewClicked. unbind can run once: it clears the activity's fields and each
 * stored view's listener, and a second call throws.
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

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already cleared.
   */
  public AboutActivity target;

  /**
   * A separate reference is kept because unbind nulls target.relBack before it detaches this
   * view's listener.
   */
  public View relBackView;

  public View tvAboutYinsiView;

  public View tvAboutFuwuView;

  public View tvAboutUpdateView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onViewClicked'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so a
    // quick double tap does not open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks use the combined find-and-cast call and keep no extra reference
    // here.
    target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvBb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tvBb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_about_yinsi, "field 'tvAboutYinsi' and method 'onViewClicked'");
    target.tvAboutYinsi = Utils.castView(view, R.id.tv_about_yinsi, "field 'tvAboutYinsi'", TextView.class);
    tvAboutYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_fuwu, "field 'tvAboutFuwu' and method 'onViewClicked'");
    target.tvAboutFuwu = Utils.castView(view, R.id.tv_about_fuwu, "field 'tvAboutFuwu'", TextView.class);
    tvAboutFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_update, "field 'tvAboutUpdate' and method 'onViewClicked'");
    target.tvAboutUpdate = Utils.castView(view, R.id.tv_about_update, "field 'tvAboutUpdate'", TextView.class);
    tvAboutUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the steps below can still
    // reach the activity.
    AboutActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.relBack = null;
    target.tvBackTitle = null;
    target.ivIcon = null;
    target.tvBb = null;
    target.tvAboutYinsi = null;
    target.tvAboutFuwu = null;
    target.tvAboutUpdate = null;

    // Removing each listener drops the reference to the activity that it captured.
    relBackView.setOnClickListener(null);
    relBackView = null;
    tvAboutYinsiView.setOnClickListener(null);
    tvAboutYinsiView = null;
    tvAboutFuwuView.setOnClickListener(null);
    tvAboutFuwuView = null;
    tvAboutUpdateView.setOnClickListener(null);
    tvAboutUpdateView = null;
  }
}
