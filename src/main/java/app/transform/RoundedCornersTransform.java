/*
 * A Glide bitmap transformation that redraws each bitmap into an ARGB_8888 bitmap of the same
 * size, clipped to a rounded rectangle. The corner radius is given in dp and turned into pixels
 * once, in the constructor, using the system display density. The requested output width and
 * height are ignored, so the result keeps the source size.
 */
package app.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation {
    private float cornerRadius;

    public RoundedCornersTransform() {
        // The default corner radius is 3 dp.
        this(3);
    }

    public RoundedCornersTransform(int pixels) {
        // For example, 3 dp at a density of 2.0 gives a 6 px radius.
        cornerRadius = pixels * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        // A null input passes through as null.
        if (bitmap == null) {
            return null;
        }

        // Glide's pool.get hands back a cleared bitmap when it can reuse one, so the pixels
        // outside the corners stay transparent.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            // A new bitmap of the same size is made only when the pool cannot supply one.
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source at its own pixel positions; CLAMP has no effect because the
        // rectangle exactly matches the bitmap.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Anti-aliasing smooths the curved corner edges.
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }

}
