/*
 * Saves bitmaps as PNG files. saveBitmap encodes the bitmap into an in-memory PNG byte array.
 * writeBytes then replaces any file at the path, creating parent folders first, and writes the
 * bytes through a file channel. IO errors propagate to the caller.
 */
package app.lib.common.support.helper;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class ImageUtils {

    public static boolean saveBitmap(Bitmap bitmap, String absPath) throws IOException {
        // An empty path or a null bitmap returns false without touching the file system; true
        // comes only from a completed write.
        if (TextUtils.isEmpty(absPath) || bitmap == null) {
            return false;
        }
        byte[] pngBytes = bitmapToPngBytes(bitmap);
        return writeBytes(pngBytes, absPath);
    }

    public static boolean writeBytes(byte[] bytes, String absPath) throws IOException {
        FileOutputStream fileOut = null;
        FileChannel writer = null;
        try {
            // Any existing file is removed before writing; the delete result is ignored, so a
            // missing file is not an error.
            new File(absPath).delete();
            FileUtils.createParentDir(absPath);
            fileOut = new FileOutputStream(absPath);
            writer = fileOut.getChannel();
            writer.write(ByteBuffer.wrap(bytes));
            return true;
        } finally {
            IOUtils.closeQuietly(writer);
            IOUtils.closeQuietly(fileOut);
        }
    }

    public static byte[] bitmapToPngBytes(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream baos = null;
        byte[] bytes = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            bytes = baos.toByteArray();
            baos.flush();
        } finally {
            IOUtils.closeQuietly(baos);
        }
        return bytes;
    }
}
