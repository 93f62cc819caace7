/*
 * Tracks the soft keyboard on an Activity window and makes room for it by padding the content
 * view. The constructor captures the content view, its original padding and the bar heights.
 * setConfig must be called before enableListener, which sets the soft input mode and registers a
 * global layout listener on the decor view. Outside full-screen mode, each layout pass compares
 * the visible window frame with the expected content height, pads the bottom when the keyboard
 * height changed, and reports it to config.listener. disableListener restores a given mode and
 * unregisters the listener.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

public class SoftInputHelper {
    public Activity activity;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public View contentView;
    public View contentChild;
    public View decorView;
    public Window window;
    public boolean hasNavBar;
    public int actionBarHeight;
    public int statusBarHeight;
    public int navBarHeight;
    /**
     * Starts at 0, so layout passes with no keyboard leave the padding untouched until a height
     * first appears.
     */
    public int lastKeyboardHeight;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public SoftInputConfig config;

    {
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With no navigation bar detected at construction, nothing is measured or
                // reported.
                if (!hasNavBar) {
                    return;
                }
                // 获取当前窗口可视区域大小
                final Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int keyboardHeight;
                // config is used without a null check, so setConfig must run
                // before the first layout pass. In full-screen mode only the height is reported
                // and the padding is left as it is.
                if (config.isFullScreen) {
                    // In full-screen mode the status bar height is also subtracted, and the
                    // listener fires on every layout pass without the last-height check.
                    keyboardHeight = contentView.getHeight() - rect.bottom - statusBarHeight;
                    if (config.listener != null) {
                        boolean isShow = keyboardHeight > statusBarHeight;
                        config.listener.onKeyboardChanged(isShow, keyboardHeight);
                    }
                    return;
                }
                if (contentChild != null) {
                    // 用可见区域高度和布局的视图区域高度比较，
                    int totalHeight;
                    // The expected full height adds the bars drawn over the content: the action
                    // bar and navigation bar when the nav bar is translucent, the action bar alone
                    // when it overlays, and nothing extra otherwise.
                    if (config.isTranslucentNavBar) {
                        totalHeight = contentView.getHeight() + actionBarHeight + navBarHeight;
                    } else if (!config.isActionBarOverlay) {
                        totalHeight = contentView.getHeight();
                    } else {
                        totalHeight = contentView.getHeight() + actionBarHeight;
                    }

                    // Example: content 2000 high and a visible bottom of 1200 give 800. If the
                    // last value was 0, the bottom padding becomes 800 plus the original padding
                    // and the listener hears shown with 800. When the bottom returns to 2000, the
                    // height is 0 and the original padding comes back.
                    keyboardHeight = totalHeight - rect.bottom;
                    int realKeyboardHeight = keyboardHeight;
                    // With isAdjustNavBar the status bar height comes off the reported height, and
                    // a gap of exactly that height counts as no keyboard; for a 60 bar, a gap of
                    // 60 pads 0 and reports 0.
                    if (config.isAdjustNavBar) {
                        realKeyboardHeight -= statusBarHeight;
                    }
                    if (config.isAdjustNavBar && keyboardHeight == statusBarHeight) {
                        keyboardHeight -= statusBarHeight;
                    }

                    // 判断视图区域的高和上一次的高是否相同，不相同就重新设置下底部的间距
                    if (realKeyboardHeight == lastKeyboardHeight) {
                        return;
                    }
                    contentView.setPadding(paddingLeft, paddingTop, paddingRight,
                            keyboardHeight + paddingBottom);
                    lastKeyboardHeight = realKeyboardHeight;

                    if (config.listener == null) {
                        return;
                    }
                    // Heights up to the status bar height count as hidden.
                    boolean isShow = realKeyboardHeight > statusBarHeight;
                    config.listener.onKeyboardChanged(isShow, realKeyboardHeight);
                } else {
                    // With no child view, the content frame itself is padded: left and right are
                    // set to 0 and the saved paddings are not used.
                    keyboardHeight = contentView.getHeight() - rect.bottom;
                    int realKeyboardHeight = keyboardHeight;
                    if (config.isCheckNavBar && config.isNavBarVisible) {
                        // The status bar height comes off only when the nav bar is both checked
                        // and visible, and then only on KitKat exactly, on devices
                        // DeviceCompat.isSpecialDevice flags, or with isAdjustNavBar.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || DeviceCompat.isSpecialDevice() || config.isAdjustNavBar) {
                            realKeyboardHeight -= statusBarHeight;
                        }

                        if (config.isAdjustNavBar && keyboardHeight == statusBarHeight) {
                            keyboardHeight -= statusBarHeight;
                        }
                    }
                    // 判断视图区域的高和上一次的高是否相同，不相同就重新设置下底部的间距
                    if (realKeyboardHeight == lastKeyboardHeight) {
                        return;
                    }
                    if (config.isTranslucentNavBar) {
                        contentView.setPadding(0, actionBarHeight + navBarHeight, 0, keyboardHeight);
                    } else {
                        if (!config.isActionBarOverlay) {
                            contentView.setPadding(0, 0, 0, keyboardHeight);
                        } else {
                            contentView.setPadding(0, actionBarHeight, 0, keyboardHeight);
                        }
                    }
                    lastKeyboardHeight = realKeyboardHeight;
                    if (config.listener == null) {
                        return;
                    }
                    boolean isShow = realKeyboardHeight > statusBarHeight;
                    config.listener.onKeyboardChanged(isShow, realKeyboardHeight);
                }
            }
        };
    }

    public SoftInputHelper(Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
        decorView = window.getDecorView();
        // The content view is the first child of the window's content frame, or the frame itself
        // when it has no child yet, which sends the listener to its second branch.
        FrameLayout contentParent = decorView.findViewById(android.R.id.content);
        contentChild = contentParent.getChildAt(0);
        contentView = contentChild != null ? contentChild : contentParent;
        // The original padding is kept so the child branch can add the keyboard height on top of
        // it.
        paddingLeft = contentView.getPaddingLeft();
        paddingTop = contentView.getPaddingTop();
        paddingRight = contentView.getPaddingRight();
        paddingBottom = contentView.getPaddingBottom();
        ScreenInfo screenInfo = new ScreenInfo(activity);
        actionBarHeight = screenInfo.getActionBarHeight();
        statusBarHeight = screenInfo.getStatusBarHeight();
        navBarHeight = screenInfo.getNavBarHeight();
        hasNavBar = screenInfo.hasNavBar();
    }

    public static SoftInputHelper create(Activity activity, Window window) {
        return new SoftInputHelper(activity, window);
    }

    public void setConfig(SoftInputConfig config) {
        this.config = config;
    }

    public void enableListener(int keyboardMode) {
        // Below KitKat neither the mode nor the listener is set, so nothing is reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setSoftInputMode(keyboardMode);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    public void disableListener(int originMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setSoftInputMode(originMode);
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

}
