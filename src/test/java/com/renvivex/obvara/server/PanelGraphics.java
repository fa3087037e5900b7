package com.renvivex.obvara.server;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.shadows.ShadowSurfaceTexture;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The panel's graphics as the host plays them (the host's shadows, named in
 * robolectric.properties), so that pictures travel between surfaces as they do on the panel
 * without drawing any pixels on a GPU: a picture posted to a surface goes to the encoder behind it
 * (ShadowPanelEncoder) or becomes the content of the SurfaceTexture behind it; a GL thread that
 * latches a SurfaceTexture (updateTexImage) and swaps an EGL window surface posts that content to
 * the window's surface; and each virtual display (a screen capture) is shown the panel's screen,
 * which PanelHost draws from the app's windows.
 */
final class PanelGraphics {
    private static final Map<SurfaceTexture, Picture> textures = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<EGLSurface, Surface> windows = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final ThreadLocal<Picture> latched = new ThreadLocal<>();
    private static final Set<VirtualDisplay> displays = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private PanelGraphics() {
    }

    /** A picture: width x height ARGB pixels. */
    static final class Picture {
        final int[] argb;
        final int width;
        final int height;

        Picture(int[] argb, int width, int height) {
            this.argb = argb;
            this.width = width;
            this.height = height;
        }
    }

    /** Hands a picture to a surface's consumer: an encoder, or a SurfaceTexture. */
    static void post(Surface surface, Picture picture) {
        if (surface == null || ShadowPanelEncoder.post(surface, picture)) {
            return;
        }
        SurfaceTexture texture = ((ShadowSurface) Shadow.extract(surface)).getSurfaceTexture();
        if (texture != null) {
            textures.put(texture, picture);
        }
    }

    /** Whether a screen capture (a virtual display that is not released) wants the screen. */
    static boolean capturing() {
        synchronized (displays) {
            for (VirtualDisplay display : displays) {
                if (display.getToken() != null && display.getSurface() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Draws the panel's screen (the app's windows, in their order, where they are) and shows it on
     * each virtual display; PanelHost calls this on the main thread, as the compositor would.
     */
    static void mirrorScreen(int width, int height) {
        List<Surface> targets = new ArrayList<>();
        synchronized (displays) {
            for (VirtualDisplay display : displays) {
                if (display.getToken() != null && display.getSurface() != null) {
                    targets.add(display.getSurface());
                }
            }
        }
        if (targets.isEmpty()) {
            return;
        }
        Bitmap screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(roots)) {
            if (root.isShown() && root.getWidth() > 0) {
                int[] at = new int[2];
                root.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                root.draw(canvas);
                canvas.restore();
            }
        }
        int[] argb = new int[width * height];
        screen.getPixels(argb, 0, width, 0, 0, width, height);
        for (Surface target : targets) {
            post(target, new Picture(argb, width, height));
        }
    }

    /** A SurfaceTexture's latch: the GL thread now holds the texture's last picture. */
    @Implements(SurfaceTexture.class)
    public static class ShadowPanelTexture extends ShadowSurfaceTexture {
        @RealObject private SurfaceTexture realTexture;

        @Implementation
        protected void updateTexImage() {
            latched.set(textures.get(realTexture));
        }
    }

    /** EGL: a window surface remembers its surface, and a swap posts what the thread drew. */
    @Implements(android.opengl.EGL14.class)
    public static class ShadowPanelEgl extends ShadowEGL14 {
        @Implementation
        protected static EGLSurface eglCreateWindowSurface(EGLDisplay dpy, EGLConfig config, Object win,
                                                           int[] attribList, int offset) {
            EGLSurface surface = ShadowEGL14.eglCreateWindowSurface(dpy, config, win, attribList, offset);
            if (win instanceof Surface) {
                windows.put(surface, (Surface) win);
            }
            return surface;
        }

        @Implementation
        protected static boolean eglDestroySurface(EGLDisplay dpy, EGLSurface surface) {
            windows.remove(surface);
            return true;
        }

        @Implementation
        protected static boolean eglSwapBuffers(EGLDisplay dpy, EGLSurface surface) {
            Picture picture = latched.get();
            Surface window = windows.get(surface);
            if (picture != null && window != null) {
                post(window, picture);
            }
            return true;
        }
    }

    /** A virtual display, which the compositor shows the panel's screen while it lives. */
    @Implements(VirtualDisplay.class)
    public static class ShadowPanelVirtualDisplay {
        @RealObject private VirtualDisplay realDisplay;

        @Implementation
        protected void __constructor__(DisplayManagerGlobal global, Display display, IVirtualDisplayCallback token,
                                       Surface surface) {
            Shadow.invokeConstructor(VirtualDisplay.class, realDisplay,
                    ClassParameter.from(DisplayManagerGlobal.class, global), ClassParameter.from(Display.class, display),
                    ClassParameter.from(IVirtualDisplayCallback.class, token), ClassParameter.from(Surface.class, surface));
            displays.add(realDisplay);
        }
    }

    /**
     * A SurfaceView's holder from the view's creation on, so that a holder kept early reaches the
     * surface PanelHost gives the laid-out view, and draws on it through its canvas.
     */
    @Implements(SurfaceView.class)
    public static class ShadowPanelSurfaceView extends ShadowSurfaceView {
        private final PanelSurfaceHolder holder = new PanelSurfaceHolder();

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }
    }

    /** A SurfaceView's holder: its surface (none until PanelHost gives one) and that surface's canvas. */
    static final class PanelSurfaceHolder extends ShadowSurfaceView.FakeSurfaceHolder {
        Surface surface;

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return surface == null ? null : surface.lockCanvas(dirty);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            surface.unlockCanvasAndPost(canvas);
        }
    }
}
