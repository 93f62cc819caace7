/*
 * Prepares the folder that will hold a file, so that a write to a nested path can succeed.
 */
package app.lib.common.support.helper;

import java.io.File;

public class FileUtils {

    /**
     * Creates the missing folders above the file at absPath; true when they exist afterwards.
     */
    public static boolean createParentDir(String absPath) {
        File parent = new File(absPath).getParentFile();
        // A bare name has no parent and needs nothing; isDirectory comes first because mkdirs
        // reports false for a folder that already exists.
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }
}
