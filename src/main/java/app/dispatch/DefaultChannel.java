package app.dispatch;

import android.opengl.GLES20;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * A {@link Channel2} over EGL10, for callers that share with an EGL10 context; the same work as
 * {@link FastChannel}.
 */
public class DefaultChannel extends Channel2 {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;
    private static final int EGL_OPENGL_ES3_BIT_KHR = 0x40;
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    /** Hands in the EGL10 context the new one shares its objects with. */
    public static class DefaultChannelListener extends ChannelListener {
        private final EGLContext sharedContext;

        public DefaultChannelListener(EGLContext sharedContext) {
            this.sharedContext = sharedContext;
        }

        public EGLContext getSharedContext() {
            return sharedContext;
        }
    }

    private final EGL10 egl = (EGL10) EGLContext.getEGL();
    private EGLDisplay display = EGL10.EGL_NO_DISPLAY;
    private EGLContext context = EGL10.EGL_NO_CONTEXT;
    private EGLConfig config;
    private int glVersion;

    /** The parameters are those of {@link FastChannel}'s constructor. */
    DefaultChannel(int glVersion, DefaultChannelListener listener, boolean recordable, int depthSize, boolean withPbuffer) {
        EGLContext shared = listener == null || listener.getSharedContext() == null
                ? EGL10.EGL_NO_CONTEXT : listener.getSharedContext();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (display == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed");
        }
        if (!egl.eglInitialize(display, new int[2])) {
            display = EGL10.EGL_NO_DISPLAY;
            throw new RuntimeException("eglInitialize failed: 0x" + Integer.toHexString(egl.eglGetError()));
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
        int surfaceType = EGL10.EGL_WINDOW_BIT | (withPbuffer ? EGL10.EGL_PBUFFER_BIT : 0);
        int[] attribs = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, depthSize,
                EGL10.EGL_RENDERABLE_TYPE, version >= 3 ? EGL_OPENGL_ES3_BIT_KHR : EGL_OPENGL_ES2_BIT,
                EGL10.EGL_SURFACE_TYPE, surfaceType,
                recordable ? EGL_RECORDABLE_ANDROID : EGL10.EGL_NONE, 1,
                EGL10.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!egl.eglChooseConfig(display, attribs, configs, 1, count) || count[0] <= 0) {
            return false;
        }
        int[] contextAttribs = {EGL_CONTEXT_CLIENT_VERSION, version, EGL10.EGL_NONE};
        EGLContext created = egl.eglCreateContext(display, configs[0], shared, contextAttribs);
        if (created == null || created == EGL10.EGL_NO_CONTEXT || egl.eglGetError() != EGL10.EGL_SUCCESS) {
            return false;
        }
        config = configs[0];
        context = created;
        return true;
    }

    @Override
    public ChannelSession lookup(Object surface) {
        EGLSurface eglSurface = egl.eglCreateWindowSurface(display, config, surface, new int[]{EGL10.EGL_NONE});
        if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
            throw new RuntimeException("createWindowSurface failed: 0x" + Integer.toHexString(egl.eglGetError()));
        }
        return new Session(eglSurface);
    }

    @Override
    public ChannelSession slice(int width, int height) {
        int[] attribs = {EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE};
        EGLSurface eglSurface = egl.eglCreatePbufferSurface(display, config, attribs);
        if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
            throw new RuntimeException("createPbufferSurface failed: 0x" + Integer.toHexString(egl.eglGetError()));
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
        if (display != EGL10.EGL_NO_DISPLAY) {
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            if (context != EGL10.EGL_NO_CONTEXT) {
                egl.eglDestroyContext(display, context);
            }
            egl.eglTerminate(display);
        }
        display = EGL10.EGL_NO_DISPLAY;
        context = EGL10.EGL_NO_CONTEXT;
        config = null;
    }

    private class Session implements ChannelSession {
        private EGLSurface surface;

        Session(EGLSurface surface) {
            this.surface = surface;
        }

        @Override
        public void makeCurrent() {
            if (!egl.eglMakeCurrent(display, surface, surface, context)) {
                throw new RuntimeException("eglMakeCurrent failed: 0x" + Integer.toHexString(egl.eglGetError()));
            }
            int[] width = new int[1];
            int[] height = new int[1];
            egl.eglQuerySurface(display, surface, EGL10.EGL_WIDTH, width);
            egl.eglQuerySurface(display, surface, EGL10.EGL_HEIGHT, height);
            GLES20.glViewport(0, 0, width[0], height[0]);
        }

        @Override
        public void swap() {
            egl.eglSwapBuffers(display, surface);
        }

        @Override
        public void release() {
            if (surface != EGL10.EGL_NO_SURFACE && display != EGL10.EGL_NO_DISPLAY) {
                egl.eglDestroySurface(display, surface);
            }
            surface = EGL10.EGL_NO_SURFACE;
        }
    }
}
