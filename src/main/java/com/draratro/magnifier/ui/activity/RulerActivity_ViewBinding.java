/*
 * Looks up the ruler and its label by id and stores them in RulerActivity's fields; unbind sets
 * both to null and throws if the binding was already cleared.
 */
package com.draratro.magnifier.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draratro.magnifier.R;
import com.draratro.magnifier.widget.RulerView;

public class RulerActivity_ViewBinding implements Unbinder {
  public RulerActivity target;

  @UiThread
  public RulerActivity_ViewBinding(RulerActivity target, View source) {
    this.target = target;

    // Neither view gets a click listener, so unbind has no listener to remove. A missing id or
    // wrong class throws at this point.
    target.heightRuler = Utils.findRequiredViewAsType(source, R.id.height_ruler, "field 'heightRuler'", RulerView.class);
    target.tvRuler = Utils.findRequiredViewAsType(source, R.id.tv_ruler, "field 'tvRuler'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heightRuler = null;
    target.tvRuler = null;
  }
}
