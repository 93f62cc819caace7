/*
 * Answers whether application startup has finished by reading two static fields of MyApplication.
 */
package app.util;

import com.draratro.magnifier.apps.MyApplication;

public class InitChecker {

    /**
     * True once MyApplication has been created and marked ready.
     */
    public static boolean isInitialized() {
        return MyApplication.instance != null && MyApplication.isReady;
    }
}
