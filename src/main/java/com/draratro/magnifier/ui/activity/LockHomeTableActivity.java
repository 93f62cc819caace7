/*
 * Shows a fixed layout. Once the activity is destroyed, after the framework's own teardown, it
 * calls execute on the public lockHelper field, but only if that field has been set.
 */
package com.draratro.magnifier.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.lib.common.stub.LockHelper;
import com.draratro.magnifier.R;

public class LockHomeTableActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_home_table);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lockHelper!=null)
            lockHelper.execute();
    }

    public LockHelper lockHelper;
}
