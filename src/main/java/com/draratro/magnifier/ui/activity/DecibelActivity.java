/*
 * Measures sound level from the microphone while the screen is started. onStart sets up a
 * MediaRecorder that writes to /dev/null and begins a loop. In that loop, sampleDecibel reads the
 * peak amplitude, converts it to decibels and reposts itself every 500 ms for as long as the
 * recorder exists. Each reading above 1 starts a 400 ms animation from the shown value to the new
 * one; the animation updates the gauge and its running maximum and minimum. onStop removes the
 * pending sample and releases the recorder, which ends the loop.
 */
package com.draratro.magnifier.ui.activity;

import android.animation.ValueAnimator;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.draratro.magnifier.R;

import app.util.StatusBarHelper;

import app.lib.common.base.BaseActivity;
import app.lib.common.base.BasePresenter;

import com.draratro.magnifier.widget.DecibelView;

public class DecibelActivity extends BaseActivity {
    public DecibelView decibelView;
    public ImageView imgDecibelBack;


    public Handler handler = new Handler();
    public MediaRecorder recorder;
    public ValueAnimator animator;
    /**
     * Amplitude is divided by this value. With 1, the result is 20·log10 of the raw amplitude, so
     * a reading of 1000 gives 60 dB.
     */
    public int referenceAmplitude = 1;
    public double targetDb = 0;
    public double displayedDb = 0;
    /**
     * 0 also means not yet set; the first reading above 1 replaces it.
     */
    public int minDb = 0;
    public int maxDb;
    public String outputFile;


    @Override
    public int getLayoutId() {
        return R.layout.activity_decibel;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Writing to /dev/null discards the encoded audio; the recorder only supplies amplitude
        // readings.
        outputFile = "/dev/null";
        StatusBarHelper.setupStatusBar(this,R.color.material_grey_900,R.color.material_grey_900);

    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_decibel_back:
                finish();
                break;
        }
    }

    public final void stopAnimator() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // The pending sample and the running animation are both stopped, so neither updates the
        // view after destroy.
        handler.removeCallbacks(samplingTask);
        stopAnimator();
        super.onDestroy();
    }

    public final float getAmplitude() {
        if (recorder == null) {
            // This value is returned only when no recorder exists. sampleDecibel checks for a
            // recorder before calling, so it never receives it.
            return 5;
        }

        try {
            // getMaxAmplitude gives the peak since the previous call, so each sample covers about
            // the last 500 ms. The first call returns 0.
            return recorder.getMaxAmplitude();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final void startAnimator() {
        stopAnimator();
        // The animation runs from the shown value to the new target. The caller then sets
        // displayedDb to the target, so the next animation starts from it.
        animator = ValueAnimator.ofFloat((float) displayedDb, (float) targetDb);
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                decibelView.setDb(value);

                // Max follows every animated frame. Min follows the measured level instead, since
                // the first animation starts from 0, which was never measured.
                if ((int) value > maxDb) {
                    maxDb = (int) value;
                    decibelView.setMaxDb(maxDb);
                }

                if ((int) targetDb < minDb) {
                    minDb = (int) targetDb;
                    decibelView.setMinDb(minDb);
                }
            }
        });
        animator.start();
    }

    public final void startRecording() {
        try {
            if (recorder == null) {
                recorder = new MediaRecorder();
            }

            // MediaRecorder requires this order: source, output format, encoder and output file,
            // then prepare, then start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputFile);
            // 1000 × 60 × 10 = 600000 ms, which is ten minutes.
            recorder.setMaxDuration(1000 * 60 * 10);//十分钟

            recorder.prepare();
            recorder.start();
            // The first reading is 0 from getMaxAmplitude, so nothing animates until the tick 500
            // ms later.
            sampleDecibel();
        } catch (Exception e) {
            // The half-set-up recorder is released, so the next start builds a new one.
            stopRecording();
        }
    }

    public final void stopRecording() {
        if (recorder != null) {
            try {
                // If stop throws, the recorder is still released and dropped, so the sampling loop
                // ends.
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
            } catch (Exception e) {
                recorder.release();
                recorder = null;
                e.printStackTrace();
            }
        }
    }

    public Runnable samplingTask = new Runnable() {
        @Override
        public void run() {
            sampleDecibel();
        }
    };

    public final void sampleDecibel() {
        if (recorder != null) {
            double amp = (double) getAmplitude() / referenceAmplitude;
            // Readings of 1 or less would give 0 or negative infinity dB, so they are skipped, but
            // the loop still reposts.
            if (amp > 1) {
                targetDb = 20 * Math.log10(amp);

                if (minDb == 0) {
                    minDb = (int) targetDb;
                    decibelView.setMinDb(minDb);
                }

                startAnimator();
                // This runs after startAnimator, so the animation begins at the old value.
                displayedDb = targetDb;
            }

            // The loop reposts only while a recorder exists. After stopRecording nulls it, the
            // next run posts nothing.
            handler.postDelayed(samplingTask, 500);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Recording starts in onStart and stops in onStop, so the microphone is held only while
        // the screen is visible.
        startRecording();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A sampling task still queued would run on beside the loop that the next start begins.
        handler.removeCallbacks(samplingTask);
        stopRecording();
    }


}
