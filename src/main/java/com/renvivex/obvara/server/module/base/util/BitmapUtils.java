/*
 * Gets bitmaps three ways: from an ImageView's drawable, by asynchronous Glide decoding of a
 * resource delivered through BitmapCallback, and by capturing a view's drawing. It also computes a
 * scale ratio for fitting a drawable to a view.
 */
package com.renvivex.obvara.server.module.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvivex.commons.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

import log.Logger;

public abstract class BitmapUtils {

    private static final String logTag = "b";

    private static final Map bitmapCache = new HashMap();

    /**
     * Bitmap来源于ImageView
     */
    public static Bitmap getBitmapFromImageView(ImageView imageView) {
        Bitmap bitmap = null;
        if (imageView == null) {
            Logger.error(logTag, "getBitmapFromImageView imageView is null");
            return null;
        }
        Drawable drawable = imageView.getDrawable();
        // instanceof is false for a null drawable, so an ImageView with no image also returns
        // null.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            Logger.error(logTag, "getBitmapFromImageView drawable is not instanceof BitmapDrawable");
        }
        return bitmap;
    }

    public static void loadBitmapInto(Context context, int resId, final BitmapCallback bitmapCallback) {
        // Glide decodes the resource scaled to 160×100 dp converted to pixels. onResourceReady
        // runs later, so the bitmap is not available when this method returns, and no callback is
        // made if loading fails because only the success hook is overridden.
        Glide.with(context)
                .asBitmap()
                .load(resId)
                .into(new SimpleTarget<Bitmap>(DensityUtils.dip2px(context, 160.0F),
                        DensityUtils.dip2px(context, 100.0F)) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        if (bitmapCallback != null) {
                            bitmapCallback.onBitmap(bitmap);
                        }
                    }
                });
    }

    /**
     * Bitmap来源于截图
     *
     * @param view 待截图的View
     * @return 截屏得到的Bitmap
     */
    public static Bitmap captureViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap cache = view.getDrawingCache();
        // When no drawing cache is available, the view is instead drawn into a new ARGB_8888
        // bitmap of its measured size.
        if (cache != null) {
            return Bitmap.createBitmap(cache);
        }
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        // An unmeasured view, with 0 width or height, yields null.
        if (w > 0 && h > 0) {
            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            view.draw(canvas);
            return bm;
        }
        return null;
    }

    /**
     * 计算Drawable缩放比例
     */
    public static float calculateScale(Drawable drawable, float viewWidth, float viewHeight) {
        if (drawable == null) {
            return 1f;
        }
        final int wImage = drawable.getIntrinsicWidth();
        // A square drawable counts as landscape, since height must exceed width to count as
        // portrait.
        final boolean isImagePortrait = drawable.getIntrinsicHeight() > wImage;
        // Only the view's aspect ratio sets the value; the image size only decides orientation.
        // E.g. for a 1920×1080 view, a portrait image gives max(1.78, 0.56) = 1.78 and a landscape
        // image gives 0.56.
        final float widthRatio = viewWidth / viewHeight;
        final float heightRatio = viewHeight / viewWidth;
        final boolean isViewPortrait = viewHeight > viewWidth;

        // 图片与视图方向不一致时取较大比例，否则取较小比例
        return isImagePortrait != isViewPortrait ? Math.max(widthRatio, heightRatio) : Math.min(widthRatio, heightRatio);
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }
}
