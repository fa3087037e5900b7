/*
 * Lists the pen kinds, each with a lowercase string tag returned by getType.
 */
package com.evrebex.libmark.presenter;

public enum PenType {
    PENCIL("pencil"),
    HIGHLIGHT("highlight"),
    ERASER("eraser");

    String type;

    PenType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
