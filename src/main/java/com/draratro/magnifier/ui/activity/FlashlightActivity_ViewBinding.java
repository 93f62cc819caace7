/*
 * Connects FlashlightActivity to its layout by id. The back, off and on icons become fields, and
 * each gets a debouncing click listener that forwards to onViewClicked, while the bright icon is
 * only stored. The three clickable views are also kept here so that unbind can remove their
 * listeners. unbind clears the activity's fields and this binding's own references, and a second
 * call throws because target is already null.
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

public class FlashlightActivity_ViewBinding implements Unbinder {
  public FlashlightActivity target;

  public View viewFlashlightBack;

  public View viewFlashlightClose;

  public View viewFlashlightOpen;

  /**
   * A missing view or a view of the wrong type makes the lookup throw, so the layout ids and field
   * types must match.
   */
  @UiThread
  public FlashlightActivity_ViewBinding(final FlashlightActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_flashlight_back, "field 'imgFlashlightBack' and method 'onViewClicked'");
    target.imgFlashlightBack = Utils.castView(view, R.id.img_flashlight_back, "field 'imgFlashlightBack'", ImageView.class);
    viewFlashlightBack = view;
    // A click that follows another before the main thread has run again is dropped, so a fast
    // double tap toggles the torch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_flashlight_close, "field 'imgFlashlightClose' and method 'onViewClicked'");
    target.imgFlashlightClose = Utils.castView(view, R.id.img_flashlight_close, "field 'imgFlashlightClose'", ImageView.class);
    viewFlashlightClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_flashlight_open, "field 'imgFlashlightOpen' and method 'onViewClicked'");
    target.imgFlashlightOpen = Utils.castView(view, R.id.img_flashlight_open, "field 'imgFlashlightOpen'", ImageView.class);
    viewFlashlightOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // No listener is set here, which matches onViewClicked having no case for this id.
    target.imgFlashlightBright = Utils.findRequiredViewAsType(source, R.id.img_flashlight_bright, "field 'imgFlashlightBright'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashlightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFlashlightBack = null;
    target.imgFlashlightClose = null;
    target.imgFlashlightOpen = null;
    target.imgFlashlightBright = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewFlashlightBack.setOnClickListener(null);
    viewFlashlightBack = null;
    viewFlashlightClose.setOnClickListener(null);
    viewFlashlightClose = null;
    viewFlashlightOpen.setOnClickListener(null);
    viewFlashlightOpen = null;
  }
}
