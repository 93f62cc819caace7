/*
 * Applies immersive system bars with dark status icons and the given colours.
 */
package app.util;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public class StatusBarHelper {

    /**
     * 初始化沉浸,并设置状态栏与导航栏颜色
     */
    public static void setupStatusBar(Activity activity, int statusBarColor, int navigationColor) {
        // fitsSystemWindows(true) keeps the content below the status bar.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(statusBarColor)
                .navigationBarColor(navigationColor)
                .init();
    }
}
