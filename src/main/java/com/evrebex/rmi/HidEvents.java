/*
 * Turns touch, keyboard and mouse actions into groups of Linux-input-style (type, code, value)
 * writes through an ISender, each group closed by SYN_REPORT. Touch coordinates are scaled from
 * the screen size given to the constructor into 0 to 0xFFFF. A set of active slots decides when
 * BTN_TOUCH goes down on the first finger and up on the last one. Writes in a group are chained
 * with &&, so a failed write skips the rest and the method returns false; the places that use &=
 * instead still attempt their later writes. open and close pass straight to the sender.
 */
package com.evrebex.rmi;

import androidx.annotation.Keep;

import java.util.HashSet;
import java.util.Set;

/**
 * HID related serializer, handles Keyboard, Mouse, Touch panel events.
 */
@Keep
public class HidEvents {
    /* Event types */
    private static final int EV_SYN = 0x00;
    private static final int EV_KEY = 0x01;
    private static final int EV_REL = 0x02;
    private static final int EV_ABS = 0x03;
    private static final int EV_MSC = 0x04;

    /* Synchronization events */
    private static final int SYN_REPORT = 0x00;

    /* Relative axes */
    private static final int REL_X = 0x00;
    private static final int REL_Y = 0x01;
    private static final int REL_WHEEL = 0x08;

    /* Absolute axes */
    private static final int ABS_X = 0x00;
    private static final int ABS_Y = 0x01;
    private static final int ABS_Z = 0x02;
    private static final int ABS_PRESSURE = 0x18;
    private static final int ABS_DISTANCE = 0x19;
    private static final int ABS_MISC = 0x28;
    private static final int ABS_MT_SLOT = 0x2f;
    private static final int ABS_MT_TOUCH_MAJOR = 0x30;
    private static final int ABS_MT_TOUCH_MINOR = 0x31;
    private static final int ABS_MT_WIDTH_MAJOR = 0x32;
    private static final int ABS_MT_WIDTH_MINOR = 0x33;
    private static final int ABS_MT_ORIENTATION = 0x34;
    private static final int ABS_MT_POSITION_X = 0x35;
    private static final int ABS_MT_POSITION_Y = 0x36;
    private static final int ABS_MT_TOOL_TYPE = 0x37;
    private static final int ABS_MT_BLOB_ID = 0x38;
    private static final int ABS_MT_TRACKING_ID = 0x39;
    private static final int ABS_MT_PRESSURE = 0x3a;
    private static final int ABS_MT_DISTANCE = 0x3b;
    private static final int ABS_MT_TOOL_X = 0x3c;
    private static final int ABS_MT_TOOL_Y = 0x3d;
    /**
     * Pressure used by the single-finger helpers.
     */
    private static final int MAX_PRESSURE = 0xff;

    /* Misc. */
    private static final int MSC_SERIAL = 0x00;
    private static final int MSC_PULSELED = 0x01;
    private static final int MSC_GESTURE = 0x02;
    private static final int MSC_RAW = 0x03;
    private static final int MSC_SCAN = 0x04;
    private static final int MSC_TIMESTAMP = 0x05;

    /* Buttons */
    private static final int BTN_MOUSE = 0x110;
    private static final int BTN_LEFT = 0x110;
    private static final int BTN_RIGHT = 0x111;
    private static final int BTN_MIDDLE = 0x112;
    private static final int BTN_SIDE = 0x113;
    private static final int BTN_EXTRA = 0x114;
    private static final int BTN_FORWARD = 0x115;
    private static final int BTN_BACK = 0x116;
    private static final int BTN_TASK = 0x117;
    private static final int BTN_TOUCH = 0x14a;

    /* State */
    private static final int DOWN = 0x1;
    private static final int UP = 0x0;

    /* Extended protocols */
    private static final int SCREEN_SIZE_PROTOCOL = 0xffff;

    /* Keys */
    private static final int KEY_LEFT = 105;
    private static final int KEY_RIGHT = 106;
    private static final int KEY_LEFTSHIFT = 42;
    private static final int KEY_LEFTALT = 56;

    /* Multi-touching */
    private int currentTrackId = 0;
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Slots currently down; as a set it counts a slot pressed twice only once.
     */
    private Set<Integer> fingers = new HashSet<>();

    /* The concrete implementation of message sender */
    private ISender sender;

    /**
     * The screen size is the range the caller's coordinates are given in, and it stays fixed for
     * the life of the object.
     */
    public HidEvents(ISender sender, int screenWidth, int screenHeight) {
        this.sender = sender;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /**
     * Touch panel: finger down.
     */
    public boolean absPointDown(int x, int y) {
        return absPointDownMT(x, y, /*slot*/0, MAX_PRESSURE, /*majorWidth*/1, /*minorWidth*/0,
                /*orientation*/0);
    }

    /**
     * Touch panel: finger down (multi-touch event).
     */
    public boolean absPointDownMT(int x, int y, int slot, int majorPressure,
                                  int majorWidth, int minorWidth, int orientation) {
        /* Touch event in remote protocol need to be scaled to the range [0, 0xFFFF]. */
        x = (int) ((float) x / screenWidth * SCREEN_SIZE_PROTOCOL);
        // y is scaled by height just as x is scaled by width above. For example, on a 1080-high
        // screen y = 540 gives 540 / 1080 * 65535 = 32767.5, which is cut to 32767.
        y = (int) ((float) y / screenHeight * SCREEN_SIZE_PROTOCOL);

        // Every finger down gets a new tracking id, even on a slot that is already down.
        if (++currentTrackId > SCREEN_SIZE_PROTOCOL) {
            currentTrackId = 1;
        }
        boolean ret = true;
        /* If it's the first finger, button should be pressed. */
        if (fingers.isEmpty()) {
            // If this write fails, the slot is still recorded below, but every later write is
            // skipped.
            ret = sender.write(EV_KEY, BTN_TOUCH, DOWN);
        }

        fingers.add(slot);
        // Selects the slot and gives it the tracking id first, then writes position, pressure,
        // contact size and orientation, and closes the frame.
        return ret &&
                sender.write(EV_ABS, ABS_MT_SLOT, slot) &&
                sender.write(EV_ABS, ABS_MT_TRACKING_ID, currentTrackId) &&
                sender.write(EV_ABS, ABS_MT_POSITION_X, x) &&
                sender.write(EV_ABS, ABS_MT_POSITION_Y, y) &&
                sender.write(EV_ABS, ABS_MT_PRESSURE, majorPressure) &&
                sender.write(EV_ABS, ABS_MT_TOUCH_MAJOR, majorWidth) &&
                sender.write(EV_ABS, ABS_MT_TOUCH_MINOR, minorWidth) &&
                sender.write(EV_ABS, ABS_MT_ORIENTATION, orientation) &&
                sender.write(EV_SYN, SYN_REPORT, 0);
    }

    /**
     * Touch panel: finger move.
     */
    public boolean absPointMove(int x, int y) {
        return absPointMoveMT(x, y, /*slot*/0, MAX_PRESSURE, /*majorWidth*/1, /*minorWidth*/0,
                /*orientation*/0, /*report*/true);
    }

    /**
     * Touch panel: finger move (multi-touch event).
     */
    public boolean absPointMoveMT(int x, int y, int slot, int majorPressure,
                                  int majorWidth, int minorWidth, int orientation, boolean report) {
        x = (int) ((float) x / screenWidth * SCREEN_SIZE_PROTOCOL);
        y = (int) ((float) y / screenHeight * SCREEN_SIZE_PROTOCOL);

        // A move keeps the slot's tracking id and resends position, pressure and shape, with no
        // BTN_TOUCH write.
        boolean ret = sender.write(EV_ABS, ABS_MT_SLOT, slot) &&
                sender.write(EV_ABS, ABS_MT_POSITION_X, x) &&
                sender.write(EV_ABS, ABS_MT_POSITION_Y, y) &&
                sender.write(EV_ABS, ABS_MT_PRESSURE, majorPressure) &&
                sender.write(EV_ABS, ABS_MT_TOUCH_MAJOR, majorWidth) &&
                sender.write(EV_ABS, ABS_MT_TOUCH_MINOR, minorWidth) &&
                sender.write(EV_ABS, ABS_MT_ORIENTATION, orientation);

        // With report false, the caller can update several slots and close them with one
        // SYN_REPORT later. With report true, the SYN is written even after an earlier failure,
        // since &= does not short-circuit.
        if (report) {
            ret &= sender.write(EV_SYN, SYN_REPORT, 0);
        }
        return ret;
    }

    /**
     * Touch panel: press a point.
     */
    public boolean absPointPress(int x, int y) {
        // Up is sent only if every write of the down succeeded.
        return absPointDown(x, y) && absPointUp();
    }

    /**
     * Touch panel: finger up.
     */
    public boolean absPointUp() {
        return absPointUpMT(0);
    }

    /**
     * Touch panel: finger up (multi-touch event).
     */
    public boolean absPointUpMT(int slot) {
        // The slot leaves the set before any write, so the set stays in step even when a write
        // fails.
        fingers.remove(slot);

        boolean ret = true;
        /* If no finger on screen after current operation, button should be released. */
        if (fingers.isEmpty()) {
            ret = sender.write(EV_KEY, BTN_TOUCH, UP);
        }
        // Pressure is zeroed, then tracking id -1 ends the contact in that slot.
        return ret &&
                sender.write(EV_ABS, ABS_MT_SLOT, slot) &&
                sender.write(EV_ABS, ABS_MT_PRESSURE, 0) &&
                sender.write(EV_ABS, ABS_MT_TRACKING_ID, -1) &&
                sender.write(EV_SYN, SYN_REPORT, 0);
    }

    public void close() {
        sender.close();
    }

    private boolean writeSyn(int type, int event, int value) {
        // Writes one event and closes it with SYN_REPORT, skipping the SYN if the event write
        // fails.
        return sender.write(type, event, value) && sender.write(EV_SYN, SYN_REPORT, 0);
    }

    /**
     * Keyboard: key down.
     */
    public boolean keyDown(int keyCode) {
        return writeSyn(EV_KEY, keyCode, DOWN);
    }

    /**
     * Keyboard: send a key sequence, currently including a simple/single key
     * press event (with modifier supported.)
     */
    public boolean keyPress(int keyCode, boolean withShift, boolean withAlt) {
        // Order is Shift down, Alt down, key down, key up, Alt up, Shift up, each with its own
        // SYN. For example, withShift alone writes code 42 down, the key down and up, then 42 up.
        boolean ret = true;

        if (withShift) {
            ret = keyDown(KEY_LEFTSHIFT);
        }

        // Alt goes down only if Shift, when requested, went down.
        if (withAlt && ret) {
            ret = keyDown(KEY_LEFTALT);
        }

        if (ret) {
            ret = keyDown(keyCode) && keyUp(keyCode);
        }

        // Releases use &=, so Alt and Shift are always released when requested, even after a
        // failed key write.
        if (withAlt) {
            ret &= keyUp(KEY_LEFTALT);
        }

        if (withShift) {
            ret &= keyUp(KEY_LEFTSHIFT);
        }
        return ret;
    }

    /**
     * Keyboard: key up.
     */
    public boolean keyUp(int keyCode) {
        return writeSyn(EV_KEY, keyCode, UP);
    }

    public void open() {
        sender.open();
    }

    /**
     * Mouse: relative pointing device set (move).
     */
    public boolean relPointSet(int xDelta, int yDelta) {
        // X and Y share one frame: only the Y write is followed by SYN_REPORT, and a failed X
        // write skips both.
        return sender.write(EV_REL, REL_X, xDelta) &&
                writeSyn(EV_REL, REL_Y, yDelta);
     }

    /**
     * Mouse: wheel backward
     */
    public boolean relWheelBackward() {
        // One wheel notch per call: -1 here and +1 in relWheelForward, each closed by its own SYN.
        return writeSyn(EV_REL, REL_WHEEL, -1);
    }

    /**
     * Mouse: wheel forward
     */
    public boolean relWheelForward() {
        return writeSyn(EV_REL, REL_WHEEL, 1);
    }
}
