/*
 * Connects a MagnifyingActivity to its layout. The constructor looks up two seek bars, a surface
 * and three image buttons in the given root view, stores them in the activity's public fields, and
 * routes clicks on the three buttons to the activity's onViewClicked. unbind undoes this, clearing
 * the fields and listeners, and may run only once per binding.
 */
package com.draratro.magnifier.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draratro.magnifier.R;
import com.draratro.magnifier.widget.VerticalSeekBar;

public class MagnifyingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  public MagnifyingActivity target;

  /**
   * The back, flash and camera views are kept here so unbind can detach their listeners after the
   * target's own fields are cleared.
   */
  public View backView;

  public View flashView;

  public View cameraView;

  @UiThread
  public MagnifyingActivity_ViewBinding(final MagnifyingActivity target, View source) {
    this.target = target;

    target.zoomBar = Utils.findRequiredViewAsType(source, R.id.vsb_seek_bar, "field 'zoomBar'", VerticalSeekBar.class);
    target.exposureBar = Utils.findRequiredViewAsType(source, R.id.seek_bars, "field 'exposureBar'", SeekBar.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.mSurfaceView, "field 'surfaceView'", SurfaceView.class);
    View view;
    // A required lookup throws if source lacks the id or the view is not of the given class; the
    // quoted string names the field in that error.
    view = Utils.findRequiredView(source, R.id.img_magnify_back, "field 'imgMagnifyBack' and method 'onViewClicked'");
    target.imgMagnifyBack = Utils.castView(view, R.id.img_magnify_back, "field 'imgMagnifyBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled.
    // All three buttons forward the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_magnify_flash, "field 'imgMagnifyFlash' and method 'onViewClicked'");
    target.imgMagnifyFlash = Utils.castView(view, R.id.img_magnify_flash, "field 'imgMagnifyFlash'", ImageView.class);
    flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_magnify_camera, "field 'imgMagnifyCamera' and method 'onViewClicked'");
    target.imgMagnifyCamera = Utils.castView(view, R.id.img_magnify_camera, "field 'imgMagnifyCamera'", ImageView.class);
    cameraView = view;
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
    MagnifyingActivity target = this.target;
    // A second unbind call lands here, since the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoomBar = null;
    target.exposureBar = null;
    target.surfaceView = null;
    target.imgMagnifyBack = null;
    target.imgMagnifyFlash = null;
    target.imgMagnifyCamera = null;

    // The anonymous listeners capture the activity, so they are removed to keep the views from
    // holding it after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    flashView.setOnClickListener(null);
    flashView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
