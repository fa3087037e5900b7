package com.evrebex.vman.listener;

import android.view.MotionEvent;

/**
 * Receives the motion events VmInputManager posts.
 */
public interface MotionEventListener {
    void onMotionEvent(MotionEvent event);
}
