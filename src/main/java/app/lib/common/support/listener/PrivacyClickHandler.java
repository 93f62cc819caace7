/*
 * Handles the privacy prompt on the splash screen. Agreeing with the checkbox ticked closes the
 * prompt, opens MainActivity, finishes the splash screen and stores isPrivacy as 1. Agreeing
 * without the tick only shows a toast. Disagreeing stores 0 and closes the activities in this
 * task.
 */
package app.lib.common.support.listener;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import app.popup.PrivacyPopup.PrivacyListener;
import app.util.PrefsHelper;

import com.draratro.magnifier.ui.activity.MainActivity;
import com.draratro.magnifier.ui.activity.SplashActivity;

public class PrivacyClickHandler implements PrivacyListener {
    public final SplashActivity activity;

    public PrivacyClickHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree(View v) {
        CheckBox agreeCheckBox = activity.privacyDialog.getAgreeCheckBox();
        boolean isChecked = agreeCheckBox.isChecked();
        if ( isChecked ) {
            activity.privacyDialog.dismiss();
            activity.startActivity(new Intent(activity, MainActivity.class));

            activity.finish();
            // Saved after finish(), which only schedules the activity's end, so its context is
            // still usable for the write.
            PrefsHelper.putInt(activity.context, "isPrivacy", 1);
        } else {
            Toast.makeText(activity.activity, "请同意隐私权限", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onDisagree(View v) {
        PrefsHelper.putInt(activity.context, "isPrivacy", 0);
        activity.finishAffinity();
    }
}
