/*
 * Shows a menu screen whose images, labels and rows each open another screen of the app.
 * MyFragment_ViewBinding fills the view fields and sends every click to onViewClicked, which picks
 * an Intent from the clicked view's id and starts it. The magnifier and decibel entries first need
 * the camera or microphone permission, and the service row first needs an outside chat app and
 * something to handle its link.
 */
package com.draratro.magnifier.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.lib.common.base.BaseFragment;
import app.lib.common.base.BasePresenter;
import app.util.PackageUtils;
import app.util.ToastHelper;

import com.draratro.magnifier.R;
import com.draratro.magnifier.ui.activity.AboutActivity;
import com.draratro.magnifier.ui.activity.CautionActivity;
import com.draratro.magnifier.ui.activity.CompassActivity;
import com.draratro.magnifier.ui.activity.DecibelActivity;
import com.draratro.magnifier.ui.activity.FeedbackActivity;
import com.draratro.magnifier.ui.activity.MagnifyingActivity;
import com.draratro.magnifier.ui.activity.MessageActivity;
import com.draratro.magnifier.ui.activity.RulerActivity;
import com.draratro.magnifier.ui.activity.SettingActivity;

/**
 * Has no presenter and does nothing in initView or initData; all of its behaviour is in
 * onViewClicked.
 */
public class MyFragment extends BaseFragment {
    /**
     * These fields are set by MyFragment_ViewBinding from ids in R.layout.fragment_my and nulled
     * again by its unbind, so they are null before binding and after unbinding.
     */
    public ImageView imgMyBack;
    public ImageView imgMySetting;
    public TextView tvMyGlass;
    public TextView tvMyCompass;
    public TextView tvMyDecibel;
    public TextView tvMyRuler;
    public TextView tvMyCaution;
    public TextView tvMyIssue;
    public LinearLayout lineMyMessage;
    public LinearLayout lineMyService;
    public LinearLayout lineMyAbout;
    public LinearLayout lingMySetting;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }


    /**
     * Receives clicks from all twelve bound views. Each case either sets intent and breaks to the
     * single startActivity at the end, or returns without launching anything, so intent is never
     * null when it is started.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // A click on the back image returns without starting anything.
            case R.id.img_my_back:
                return;
            // Both this header image and the ling_my_setting row open SettingActivity.
            case R.id.img_my_setting:
                intent = new Intent(context, SettingActivity.class);
                break;
            case R.id.tv_my_glass:
                intent = new Intent(context, MagnifyingActivity.class);
                // Without camera permission the system request is shown and the click ends, so the
                // magnifier opens only on a later click made after the grant. The decibel case
                // below uses the same request code, 101.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 101);
                    return;
                }
                break;
            case R.id.tv_my_compass:
                intent = new Intent(context, CompassActivity.class);
                break;
            case R.id.tv_my_decibel:
                intent = new Intent(context, DecibelActivity.class);
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 101);
                    return;
                }
                break;
            case R.id.tv_my_ruler:
                intent = new Intent(context, RulerActivity.class);
                break;
            case R.id.tv_my_caution:
                intent = new Intent(context, CautionActivity.class);
                break;
            case R.id.tv_my_issue:
                intent = new Intent(context, FeedbackActivity.class);
                break;
            case R.id.line_my_message:
                intent = new Intent(context, MessageActivity.class);
                break;
            case R.id.line_my_service:
                // When PackageUtils.isQqInstalled reports false, a short toast is shown and
                // nothing starts.
                if (!PackageUtils.isQqInstalled(context)) {
                    ToastHelper.showShort(context, "您未安装QQ,请先安装QQ");
                    return;
                }
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The link is started only if PackageUtils.isIntentAvailable reports true;
                // otherwise the click ends with no message.
                if (!PackageUtils.isIntentAvailable(context, intent)) {
                    return;
                }
                break;
            case R.id.line_my_about:
                intent = new Intent(context, AboutActivity.class);
                break;
            case R.id.ling_my_setting:
                intent = new Intent(context, SettingActivity.class);
                break;
            // A click from any other view id starts nothing.
            default:
                return;
        }
        startActivity(intent);

    }
}
