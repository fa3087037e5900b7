package app.dispatch;

/**
 * One EGL surface of a {@link Channel2}: a window surface (a Surface or SurfaceTexture) or an
 * off-screen pbuffer. Drawing goes to it while it is current on the calling thread.
 */
public interface ChannelBase {
    /** Makes this surface current with the channel's context and sets the viewport to its size. */
    void makeCurrent();

    /** Posts what was drawn (eglSwapBuffers). */
    void swap();

    /** Destroys the EGL surface; the window it wraps stays with its owner. */
    void release();
}
