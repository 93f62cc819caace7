/*
 * Launches the app the way the launcher would and checks that a first run ends on the privacy
 * popup. It reads the launch intent from the package manager, loads the activity class it names,
 * and drives that activity through setup. It then moves the main looper's clock one second so the
 * splash screen's delayed step runs.
 */
package com.draratro.magnifier;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.draratro.magnifier.apps.MyApplication;
import com.draratro.magnifier.ui.activity.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does: the host creates MyApplication, then the launcher intent opens
 * its activity; after the 1 s delay a first run shows the privacy popup.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Test
    public void firstRunShowsPrivacyPopupAfterOneSecond() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Going through the manifest's launch intent means the cast to SplashActivity fails if
        // another activity becomes the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(splash.privacyDialog.isShowing());
    }
}
