package draw;

import android.view.Surface;

import com.renvivex.libscreencamera.base.SurfaceDrawer;

/**
 * One target of a SurfaceDrawer: the surface the captured frame is drawn to (an encoder input or
 * a preview), or, without a surface, an off-screen buffer of width x height that a draw callback
 * reads back. Disabled (or paused) targets are skipped.
 */
public class DrawInfo {
    private Surface surface;
    private int width;
    private int height;
    private int rotation;
    private int mode;
    private boolean preview;
    private boolean flip;
    private boolean enabled;
    private boolean requested;
    private SurfaceDrawer.DrawCallback drawCallback;

    public Surface getSurface() {
        return surface;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Degrees: 0, 90, 180 or 270 (other values are not drawn). */
    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    /** Whether the frame is drawn upside down. */
    public boolean isFlip() {
        return flip;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** A paused target is skipped like a disabled one. */
    public void setPaused(boolean paused) {
        this.enabled = !paused;
    }

    /** Set by a reader to ask for the next drawn frame. */
    public boolean isRequested() {
        return requested;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    public SurfaceDrawer.DrawCallback getDrawCallback() {
        return drawCallback;
    }

    public void setDrawCallback(SurfaceDrawer.DrawCallback drawCallback) {
        this.drawCallback = drawCallback;
    }
}
