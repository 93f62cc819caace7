/*
 * Checks that MyService is declared in the manifest, that it can be created and started through
 * Robolectric, and that binding to it returns no binder.
 */
package com.draratro.magnifier.service;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

    @Test
    public void startsAndBindingYieldsNull() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MyService.class);
        // Registered in the manifest, or this throws NameNotFoundException.
        app.getPackageManager().getServiceInfo(new ComponentName(app, MyService.class), 0);

        // Start flags 0 and start id 1 make this a plain first start request.
        MyService service = Robolectric.buildService(MyService.class, intent).create().startCommand(0, 1).get();
        assertNull(service.onBind(intent));
    }
}
