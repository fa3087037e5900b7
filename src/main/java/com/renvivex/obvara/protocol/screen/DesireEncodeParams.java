/*
 * Carries requested encode settings: the width and height inherited from WindowSize, plus a
 * keep-sending flag and a frame rate. Equality and hashing cover all four fields.
 */
package com.renvivex.obvara.protocol.screen;

import com.renvivex.obvara.protocol.WindowSize;

import java.util.Objects;

public class DesireEncodeParams extends WindowSize {

    private boolean keepSending;
    /**
     * Held as a byte, so only rates up to 127 fit; callers must narrow the value before passing it
     * to the constructor or setter.
     */
    private byte desireFps;

    public DesireEncodeParams() {
    }

    public DesireEncodeParams(boolean keepSending, int width, int height, byte desireFps) {
        this.keepSending = keepSending;
        this.desireFps = desireFps;
        screenHeight = height;
        screenWidth = width;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // DesireEncodeParams even when all four values match; hashCode hashes the same four fields
        // to stay consistent with this.
        if (o == null || getClass() != o.getClass()) return false;
        DesireEncodeParams that = (DesireEncodeParams) o;
        return keepSending == that.keepSending && screenWidth == that.screenWidth &&
                screenHeight == that.screenHeight && desireFps == that.desireFps;
    }

    public byte getDesireFps() {
        return desireFps;
    }

    @Override
    public int hashCode() {
        return Objects.hash(keepSending, screenWidth, screenHeight, desireFps);
    }

    public boolean isKeepSending() {
        return keepSending;
    }

    public void setDesireFps(byte desireFps) {
        this.desireFps = desireFps;
    }

    public void setKeepSending(boolean keepSending) {
        this.keepSending = keepSending;
    }
}
