/*
 * Stacks a transparent SurfaceView over other content together with an ImageView that serves as
 * the eraser cursor, and paints annotation marks onto the surface through the presenter. Each
 * region-drawing path locks the surface canvas, asks the presenter to paint its marks when one is
 * set, then posts the canvas. Touch events are dropped until setPresenter is called, and are
 * forwarded to the presenter after that. The full-surface size comes from the screen size, not the
 * view's measured size, and the surface repaints itself whenever it is created.
 */
package com.evrebex.libmark.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.mark.ScreenSize;

import com.evrebex.libmark.R;
import com.evrebex.libmark.presenter.MarkPresenter;
import com.renvivex.vcommons.utils.BoardTypeUtils;

import java.util.Iterator;
import java.util.List;

import board.DrawState;
import board.Stroke;

public class DrawView extends FrameLayout implements MarkView{

    private SurfaceHolder surfaceHolder;
    private MarkPresenter presenter;

    private SurfaceView surfaceView;
    private ImageView eraserView;

    /**
     * Set once from the screen size at construction and used only by redrawFullSurface.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * initViews must run first because setupSurface uses the surfaceView it finds.
     */
    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        setupSurface();
        initScreenSize();
    }

    private void initScreenSize() {
        ScreenSize screenSize = ScreenSize.getInstanceWith(getContext());
        Point drawSize = screenSize.getScreenSize();
        viewWidth = drawSize.x;
        viewHeight = drawSize.y;
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.draw_view, this);

        surfaceView = findViewById(R.id.surface_view);
        eraserView = findViewById(R.id.eraser_view);
    }

    /**
     * Marks are painted first and the bitmap is drawn over them, mapped from src to dst. If
     * lockCanvas returns null, nothing is drawn and nothing is posted.
     */
    @Override
    public void drawBitmapOnSurface(Bitmap bitmap, Rect src, Rect dst, Rect dirtyRect) {
        // 重绘Surface
        Canvas canvas = surfaceHolder.lockCanvas(dirtyRect);
        if (canvas != null && presenter != null) {
            presenter.drawMarks(canvas);
        }
        if (canvas != null) {
            canvas.drawBitmap(bitmap, src, dst, null);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void drawMarksInRect(Rect rect) {
        // 重绘Surface
        Canvas canvas = surfaceHolder.lockCanvas(rect);
        if (canvas != null && presenter != null) {
            presenter.drawMarks(canvas);
        }
        if (canvas != null) {
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void redrawFullSurface() {
        // Example: on a 1920 by 1080 screen the locked region is Rect(0, 0, 1920, 1080).
        drawMarksInRect(new Rect(0, 0, viewWidth, viewHeight));
    }

    @Override
    public boolean isBoardDevice() {
        return BoardTypeUtils.isV982();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no presenter this returns false without calling super, so neither this view nor its
        // children see the event.
        return presenter != null && super.dispatchTouchEvent(event);
    }

    @Override
    public void showEraser() {
        eraserView.setVisibility(VISIBLE);
    }

    /**
     * Requires a presenter to be set. Every element must be a Stroke. Each stroke is drawn into
     * the DrawState's own canvas, and that whole bitmap is then copied to the surface at the
     * origin, so the strokes stay in the bitmap after this call.
     */
    @Override
    public void drawStrokes(List strokes) {
        if (!surfaceHolder.getSurface().isValid()) {
            Log.e("DrawView", "Surface invalidate, ignore!");
            return;
        }
        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas != null) {
            DrawState drawState = presenter.getDrawState();
            final Iterator it = strokes.iterator();
            while (it.hasNext()) {
                ((Stroke)it.next()).draw(drawState.getCanvas());
            }
            canvas.drawBitmap(drawState.getBitmap(), 0, 0, null);
        }
        if (canvas != null) {
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void hideEraser() {
        eraserView.setVisibility(INVISIBLE);
    }

    @Override
    public void moveEraser(float x, float y) {
        eraserView.setTranslationX(x);
        eraserView.setTranslationY(y);
    }

    protected void setupSurface() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int
                    height) {
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Repainting on creation brings the marks back whenever the surface is recreated.
                redrawFullSurface();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        // The surface is placed above the window, and the translucent format lets areas without
        // marks show what is behind it.
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return presenter != null && presenter.onTouchEvent(event);
    }

    public void setPresenter(MarkPresenter presenter) {
        this.presenter = presenter;
    }
}
