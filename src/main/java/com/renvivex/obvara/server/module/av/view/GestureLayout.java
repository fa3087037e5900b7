package com.renvivex.obvara.server.module.av.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * Touch layer over the pushed video: a double tap pauses or resumes, a horizontal swipe seeks
 * (across the width = 90 s), a vertical swipe changes the player volume (0..100 across the
 * height). The video window reports the result through GestureCallback.
 */
public class GestureLayout extends FrameLayout {

    public interface GestureCallback {
        void onDoubleTap();

        void onSeekEnd();

        void onVolumeChanged(int progress);

        void onVolumeGestureEnd();
    }

    private static final long SWIPE_SEEK_MILLIS = 90_000L;
    private static final int NONE = 0;
    private static final int SEEK = 1;
    private static final int VOLUME = 2;

    private final GestureDetector detector;
    private ExoPlayer player;
    private GestureCallback callback;
    private int mode = NONE;
    private long seekStartPosition;
    private int volumeStart;

    public GestureLayout(Context context) {
        this(context, null);
    }

    public GestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (callback != null) {
                    callback.onDoubleTap();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
                if (down == null || player == null || getWidth() == 0 || getHeight() == 0) {
                    return false;
                }
                float dx = move.getX() - down.getX();
                float dy = move.getY() - down.getY();
                if (mode == NONE) {
                    if (Math.abs(dx) > Math.abs(dy)) {
                        mode = SEEK;
                        seekStartPosition = player.getCurrentPosition();
                    } else {
                        mode = VOLUME;
                        volumeStart = Math.round(player.getVolume() * 100);
                    }
                }
                if (mode == SEEK) {
                    long target = seekStartPosition + (long) (dx / getWidth() * SWIPE_SEEK_MILLIS);
                    long duration = player.getDuration();
                    if (duration != C.TIME_UNSET) {
                        target = Math.min(target, duration);
                    }
                    player.seekTo(Math.max(0L, target));
                } else if (callback != null) {
                    int progress = volumeStart - Math.round(dy / getHeight() * 100);
                    callback.onVolumeChanged(Math.max(0, Math.min(100, progress)));
                }
                return true;
            }
        });
    }

    public void setExoPlayer(ExoPlayer player) {
        this.player = player;
    }

    public void setGestureListener(GestureCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (callback != null) {
                if (mode == SEEK) {
                    callback.onSeekEnd();
                } else if (mode == VOLUME) {
                    callback.onVolumeGestureEnd();
                }
            }
            mode = NONE;
        }
        return handled || super.onTouchEvent(event);
    }
}
