/*
 * Drives the camera magnifier tab, the stand-alone magnifier screen, the flashlight and the alarm
 * screen against Robolectric's shadow camera, camera manager and media player. Static helpers
 * register fake cameras, call surface callbacks by hand and idle the main looper after clicks. The
 * alarm tests also wait for work that other threads post back to the main looper. Each test adds
 * the cameras it needs before building its activity. Camera state is read back through shadows and
 * Camera.Parameters.
 */
package com.draratro.magnifier.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.draratro.magnifier.ui.activity.CautionActivity;
import com.draratro.magnifier.ui.activity.FlashlightActivity;
import com.draratro.magnifier.ui.activity.MagnifyingActivity;
import com.draratro.magnifier.ui.activity.MainActivity;
import com.draratro.magnifier.ui.fragment.GlassFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Camera magnifier, flashlight and alarm, with the device parts played by the host. */
@RunWith(RobolectricTestRunner.class)
public class CameraToolsTest {

    /**
     * Adds to Robolectric's static camera registry, so camera lookups in the activities find
     * exactly these ids and facings.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static void click(View v) {
        // performClick returns true only when a click listener ran, so the assertion also fails if
        // a view was never bound.
        assertTrue(v.performClick());
        shadowOf(getMainLooper()).idle(); // lets ButterKnife's debouncer take the next click
    }

    /**
     * The fake holder never creates a real surface, so its registered callbacks are called
     * directly. Passing created=false plays the surface going away, which the magnifier test uses
     * to make the activity drop its camera.
     */
    private static void surface(SurfaceView view, boolean created) {
        SurfaceHolder holder = view.getHolder();
        for (SurfaceHolder.Callback cb : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            if (created) cb.surfaceCreated(holder); else cb.surfaceDestroyed(holder);
        }
    }

    /**
     * Registers camera id 0 with default characteristics so that torch calls on that id succeed.
     * The flashlight and alarm tests read the torch state back for the same id.
     */
    private static CameraManager torch() {
        CameraManager cm = (CameraManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        return cm;
    }

    /** Polls the main looper until the condition holds; work from other threads lands there. */
    private static void await(BooleanSupplier done) {
        // The deadline is ten seconds in nanoseconds, so a condition that never holds fails with a
        // message instead of hanging the run.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            shadowOf(getMainLooper()).idle();
            // Gives other threads a chance to post their results before the next check.
            Thread.yield();
        }
    }

    @Test
    public void glassTabRunsCameraMagnifier() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // Granting CAMERA first keeps the tab from stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        // The glass fragment exists only after its tab is clicked, so it is read from the activity
        // after the click.
        click(c.get().lineGlass);
        GlassFragment f = c.get().glassFragment;
        assertTrue(f.isResumed());

        // Opening the camera waits for the surface. Only after surfaceCreated does the fragment
        // hold a camera that previews on this holder, turned 90 degrees.
        surface(f.surfaceView, true);
        Camera back = f.camera;
        ShadowCamera sc = shadowOf(back);
        assertTrue(sc.isPreviewing());
        assertEquals(90, sc.getDisplayOrientation());
        assertSame(f.surfaceView.getHolder(), sc.getPreviewDisplay());

        // With max-zoom 30 the test expects one zoom step per three bar units, so progress 60
        // gives zoom 20. With max-zoom 150, progress 50 gives zoom 50.
        back.getParameters().set("max-zoom", 30);
        f.zoomBar.setProgress(60);
        assertEquals(20, back.getParameters().getZoom());
        back.getParameters().set("max-zoom", 150); // the bar then covers the first 100 steps
        f.zoomBar.setProgress(50);
        assertEquals(50, back.getParameters().getZoom());
        Camera.Parameters p = back.getParameters(); // compensation -6 to 6
        // Progress 0 is expected to give the minimum compensation and progress 2 the maximum.
        f.exposureBar.setProgress(0);
        assertEquals(p.getMinExposureCompensation(), p.getExposureCompensation());
        f.exposureBar.setProgress(2);
        assertEquals(p.getMaxExposureCompensation(), p.getExposureCompensation());

        // The flash button acts only when torch is among the supported flash modes, so that list
        // is set first. Two taps then go from torch to off.
        p.set("flash-mode-values", "off,torch");
        click(f.imgMagnifyFlash);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, back.getParameters().getFlashMode());
        click(f.imgMagnifyFlash);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, back.getParameters().getFlashMode());

        // Switching releases the back camera, opens id 1 (the front camera registered above) and
        // previews it on the same surface.
        click(f.imgMagnifyCamera);
        assertTrue(sc.isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(f.camera).isPreviewing());
        Camera front = f.camera;
        click(f.imgMagnifyFlash); // no flash on this one: the tap is ignored
        assertEquals(Camera.Parameters.FLASH_MODE_AUTO, front.getParameters().getFlashMode());

        // Pausing is expected to release the front camera and clear the field.
        c.pause();
        assertNull(f.camera);
        assertTrue(shadowOf(front).isReleased());
        c.resume(); // the surface stayed, so the camera comes back
        assertTrue(shadowOf(f.camera).isPreviewing());
        // max-zoom is set again because the reopened camera is a different Camera object from the
        // one configured above.
        f.camera.getParameters().set("max-zoom", 30);
        f.zoomBar.setProgress(60);
        assertEquals(20, f.camera.getParameters().getZoom());
    }

    @Test
    public void magnifyingZoomStopsBelowMaxOneCameraStaysAndBackFinishes() {
        // Only a back camera is registered, which the camera-switch tap below relies on.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        ActivityController<MagnifyingActivity> c =
                Robolectric.buildActivity(MagnifyingActivity.class).setup();
        MagnifyingActivity a = c.get();
        surface(a.surfaceView, true);
        Camera cam = a.camera;
        assertTrue(shadowOf(cam).isPreviewing());
        cam.getParameters().set("max-zoom", 30);

        // a drag on the vertical bar: 13% from the top is progress 87, zoom 87 / 3 = 29
        int h = a.zoomBar.getHeight();
        assertTrue(h > 0);
        long t = SystemClock.uptimeMillis();
        a.zoomBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, h * 0.13f, 0));
        assertEquals(87, a.zoomBar.getProgress());
        assertEquals(29, cam.getParameters().getZoom());
        a.zoomBar.setProgress(90); // 90 / 3 = 30 is not below maxZoom: zoom stays
        assertEquals(29, cam.getParameters().getZoom());
        // 100 / 3 gives 33, which is also not below 30, so the zoom stays at 29.
        a.zoomBar.setProgress(100);
        assertEquals(29, cam.getParameters().getZoom());
        // Raising max-zoom lifts that cap, and progress 50 then gives zoom 50.
        cam.getParameters().set("max-zoom", 150);
        a.zoomBar.setProgress(50);
        assertEquals(50, cam.getParameters().getZoom());
        click(a.imgMagnifyFlash); // no torch among this camera's flash modes
        assertEquals(Camera.Parameters.FLASH_MODE_AUTO, cam.getParameters().getFlashMode());

        click(a.imgMagnifyCamera); // no front camera: nothing changes
        assertSame(cam, a.camera);
        assertEquals(0, a.cameraId);
        assertFalse(shadowOf(cam).isReleased());

        // A pause and resume with the surface still in place bring back a previewing camera.
        // Destroying the surface then leaves the field null.
        c.pause();
        c.resume();
        assertTrue(shadowOf(a.camera).isPreviewing());
        surface(a.surfaceView, false);
        assertNull(a.camera);
        assertTrue(shadowOf(cam).isReleased());
        a.zoomBar.setProgress(10); // no camera: moves and taps are ignored
        a.exposureBar.setProgress(0);
        click(a.imgMagnifyFlash);

        // Back finishes the activity even with no camera open.
        click(a.imgMagnifyBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void flashlightTurnsTorchOnAndOff() {
        // Torch id 0 must exist before the activity is built.
        CameraManager cm = torch();
        ActivityController<FlashlightActivity> c =
                Robolectric.buildActivity(FlashlightActivity.class).setup();
        FlashlightActivity a = c.get();
        // The open image starts hidden, so the first tap goes to the close image.
        assertEquals(View.GONE, a.imgFlashlightOpen.getVisibility());

        // One tap turns the torch on and swaps the images: close hides, while open and the bright
        // overlay show. The second tap reverses all three.
        click(a.imgFlashlightClose);
        assertTrue(shadowOf(cm).getTorchMode("0"));
        assertEquals(View.GONE, a.imgFlashlightClose.getVisibility());
        assertEquals(View.VISIBLE, a.imgFlashlightOpen.getVisibility());
        assertEquals(View.VISIBLE, a.imgFlashlightBright.getVisibility());

        click(a.imgFlashlightOpen);
        assertFalse(shadowOf(cm).getTorchMode("0"));
        assertEquals(View.VISIBLE, a.imgFlashlightClose.getVisibility());
        assertEquals(View.GONE, a.imgFlashlightOpen.getVisibility());
        assertEquals(View.GONE, a.imgFlashlightBright.getVisibility());

        // The torch is left on before teardown, so the final check shows that destroying the
        // activity turns it off.
        click(a.imgFlashlightClose);
        c.pause().stop().destroy();
        assertFalse(shadowOf(cm).getTorchMode("0"));
    }

    @Test
    public void alarmOpenFlashesAndPlaysThenCloseStopsAll() {
        CameraManager cm = torch();
        // Records every torch change in order so the flashing pattern can be checked afterwards.
        List<Boolean> torchStates = new ArrayList<>();
        cm.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String id, boolean on) {
                torchStates.add(on);
            }
        }, null);
        // Registers the alarm sound with a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.media.example/1265.wav"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<CautionActivity> c = Robolectric.buildActivity(CautionActivity.class).setup();
        CautionActivity a = c.get();
        // Idling lets the player finish preparing before the first click.
        shadowOf(getMainLooper()).idle();

        click(a.tvCautionOpen);
        assertTrue(a.player.isPlaying());
        assertTrue(a.player.isLooping());
        assertEquals(View.VISIBLE, a.tvCautionClose.getVisibility());
        assertEquals(View.VISIBLE, a.imgCautionOpen.getVisibility());
        assertEquals(View.GONE, a.imgCautionClose.getVisibility());
        await(() -> torchStates.size() >= 3); // timer ticks: off, on, off
        // Only the first three changes are compared, because the timer may have ticked more times
        // by the time await returns.
        assertEquals(List.of(false, true, false), torchStates.subList(0, 3));
        // The animated image loads off the main thread, so the test waits until the drawable has
        // turned into a GIF before counting its frames.
        await(() -> a.imgCautionOpen.getDrawable() instanceof GifDrawable);
        assertEquals(2, ((GifDrawable) a.imgCautionOpen.getDrawable()).getFrameCount());

        a.flashHandler.sendEmptyMessage(0); // a torch-on tick still queued at close
        // This click skips the idling helper, so the queued tick is still pending when close runs.
        // The idle that follows then shows the tick leaves the torch off.
        assertTrue(a.tvCautionClose.performClick());
        assertNull(a.flashTimer);
        shadowOf(getMainLooper()).idle();
        assertFalse(shadowOf(cm).getTorchMode("0"));
        assertFalse(a.player.isPlaying());
        // Close pauses the player rather than releasing it, and the next open reuses the same
        // player.
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(a.player).getState());
        assertEquals(View.VISIBLE, a.tvCautionOpen.getVisibility());
        assertEquals(View.GONE, a.imgCautionOpen.getVisibility());
        assertEquals(View.VISIBLE, a.imgCautionClose.getVisibility());
        await(() -> a.imgCautionClose.getDrawable() != null);

        // Reopening before teardown checks that destroy stops a running alarm: both fields are
        // cleared, the player ends and the torch is off.
        click(a.tvCautionOpen);
        // The shadow is taken now because the activity drops its player reference on destroy.
        ShadowMediaPlayer player = shadowOf(a.player);
        c.pause().stop().destroy();
        assertNull(a.flashTimer);
        assertNull(a.player);
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertFalse(shadowOf(cm).getTorchMode("0"));
    }

    @Test
    public void alarmOpenedWhileTheSoundPreparesPlaysOnceReady() {
        torch();
        // A 500 ms preparation delay means the player is not ready when open is tapped.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.media.example/1265.wav"),
                new ShadowMediaPlayer.MediaInfo(1000, 500));
        ActivityController<CautionActivity> c = Robolectric.buildActivity(CautionActivity.class).setup();
        CautionActivity a = c.get();
        assertTrue(a.tvCautionOpen.performClick());
        assertFalse(a.player.isPlaying());
        // Advancing past the delay completes preparation, and the open request made earlier then
        // starts playback.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(a.player.isPlaying());
        c.pause().stop().destroy();
    }
}
