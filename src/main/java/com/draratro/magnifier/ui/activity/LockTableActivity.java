/*
 * Displays the lock table layout. On destroy, after super.onDestroy, it runs lockHelper.execute,
 * but only if the public field has been assigned.
 */
package com.draratro.magnifier.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.lib.common.stub.LockHelper;
import com.draratro.magnifier.R;

public class LockTableActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_table);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lockHelper!=null)
            lockHelper.execute();
    }

    public LockHelper lockHelper;
}
