/*
 * Torch screen. The off icon alone, or the on icon together with the bright overlay, shows the
 * torch state, and taps on them call setTorch through CameraManager before the icons swap.
 * initView must run before any tap, since it fetches cameraManager and sets the off state, and
 * onDestroy turns the torch off as the screen goes.
 */
package com.draratro.magnifier.ui.activity;

import android.annotation.SuppressLint;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.ImageView;

import app.lib.common.base.BaseActivity;
import app.lib.common.base.BasePresenter;
import app.util.StatusBarHelper;
import com.draratro.magnifier.R;

public class FlashlightActivity extends BaseActivity {

    public ImageView imgFlashlightBack;
    public ImageView imgFlashlightClose;
    public ImageView imgFlashlightOpen;
    public ImageView imgFlashlightBright;


    /**
     * Stays null until initView. While it is null, setTorch does nothing but still returns true.
     */
    public CameraManager cameraManager;
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flashlight;
    }

    @Override
    public void initView() {
        StatusBarHelper.setupStatusBar(FlashlightActivity.this,R.color.bar_flashlight,R.color.bar_flashlight);
        // The screen always opens showing only the off icon.
        imgFlashlightClose.setVisibility(View.VISIBLE);
        imgFlashlightOpen.setVisibility(View.GONE);
        imgFlashlightBright.setVisibility(View.GONE);
        cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
     }

     @Override
     public  void onDestroy(){
        super.onDestroy();
         // The torch is switched off here even when the user leaves the screen with it on.
         setTorch(false);
     }

     /**
      * Returns false when the camera could not be reached, so the icons can keep showing the
      * torch's real state.
      */
     @SuppressLint("NewApi")
     public final boolean setTorch(boolean on){
        try {
            if (cameraManager != null) {
                cameraManager.setTorchMode("0", on);
            }
            // Only CameraAccessException counts as a failure. Any other exception from
            // setTorchMode propagates to the caller.
            return true;
        }catch (CameraAccessException e){
            e.printStackTrace();
            return false;
        }
     }
 
    @Override
    public void initData() {

    }

    /**
     * Back finishes the screen, the off icon turns the torch on and the on icon turns it off. The
     * bright overlay has no click listener, so it never reaches this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_flashlight_back:
                finish();
                break;
            case R.id.img_flashlight_close:
                // The torch is switched first and then the icons, which stay as they are when it
                // fails. The same order is used when turning it off.
                if (!setTorch(true)) {
                    break;
                }
                imgFlashlightClose.setVisibility(View.GONE);
                imgFlashlightOpen.setVisibility(View.VISIBLE);
                imgFlashlightBright.setVisibility(View.VISIBLE);
                break;
            case R.id.img_flashlight_open:
                if (!setTorch(false)) {
                    break;
                }
                imgFlashlightClose.setVisibility(View.VISIBLE);
                imgFlashlightOpen.setVisibility(View.GONE);
                imgFlashlightBright.setVisibility(View.GONE);
                break;
        }
    }
}
