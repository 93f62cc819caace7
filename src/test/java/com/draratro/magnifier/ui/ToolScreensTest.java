/*
 * Tests the compass, sound meter, ruler and image zoom screens, plus drawing of the dial and lens
 * views built in code. Activities are built from explicit intents. Time is moved with the main
 * looper's clock, so periodic sampling, long-press timing and image loading can be stepped in
 * milliseconds. Before each test ButterKnife's static click guard is switched back on by
 * reflection. After each test Glide is torn down so the inline executors that one test installs do
 * not carry into the next.
 */
package com.draratro.magnifier.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.google.common.util.concurrent.MoreExecutors;

import butterknife.internal.DebouncingOnClickListener;

import com.draratro.magnifier.ui.activity.CompassActivity;
import com.draratro.magnifier.ui.activity.DecibelActivity;
import com.draratro.magnifier.ui.activity.ImageBigActivity;
import com.draratro.magnifier.ui.activity.RulerActivity;
import com.draratro.magnifier.widget.DecibelView;
import com.draratro.magnifier.widget.MagnifierLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Compass, sound meter, ruler and image zoom. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> ActivityController<T> open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(app, cls));
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** ButterKnife's click debouncer is static and re-arms on the main looper. */
    @Before
    public void armClicks() throws Exception {
        // The static flag is forced to true so a guard left closed by an earlier test cannot
        // swallow this test's first click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    private static void click(View view) {
        view.performClick();
        // A zero-length idle runs whatever the click posted, including the guard re-arming.
        idle(0);
    }

    private static void touch(View view, int action, float x) {
        // Events are built at time 0 with y fixed at 100, so callers vary only the action and x.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 100, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Sends an orientation reading; returns the pointer's turn as {from, to} in degrees. */
    private float[] read(CompassActivity a, Sensor sensor, float azimuth) {
        // The reading goes to every registered listener, with the azimuth as the first value and
        // the other two set to zero.
        shadowOf(a.sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{azimuth, 0, 0}).setTimestamp(1).build());
        Animation turn = a.imgCompass.getAnimation();
        // The animation has to be initialized and given a start time before getTransformation
        // reports angles at fixed times.
        turn.initialize(2, 2, 2, 2);
        turn.setStartTime(0);
        // At time 0 the pointer is at the turn's start, and at 200 ms the test expects it to have
        // reached its target.
        return new float[]{angleAt(turn, 0), angleAt(turn, 200)};
    }

    private static float angleAt(Animation turn, long time) {
        Transformation t = new Transformation();
        turn.getTransformation(time, t);
        float[] v = new float[9];
        t.getMatrix().getValues(v);
        // The angle is recovered from the matrix as atan2 of the y-skew and x-scale entries, which
        // lies between -180 and 180 degrees, then rounded to one decimal. A target of -337.5
        // therefore reads back as 22.5.
        return Math.round(Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X])) * 10) / 10f;
    }

    @Test
    public void compassShowsHeadingAndTurnsPointerOnFromLastTurn() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(sensor);
        ActivityController<CompassActivity> c = open(CompassActivity.class).setup();
        CompassActivity a = c.get();
        // Resuming registers the activity's listener for the orientation sensor.
        assertTrue(shadowOf(a.sensorManager).hasListener(a.listener, sensor));

        float[] first = read(a, sensor, 100);
        assertEquals("东 100.0°", a.tvCompassTitle.getText().toString());
        assertEquals(0f, first[0], 0.1f);
        // The pointer turns against the heading, so a heading of 100 turns it from 0 to -100.
        assertEquals(-100f, first[1], 0.1f);
        float[] second = read(a, sensor, 337.5f);
        assertEquals("北 337.5°", a.tvCompassTitle.getText().toString());
        // The second turn starts where the first ended, not at 0.
        assertEquals(first[1], second[0], 0.1f);
        assertEquals(22.5f, second[1], 0.1f); // -337.5

        c.pause();
        // Pausing unregisters the listener and resuming registers it again.
        assertFalse(shadowOf(a.sensorManager).hasListener(a.listener));
        c.resume();
        assertTrue(shadowOf(a.sensorManager).hasListener(a.listener, sensor));
        click(a.imgCompassBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void compassNamesSectorsAroundNorth() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(sensor);
        CompassActivity a = open(CompassActivity.class).setup().get();
        // 337.4 and 337.5 get different sector labels, so the sector used for 337.5 begins there,
        // and 359.9 still falls in it.
        read(a, sensor, 337.4f);
        assertEquals("西北 337.4°", a.tvCompassTitle.getText().toString());
        read(a, sensor, 359.9f);
        assertEquals("北 359.9°", a.tvCompassTitle.getText().toString());
    }

    @Test
    public void soundMeterSamplesPeakAmplitudeEvery500msUntilStopped() {
        ActivityController<DecibelActivity> c = open(DecibelActivity.class).create();
        // amplitude[0] is the peak the fake recorder reports, and amplitude[1] counts how often it
        // was read.
        int[] amplitude = {1000, 0}; // peak, reads
        MediaRecorder recorder = new MediaRecorder() {
            @Override
            public int getMaxAmplitude() {
                amplitude[1]++;
                return amplitude[0];
            }
        };
        // The fake recorder is set between create and start, before the activity begins recording.
        c.get().recorder = recorder;
        DecibelActivity a = c.start().postCreate(null).resume().visible().get();
        DecibelView dial = a.decibelView;
        assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(recorder).getAudioSource());
        // One read happens when recording starts. Each 1000 ms idle then adds two, one every 500
        // ms, so four such idles reach 9.
        assertEquals(1, amplitude[1]);
        assertEquals(60, DecibelView.minDb); // not the 0 that the first animation starts from

        idle(1000);
        assertEquals(3, amplitude[1]);
        // The expected dB values follow 20 × log10 of the peak: 1000 gives 60, 10000 gives 80, 100
        // gives 40 and 1 gives 0.
        assertEquals(60, dial.currentDb);
        amplitude[0] = 1; // 0 dB and below leave the dial alone
        idle(1000);
        assertEquals(60, dial.currentDb);
        amplitude[0] = 10000;
        idle(1000);
        // maxDb keeps the highest value seen, and the static minDb falls to 40 once a lower
        // reading arrives.
        assertEquals(80, dial.currentDb);
        assertEquals(80, dial.maxDb);
        amplitude[0] = 100;
        idle(1000);
        assertEquals(40, dial.currentDb);
        assertEquals(40, DecibelView.minDb);
        assertEquals(80, dial.maxDb);
        // Drawing after min and max have moved checks that the dial renders with the recorded
        // values.
        dial.draw(new Canvas(Bitmap.createBitmap(dial.getWidth(), dial.getHeight(), Bitmap.Config.ARGB_8888)));

        assertEquals(9, amplitude[1]);

        click(a.imgDecibelBack);
        assertTrue(a.isFinishing());
        // Stopping releases the recorder. The count staying at 9 after another second shows that
        // the 500 ms sampling has stopped.
        c.pause().stop();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        idle(1000);
        assertEquals(9, amplitude[1]);
    }

    /**
     * canvasScale makes the bitmap larger than the view, so content drawn past the view's bounds
     * still lands on the canvas.
     */
    private static void drawAt(View v, int w, int h, int canvasScale) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        v.draw(new Canvas(Bitmap.createBitmap(w * canvasScale, h * canvasScale, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void dialAndLensMadeInCodeDraw() {
        drawAt(new DecibelView(app), 600, 900, 1);
        // longPressed and a touch point are set by hand, so draw takes the magnifying path without
        // a touch sequence.
        MagnifierLayout lens = new MagnifierLayout(app); // no background
        lens.longPressed = true;
        lens.touchX = 300;
        lens.touchY = 300;
        drawAt(lens, 600, 900, 1);
    }

    @Test
    public void dragOnRulerShowsValueInCm() {
        RulerActivity a = open(RulerActivity.class).setup().get();
        // The number of pixels in one centimetre on the test display, so moves can be given in
        // centimetres.
        float cm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 10, app.getResources().getDisplayMetrics());
        touch(a.heightRuler, MotionEvent.ACTION_DOWN, 300);
        // Moving 2.5 cm toward smaller x shows 2.5cm.
        touch(a.heightRuler, MotionEvent.ACTION_MOVE, 300 - 2.5f * cm);
        assertEquals("2.5cm", a.tvRuler.getText().toString());
        touch(a.heightRuler, MotionEvent.ACTION_UP, 300 + 2 * cm); // cannot go below 0
        assertEquals("0.0cm", a.tvRuler.getText().toString());
    }

    /** Glide runs its jobs on the calling thread, so results arrive by idling the main looper. */
    private void inlineGlide() throws Exception {
        // GlideExecutor's constructor that takes an ExecutorService is not public, so it is opened
        // by reflection and given a direct executor.
        Constructor<GlideExecutor> c = GlideExecutor.class.getDeclaredConstructor(ExecutorService.class);
        c.setAccessible(true);
        GlideExecutor inline = c.newInstance(MoreExecutors.newDirectExecutorService());
        // Source, disk cache and animation work then all run inline on the calling thread;
        // tearDownGlide undoes this after the test.
        Glide.init(app, new GlideBuilder().setSourceExecutor(inline).setDiskCacheExecutor(inline)
                .setAnimationExecutor(inline));
    }

    private ShadowActivity.IntentForResult clickAdd(ImageBigActivity a) {
        click(a.lineImageAdd);
        return shadowOf(a).getNextStartedActivityForResult();
    }

    @Test
    public void pickedImageShowsAndLongPressShowsLens() throws Exception {
        inlineGlide();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageBigActivity a = open(ImageBigActivity.class).setup().get();
        ShadowActivity.IntentForResult pick = clickAdd(a);
        // With the permission held, the click opens an image content picker with request code 50.
        assertEquals(50, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // A real 40 × 20 PNG in the cache directory gives Glide a file it can decode.
        File png = new File(app.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering the pick result as a file URI makes the activity load the image and show the
        // long-press hint toast.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle(0);
        assertNotNull(a.imgImageBig.getDrawable());
        assertEquals("长按放大图片", ShadowToast.getTextOfLatestToast());

        MagnifierLayout lens = (MagnifierLayout) a.imgImageBig.getParent();
        // A long press needs the finger held a full 1000 ms: 999 ms is not enough, and one more
        // millisecond is.
        touch(lens, MotionEvent.ACTION_DOWN, 100);
        idle(999);
        assertFalse(lens.longPressed);
        idle(1);
        assertTrue(lens.longPressed);
        lens.draw(new Canvas(Bitmap.createBitmap(lens.getWidth(), lens.getHeight(), Bitmap.Config.ARGB_8888)));
        // dragged past the right and bottom edges (the host draws only inside its canvas); the
        // lens reads the wall clock, which idling does not move
        lens.pressTime -= 1000;
        MotionEvent past = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, lens.getWidth() + 100, lens.getHeight() + 100, 0);
        lens.dispatchTouchEvent(past);
        drawAt(lens, lens.getWidth(), lens.getHeight(), 3);
        touch(lens, MotionEvent.ACTION_UP, 100);
        assertFalse(lens.longPressed);
        touch(lens, MotionEvent.ACTION_DOWN, 100);
        idle(1000);
        touch(lens, MotionEvent.ACTION_CANCEL, 100); // a parent took the gesture
        assertFalse(lens.longPressed);
    }

    @Test
    public void imageZoomAsksForStorageThenIgnoresCancelledPick() {
        ImageBigActivity a = open(ImageBigActivity.class).setup().get();
        // Without either storage permission, the first intent recorded for result carries code
        // 101, and the last permission request names two permissions.
        assertEquals(101, clickAdd(a).requestCode);
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestedPermissions.length);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult pick = clickAdd(a); // either permission will do
        assertEquals(50, pick.requestCode);
        // A cancelled pick with no data leaves the image empty and shows no toast.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(a.imgImageBig.getDrawable());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
