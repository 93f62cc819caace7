/*
 * Checks that ImageUtils.saveBitmap writes a PNG and creates missing parent folders, and that it
 * returns false without writing when the path is empty or the bitmap is null.
 */
package app.lib.common.support.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void savesPngCreatingMissingFolders() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(temp.getRoot(), "a/b/shot.png");

        assertTrue(ImageUtils.saveBitmap(bitmap, file.getPath()));

        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        // A PNG file starts with one byte followed by the ASCII letters PNG, so bytes 1 to 3
        // identify the format.
        assertEquals("PNG", new String(bytes, 1, 3, "US-ASCII"));
        Bitmap read = BitmapFactory.decodeFile(file.getPath());
        // Decoding the file back confirms that the 4 × 3 size survived.
        assertEquals(4, read.getWidth());
        assertEquals(3, read.getHeight());
    }

    @Test
    public void emptyPathOrNullBitmapIsFalse() throws Exception {
        assertFalse(ImageUtils.saveBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), ""));
        File file = new File(temp.getRoot(), "none.png");
        assertFalse(ImageUtils.saveBitmap(null, file.getPath()));
        // A null bitmap must not leave even an empty file behind.
        assertFalse(file.exists());
    }
}
