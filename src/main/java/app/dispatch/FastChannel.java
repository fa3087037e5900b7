package app.dispatch;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

/**
 * A {@link Channel2} over EGL14: one display, config and context, and the window and pbuffer
 * surfaces made from them.
 */
public class FastChannel extends Channel2 {
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    /** Hands in the EGL14 context the new one shares its objects with. */
    public static class FastChannelListener extends ChannelListener {
        private final EGLContext sharedContext;

        public FastChannelListener(EGLContext sharedContext) {
            this.sharedContext = sharedContext;
        }

        public EGLContext getSharedContext() {
            return sharedContext;
        }
    }

    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLConfig config;
    private int glVersion;

    /**
     * @param glVersion   GL ES major version asked for (3 falls back to 2 when refused)
     * @param listener    the context to share with, or null
     * @param recordable  the config must feed MediaCodec input surfaces (EGL_RECORDABLE_ANDROID)
     * @param depthSize   depth buffer bits (0: none)
     * @param withPbuffer the config must also make pbuffer (off-screen) surfaces
     */
    FastChannel(int glVersion, FastChannelListener listener, boolean recordable, int depthSize, boolean withPbuffer) {
        EGLContext shared = listener == null || listener.getSharedContext() == null
                ? EGL14.EGL_NO_CONTEXT : listener.getSharedContext();
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed");
        }
        int[] version = new int[2];
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            display = EGL14.EGL_NO_DISPLAY;
            throw new RuntimeException("eglInitialize failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
        if (glVersion >= 3 && createContext(3, shared, recordable, depthSize, withPbuffer)) {
            this.glVersion = 3;
        } else if (createContext(2, shared, recordable, depthSize, withPbuffer)) {
            this.glVersion = 2;
        } else {
            reset();
            throw new RuntimeException("eglCreateContext failed");
        }
    }

    private boolean createContext(int version, EGLContext shared, boolean recordable, int depthSize, boolean withPbuffer) {
        int surfaceType = EGL14.EGL_WINDOW_BIT | (withPbuffer ? EGL14.EGL_PBUFFER_BIT : 0);
        int renderable = version >= 3 ? EGLExt.EGL_OPENGL_ES3_BIT_KHR : EGL14.EGL_OPENGL_ES2_BIT;
        int[] attribs = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_DEPTH_SIZE, depthSize,
                EGL14.EGL_RENDERABLE_TYPE, renderable,
                EGL14.EGL_SURFACE_TYPE, surfaceType,
                recordable ? EGL_RECORDABLE_ANDROID : EGL14.EGL_NONE, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0) || count[0] <= 0) {
            return false;
        }
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, version, EGL14.EGL_NONE};
        EGLContext created = EGL14.eglCreateContext(display, configs[0], shared, contextAttribs, 0);
        if (created == null || created == EGL14.EGL_NO_CONTEXT || EGL14.eglGetError() != EGL14.EGL_SUCCESS) {
            return false;
        }
        config = configs[0];
        context = created;
        return true;
    }

    /** A window surface for a Surface, SurfaceTexture or SurfaceHolder. */
    @Override
    public ChannelSession lookup(Object surface) {
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, new int[]{EGL14.EGL_NONE}, 0);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("createWindowSurface failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
        return new Session(eglSurface);
    }

    /** An off-screen pbuffer surface of width x height. */
    @Override
    public ChannelSession slice(int width, int height) {
        int[] attribs = {EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE};
        EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(display, config, attribs, 0);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("createPbufferSurface failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
        return new Session(eglSurface);
    }

    /** The GL ES major version of the context (2 or 3). */
    @Override
    public int getCount() {
        return glVersion;
    }

    /** Releases the context and the display; surfaces not released yet go with them. */
    @Override
    public void reset() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (context != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(display, context);
            }
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        config = null;
    }

    private class Session implements ChannelSession {
        private EGLSurface surface;

        Session(EGLSurface surface) {
            this.surface = surface;
        }

        @Override
        public void makeCurrent() {
            if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
                throw new RuntimeException("eglMakeCurrent failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
            }
            int[] size = new int[2];
            EGL14.eglQuerySurface(display, surface, EGL14.EGL_WIDTH, size, 0);
            EGL14.eglQuerySurface(display, surface, EGL14.EGL_HEIGHT, size, 1);
            GLES20.glViewport(0, 0, size[0], size[1]);
        }

        @Override
        public void swap() {
            EGL14.eglSwapBuffers(display, surface);
        }

        @Override
        public void release() {
            if (surface != EGL14.EGL_NO_SURFACE && display != EGL14.EGL_NO_DISPLAY) {
                EGL14.eglDestroySurface(display, surface);
            }
            surface = EGL14.EGL_NO_SURFACE;
        }
    }
}
