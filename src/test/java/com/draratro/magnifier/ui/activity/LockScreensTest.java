/*
 * Drives each of three lock screen activities through a full Robolectric lifecycle, checking
 * manifest registration, that the first content view's background matches the bar_flashlight
 * color, and that the activity ends destroyed.
 */
package com.draratro.magnifier.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.draratro.magnifier.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {

    @Test
    public void lockScreensOpenTheirLayoutsAndCloseCleanly() throws Exception {
        Class<?>[] screens = {LockTableActivity.class, LockHomeTableActivity.class, LockVideoActivity.class};
        Application app = RuntimeEnvironment.getApplication();
        // Read once from resources, so the check follows the resource value rather than a fixed
        // color.
        int black = app.getColor(R.color.bar_flashlight);
        for (Class<?> screen : screens) {
            Intent intent = new Intent(app, screen);
            // Registered in the manifest, or this throws NameNotFoundException.
            app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0);
            // setup() runs create, start and resume and makes the activity visible, so its layout
            // exists before the lookup.
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup();
            ViewGroup content = controller.get().findViewById(android.R.id.content);
            // Assumes the layout root has a plain color background; any other drawable fails with
            // ClassCastException.
            assertEquals(black, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

            // Tears down in real lifecycle order.
            controller.pause().stop().destroy();
            assertTrue(controller.get().isDestroyed());
        }
    }
}
