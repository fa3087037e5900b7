/*
 * Static helpers for marked-up images. They check whether a Bitmap is still usable, round values
 * to half steps, hand an image to a note app or a saved folder to a file browser, and grow a Rect
 * to cover points. openInNote reads the target activity from system properties and falls back to
 * built-in constants. openSavedDir tries a file browser first and then a generic image view.
 * includePoint and inflateRect change the Rect they are given in place.
 */
package app.mark;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.renvivex.vcommons.data.SystemPropertyUtils;

import java.io.File;

import app2.ActivityUtils;
import app2.PackageUtils;

public abstract class MarkUtil {

    private static final String TAG = MarkUtil.class.getSimpleName();

    /**
     * These are the fallback note target, used when the system properties do not name both a
     * whiteboard package and class. On API 33 and later the package also selects the file-Uri
     * branch.
     */
    private static final String EASINOTE_PACKAGE = "com.renvivex.easinote";
    private static final String EASINOTE_CLASS = "com.renvivex.easinote.PlainActivity";
    private static final String EASIFINDER_PACKAGE = "com.renvivex.easifinder";
    private static final String EASIFINDER_CLASS = "com.renvivex.easifinder.FileBrowseMainActivity";

    public static boolean isUsable(Bitmap b) {
        return null != b && !b.isRecycled();
    }

    public static void recycleBitmap(Bitmap b) {
        if (isUsable(b)) b.recycle();
    }

    // Rounds to the nearest half step: fractions up to 0.3 go down, below 0.7 go to .5, the rest up.
    public static float roundHalf(float n) {
        // The cast truncates toward zero. So 2.2 gives 2, 2.5 gives 2.5 and 2.8 gives 3. For -1.8
        // the fraction is -0.8, which takes the first branch and yields -1.
        int a = (int) n;
        double b = n - a;
        return a + (b <= 0.3 ? 0f : b < 0.7 ? 0.5f : 1f);
    }

    public static void openInNote(Context context, String imagePath) {
        if (imagePath == null || imagePath.trim().length() <= 0 || context == null) {
            Log.e(TAG, "context or path null");
            return;
        }

        Intent intent = new Intent();
        File picture = new File(imagePath);
        String note_packageName = SystemPropertyUtils.getDefWhiteBoardPackage();
        String note_className = SystemPropertyUtils.getDefWhiteBoardClass();
        // Both properties must be set. If either is empty, both are replaced by the built-in note
        // pair.
        if (TextUtils.isEmpty(note_packageName) || TextUtils.isEmpty(note_className)) {
            note_packageName = EASINOTE_PACKAGE;
            note_className = EASINOTE_CLASS;
        }
        // From API 33 on, the built-in note app gets a file Uri plus the absolute path in the
        // "path" extra. Any other target gets a content Uri from this app's FileProvider and an
        // explicit read grant for its package. Older releases always send a file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            if (EASINOTE_PACKAGE.equals(note_packageName)) {
                intent.putExtra("path", picture.getAbsolutePath());
                intent.setDataAndType(Uri.fromFile(picture), "image/*");
            } else {
                Uri data = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", picture);
                context.grantUriPermission(note_packageName, data, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(data, "image/*");
            }
        } else {
            intent.setDataAndType(Uri.fromFile(picture), "image/*");
        }

        intent.setComponent(new ComponentName(note_packageName, note_className));
        intent.setAction(Intent.ACTION_VIEW);
        // setFlags replaces the flags set so far, so the read-grant flag has to be added after it.
        // NEW_TASK lets a non-Activity context start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Log.d(TAG, "insertToNote packageName: " + note_packageName + " className: " + note_className);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.d(TAG, "Exception occur when insertToNote", e);
        }
    }

    public static void openSavedDir(Context context, String savedDirPath) {
        if (context == null || savedDirPath == null || savedDirPath.trim().length() == 0) {
            Log.e(TAG, "context or path null");
            return;
        }

        boolean success = false;

        // The file browser is tried only when it is installed. A missing package or a failed start
        // leaves success false, which falls through to the generic viewer.
        if (ActivityUtils.isPackageAvailable(context, EASIFINDER_PACKAGE)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(EASIFINDER_PACKAGE, EASIFINDER_CLASS));
            intent.putExtra("path", savedDirPath);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                context.startActivity(intent);
                success = true;
            } catch (Exception e) {
                Log.e(TAG, "Exception occur when openSavedDir", e);
            }
        }
        if (!success) {
            openSavedDirFallback(context, savedDirPath);
        }
    }

    private static void openSavedDirFallback(Context context, String savedDirPath) {
        File picture = new File(savedDirPath);
        Intent intentImage = new Intent(Intent.ACTION_VIEW);
        Uri data;
        // If that viewer package is not installed, the path is shared as a content Uri with a
        // read-grant flag. If it is installed, a file Uri is sent instead. NEW_TASK is added below
        // with addFlags so that this setFlags call does not wipe it.
        if (!PackageUtils.isPackageInstalled(context, "com.dss.imageviewer")) {
            data = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", picture);
            intentImage.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else
            data = Uri.fromFile(picture);
        intentImage.setDataAndType(data, "image/*");
        intentImage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intentImage);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "ActivityNotFoundException when openSavedDirNormal", e);
        }
    }

    /**
     * Overwrites rect with the box spanned by the two corners, ordered so left <= right and top <=
     * bottom, then grows it to contain (x, y). For example, left 10, right 4 and x 12 give left 4
     * and right 12.
     */
    public static void includePoint(final Rect rect, final int left, final int top, final int right, final int bottom, final int x, final int y) {
        if (null == rect) return;
        rect.setEmpty();
        if (left <= right) {
            rect.left = left;
            rect.right = right;
        } else {
            rect.left = right;
            rect.right = left;
        }

        if (x <= rect.left) {
            rect.left = x;
        }
        if (x >= rect.right) {
            rect.right = x;
        }

        if (top <= bottom) {
            rect.top = top;
            rect.bottom = bottom;
        } else {
            rect.top = bottom;
            rect.bottom = top;
        }

        if (y <= rect.top) rect.top = y;
        if (y >= rect.bottom) rect.bottom = y;

    }

    /**
     * Moves each edge outward by size, or inward if size is negative. Each float result is
     * truncated back to int, so a size of 2.7 turns left 10 into 7 and right 20 into 22.
     */
    public static void inflateRect(final float size, final Rect rect) {
        if (null == rect) return;

        rect.left -= size;
        rect.top -= size;
        rect.right += size;
        rect.bottom += size;
    }
}
