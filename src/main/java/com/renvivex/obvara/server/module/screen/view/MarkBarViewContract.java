package com.renvivex.obvara.server.module.screen.view;

import android.content.Context;

/**
 * Implemented by MarkBarView, which is handed to MarkBarPresenter when the presenter is
 * constructed.
 */
public interface MarkBarViewContract {
    void closeBar();
    int getDefaultColor();
    Context getContext();
    void setShareButtonEnabled(boolean enabled);
    /** Back to the pen in the palette's first colour. */
    void resetMarkBar();
}
