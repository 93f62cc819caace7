/*
 * Declares a service that does nothing but refuse binding, because onBind returns null.
 */
package com.draratro.magnifier.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class MyService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
