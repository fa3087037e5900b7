package com.evrebex.vman.listener;

import android.view.KeyEvent;

/**
 * Receives the key events VmInputManager posts.
 */
public interface KeyEventListener {
    void onKeyEvent(KeyEvent event);
}
