/*
 * Binds MyFragment to its layout with ButterKnife. The constructor looks up twelve views by id
 * under the given root and stores each one, cast to its type, in the matching MyFragment field. It
 * also keeps each view in a field here and gives it a debouncing click listener that forwards to
 * MyFragment.onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.draratro.magnifier.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draratro.magnifier.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  public MyFragment target;

  /**
   * Each of these ...View fields holds the same object as the typed field in the fragment. It is
   * kept here so unbind can still reach the view to remove its listener after the fragment's field
   * has been nulled.
   */
  public View imgMyBackView;

  public View imgMySettingView;

  public View tvMyGlassView;

  public View tvMyCompassView;

  public View tvMyDecibelView;

  public View tvMyRulerView;

  public View tvMyCautionView;

  public View tvMyIssueView;

  public View lineMyMessageView;

  public View lineMyServiceView;

  public View lineMyAboutView;

  public View lingMySettingView;

  /**
   * Must run on the UI thread. source is the view tree searched for every id.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description, if the id is missing under source, and
    // castView throws if the view is not an ImageView. A layout change that drops or retypes a
    // view therefore fails here at bind time, not at a later click.
    view = Utils.findRequiredView(source, R.id.img_my_back, "field 'imgMyBack' and method 'onViewClicked'");
    target.imgMyBack = Utils.castView(view, R.id.img_my_back, "field 'imgMyBack'", ImageView.class);
    imgMyBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid double
    // tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes on the clicked view itself, whose id onViewClicked switches on.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_my_setting, "field 'imgMySetting' and method 'onViewClicked'");
    target.imgMySetting = Utils.castView(view, R.id.img_my_setting, "field 'imgMySetting'", ImageView.class);
    imgMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views follow the same pattern and differ only in the class castView checks:
    // TextView here and for the next five ids, LinearLayout for the four rows after them.
    view = Utils.findRequiredView(source, R.id.tv_my_glass, "field 'tvMyGlass' and method 'onViewClicked'");
    target.tvMyGlass = Utils.castView(view, R.id.tv_my_glass, "field 'tvMyGlass'", TextView.class);
    tvMyGlassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_compass, "field 'tvMyCompass' and method 'onViewClicked'");
    target.tvMyCompass = Utils.castView(view, R.id.tv_my_compass, "field 'tvMyCompass'", TextView.class);
    tvMyCompassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_decibel, "field 'tvMyDecibel' and method 'onViewClicked'");
    target.tvMyDecibel = Utils.castView(view, R.id.tv_my_decibel, "field 'tvMyDecibel'", TextView.class);
    tvMyDecibelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_ruler, "field 'tvMyRuler' and method 'onViewClicked'");
    target.tvMyRuler = Utils.castView(view, R.id.tv_my_ruler, "field 'tvMyRuler'", TextView.class);
    tvMyRulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_caution, "field 'tvMyCaution' and method 'onViewClicked'");
    target.tvMyCaution = Utils.castView(view, R.id.tv_my_caution, "field 'tvMyCaution'", TextView.class);
    tvMyCautionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_issue, "field 'tvMyIssue' and method 'onViewClicked'");
    target.tvMyIssue = Utils.castView(view, R.id.tv_my_issue, "field 'tvMyIssue'", TextView.class);
    tvMyIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_my_message, "field 'lineMyMessage' and method 'onViewClicked'");
    target.lineMyMessage = Utils.castView(view, R.id.line_my_message, "field 'lineMyMessage'", LinearLayout.class);
    lineMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_my_service, "field 'lineMyService' and method 'onViewClicked'");
    target.lineMyService = Utils.castView(view, R.id.line_my_service, "field 'lineMyService'", LinearLayout.class);
    lineMyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_my_about, "field 'lineMyAbout' and method 'onViewClicked'");
    target.lineMyAbout = Utils.castView(view, R.id.line_my_about, "field 'lineMyAbout'", LinearLayout.class);
    lineMyAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This row leads to the same screen as img_my_setting in onViewClicked, but it has its own
    // field and its own listener.
    view = Utils.findRequiredView(source, R.id.ling_my_setting, "field 'lingMySetting' and method 'onViewClicked'");
    target.lingMySetting = Utils.castView(view, R.id.ling_my_setting, "field 'lingMySetting'", LinearLayout.class);
    lingMySettingView = view;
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
    // The target is copied to a local before the field is cleared, so the fragment can still be
    // reached below while any later call finds null and throws.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once its view fields are nulled, the fragment no longer holds the views; any of its code
    // that reads them afterwards gets null.
    target.imgMyBack = null;
    target.imgMySetting = null;
    target.tvMyGlass = null;
    target.tvMyCompass = null;
    target.tvMyDecibel = null;
    target.tvMyRuler = null;
    target.tvMyCaution = null;
    target.tvMyIssue = null;
    target.lineMyMessage = null;
    target.lineMyService = null;
    target.lineMyAbout = null;
    target.lingMySetting = null;

    // Removing each listener drops the anonymous class that holds the fragment, so the views no
    // longer keep it reachable, and later clicks do nothing.
    imgMyBackView.setOnClickListener(null);
    imgMyBackView = null;
    imgMySettingView.setOnClickListener(null);
    imgMySettingView = null;
    tvMyGlassView.setOnClickListener(null);
    tvMyGlassView = null;
    tvMyCompassView.setOnClickListener(null);
    tvMyCompassView = null;
    tvMyDecibelView.setOnClickListener(null);
    tvMyDecibelView = null;
    tvMyRulerView.setOnClickListener(null);
    tvMyRulerView = null;
    tvMyCautionView.setOnClickListener(null);
    tvMyCautionView = null;
    tvMyIssueView.setOnClickListener(null);
    tvMyIssueView = null;
    lineMyMessageView.setOnClickListener(null);
    lineMyMessageView = null;
    lineMyServiceView.setOnClickListener(null);
    lineMyServiceView = null;
    lineMyAboutView.setOnClickListener(null);
    lineMyAboutView = null;
    lingMySettingView.setOnClickListener(null);
    lingMySettingView = null;
  }
}
