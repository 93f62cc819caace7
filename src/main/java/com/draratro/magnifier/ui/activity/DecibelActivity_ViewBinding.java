/*
 * Assigns DecibelActivity's gauge view and back image by id. Clicks on the back image go through a
 * debouncing listener to onViewClicked. unbind nulls both fields and detaches the stored back
 * view's listener, and a second call throws.
 */
package com.draratro.magnifier.ui.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.draratro.magnifier.R;
import com.draratro.magnifier.widget.DecibelView;

public class DecibelActivity_ViewBinding implements Unbinder {
  public DecibelActivity target;

  /**
   * The back view is kept here because unbind nulls target.imgDecibelBack before it detaches the
   * listener.
   */
  public View imgDecibelBackView;

  @UiThread
  public DecibelActivity_ViewBinding(final DecibelActivity target, View source) {
    this.target = target;

    View view;
    target.decibelView = Utils.findRequiredViewAsType(source, R.id.decibelView, "field 'decibelView'", DecibelView.class);
    view = Utils.findRequiredView(source, R.id.img_decibel_back, "field 'imgDecibelBack' and method 'onViewClicked'");
    target.imgDecibelBack = Utils.castView(view, R.id.img_decibel_back, "field 'imgDecibelBack'", ImageView.class);
    imgDecibelBackView = view;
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
    DecibelActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.decibelView = null;
    target.imgDecibelBack = null;

    imgDecibelBackView.setOnClickListener(null);
    imgDecibelBackView = null;
  }
}
