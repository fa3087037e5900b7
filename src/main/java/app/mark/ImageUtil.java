/*
 * Reads an image file into a Bitmap and writes a Bitmap to a file as PNG, using static helpers
 * with no shared state. Saving reports success as a boolean instead of throwing, and logs any I/O
 * failure.
 */
package app.mark;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class ImageUtil {

    public static Bitmap decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Returns false at once for a null bitmap or path. Otherwise it returns true only if opening
     * and closing the stream both succeed, so a missing parent directory yields false.
     */
    public static boolean saveBitmap(Bitmap bitmap, String targetPath) {
        if ((null == bitmap) || (null == targetPath)) {
            return false;
        }

        File file = new File(targetPath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            return true;
        } catch (FileNotFoundException e) {
            Log.e("BitmapUtil", "compressAndSaveFile error", e);
            return false;
        } catch (IOException e) {
            Log.e("BitmapUtil", "compressAndSaveFile error", e);
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e("BitmapUtil", "compressAndSaveFile close io error", e);
                }
            }
        }
    }
}
