/*
 * Shows the lock video layout. On destroy it calls lockVideoHelper.execute once the framework
 * teardown is done, and skips the call while that field is still null.
 */
package com.draratro.magnifier.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.lib.common.stub.LockVideoHelper;
import com.draratro.magnifier.R;

public class LockVideoActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_video);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lockVideoHelper!=null)
            lockVideoHelper.execute();
    }

    public LockVideoHelper lockVideoHelper;
}
