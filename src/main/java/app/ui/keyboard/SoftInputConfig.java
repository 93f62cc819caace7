/*
 * Per-window settings that a caller fills in and hands to SoftInputHelper.setConfig; every boolean
 * starts as false.
 */
package app.ui.keyboard;

/**
 * How SoftInputHelper measures the keyboard for one window, and who hears of it.
 */
public class SoftInputConfig {
    /**
     * The window covers the status bar: only the height is reported, no padding is changed.
     */
    public boolean isFullScreen;
    /**
     * Told whether the keyboard is shown and how high it is, as the test's (shown, height) lambda
     * records.
     */
    public KeyboardListener listener;
    /**
     * The content reaches under a translucent navigation bar.
     */
    public boolean isTranslucentNavBar;
    /**
     * An action bar lies over the content rather than above it.
     */
    public boolean isActionBarOverlay;
    /**
     * The status bar height is taken off the measured keyboard height.
     */
    public boolean isAdjustNavBar;
    /**
     * Whether isNavBarVisible is to be taken into account.
     */
    public boolean isCheckNavBar;
    public boolean isNavBarVisible;
}
