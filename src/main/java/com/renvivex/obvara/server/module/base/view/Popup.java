/*
 * Contract for a sizable overlay that can be shown, dismissed and queried.
 */
package com.renvivex.obvara.server.module.base.view;

public interface Popup {

    void show();

    void setSize(int width, int height);

    void dismiss();

    boolean isShowing();
}
