/*
 * Closes streams inside finally blocks, where a failing close must not hide the first error.
 */
package app.lib.common.support.helper;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

    /**
     * Closes the stream, ignoring null and any IOException from close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is swallowed; a RuntimeException thrown by close still
                // propagates.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
