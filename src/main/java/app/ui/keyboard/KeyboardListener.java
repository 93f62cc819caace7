/*
 * Callback giving whether the soft keyboard is shown and its measured height.
 */
package app.ui.keyboard;

/**
 * @desc 键盘监听器
 */
public interface KeyboardListener {
    void onKeyboardChanged(boolean isShown, int keyboardHeight);
}
