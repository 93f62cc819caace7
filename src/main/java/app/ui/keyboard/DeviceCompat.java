/*
 * A manufacturer test that singles out the devices needing a correction to the keyboard
 * measurement.
 */
package app.ui.keyboard;

import android.os.Build;

/**
 * Devices whose visible window frame still counts the status bar while the keyboard shows.
 */
public class DeviceCompat {

    public static boolean isSpecialDevice() {
        String manufacturer = Build.MANUFACTURER;
        // Build.MANUFACTURER is compared ignoring case, so "Huawei" matches too, and a null value
        // gives false.
        return "HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer);
    }
}
