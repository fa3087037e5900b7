package com.renvivex.obvara.server.module.photo.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * The photo window's image: fitted into the view at scale 1, zoomed between the minimum (1) and
 * a maximum scale around a centre point, and rotated. The centre is the point of the image, as
 * fractions of its width and height (0.5, 0.5 = the middle), that stands in the middle of the
 * view. Pinch and drag zoom and move it and are reported to OnScaleListener (the sender mirrors
 * them); a tap goes to OnViewTapListener.
 */
public class ZoomImageView extends ImageView {

    public interface OnScaleListener {
        void onScale(double positionX, double positionY, double scale);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private static final float MIN_SCALE = 1f;

    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float maxScale = 3f;
    private float midScale = 2f;
    private float scale = MIN_SCALE;
    private double centerX = 0.5;
    private double centerY = 0.5;
    private float rotation;
    private boolean touchable = true;
    private boolean enableTouch = true;
    private OnScaleListener onScaleListener;
    private OnViewTapListener onViewTapListener;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setState(centerX, centerY, scale * detector.getScaleFactor());
                notifyScale();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                moveBy(distanceX, distanceY);
                notifyScale();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setState(centerX, centerY, scale > MIN_SCALE ? MIN_SCALE : midScale);
                notifyScale();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(ZoomImageView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnScaleListener(OnScaleListener listener) {
        onScaleListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    public float getMinScale() {
        return MIN_SCALE;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = Math.max(MIN_SCALE, maxScale);
    }

    public void setMidScale(float midScale) {
        this.midScale = midScale;
    }

    public float getScale() {
        return scale;
    }

    public double getRotate() {
        return rotation;
    }

    public void setRotationBy(float degrees) {
        setRotationTo(rotation + degrees);
    }

    public void setRotationTo(float degrees) {
        rotation = degrees % 360f;
        updateMatrix();
    }

    /**
     * Shows the image at this scale with the point (centerX, centerY), as fractions of the image,
     * in the middle of the view.
     */
    public void zoomTo(double centerX, double centerY, double scale) {
        setState(centerX, centerY, (float) scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || !enableTouch || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void notifyScale() {
        if (onScaleListener != null) {
            onScaleListener.onScale(centerX, centerY, scale);
        }
    }

    private void setState(double cx, double cy, float newScale) {
        scale = Math.max(MIN_SCALE, Math.min(maxScale, newScale));
        centerX = clamp(cx);
        centerY = clamp(cy);
        updateMatrix();
    }

    /** Moves the image by a drag of (dx, dy) view pixels, undoing the rotation and scale. */
    private void moveBy(float dx, float dy) {
        Drawable d = getDrawable();
        float pixelScale = fitScale() * scale;
        if (d == null || pixelScale <= 0f || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        double rad = Math.toRadians(-rotation);
        double ix = (dx * Math.cos(rad) - dy * Math.sin(rad)) / pixelScale;
        double iy = (dx * Math.sin(rad) + dy * Math.cos(rad)) / pixelScale;
        setState(centerX + ix / d.getIntrinsicWidth(), centerY + iy / d.getIntrinsicHeight(), scale);
    }

    /** Scale that fits the (rotated) image into the view. */
    private float fitScale() {
        Drawable d = getDrawable();
        int vw = getWidth();
        int vh = getHeight();
        if (d == null || vw == 0 || vh == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return 0f;
        }
        double rad = Math.toRadians(rotation);
        double cos = Math.abs(Math.cos(rad));
        double sin = Math.abs(Math.sin(rad));
        double bw = d.getIntrinsicWidth() * cos + d.getIntrinsicHeight() * sin;
        double bh = d.getIntrinsicWidth() * sin + d.getIntrinsicHeight() * cos;
        return (float) Math.min(vw / bw, vh / bh);
    }

    private void updateMatrix() {
        Drawable d = getDrawable();
        float fit = fitScale();
        if (d == null || fit == 0f) {
            return;
        }
        drawMatrix.reset();
        drawMatrix.postTranslate((float) (-centerX * d.getIntrinsicWidth()), (float) (-centerY * d.getIntrinsicHeight()));
        drawMatrix.postRotate(rotation);
        drawMatrix.postScale(fit * scale, fit * scale);
        drawMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(drawMatrix);
    }

    private static double clamp(double fraction) {
        return Math.max(0.0, Math.min(1.0, fraction));
    }
}
