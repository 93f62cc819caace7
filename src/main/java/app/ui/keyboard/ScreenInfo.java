/*
 * Reads the sizes of the system bars and the action bar from the platform's own resources and from
 * the activity's theme, through the activity held in the field. Every getter looks its value up
 * again on each call. A size the platform does not define comes back as 0 rather than as an error,
 * so callers can add the results together without checks.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * The heights of the system bars around an activity's window, in pixels.
 */
public class ScreenInfo {
    public Activity activity;

    public ScreenInfo(Activity activity) {
        this.activity = activity;
    }

    /**
     * The theme's action bar size, or 0 when the theme sets none.
     */
    public int getActionBarHeight() {
        TypedValue value = new TypedValue();
        // With resolveRefs set to true, resolveAttribute follows references, so value.data holds
        // the final dimension in TypedValue's packed complex format.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public int getStatusBarHeight() {
        return getPlatformDimension("status_bar_height");
    }

    public int getNavBarHeight() {
        return getPlatformDimension("navigation_bar_height");
    }

    /**
     * Whether the platform shows an on-screen navigation bar.
     */
    public boolean hasNavBar() {
        Resources res = activity.getResources();
        // getIdentifier returns 0 when the framework has no such resource, and that case is turned
        // into false instead of a Resources.NotFoundException.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }

    public final int getPlatformDimension(String name) {
        Resources res = activity.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
