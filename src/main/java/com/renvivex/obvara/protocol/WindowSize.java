package com.renvivex.obvara.protocol;

/**
 * Screen size of a sender or of the panel; subclasses read the fields directly.
 */
public class WindowSize extends Message {
    protected int screenWidth;
    protected int screenHeight;

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    @Override
    public String toString() {
        return super.toString() + " WindowSize{screenWidth=" + screenWidth + ", screenHeight=" + screenHeight + "}";
    }
}
