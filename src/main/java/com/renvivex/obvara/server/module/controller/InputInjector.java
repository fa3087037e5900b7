package com.renvivex.obvara.server.module.controller;

/**
 * Pointer and key input injected on the panel for a remote user (UInputHelper). x and y are
 * fractions of the screen; user is the device that asks, refused while another one holds
 * control. The boolean results tell whether the event went out.
 */
public interface InputInjector {
    boolean sendKey(int keyCode, boolean cleanModifier, boolean holdModifier, String user);

    boolean sendKeyWithMeta(int keyCode, int metaCode, int modifier, String user);

    boolean clickCenter(String user);

    boolean clickAt(double x, double y, String user);

    void destroy();

    boolean doubleClickAt(double x, double y, String user);

    void doubleTapLeft(String user);

    void tapLeft(String user);

    boolean pointDown(double x, double y, String user);

    void backUp(String user);

    boolean pointDownCenter(String user);

    boolean moveOrDrag(int actionShape, double x, double y, String user);

    boolean moveTo(int actionShape, double x, double y, String user);

    boolean scrollAt(int actionShape, double x, double y, double hscroll, double vscroll, String user);

    boolean pointUp(double x, double y, String user);

    void backPress(String user);

    void backDown(String user);
}
