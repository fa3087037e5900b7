package com.renvivex.obvara.server.module.av.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * Touch layer over the pushed video: a double tap pauses or resumes, a horizontal swipe seeks
 * (across the width = 90 s), a vertical swipe changes the player volume (0..100 across the
 * height). The video window reports the result through GestureCallback. A notice in the middle
 * shows the volume (percent) or the play state (a play or pause sign) for a moment.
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
    private static final long NOTICE_MILLIS = 1500L;

    private final GestureDetector detector;
    private ExoPlayer player;
    private GestureCallback callback;
    private int mode = NONE;
    private long seekStartPosition;
    private int volumeStart;
    /** The window's volume, 0..100, as the video window last set or the swipe changed it. */
    private int volume = 100;
    private final TextView noticeView;
    private final Runnable hideNotice = this::hideNotices;

    public GestureLayout(Context context) {
        this(context, null);
    }

    public GestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        noticeView = new TextView(context);
        noticeView.setTextColor(Color.WHITE);
        noticeView.setBackgroundColor(0x99000000);
        noticeView.setTextSize(24);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        noticeView.setPadding(pad, pad / 2, pad, pad / 2);
        noticeView.setVisibility(GONE);
        addView(noticeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
                    volume = Math.max(0, Math.min(100, progress));
                    callback.onVolumeChanged(volume);
                    showVolumeNotice();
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

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
    }

    public int getVolume() {
        return volume;
    }

    public void showVolumeNotice() {
        showNotice(volume + "%");
    }

    /** Called before a play/pause command runs: shows the state it leaves the player in. */
    public void showStateNotice() {
        post(() -> {
            if (player != null) {
                showNotice(player.getPlayWhenReady() ? "\u25B6" : "\u275A\u275A");
            }
        });
    }

    /** Shows the pause sign again while the player stays paused. */
    public void showPauseNotice() {
        if (player != null && !player.getPlayWhenReady()) {
            removeCallbacks(hideNotice);
            noticeView.setText("\u275A\u275A");
            noticeView.setVisibility(VISIBLE);
        }
    }

    public void hideNotices() {
        removeCallbacks(hideNotice);
        noticeView.setVisibility(GONE);
    }

    private void showNotice(String text) {
        noticeView.setText(text);
        noticeView.setVisibility(VISIBLE);
        noticeView.bringToFront();
        removeCallbacks(hideNotice);
        postDelayed(hideNotice, NOTICE_MILLIS);
    }

    /** Touches the window's root layout hands on (this layer may lie under other views). */
    public boolean handleTouch(MotionEvent event) {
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
        return handled;
    }
}
