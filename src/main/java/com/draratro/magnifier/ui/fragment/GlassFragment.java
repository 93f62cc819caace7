package com.draratro.magnifier.ui.fragment;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.lib.common.base.BaseFragment;
import app.lib.common.base.BasePresenter;

import com.draratro.magnifier.R;
import com.draratro.magnifier.widget.VerticalSeekBar;

import java.io.IOException;

/**
 * Shows the camera preview on a SurfaceView, with controls for zoom, exposure, torch and switching
 * camera. The camera's lifetime follows the surface and the pause state: it opens when the surface
 * is created, or on resume while the surface stays, and is released when the surface is destroyed
 * or the fragment pauses.
 */
public class GlassFragment extends BaseFragment {


    public VerticalSeekBar zoomBar;
    public SeekBar exposureBar;
    public SurfaceView surfaceView;
    public ImageView imgMagnifyBack;
    public ImageView imgMagnifyFlash;
    public ImageView imgMagnifyCamera;

    public Camera camera;
    public SurfaceHolder surfaceHolder;
    public int maxZoom;
    public Camera.Parameters parameters;
    public boolean flashOn = false;
    public int zoomRatio = 1;
    /**
     * True from surfaceCreated to surfaceDestroyed.
     */
    public boolean hasSurface;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_glass;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        surfaceHolder = surfaceView.getHolder();
        // The preview can only attach to an existing surface, so the camera is opened from these
        // callbacks rather than directly in initView.
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                hasSurface = true;
                openCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Rebinds the preview to the holder passed in. This does nothing while camera is
                // null.
                startPreview(camera, holder);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                hasSurface = false;
                releaseCamera();
            }
        });
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no camera is open, for example after onPause has released
                // it.
                if (camera == null) {
                    return;
                }
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        Log.i("MagnifyingActivity", "自动对焦：" + success);
                    }
                });
            }
        });
    }

    /**
     * Starts at 0, taken to be the back camera; switchCamera sets it to the index of the camera
     * facing the other way.
     */
    public int cameraId = 0; // 后置摄像头

    /**
     * 打开相机
     */
    public void openCamera() {
        // An already-open camera is reused, so calling this again does not open the device a
        // second time.
        if (camera == null) {
            camera = Camera.open(cameraId);
        }
        startPreview(camera, surfaceHolder);
    }


    /**
     * 释放相机
     */
    public final void releaseCamera() {
        // This does nothing once camera is null, so a release from onPause followed by
        // surfaceDestroyed does not release twice. Callbacks and the preview are stopped before
        // release, and the field is cleared because a released Camera must not be used again.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 切换相机
     */
    public final void switchCamera() {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.CameraInfo current = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, current);
        // The switch happens only if a camera facing the other way exists. With a single camera no
        // match is found and cameraId stays the same.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (current.facing == Camera.CameraInfo.CAMERA_FACING_BACK && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) { // 切换到前置摄像头
                releaseCamera();
                cameraId = i;
                openCamera();
                break;
            } else if (current.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) { // 切换到后置摄像头
                releaseCamera();
                cameraId = i;
                openCamera();
                break;
            }
        }
    }

    public final void startPreview(Camera camera, SurfaceHolder surfaceHolder) {
        if (camera == null) {
            return;
        }
        try {
            // The rotation is set before the preview starts, and it is always 90 degrees for
            // either camera.
            camera.setDisplayOrientation( 90);// 让相机旋转90度
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause released the camera; a surface that stayed gets it back here.
        if (hasSurface) {
            openCamera();
        }
        // The listeners are attached again on every resume, replacing the earlier ones.
        zoomBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moves made while no camera is open are ignored.
                if (camera == null) {
                    return;
                }
                parameters = camera.getParameters();
                maxZoom = parameters.getMaxZoom();  //获取最大缩放级别
                if (maxZoom > 0) {
                    // Worked example with a 0–100 bar: maxZoom 30 gives ratio 100/30 = 3 (integer
                    // division). Progress 87 gives zoom 29. If maxZoom is 0, ratio keeps its
                    // previous value; above 100 it stays 1, so the bar covers the first 100 steps.
                    zoomRatio = Math.max(1, 100 / maxZoom); //以0~100的范围来反映0~maxZoom的范围
                }
                // Only levels below maxZoom are set. Progress 90 gives 90/3 = 30, which is not
                // below 30, so the zoom stays where it was.
                if (progress / zoomRatio < maxZoom) {
                    parameters.setZoom(progress / zoomRatio);  //设定焦距
                }
                camera.setParameters(parameters);  //把设定应用到Camera
                camera.autoFocus(null);
                Log.e("Mag","ratio:"+zoomRatio+"  maxZoom:"+maxZoom+"  progress:"+progress+"  progress/ratio"+progress/zoomRatio);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        exposureBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (camera == null) {
                    return;
                }
                parameters = camera.getParameters();
                // The bar's range spreads over the camera's own, from its minimum to its maximum
                // exposure compensation index.
                int min = parameters.getMinExposureCompensation();
                parameters.setExposureCompensation(min + progress * (parameters.getMaxExposureCompensation() - min) / exposureBar.getMax());
                Log.e("progress",progress+"");
                camera.setParameters(parameters);
                camera.autoFocus(null);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            // The back image has no action in this class.
            case R.id.img_magnify_back:
                break;
            case R.id.img_magnify_camera:
                switchCamera();
                break;
            case R.id.img_magnify_flash:
                // Taps are ignored with no camera open or on a camera without a torch.
                if (camera == null) {
                    break;
                }
                parameters = camera.getParameters();
                if (parameters.getSupportedFlashModes() == null
                        || !parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    break;
                }
                // flashOn records the last torch mode set here. It is not read back from the
                // camera.
                if (!flashOn) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                    camera.autoFocus(null);
                    flashOn = true;
                } else {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                    camera.autoFocus(null);
                    flashOn = false;
                }
                break;
        }
    }

}
