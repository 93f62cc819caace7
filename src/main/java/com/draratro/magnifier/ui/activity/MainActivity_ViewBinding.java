/*
 * Wires a MainActivity to its layout. The constructor finds the frame, the three tab icons, labels
 * and rows by id, and assigns them to the activity's public fields. Each row gets a debounced
 * listener that calls the activity's onViewClicked with the clicked row. unbind clears those
 * fields, detaches the listeners, and throws if called a second time.
 */
package com.draratro.magnifier.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draratro.magnifier.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * Row views kept only so unbind can remove their listeners.
   */
  public View homeView;

  public View glassView;

  public View myView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws here with the quoted field name in the
    // message, so the layout must contain every one of these ids.
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    View view;
    // Clickable rows use the untyped lookup first, so the same view can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.line_home, "field 'lineHome' and method 'onViewClicked'");
    target.lineHome = Utils.castView(view, R.id.line_home, "field 'lineHome'", LinearLayout.class);
    homeView = view;
    // The listener captures target, so the activity stays reachable from the row until unbind
    // replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgGlass = Utils.findRequiredViewAsType(source, R.id.img_glass, "field 'imgGlass'", ImageView.class);
    target.tvGlass = Utils.findRequiredViewAsType(source, R.id.tv_glass, "field 'tvGlass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_glass, "field 'lineGlass' and method 'onViewClicked'");
    target.lineGlass = Utils.castView(view, R.id.line_glass, "field 'lineGlass'", LinearLayout.class);
    glassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgMy = Utils.findRequiredViewAsType(source, R.id.img_my, "field 'imgMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_my, "field 'lineMy' and method 'onViewClicked'");
    target.lineMy = Utils.castView(view, R.id.line_my, "field 'lineMy'", LinearLayout.class);
    myView = view;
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
    MainActivity target = this.target;
    // Guards against unbinding twice; target is cleared right after, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so a later switchTab or resetTabs call would
    // throw.
    target.frame = null;
    target.imgHome = null;
    target.tvHome = null;
    target.lineHome = null;
    target.imgGlass = null;
    target.tvGlass = null;
    target.lineGlass = null;
    target.imgMy = null;
    target.tvMy = null;
    target.lineMy = null;

    homeView.setOnClickListener(null);
    homeView = null;
    glassView.setOnClickListener(null);
    glassView = null;
    myView.setOnClickListener(null);
    myView = null;
  }
}
