/*
 * Wraps a SelvirelRenderView that fills the whole frame and passes every DecodeSink call except
 * getView on to it. Key and touch input are handled here in the frame. setSelvirelManager and
 * setDeviceIndex update both this view and the inner view. Input is forwarded only when three
 * things hold: the manager reports the sink streaming for deviceIndex, the matching enable flag is
 * set, and, for touch, the view has a nonzero size. Key and touch handlers are built lazily on
 * first use.
 */
package com.evrebex.miracastsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.input.KeyHandler;
import app.input.KeyHandlerFactory;
import app.input.TouchHandler;
import app.input.TouchHandlerFactory;

/**
 * A FrameLayout holding a SelvirelRenderView. It forwards the DecodeSink calls to that view and
 * adds key and touch input for the remote device.
 */
public class SelvirelFrameView extends FrameLayout implements DecodeSink, View.OnKeyListener {
    /**
     * Passed to the manager and the inner view; handlers read it only at the moment they are
     * created.
     */
    private int deviceIndex;
    private boolean touchEnabled = true;
    private boolean keyEnabled = true;
    private SelvirelManager selvirelManager;
    private TouchHandler touchHandler;
    /**
     * Last size from onSizeChanged; both stay 0 until the first layout, and while either is 0,
     * onTouchEvent returns false.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Typed as DecodeSink, but it holds the SelvirelRenderView created in initView, and every
     * forwarding method relies on it being non-null.
     */
    private DecodeSink renderView;
    private KeyHandler keyHandler;

    public SelvirelFrameView(Context context) {
        super(context);
        initView(context);
    }

    public SelvirelFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelvirelFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        renderView = new SelvirelRenderView(context);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(renderView.getView(), layoutParams);
        // Registering itself as the key listener is what routes key events to onKey; under normal
        // Android dispatch the view must also have focus for keys to arrive.
        this.setOnKeyListener(this);
    }

    @Override
    public void prepare() {
        renderView.prepare();
    }

    @Override
    public void release() {
        renderView.release();
    }

    @Override
    public void reset() {
        renderView.reset();
    }

    @Override
    public View getView() {
        // Returns the frame itself rather than the inner render view.
        return this;
    }

    /**
     * setSelvirelManager must be called first. onKey and onTouchEvent check this before anything
     * else.
     */
    public boolean isReady() {
        return selvirelManager.isSinkStreaming(deviceIndex);
    }

    @Override
    public void pushFrame(byte[] data, long pts_ms) {
        renderView.pushFrame(data, pts_ms);
    }

    @Override
    public Surface getDecodeSurface() {
        return renderView.getDecodeSurface();
    }

    @Override
    public float getRatio() {
        return renderView.getRatio();
    }

    @Override
    public int getVideoHeight() {
        return renderView.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        return renderView.getVideoWidth();
    }

    @Override
    public void pushPacket(byte[] packet, long pts) {
        renderView.pushPacket(packet, pts);
    }

    @Override
    public void setFrameCallback(FrameCallback frameCallback) {
        renderView.setFrameCallback(frameCallback);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves the key event to normal dispatch.
        if (!isReady()) {
            return false;
        }
        if (!keyEnabled) {
            return false;
        }
        if (keyHandler == null) {
            // Created lazily on the first key event, using the manager and deviceIndex current at
            // that moment. Later calls to setDeviceIndex or setSelvirelManager do not reach an
            // existing handler.
            keyHandler = KeyHandlerFactory.create(selvirelManager, deviceIndex);
        }
        return keyHandler.handleKeyEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Keeps an existing touch handler's size in step with the view; before a handler exists,
        // the stored size is used when it is created.
        if (touchHandler != null) {
            touchHandler.setWidth(w);
            touchHandler.setHeight(h);
        }
    }

    @Override
    public void onStart() {
        renderView.onStart();
    }

    @Override
    public void onStop() {
        renderView.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isReady()) {
            return false;
        }
        if (!touchEnabled) {
            return false;
        }
        // A touch handler is never created with a zero dimension; events are dropped until layout
        // provides a size.
        if (viewWidth == 0 || viewHeight == 0) {
            return false;
        }
        // Built on the first accepted touch with the current manager, index and size. Later size
        // changes reach it through onSizeChanged, but later index or manager changes do not.
        if (touchHandler == null) {
            touchHandler = TouchHandlerFactory.createTouchHandler(selvirelManager, deviceIndex,
                    viewWidth, viewHeight);
        }
        return touchHandler.onTouchEvent(event);
    }

    @Override
    public void setDeviceIndex(int index) {
        deviceIndex = index;
        renderView.setDeviceIndex(deviceIndex);
    }

    public void setEnableKey(boolean enable) {
        keyEnabled = enable;
    }

    public void setEnableTouch(boolean enable) {
        touchEnabled = enable;
    }

    @Override
    public void setSelvirelManager(SelvirelManager selvirelManager) {
        this.selvirelManager = selvirelManager;
        // The inner view keeps its own reference; this field is used here for the readiness check
        // and for handler creation.
        renderView.setSelvirelManager(selvirelManager);
    }

    @Override
    public void setMute(boolean muted) {
        renderView.setMute(muted);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        renderView.setVisibility(visibility);
    }
}
