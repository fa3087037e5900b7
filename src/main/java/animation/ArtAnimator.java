package animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Turns the album art of the AirPlay audio window and the video window's audio-only artwork like a
 * record while the music plays: resume starts or continues the turn, pause holds it where it is.
 */
public class ArtAnimator {

    private static final long TURN_MILLIS = 20_000L;

    private final ObjectAnimator animator;

    public ArtAnimator(View artView) {
        animator = ObjectAnimator.ofFloat(artView, View.ROTATION, 0f, 360f);
        animator.setDuration(TURN_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
    }

    public void resume() {
        if (!animator.isStarted()) {
            animator.start();
        } else {
            animator.resume();
        }
    }

    public void pause() {
        animator.pause();
    }

    /** Stops the turn for good (the window closes). */
    public void release() {
        animator.cancel();
    }
}
