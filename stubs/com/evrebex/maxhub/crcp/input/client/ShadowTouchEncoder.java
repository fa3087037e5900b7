package com.evrebex.maxhub.crcp.input.client;

import com.evrebex.maxhub.crcp.CrcpStandIn;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Locale;

/**
 * Robolectric shadow of the CRCP engine's input encoder (natives of libcrcp_bundle.so): writes
 * each input event of the panel to the {@link CrcpStandIn} session's sender as a line, positions
 * as fractions of the shown screen.
 */
@Implements(TouchEncoder.class)
public class ShadowTouchEncoder {
    private CrcpStandIn.Session session;

    public void writeTo(CrcpStandIn.Session session) {
        this.session = session;
    }

    private void send(String event, float x, float y, int value) {
        if (session != null) {
            session.send(String.format(Locale.ROOT, "%s %.4f %.4f %d", event, x, y, value));
        }
    }

    private void send(String line) {
        if (session != null) {
            session.send(line);
        }
    }

    @Implementation
    protected void keyDown(int keyCode) {
        send("key-down " + keyCode);
    }

    @Implementation
    protected void keyUp(int keyCode) {
        send("key-up " + keyCode);
    }

    @Implementation
    protected void mouseMove(float x, float y) {
        send(String.format(Locale.ROOT, "mouse-move %.4f %.4f", x, y));
    }

    @Implementation
    protected void mouseClick(float x, float y, int button) {
        send("mouse-click", x, y, button);
    }

    @Implementation
    protected void wheelForward() {
        send("wheel forward");
    }

    @Implementation
    protected void wheelBackward() {
        send("wheel backward");
    }

    @Implementation
    protected void absPointDownMT(float x, float y, int pointerId) {
        send("touch-down", x, y, pointerId);
    }

    @Implementation
    protected void absPointMoveMT(float x, float y, int pointerId) {
        send("touch-move", x, y, pointerId);
    }

    @Implementation
    protected void absPointUpMT(float x, float y, int pointerId) {
        send("touch-up", x, y, pointerId);
    }
}
