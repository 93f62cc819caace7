/*
 * Binds seven image views of HomeFragment's layout to its fields and sends each view's click to
 * the fragment's onViewClicked through a debouncing listener. The constructor handles every view
 * in the same order: find the required view, cast it to ImageView, store it on the fragment and in
 * a field here, then attach the listener. unbind clears the fragment's fields first, then detaches
 * each listener through the fields kept here and nulls them. It works only once, and a second call
 * throws.
 */
package com.draratro.magnifier.ui.fragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.draratro.magnifier.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check in unbind relies on this.
   */
  public HomeFragment target;

  /**
   * These fields hold the clicked views so that unbind can still remove their listeners after the
   * fragment's own fields are null.
   */
  public View glassView;

  public View flashLightView;

  public View magnifyView;

  public View decibelView;

  public View compassView;

  public View rulerView;

  public View cautionView;

  /**
   * The constructor reads views and sets listeners, so it must run on the main thread.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is not in the layout under source, and the quoted
    // text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.img_home_glass, "field 'imgHomeGlass' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change of type fails here
    // rather than at the first click.
    target.imgHomeGlass = Utils.castView(view, R.id.img_home_glass, "field 'imgHomeGlass'", ImageView.class);
    glassView = view;
    // A DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The fragment chooses the activity by the clicked view's id, so all seven listeners make
        // this same call.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_flash_light, "field 'imgHomeFlashLight' and method 'onViewClicked'");
    target.imgHomeFlashLight = Utils.castView(view, R.id.img_home_flash_light, "field 'imgHomeFlashLight'", ImageView.class);
    flashLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_magnify, "field 'imgHomeMagnify' and method 'onViewClicked'");
    target.imgHomeMagnify = Utils.castView(view, R.id.img_home_magnify, "field 'imgHomeMagnify'", ImageView.class);
    magnifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_decibel, "field 'imgHomeDecibel' and method 'onViewClicked'");
    target.imgHomeDecibel = Utils.castView(view, R.id.img_home_decibel, "field 'imgHomeDecibel'", ImageView.class);
    decibelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_compass, "field 'imgHomeCompass' and method 'onViewClicked'");
    target.imgHomeCompass = Utils.castView(view, R.id.img_home_compass, "field 'imgHomeCompass'", ImageView.class);
    compassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_ruler, "field 'imgHomeRuler' and method 'onViewClicked'");
    target.imgHomeRuler = Utils.castView(view, R.id.img_home_ruler, "field 'imgHomeRuler'", ImageView.class);
    rulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_caution, "field 'imgHomeCaution' and method 'onViewClicked'");
    target.imgHomeCaution = Utils.castView(view, R.id.img_home_caution, "field 'imgHomeCaution'", ImageView.class);
    cautionView = view;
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
    HomeFragment target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop the views, and any later use of them would fail.
    target.imgHomeGlass = null;
    target.imgHomeFlashLight = null;
    target.imgHomeMagnify = null;
    target.imgHomeDecibel = null;
    target.imgHomeCompass = null;
    target.imgHomeRuler = null;
    target.imgHomeCaution = null;

    // Each listener holds the final target parameter, so detaching it removes the view's reference
    // back to the fragment.
    glassView.setOnClickListener(null);
    glassView = null;
    flashLightView.setOnClickListener(null);
    flashLightView = null;
    magnifyView.setOnClickListener(null);
    magnifyView = null;
    decibelView.setOnClickListener(null);
    decibelView = null;
    compassView.setOnClickListener(null);
    compassView = null;
    rulerView.setOnClickListener(null);
    rulerView = null;
    cautionView.setOnClickListener(null);
    cautionView = null;
  }
}
