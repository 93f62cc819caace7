/*
 * Shows a compass. While the screen is resumed, a listener on the orientation sensor receives
 * azimuth readings. Each reading is labelled with one of eight direction names and a degree
 * rounded to one decimal, and the needle image is rotated the opposite way. Registration in
 * onResume and removal in onPause mean readings arrive only while the screen is in front. The
 * listener keeps the last applied rotation, so each animation starts where the previous one ended.
 */
package com.draratro.magnifier.ui.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratro.magnifier.R;

import app.util.StatusBarHelper;

import app.lib.common.base.BaseActivity;
import app.lib.common.base.BasePresenter;

public class CompassActivity extends BaseActivity {
    public ImageView imgCompass; //罗盘指针
    public TextView tvCompassTitle; //罗盘度数
    public ImageView imgCompassBack; //返回按钮

    public SensorManager sensorManager;
    public CompassSensorListener listener = new CompassSensorListener();
    /**
     * Eight names in clockwise order from north, each covering a 45 degree sector.
     */
    public String[] directions = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_compass;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        StatusBarHelper.setupStatusBar(this, R.color.material_grey_900, R.color.material_grey_900);
        // The screen stays awake while the needle view is showing.
        imgCompass.setKeepScreenOn(true);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        // The listener is unregistered before super.onPause, so no readings reach the views once
        // the screen leaves the front.
        sensorManager.unregisterListener(listener);
        super.onPause();
    }


    @Override
    public void onResume() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
        super.onResume();
    }

    public final class CompassSensorListener implements SensorEventListener {
        public float lastRotation;

        @Override
        public void onSensorChanged(SensorEvent event) {
            // values[0] of the orientation sensor is the azimuth in degrees from north.
            float rotation = event.values[SensorManager.DATA_X];
            // round to one decimal place
            float degree = Math.round(rotation * 10) / 10f;

            // Adding 22.5 centres each sector on its direction. For 350.0, the value becomes 372,
            // then 12 after the modulo, and 12/45 is 0, north. For 100.0, the value is 122, and
            // 122/45 is 2, east.
            String direction = directions[(int) (22.5f + degree) % 360 / 45];

            tvCompassTitle.setText(direction + " " + degree + "°");

            // The needle turns by the negative azimuth around its own centre. It starts from the
            // previous end angle, so it does not jump.
            RotateAnimation ra = new RotateAnimation(lastRotation, -rotation,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
                    0.5f);
            // Each new reading starts a fresh 200 ms animation on the same view, which replaces
            // the one still running.
            ra.setDuration(200);
            imgCompass.startAnimation(ra);
            lastRotation = -rotation;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_compass_back:
                finish();
                break;
        }
    }
}
