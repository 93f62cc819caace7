/*
 * Binds GlassFragment's view fields to views found by id under a layout root and sends clicks on
 * its three image buttons to the fragment's onViewClicked, and unbind undoes it. The constructor
 * handles each view in the same order: find it, cast it, store it on the fragment and in this
 * object's own field, then attach a click listener. unbind clears the fragment's fields first,
 * then detaches the listeners through the fields kept here. It may run only once, because a second
 * call finds no target and throws.
 */
package com.draratro.magnifier.ui.fragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.draratro.magnifier.R;
import com.draratro.magnifier.widget.VerticalSeekBar;

public class GlassFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings have already been
   * cleared.
   */
  public GlassFragment target;

  /**
   * Kept here so that unbind can still detach the listener after it has nulled the fragment's own
   * field for this view.
   */
  public View magnifyBackView;

  public View magnifyFlashView;

  public View magnifyCameraView;

  @UiThread
  public GlassFragment_ViewBinding(final GlassFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the given type; the quoted
    // text names the field in that error.
    target.zoomBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'zoomBar'", VerticalSeekBar.class);
    target.exposureBar = Utils.findRequiredViewAsType(source, R.id.seekBars, "field 'exposureBar'", SeekBar.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.img_magnify_back, "field 'imgMagnifyBack' and method 'onViewClicked'");
    target.imgMagnifyBack = Utils.castView(view, R.id.img_magnify_back, "field 'imgMagnifyBack'", ImageView.class);
    magnifyBackView = view;
    // Every button gets the same call, and GlassFragment.onViewClicked picks the action by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_magnify_flash, "field 'imgMagnifyFlash' and method 'onViewClicked'");
    target.imgMagnifyFlash = Utils.castView(view, R.id.img_magnify_flash, "field 'imgMagnifyFlash'", ImageView.class);
    magnifyFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_magnify_camera, "field 'imgMagnifyCamera' and method 'onViewClicked'");
    target.imgMagnifyCamera = Utils.castView(view, R.id.img_magnify_camera, "field 'imgMagnifyCamera'", ImageView.class);
    magnifyCameraView = view;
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
    GlassFragment target = this.target;
    // Because target was nulled on the first call, a second unbind fails here rather than touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoomBar = null;
    target.exposureBar = null;
    target.surfaceView = null;
    target.imgMagnifyBack = null;
    target.imgMagnifyFlash = null;
    target.imgMagnifyCamera = null;

    // Each anonymous listener holds the final target parameter, so removing it drops the view's
    // reference back to the fragment.
    magnifyBackView.setOnClickListener(null);
    magnifyBackView = null;
    magnifyFlashView.setOnClickListener(null);
    magnifyFlashView = null;
    magnifyCameraView.setOnClickListener(null);
    magnifyCameraView = null;
  }
}
