package mark;

import android.content.Context;

import com.evrebex.libmark.presenter.MarkPresenter;

/**
 * What the mark bar (display.markbar.MarkBarPresenter) drives: it opens and closes the drawing
 * screen, reaches the drawing presenter while that screen is up, and is told through the callback
 * when the screen has gone so the bar can reset. DecoderFactory.createMarkPresenterProvider picks the variant
 * (markbar.DefaultMarkBarListener or markbar.PlatformMarkBarListener).
 */
public interface MarkPresenterProvider {

    /** Runs on the main thread after the drawing screen has been destroyed. */
    void setCallback(Runnable onMarkClosed);

    /** The drawing presenter, or null while no drawing screen is up. */
    MarkPresenter getPresenter();

    void show(Context context);

    void hide(Context context);

    /**
     * Told when mark mode starts (true) and ends (false); MarkBarPresenter calls it from
     * enableMarkMode / disableMarkMode. MarkBarViewManager turns it into its visible-state LiveData.
     */
    interface MarkBarStateListener {
        void onMarkStateChanged(boolean marking);
    }
}
