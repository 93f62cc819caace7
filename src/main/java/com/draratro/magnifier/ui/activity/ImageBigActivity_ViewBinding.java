/*
 * Connects ImageBigActivity to its layout. The back icon and the add row get debouncing click
 * listeners that call onViewClicked, and the large image view is only stored so that
 * onActivityResult can fill it. unbind nulls the activity's three fields, detaches both listeners
 * and throws if the binding was already cleared.
 */
package com.draratro.magnifier.ui.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.draratro.magnifier.R;

public class ImageBigActivity_ViewBinding implements Unbinder {
  public ImageBigActivity target;

  public View viewImageBack;

  public View viewImageAdd;

  @UiThread
  public ImageBigActivity_ViewBinding(final ImageBigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_image_back, "field 'imgImageBack' and method 'onViewClicked'");
    target.imgImageBack = Utils.castView(view, R.id.img_image_back, "field 'imgImageBack'", ImageView.class);
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_image_add, "field 'lineImageAdd' and method 'onViewClicked'");
    target.lineImageAdd = Utils.castView(view, R.id.line_image_add, "field 'lineImageAdd'", LinearLayout.class);
    viewImageAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Taps on the image view have no listener here and so never reach onViewClicked.
    target.imgImageBig = Utils.findRequiredViewAsType(source, R.id.img_image_big, "field 'imgImageBig'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at once.
    this.target = null;

    target.imgImageBack = null;
    target.lineImageAdd = null;
    target.imgImageBig = null;

    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewImageAdd.setOnClickListener(null);
    viewImageAdd = null;
  }
}
