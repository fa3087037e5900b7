/*
 * Glide bitmap transformation that shrinks an image by an integer factor, darkens it with a
 * translucent tint and blurs it. It tries RenderScript first and falls back to a plain Java blur.
 * The radius and factor fixed at construction drive both the transform and the cache identity.
 * equals, hashCode and the disk-cache digest all depend on exactly those two values, so two
 * instances with the same settings produce the same cache key.
 */
package com.renvivex.obvara.server.module.res.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private static int sampling = 12;
    private static int radius = 25;
    private static Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Class-name part of the digest bytes; each instance appends its radius and factor after it.
     */
    private static final byte[] ID_BYTES = "com.renvivex.obvara.server.module.res.view.BlurTransformation".getBytes(UTF8);

    /**
     * Blur radius passed to whichever blur routine runs; also part of equality and the cache key.
     */
    private int blurRadius;
    /**
     * Divisor applied to both image dimensions before blurring; it must be nonzero, or transform
     * throws ArithmeticException.
     */
    private int downsampleFactor;
    /**
     * Pool the downscaled output bitmap is taken from; transform uses this one rather than the
     * pool Glide passes in.
     */
    private BitmapPool bitmapPool;
    private Context appContext;


    /**
     * Uses the bitmap pool of the process-wide Glide instance for this context.
     */
    public BlurTransformation(Context context,int blurRadius,int downsampleFactor){
        this(context, Glide.get(context).getBitmapPool(),blurRadius,downsampleFactor);
    }
    public BlurTransformation(Context context,BitmapPool bitmapPool,int blurRadius,int downsampleFactor) {
        // Keeps the application context rather than the one passed in, so the transformation holds
        // no reference to an Activity.
        this.appContext=context.getApplicationContext();
        this.bitmapPool =bitmapPool;
        this.blurRadius = blurRadius;
        this.downsampleFactor=downsampleFactor;

    }

    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        md.update(ID_BYTES);
        md.update((blurRadius + "," + downsampleFactor).getBytes(UTF8));
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int sourceWidth=toTransform.getWidth();
        int sourceHeight=toTransform.getHeight();
        // Integer division truncates: a 1083x1920 source with factor 4 becomes 270x480.
        int scaledWidth=sourceWidth/downsampleFactor;
        int scaledHeight=sourceHeight/downsampleFactor;
        Bitmap bitmap=bitmapPool.get(scaledWidth,scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bitmap);
        // Scaling the canvas by 1/factor lets the full-size source be drawn at (0,0) and land
        // exactly inside the smaller bitmap; the filter flag smooths that downscale.
        canvas.scale(1/(float)downsampleFactor,1/(float)downsampleFactor);
        Paint paint=new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform,0,0,paint);
        // Lays a translucent tint (alpha 66 of 255) over the downscaled image before blurring, so
        // the result comes out darker.
        canvas.drawARGB(66, 58,55, 55);
        // Falls back to the plain Java blur when RenderScript is unavailable
        try{
            bitmap= RSBlur.blur(appContext,bitmap,blurRadius);
        }catch(RSRuntimeException e){
            bitmap= FastBlur.blur(bitmap,blurRadius,true);
        }
        // Returns the downscaled bitmap, so the output is smaller than the input by the factor in
        // each dimension.
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // Instances are equal when radius and factor match, consistent with the hash and digest bytes.
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).blurRadius == blurRadius
                && ((BlurTransformation) o).downsampleFactor == downsampleFactor;
    }

    @Override
    public int hashCode() {
        // Combines only the two fields equals compares, so equal instances hash alike; radius 25
        // and factor 12 give 441333646 + 775 + 12 = 441334433.
        return 441333646 + blurRadius * 31 + downsampleFactor;
    }
}
