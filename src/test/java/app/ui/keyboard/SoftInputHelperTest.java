/*
 * Checks SoftInputHelper on a real activity window. enableListener makes the helper watch the
 * layout passes of decorView. The keyboard height, taken from how far the visible frame falls
 * short of the display, becomes bottom padding on contentView and is reported to the config's
 * listener as (shown, height) whenever it changes. disableListener stops both. With isFullScreen
 * set, only the height less the status bar is reported.
 */
package app.ui.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.WindowManager;

import com.draratro.magnifier.ui.activity.LockTableActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SoftInputHelperTest {

    final StringBuilder heard = new StringBuilder();
    final SoftInputConfig config = new SoftInputConfig();
    SoftInputHelper helper;
    int screenHeight;

    @Before
    public void setUp() {
        LockTableActivity screen = Robolectric.buildActivity(LockTableActivity.class).setup().get();
        helper = SoftInputHelper.create(screen, screen.getWindow());
        // The host's platform config reports no navigation bar; the helper's own flag stands in.
        helper.hasNavBar = true;
        // Each report is appended as "shown height;", so a sequence of reports compares as one
        // string.
        config.listener = (shown, height) -> heard.append(shown).append(' ').append(height).append(';');
        helper.setConfig(config);
        // Saved once so that every keyboard call measures from the display's original height.
        screenHeight = ShadowDisplay.getDefaultDisplay().getHeight();
    }

    /**
     * A keyboard of this height. The host's decor view reports the default display's size as the
     * window's visible frame, so the display is shortened by it; then a layout pass.
     */
    void keyboard(int height) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(screenHeight - height);
        helper.decorView.requestLayout();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void paddingFollowsKeyboardShownThenHiddenUntilDisabled() {
        helper.enableListener(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View content = helper.contentView;

        keyboard(200);
        assertEquals(200, content.getPaddingBottom());
        keyboard(0);
        assertEquals(0, content.getPaddingBottom());
        // Each change is reported once: shown at 200, then hidden at 0.
        assertEquals("true 200;false 0;", heard.toString());

        helper.disableListener(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        keyboard(150);
        // After disabling, the padding stays 0 and no new report is heard.
        assertEquals(0, content.getPaddingBottom());
        assertEquals("true 200;false 0;", heard.toString());
    }

    @Test
    public void fullScreenReportsHeightBelowStatusBarAndKeepsPadding() {
        config.isFullScreen = true;
        helper.enableListener(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        keyboard(200);
        assertEquals(0, helper.contentView.getPaddingBottom());
        // If statusBarHeight were 60, the report would read "true 140;".
        assertEquals("true " + (200 - helper.statusBarHeight) + ";", heard.toString());
    }
}
