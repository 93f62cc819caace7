/*
 * Home screen that opens one feature activity for each tapped image, with the taps passed to
 * onViewClicked by HomeFragment_ViewBinding. Most entries start their activity straight away. The
 * decibel and glass entries first check the microphone or camera runtime permission. If that
 * permission is missing, they ask for it and return without starting anything, so the user has to
 * tap again after granting it.
 */
package com.draratro.magnifier.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.lib.common.base.BaseFragment;
import app.lib.common.base.BasePresenter;

import com.draratro.magnifier.R;
import com.draratro.magnifier.ui.activity.CautionActivity;
import com.draratro.magnifier.ui.activity.CompassActivity;
import com.draratro.magnifier.ui.activity.DecibelActivity;
import com.draratro.magnifier.ui.activity.FlashlightActivity;
import com.draratro.magnifier.ui.activity.ImageBigActivity;
import com.draratro.magnifier.ui.activity.MagnifyingActivity;
import com.draratro.magnifier.ui.activity.RulerActivity;

public class HomeFragment extends BaseFragment {


    /**
     * These fields are set by HomeFragment_ViewBinding and set back to null by its unbind.
     */
    public ImageView imgHomeCaution;
    public ImageView imgHomeRuler;
    public ImageView imgHomeCompass;
    public ImageView imgHomeDecibel;
    public ImageView imgHomeMagnify;
    public ImageView imgHomeFlashLight;
    public ImageView imgHomeGlass;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Each case only picks the target activity, and the single startActivity call at the end
     * launches it.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_home_caution:
                intent = new Intent(context, CautionActivity.class);
                break;
            case R.id.img_home_ruler:
                intent = new Intent(context, RulerActivity.class);
                break;
            case R.id.img_home_compass:
                intent = new Intent(context, CompassActivity.class);
                break;
            case R.id.img_home_decibel:
                // This uses request code 101, the same code as the camera request below.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 101);
                    // Returning here means granting the permission does not open the screen by
                    // itself, because nothing in this method runs again until the next tap.
                    return;
                }
                intent = new Intent(context, DecibelActivity.class);
                break;
            case R.id.img_home_glass:
                if (ContextCompat.checkSelfPermission(context, Manifest.permission
                        .CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 101);
                    return;
                }
                intent = new Intent(context, MagnifyingActivity.class);
                break;
            case R.id.img_home_flash_light:
                intent = new Intent(context, FlashlightActivity.class);
                break;
            case R.id.img_home_magnify:
                intent = new Intent(context, ImageBigActivity.class);
                break;
            // Unknown ids return early, which also ensures that intent is always assigned before
            // it reaches startActivity.
            default:
                return;
        }
        startActivity(intent);
    }
}
