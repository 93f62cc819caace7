/*
 * Checks BasePopupWindow and ThemeUtil on a LockTableActivity host. Showing a popup adds a dim
 * overlay view to the window and registers the popup with the shared PopupStack. Dismissing it
 * detaches the overlay, clears overlayView and unregisters the popup. The stack keeps one popup at
 * a time, and a screen-off or user-present broadcast dismisses the one that is showing. ThemeUtil
 * reads ?attr references from compiled layout attributes and sets a theme colour as a view's
 * background.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.draratro.magnifier.R;
import com.draratro.magnifier.ui.activity.LockTableActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class BasePopupWindowTest {

    /**
     * The smallest concrete popup: a plain View is enough, because the tests look only at the
     * showing state, the overlay and the stack.
     */
    static class Popup extends BasePopupWindow {
        Popup(Context context) {
            super(context);
        }

        @Override
        public View createContentView(Context context) {
            return new View(context);
        }
    }

    Activity screen;

    @Before
    public void setUp() {
        PopupStack.instance = null; // the stack is process-wide; start each test with an empty one
        screen = Robolectric.buildActivity(LockTableActivity.class).setup().get();
    }

    Popup show() {
        Popup popup = new Popup(screen);
        popup.show();
        // Idling lets the work that show posts to the main thread run before the test checks
        // anything.
        ShadowLooper.idleMainLooper();
        return popup;
    }

    @Test
    public void showsWithDimOverlayAndDismissRemovesIt() {
        Popup popup = show();
        View overlay = popup.overlayView;
        assertTrue(popup.isShowing());
        assertTrue(overlay.isAttachedToWindow());
        assertEquals(0x9f000000, ((ColorDrawable) overlay.getBackground()).getColor());
        assertEquals(List.of(popup), PopupStack.getInstance().popups);

        popup.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());
        assertNull(popup.overlayView);
        assertFalse(overlay.isAttachedToWindow());
        assertTrue(PopupStack.getInstance().popups.isEmpty());
    }

    @Test
    public void secondStackManagedPopupDismissesTheFirst() {
        Popup first = show();
        // Held in a local because dismissing the first popup clears its overlayView field.
        View firstOverlay = first.overlayView;
        Popup second = show();

        assertFalse(first.isShowing());
        assertFalse(firstOverlay.isAttachedToWindow());
        assertTrue(second.isShowing());
        assertEquals(List.of(second), PopupStack.getInstance().popups);
    }

    @Test
    public void screenOffOrUserPresentDismisses() {
        for (String action : new String[]{Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT}) {
            Popup popup = show();
            // A new popup is shown for each action, so each broadcast meets a popup that is
            // freshly showing.
            screen.sendBroadcast(new Intent(action));
            ShadowLooper.idleMainLooper();
            assertFalse(action, popup.isShowing());
            assertNull(popup.overlayView);
        }
    }

    @Test
    public void themeUtilReadsReferencesAndAppliesThemeBackground() throws Exception {
        // A compiled layout: android:background="?attr/actionBarItemBackground", android:enabled="false".
        XmlResourceParser attrs = screen.getResources().getLayout(androidx.appcompat.R.layout.abc_action_bar_up_container);
        // Attributes belong to a start tag, so the parser is moved forward to the first one.
        while (attrs.next() != XmlPullParser.START_TAG) {
        }
        assertEquals(androidx.appcompat.R.attr.actionBarItemBackground, ThemeUtil.resolveAttrReference(attrs, android.R.attr.background));
        // A literal value, not a reference, gives −1.
        assertEquals(-1, ThemeUtil.resolveAttrReference(attrs, android.R.attr.enabled));

        View view = new View(screen);
        // The view is handed over through a lambda, and colorPrimary should resolve to the app's
        // colorPrimary resource.
        ThemeUtil.applyThemeBackground(() -> view, screen.getTheme(), androidx.appcompat.R.attr.colorPrimary);
        assertEquals(screen.getColor(R.color.colorPrimary), ((ColorDrawable) view.getBackground()).getColor());
    }
}
