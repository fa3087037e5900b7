/*
 * Keeps one process-wide mark bar. showAt lazily builds a MarkBarView and its MarkBarPresenter as
 * a pair, and later calls reuse them. release dismisses the bar and drops both, so the next showAt
 * creates a new pair. The remaining methods forward to the view or the presenter and do nothing
 * while none exists. Mark-state changes from the presenter are republished through a LiveData for
 * observers.
 */
package com.renvivex.obvara.server.module.screen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.renvivex.vcommons.data.SystemPropertyUtils;
import mark.MarkPresenterProvider;
import display.markbar.MarkBarPresenter;
import log.Logger;

public class MarkBarViewManager implements MarkPresenterProvider.MarkBarStateListener {
    /**
     * Declared volatile so the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile MarkBarViewManager instance;
    private MarkBarView markBarView;
    private MarkBarPresenter presenter;
    private final MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>(false);

    private MarkBarViewManager() {}

    private void setForbidHistory(boolean forbid) {
        Logger.log("MarkBarViewManager", "forbidHistory:" + forbid);
        // Writes "1" when forbid is true and "0" otherwise.
        SystemPropertyUtils.setProperty("sys.motiontouch.all", Integer.toString(forbid ? 1 : 0));
    }

    public static MarkBarViewManager getInstance() {
        if (instance == null) {
            synchronized (com.renvivex.obvara.server.module.screen.view.MarkBarViewManager.class) {
                if (instance == null) {
                    instance = new MarkBarViewManager();
                }
            }
        }
        return instance;
    }

    public void showAt(Context context, int x, int y) {
        if (markBarView == null) {
            markBarView = new MarkBarView(context);
            presenter = new MarkBarPresenter(markBarView);
            markBarView.setPresenter(presenter);
            presenter.setMarkStateListener(this);
        }
        if (!markBarView.isShowing()) {
            markBarView.showAt(x, y);
        } else {
            Log.e("MarkBarViewManager", "MarkBarView is showing.");
        }
        // Runs on every showAt, even when the bar was already showing.
        setForbidHistory(false);
    }

    public boolean insertImage(Bitmap image) {
        // Returns false when no bar exists.
        return presenter != null && presenter.drawBitmap(image);
    }

    public void setModeAndColor(byte mode, int color) {
        if (presenter != null) {
            presenter.setMarkMode(mode, color);
        }
    }

    public boolean isShowing() {
        return markBarView != null && markBarView.isShowing();
    }

    public void setBarVisible(boolean visible) {
        if (presenter != null) {
            presenter.setMarkEnabled(visible);
        }
        setVisible(visible);
    }

    public void setVisible(boolean visible) {
        if (markBarView == null) return;
        if (visible) {
            markBarView.setVisibility(View.VISIBLE);
        } else {
            markBarView.setVisibility(View.GONE);
        }
    }

    public void insert() {
        if (presenter != null) {
            presenter.finishMarking();
        }
    }

    /**
     * presenter and markBarView are set and cleared together, so a non-null presenter implies a
     * view. Pen mode with the bar's colour is always sent first, and eraser mode follows only when
     * the bar is in eraser mode.
     */
    public void restoreState() {
        if (presenter != null) {
            presenter.setMarkState((byte) 0);
            byte currentMode = markBarView.getCurrentMode();
            int currentColor = markBarView.getCurrentColor();
            presenter.setMarkMode((byte) 0, currentColor);
            if (currentMode == 1) {
                presenter.setMarkMode(currentMode, 0);
            }
        }
    }

    /**
     * References are dropped even when the bar is not showing, so a later showAt always builds a
     * fresh view and presenter.
     */
    public void release() {
        if (markBarView != null && markBarView.isShowing()) {
            markBarView.dismiss();
        }
        markBarView = null;
        presenter = null;
    }

    @Override
    public void onMarkStateChanged(boolean visible) {
        // postValue lets the presenter call this from any thread. Observers receive the value on
        // the main thread, and several rapid posts may arrive as only the latest one.
        visibleLiveData.postValue(visible);
    }

    public void setPenColor(int color) {
        if (markBarView != null) {
            markBarView.selectPen(color);
        }
    }

    public void clearMarks() {
        if (presenter != null) {
            presenter.clearMarks();
        }
    }

    public void selectEraser() {
        if (markBarView != null) {
            markBarView.selectEraser();
        }
    }

    public MutableLiveData<Boolean> getVisibleState() {
        return visibleLiveData;
    }
}
