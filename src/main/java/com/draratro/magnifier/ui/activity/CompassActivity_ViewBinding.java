/*
 * Assigns CompassActivity's needle, title and back image from the view tree. Clicks on the back
 * image go through a debouncing listener to onViewClicked. unbind clears those fields and the
 * listener once, and throws on a second call.
 */
package com.draratro.magnifier.ui.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.draratro.magnifier.R;

public class CompassActivity_ViewBinding implements Unbinder {
  public CompassActivity target;

  /**
   * The back view is kept here because unbind nulls target.imgCompassBack before it detaches the
   * listener.
   */
  public View imgCompassBackView;

  @UiThread
  public CompassActivity_ViewBinding(final CompassActivity target, View source) {
    this.target = target;

    View view;
    target.imgCompass = Utils.findRequiredViewAsType(source, R.id.img_compass, "field 'imgCompass'", ImageView.class);
    target.tvCompassTitle = Utils.findRequiredViewAsType(source, R.id.tv_compass_title, "field 'tvCompassTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_compass_back, "field 'imgCompassBack' and method 'onViewClicked'");
    target.imgCompassBack = Utils.castView(view, R.id.img_compass_back, "field 'imgCompassBack'", ImageView.class);
    imgCompassBackView = view;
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
    CompassActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.imgCompass = null;
    target.tvCompassTitle = null;
    target.imgCompassBack = null;

    imgCompassBackView.setOnClickListener(null);
    imgCompassBackView = null;
  }
}
