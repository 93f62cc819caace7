/*
 * Exercises PermissionUtils under Robolectric with the camera permission granted and audio denied.
 * When nothing needs asking, requestPermissions calls onGranted straight away. Otherwise it asks
 * the system only for the missing permissions, under the given code, and keeps the request in
 * pendingRequests until onRequestResult delivers the answer through the activity. When the
 * platform wants a rationale for a missing permission, a dialog with the given message comes
 * first. Its positive button goes on to the system request, and its negative button reports the
 * current grant states at once.
 */
package app.lib.common.support.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    /** A screen that hands the system's answer to PermissionUtils. */
    public static class Screen extends Activity {
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionUtils.onRequestResult(requestCode, permissions, grantResults);
        }
    }

    static final String CAMERA = Manifest.permission.CAMERA;
    static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    static final int DENIED = PackageManager.PERMISSION_DENIED;

    Screen screen;
    final StringBuilder heard = new StringBuilder();
    /**
     * One listener serves every request in these tests; heard records each report with its code,
     * so the order and count of reports compare as a single string.
     */
    final PermissionUtils.PermissionRequest request = new PermissionUtils.PermissionRequest() {
        @Override public void onGranted(int code) { heard.append("granted ").append(code).append(';'); }
        @Override public void onDenied(int code) { heard.append("denied ").append(code).append(';'); }
    };

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(AUDIO);
    }

    @Test
    public void grantedAndEmptyRequestsReportAtOnce() {
        PermissionUtils.requestPermissions(screen, new String[]{CAMERA}, 1, "why", request);
        PermissionUtils.requestPermissions(screen, new String[0], 2, "why", request);

        assertEquals("granted 1;granted 2;", heard.toString());
        assertNull(shadowOf(screen).getLastRequestedPermission());
        // pendingRequests is keyed by the request code as a string, and a request that was
        // reported at once leaves no entry.
        assertFalse(PermissionUtils.pendingRequests.containsKey("1"));
    }

    @Test
    public void deniedOnesAreAskedOfTheSystemAndTheAnswerIsReported() {
        PermissionUtils.requestPermissions(screen, new String[]{CAMERA, AUDIO}, 7, "why", request);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // CAMERA is already held, so only AUDIO reaches the system, under the caller's code.
        assertArrayEquals(new String[]{AUDIO}, asked.requestedPermissions);
        assertEquals(7, asked.requestCode);
        assertEquals("", heard.toString());

        // An answer for an unknown code, 8, is ignored.
        PermissionUtils.onRequestResult(8, new String[]{AUDIO}, new int[]{GRANTED});
        screen.onRequestPermissionsResult(7, new String[]{AUDIO}, new int[]{DENIED});
        // The request is forgotten after its answer, so a repeat is ignored.
        screen.onRequestPermissionsResult(7, new String[]{AUDIO}, new int[]{GRANTED});
        assertEquals("denied 7;", heard.toString());

        // A fresh screen: the system cancels a request made while another is still open.
        Screen next = Robolectric.buildActivity(Screen.class).setup().get();
        PermissionUtils.requestPermissions(next, new String[]{AUDIO}, 9, "why", request);
        next.onRequestPermissionsResult(9, new String[]{AUDIO}, new int[]{GRANTED});
        assertEquals("denied 7;granted 9;", heard.toString());
    }

    @Test
    public void rationaleDialogOkAsksAgainAndCancelReportsCurrentStates() {
        // With a rationale due for AUDIO, the dialog is shown before any system request.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO, true);

        PermissionUtils.requestPermissions(screen, new String[]{CAMERA, AUDIO}, 3, "needed", request);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("needed", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(screen).getLastRequestedPermission());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work that the click posted to the main thread.
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new String[]{AUDIO}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertEquals("", heard.toString());

        PermissionUtils.requestPermissions(screen, new String[]{CAMERA, AUDIO}, 4, "needed", request);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // grantResults follows the order of the permissions passed in: CAMERA granted and AUDIO
        // denied, so onDenied fires.
        assertArrayEquals(new int[]{GRANTED, DENIED}, request.grantResults);
        assertEquals("denied 4;", heard.toString());
    }
}
