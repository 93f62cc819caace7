/*
 * Camera magnifier built on the legacy Camera API. A SurfaceView callback opens the camera when
 * the surface appears and releases it when the surface goes, and onPause and onResume release and
 * reopen the camera between those points using hasSurface. Two seek bars rewrite the camera's zoom
 * and exposure parameters on every move, and icons toggle the torch flash mode or swap between the
 * back and front cameras. The camera, holder and parameters fields are shared by all these paths,
 * and the parameter handlers check camera for null first, since it is null while the activity is
 * paused or the surface is gone.
 */
package com.draratro.magnifier.ui.activity;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.lib.common.base.BaseActivity;
import app.lib.common.base.BasePresenter;
import app.util.StatusBarHelper;
import com.draratro.magnifier.R;

import com.draratro.magnifier.widget.VerticalSeekBar;

import java.io.IOException;

public class MagnifyingActivity extends BaseActivity {

    public ImageView imgMagnifyBack;
    public ImageView imgMagnifyFlash;
    public ImageView imgMagnifyCamera;
    public VerticalSeekBar zoomBar;
    public SeekBar exposureBar;
    public SurfaceView surfaceView;

    public Camera camera;
    public SurfaceHolder holder;

    public boolean flashOn = false;
    /**
     * Read again from the open camera on each zoom move, so it follows a camera switch.
     */
    public int maxZoom;
    /**
     * Zoom bar progress per zoom step. It keeps its last value when maxZoom is 0.
     */
    public int zoomRatio = 1;
    public Camera.Parameters parameters;
    /**
     * The index passed to Camera.open. It starts at 0, taken to be the back camera, and
     * switchCamera sets it to the index of the camera facing the other way.
     */
    public int cameraId = 0;
    /**
     * True from surfaceCreated to surfaceDestroyed, so onResume can reopen the camera that onPause
     * released while the surface stayed.
     */
    public boolean hasSurface;


    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * Called by both openCamera and surfaceChanged, and a null camera is skipped. The preview is
     * rotated 90 degrees clockwise on screen. An IOException from setPreviewDisplay is logged and
     * leaves the preview stopped.
     */
    public final void startPreview(Camera camera, SurfaceHolder holder) {
        if (camera == null) return;
        try {
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_magnifying;
    }

    @Override
    public void initView() {
        StatusBarHelper.setupStatusBar(this, R.color.colorPrimary, R.color.colorPrimary);
        holder = surfaceView.getHolder();
        // After a size or format change, surfaceChanged restarts the preview on the current
        // camera.
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                hasSurface = true;
                openCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                startPreview(camera, holder);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                hasSurface = false;
                releaseCamera();
            }
        });
        // A tap on the preview asks the current camera to focus once, and the result is only
        // logged.
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (camera == null) return;
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        Log.i("MagnifyingActivity", "自动对焦：" + success);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Reuses a camera that is already open, so repeated calls keep one instance. A runtime
     * exception from Camera.open propagates to the caller.
     */
    public void openCamera() {
        if (camera == null) {
            camera = Camera.open(cameraId);
        }
        startPreview(camera, holder);
    }

    /**
     * Clears the preview callback before stopping and releasing the camera, and nulls the field so
     * that openCamera reopens and the handlers skip their work.
     */
    public final void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Reads the facing of the current id, then scans ids from 0 and restarts on the first camera
     * that faces the other way. Example: with the back camera at 0 and the front at 1, from 0 it
     * moves to 1 and from 1 back to 0. With one camera, or none facing the other way, nothing
     * changes.
     */
    public final void switchCamera() {
        int number = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.CameraInfo current = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, current);
        for (int i = 0; i < number; i++) {
            Camera.getCameraInfo(i, info);
            //若当前为后置摄像头，切换到前置摄像头
            if (current.facing == Camera.CameraInfo.CAMERA_FACING_BACK && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The current camera is released before cameraId changes, so releaseCamera frees
                // the old camera and openCamera opens the new id.
                releaseCamera();
                cameraId = i;
                openCamera();
                break;
            }
            //若当前摄像头为前置摄像头，切换到后置摄像头
            if (current.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                releaseCamera();
                cameraId = i;
                openCamera();
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on pause. surfaceCreated, or onResume while the surface stayed,
        // opens it again.
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasSurface) {
            openCamera();
        }
        // The listeners are set again on every resume and replace the previous ones.
        zoomBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moves made while no camera is open are ignored.
                if (camera == null) return;
                parameters = camera.getParameters();
                maxZoom = parameters.getMaxZoom();
                // Example: maxZoom 30 gives zoomRatio 100/30 = 3 by integer division, so progress
                // 60 maps to zoom 20. A result of maxZoom or above is not applied. Above 100 zoom
                // steps the ratio stays 1, so the bar covers the first 100.
                if (maxZoom > 0)
                    zoomRatio = Math.max(1, 100 / maxZoom);
                if (progress / zoomRatio < maxZoom) {
                    parameters.setZoom(progress / zoomRatio);
                }
                // The parameters are written back even when setZoom was skipped, and autoFocus
                // then refocuses at the new zoom.
                camera.setParameters(parameters);
                camera.autoFocus(null);
                Log.e("Mag", "ratio:" + zoomRatio + "  maxZoom:" + maxZoom + "  progress:" + progress + "  progress/ratio" + progress / zoomRatio);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        exposureBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (camera == null) return;
                parameters = camera.getParameters();
                // The bar's range spreads over the camera's own, from its minimum to its maximum
                // exposure compensation index.
                int min = parameters.getMinExposureCompensation();
                // Example: with min -12, max 12 and a bar maximum of 100, progress 75 gives -12 +
                // 75 * 24 / 100 = -12 + 18 = 6. Progress 0 and 100 give the two ends of the range.
                parameters.setExposureCompensation(min + progress * (parameters.getMaxExposureCompensation() - min) / exposureBar.getMax());
                Log.e("progress", progress + "");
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_magnify_back:
                finish();
                break;
            case R.id.img_magnify_flash:
                // flashOn holds the last mode set here, and each tap toggles between TORCH and
                // OFF. Taps are ignored with no camera open or on a camera without a torch.
                if (camera == null) break;
                parameters = camera.getParameters();
                if (parameters.getSupportedFlashModes() == null
                        || !parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) break;
                if (!flashOn) { //当前为未开启闪光灯状态，开启闪光灯
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                    camera.autoFocus(null);
                    flashOn = true;
                } else {  //关闭闪光灯
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                    camera.autoFocus(null);
                    flashOn = false;
                }
                break;
            case R.id.img_magnify_camera:
                // The new camera opens with its own parameters, and the zoom, exposure and torch
                // set on the old camera are not reapplied here.
                switchCamera();
                break;
        }
    }
}
