/*
 * Four margin values that use -1 as a sentinel for "no margin set". nullValue builds the all -1
 * instance through the private constructor, and isNull tests for that state.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKPanelMargin implements SDKParsable {
    public int top;
    public int left;
    public int bottom;
    public int right;

    /**
     * Arguments come in the order top, left, bottom, right and are stored as given. Passing -1 for
     * all four therefore also yields an instance where isNull is true.
     */
    public SDKPanelMargin(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    private SDKPanelMargin() {
        this.top = -1;
        this.left = -1;
        this.bottom = -1;
        this.right = -1;
    }

    /**
     * Returns a fresh instance on each call, so test for it with isNull rather than ==.
     */
    public static SDKPanelMargin nullValue() {
        return new SDKPanelMargin();
    }

    /**
     * True only when all four values are -1. A margin such as (-1, 0, -1, -1) counts as a real
     * margin.
     */
    public boolean isNull() {
        return this.top == -1 && this.left == -1 && this.bottom == -1 && this.right == -1;
    }

    @Override
    public String toString() {
        return "[PanelMargin] top: " + top + " left: " + left + " bottom: " + bottom + " right: " + right;
    }
}
