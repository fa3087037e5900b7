/*
 * Runs a GL loop that takes frames from a SurfaceTexture and draws each one, rotated and
 * optionally flipped, into every registered target surface or offscreen session. onStart creates
 * the renderer, texture and SurfaceTexture and queues frameRunnable, which sleeps for the frame
 * interval, latches the newest image, draws enabled targets and sends itself again under request
 * code 291, which handleMessage runs. Targets are added and removed through queued events rather
 * than directly from the caller. onStop frees GL objects and the helper HandlerThread; release
 * additionally removes all targets and pending requests.
 */
package com.renvivex.libscreencamera.base;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import draw.DrawInfo;
import app.dispatch.Channel2;
import app.dispatch.ChannelBase;
import app.dispatch.GlThread;
import app.dispatch.GlUtils;
import app.dispatch.TextureRenderer;
import com.renvivex.libscreencamera.utils.LogDispatcher;

// Request code 291 posts a frame runnable; -1 is removed on release.
public class SurfaceDrawer extends GlThread {
    private static final String LOG_TAG = "com.renvivex.libscreencamera." + SurfaceDrawer.class.getSimpleName();
    /**
     * Milliseconds slept between frames: 1000 / fps minus 3, so 30 fps gives 33 - 3 = 30.
     */
    private long frameIntervalMs;
    /**
     * One-shot longer delay for the next frame, written under dropLock from any thread and reset
     * to 0 by frameRunnable when read.
     */
    private long dropFrameMs = 0;
    private final Object dropLock = new Object();
    private int width;
    private int height;
    private Handler drawHandler;
    private int textureId;
    private SurfaceTexture surfaceTexture;
    private TaskListener taskListener;
    private HandlerThread drawThread;
    private TextureRenderer renderer;
    /**
     * Frame transform read from surfaceTexture each frame; rotatedMatrix is a per-target working
     * copy so one target's rotation does not carry into the next.
     */
    private final float[] transformMatrix = new float[16];
    private final float[] rotatedMatrix = new float[16];
    /**
     * Maps each target to its session; a DrawInfo appears at most once because doAddTarget skips
     * keys already present.
     */
    private HashMap<DrawInfo, Channel2.ChannelSession> eglSurfaces;

    public SurfaceDrawer(int videoWidth, int videoHeight, int fps) {
        super(GlUtils.getSupportedGlVersion(), null, 0);
        initialize(videoWidth, videoHeight, fps);
    }

    private Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            long finalDuration = frameIntervalMs;
            long pendingDrop;
            synchronized (dropLock) {
                pendingDrop = dropFrameMs;
                dropFrameMs = 0;
            }
            // With an interval of 30, a pending drop of 100 sleeps 100 once, while a drop of 10
            // still sleeps 30, since max keeps the interval as a floor.
            if (pendingDrop > 0) {
                finalDuration = Math.max(pendingDrop, frameIntervalMs);
            }
            try {
                // The sleep blocks whatever thread runs this runnable, so other work queued there
                // waits.
                Thread.sleep(finalDuration);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            //update last draw surface and matrix, then process rotation of matrix
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(transformMatrix);

            //then start to draw surface to all target surface
            for (DrawInfo drawInfo : eglSurfaces.keySet()) {
                DrawCallback callback = drawInfo.getDrawCallback();
                // Disabled targets keep their session but are not drawn; their callback gets
                // onSkip instead.
                if (drawInfo.isEnabled()) {
                    if (callback != null) {
                        callback.onBeforeDraw(drawInfo);
                    }
                    drawTarget(drawInfo);
                    if (callback != null) {
                        callback.onAfterDraw(drawInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onSkip();
                    }
                }
            }
            performDestroyEGLResources();

            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            GLES20.glFlush();
            // Sends itself again, so the loop keeps going until requests with code 291 are
            // removed.
            sendRequest(291, this);
        }
    };

    /**
     * Skips duplicates and surfaces that are already invalid; a DrawInfo without a surface gets a
     * session from getEgl().slice sized to its width and height instead of getEgl().lookup.
     * scheduleFrame then replaces any pending frame request, so the new target is drawn on the
     * next pass.
     */
    private void doAddTarget(DrawInfo drawInfo) {
        // try to add a target surface to draw surface
        if (null == eglSurfaces || eglSurfaces.containsKey(drawInfo)) {
            return;
        }
        Surface targetSurface = drawInfo.getSurface();
        if (targetSurface != null && !targetSurface.isValid()) {
            LogDispatcher.log(LOG_TAG, "doAddSurface surface invalid!");
            return;
        }

        performDestroyEGLResources();

        //Channel session, Surface use context to draw
        Channel2.ChannelSession session;
        if (targetSurface != null) {
            session = getEgl().lookup(targetSurface);
        } else {
            session = getEgl().slice(drawInfo.getWidth(), drawInfo.getHeight());
        }

        eglSurfaces.put(drawInfo, session);
        scheduleFrame();
    }

    /**
     * A rotation outside 0, 90, 180 and 270 (such as 45) leaves the target undrawn, though its
     * before and after callbacks still run. Each target gets its own clear, draw and swap on its
     * own session.
     */
    private void drawTarget(DrawInfo info) {
        int rotation = info.getRotation();
        if (!isValidRotation(rotation)) return;
        ChannelBase channel = eglSurfaces.get(info);
        channel.makeCurrent();
        if (renderer.isGles3) {
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        } else {
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
        // set rotation
        System.arraycopy(transformMatrix, 0, rotatedMatrix, 0, transformMatrix.length);
        // Copying first leaves transformMatrix intact for the next target; the rotation is applied
        // about the -z axis.
        Matrix.rotateM(rotatedMatrix, 0, rotation, 0.0f, 0.0f, -1.0f);


        // set to flip
        if (info.isFlip()) {
            // The flip scales the renderer's shared MVP matrix by -1 in y; repeating the same
            // scale after drawing cancels it, so later targets start unflipped.
            Matrix.scaleM(renderer.getMvpMatrix(), 0, 1.0f, -1.0f, 1.0f);
        }

        // whether if need to move
        applyRotation(rotation);

        renderer.draw(textureId, rotatedMatrix, 0);
        channel.swap();
        // whether need to reset flip
        if (info.isFlip()) {
            Matrix.scaleM(renderer.getMvpMatrix(), 0, 1.0f, -1.0f, 1.0f);
        }
    }

    private void initialize(int videoWidth, int videoHeight, int fps) {
        LogDispatcher.log(LOG_TAG, "initSurfaceDrawTask:" + videoWidth
                + " height:" + videoHeight + " desiredFps:" + fps);
        eglSurfaces = new HashMap<>();
        this.width = videoWidth;
        this.height = videoHeight;
        frameIntervalMs = (long) (1000.0f / fps) - 3L;
    }

    private boolean isValidRotation(int rotation) {
        return rotation == 0 || 90 == rotation
                || 180 == rotation || 270 == rotation;
    }

    private void attachTargetOnThread(DrawInfo drawInfo) {
        doAddTarget(drawInfo);
    }

    private void attachTargetOnThreadSync(DrawInfo drawInfo) {
        doAddTarget(drawInfo);
    }

    /**
     * Releases each target's session and also its Surface, so adding a target hands ownership of
     * that Surface to the drawer.
     */
    private void releaseAllTargets() {
        if (eglSurfaces == null || eglSurfaces.size() == 0) {
            return;
        }
        Set<Map.Entry<DrawInfo, Channel2.ChannelSession>> entrySets = eglSurfaces.entrySet();
        for (Map.Entry<DrawInfo, Channel2.ChannelSession> entry : entrySets) {
            DrawInfo key = entry.getKey();
            Channel2.ChannelSession value = entry.getValue();
            if (value != null) {
                value.release();
            }
            Surface surface = key.getSurface();
            if (surface != null) {
                surface.release();
            }
        }
        eglSurfaces.clear();
    }

    /**
     * Same teardown for a single target; a DrawInfo that was never added is ignored.
     */
    private void releaseTarget(DrawInfo drawInfo) {
        if (eglSurfaces == null || eglSurfaces.size() == 0) {
            return;
        }
        if (eglSurfaces.containsKey(drawInfo)) {
            ChannelBase channel = eglSurfaces.get(drawInfo);
            if (channel != null) {
                channel.release();
            }
            Surface surface = drawInfo.getSurface();
            if (surface != null) {
                surface.release();
            }
            eglSurfaces.remove(drawInfo);
        }
    }

    /**
     * Runs task through queueEvent and blocks the caller until it finishes or 1000 ms pass; after
     * a timeout the caller returns while the task may still run later. Checking pending under the
     * lock before waiting covers a task that finished first, so its notify is not missed.
     */
    private void runAndWait(Runnable task) {
        final Object lock = new Object();
        final AtomicBoolean pending = new AtomicBoolean(true);
        queueEvent(new Runnable() {
            @Override
            public void run() {
                task.run();
                synchronized (lock) {
                    pending.set(false);
                    lock.notifyAll();
                }
            }
        });
        synchronized (lock) {
            try {
                if (pending.get()) {
                    lock.wait(1000);
                }
            } catch (InterruptedException error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Nulls renderer, surfaceTexture and frameRunnable, so getSurfaceTexture returns null
     * afterwards.
     */
    private void releaseGlResources() {
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null, null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
        frameRunnable = null;
    }

    /**
     * Shifts coordinates so the rotated result stays in the 0..1 range: for 90, (1,0) shifts to
     * (0,0) and (0,1) to (-1,1), which the rotation then maps to (0,0) and (1,1). Rotation 0 needs
     * no shift.
     */
    private void applyRotation(int rotation) {
        switch (rotation) {
            case 90:
                Matrix.translateM(rotatedMatrix, 0, -1.0f, 0.0f, 0.0f);
                break;
            case 180:
                Matrix.translateM(rotatedMatrix, 0, -1.0f, -1.0f, 0.0f);
                break;
            case 270:
                Matrix.translateM(rotatedMatrix, 0, 0f, -1.0f, 0.0f);
                break;
        }
    }


    public void addTarget(DrawInfo drawInfo) {
        queueEvent(() -> {
            attachTargetOnThread(drawInfo);
        });
    }

    /**
     * Null is ignored; otherwise returns once the target is added or after at most 1000 ms.
     */
    public void addTargetAndWait(DrawInfo info) {
        if (info == null) return;
        runAndWait(() -> {
            attachTargetOnThreadSync(info);
        });
    }

    /**
     * Affects only the sleep before the next frame.
     */
    public void setDropFrameMs(int dropFrameMs) {
        LogDispatcher.log(LOG_TAG, "dropFrameMs:" + dropFrameMs);
        synchronized (dropLock) {
            this.dropFrameMs = dropFrameMs;
        }
    }

    public Handler getDrawHandler() {
        return drawHandler;
    }

    public int getHeight() {
        return height;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Sessions and surfaces are released in the queued event, not on the caller's thread.
     */
    public void removeAllTargets() {
        queueEvent(() -> releaseAllTargets());
    }

    public void removeTarget(DrawInfo removeInfo) {
        queueEvent(() -> releaseTarget(removeInfo));
    }

    /**
     * Removing first means repeated calls replace the pending frame request instead of stacking
     * extra ones.
     */
    public void scheduleFrame() {
        removeRequest(291);
        sendRequest(291, frameRunnable);
    }

    /**
     * Needs onStart to have run, since it uses surfaceTexture; the caller waits up to 1000 ms for
     * the change.
     */
    public void setSurfaceSize(int width, int height) {
        runAndWait(new Runnable() {
            @Override
            public void run() {
                SurfaceDrawer.this.width = width;
                SurfaceDrawer.this.height = height;
                surfaceTexture.setDefaultBufferSize(SurfaceDrawer.this.width, SurfaceDrawer.this.height);
            }
        });
    }

    public void setTaskListener(TaskListener listener) {
        this.taskListener = listener;
    }

    /**
     * A message containing "createWindowSurface failed" reports code 15 and keeps running; any
     * other error reports code 8, runs onStop and returns true.
     */
    @Override
    protected boolean handleError(Exception error) {
        boolean needStop = true;
        int errorCode = 8;
        String message = error.getMessage();
        if (message != null && message.contains("createWindowSurface failed")) {
            errorCode = 15;
            needStop = false;
        } else {
            errorCode = 8;
            needStop = true;
        }
        if (taskListener != null) {
            taskListener.onTaskError(errorCode, "drawer task error: " + error);
        }
        if (needStop) {
            onStop();
        }
        return needStop;
    }

    /**
     * The SurfaceTexture wraps the renderer's texture and is sized to width × height. drawThread
     * and drawHandler are created here, but the frame loop runs through queueEvent and
     * sendRequest; drawHandler is used only by getDrawHandler and onStop.
     */
    @Override
    protected void onStart() {
        LogDispatcher.log(LOG_TAG, "draw task on start");

        // create thread to drawing
        drawThread = new HandlerThread(LOG_TAG);
        drawThread.start();
        drawHandler = new Handler(drawThread.getLooper());

        // Request a opengl context for current thread
        LogDispatcher.log(LOG_TAG, "es version: " + GlUtils.getSupportedGlVersion());
        renderer = TextureRenderer.create(isGles3(), true);
        int textureId = renderer.initTexture(GLES20.GL_TEXTURE0, GLES20.GL_LINEAR);
        this.textureId = textureId;
        surfaceTexture = new SurfaceTexture(textureId);
        // texture configration
        surfaceTexture.setDefaultBufferSize(width, height);
        // draw start
        if (taskListener != null) {
            taskListener.onTaskStart();
        }
        queueEvent(frameRunnable);
    }

    /**
     * Expects onStart to have run, since drawHandler and drawThread are dereferenced here.
     * taskListener is cleared after onTaskStop, so it gets that callback once.
     */
    @Override
    protected void onStop() {
        LogDispatcher.log(LOG_TAG, "draw task on stop");

        performDestroyEGLResources();

        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
        }
        releaseGlResources();

        if (taskListener != null) {
            taskListener.onTaskStop();
            taskListener = null;
        }
        if (renderer != null && renderer.isGles3) {
            GLES20.glFlush();
        } else {
            GLES20.glFlush();
        }
        drawHandler.removeMessages(291);
        drawThread.quit();
    }

    /**
     * Runs the Runnable carried by a 291 message; other types are ignored, and each call returns
     * null.
     */
    @Override
    protected Object handleMessage(int type, int arg1, int arg2, Object obj) {
        if (type == 291) {
            ((Runnable) obj).run();
        }
        return null;
    }

    /**
     * Drops pending requests -1 and 291, queues removal of all targets, then queues an event that
     * sets the interrupt flag on the thread running it and calls super.release. A later
     * Thread.sleep on that thread throws InterruptedException at once, which frameRunnable catches
     * and prints.
     */
    @Override
    public void release() {
        LogDispatcher.log(LOG_TAG, "releaseSelf:");
        removeRequest(-1);
        removeRequest(291);
        removeAllTargets();
        queueEvent(() -> {
            Thread.currentThread().interrupt();
            super.release();
        });
    }

    /**
     * onTaskError gets 15 for a window surface creation failure and 8 for any other error.
     */
    public interface TaskListener {
        void onTaskStart();

        void onTaskStop();

        void onTaskError(int code, String error);
    }

    /**
     * Called by frameRunnable for each target on each frame: onBeforeDraw and onAfterDraw around
     * an enabled target's draw, onSkip for a disabled one.
     */
    public interface DrawCallback {
        void onBeforeDraw(DrawInfo info);

        void onAfterDraw(DrawInfo info);

        void onSkip();
    }
}
