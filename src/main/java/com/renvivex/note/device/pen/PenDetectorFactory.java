/*
 * Picks the touch-type detector for the current board and pen mode. Board flags from DeviceConfig
 * are tested first, in a fixed priority order, and each overrides the pen type. Only when no flag
 * matches does the pen type choose a detector: an area-based one when TouchUtils reports a known
 * board size, otherwise a size detector built from fixed thresholds.
 */
package com.renvivex.note.device.pen;

import app.device.DeviceConfig;
import app.device.TouchUtils;

import app.touch.AreaTouchDetector;
import app.touch.CoarsePressureDetector;
import app.touch.PrecisePressureDetector;
import app.touch.ScaledPressureDetector;
import app.touch.SizeDetector;
import app.touch.StylusDetector;
import app.touch.ToolTypeDetector;
import app.touch.TouchTypeDetector;

public abstract class PenDetectorFactory {
    /**
     * Shared instance returned for flag H, for DEFAULT and for any pen type that no branch
     * matches, so those callers all get the same object.
     */
    private static final TouchTypeDetector defaultDetector = new TouchTypeDetector();

    /**
     * Flag F swaps in a smaller value, and only the triple-pen size detector reads it.
     */
    private static float getFirstThreshold() {
        return !DeviceConfig.isBoardFlagF ? 0.004f : 0.0006714072f;
    }

    private static float getDoubleThreshold() {
        return 0.0017f;
    }

    private static float getTripleThreshold() {
        return !DeviceConfig.isBoardFlagF ? 0.0017f : 0.00021362957f;
    }

    public static TouchTypeDetector createDetector(PenType penType) {
        // Order matters: a board with several flags set gets the detector of the first flag tested
        // here.
        if (DeviceConfig.isBoardFlagH) {
            return defaultDetector;
        }

        if (DeviceConfig.isBoardFlagK) {
            return new ToolTypeDetector();
        }

        if (DeviceConfig.isBoardFlagE) {
            if (DeviceConfig.isBoardFlagO) {
                return new StylusDetector();
            }

            return new ScaledPressureDetector();
        }

        if (DeviceConfig.isBoardGroupA) {
            return new CoarsePressureDetector();
        }

        if (DeviceConfig.isBoardFlagG) {
            return new PrecisePressureDetector();
        }

        if (penType == PenType.DOUBLE_PEN) {
            if (TouchUtils.isBoardSizeKnown()) {
                return new AreaTouchDetector(2);
            }

            return new SizeDetector(getDoubleThreshold());
        }

        if (penType == PenType.TRIPLE_PEN) {
            if (TouchUtils.isBoardSizeKnown()) {
                return new AreaTouchDetector(3);
            }

            return new SizeDetector(getTripleThreshold(), getFirstThreshold());
        }

        return defaultDetector;
    }

    public enum PenType {
        /**
         * Default.
         */
        DEFAULT,

        /**
         * 双笔书写。
         */
        DOUBLE_PEN,

        /**
         * 三笔书写.
         */
        TRIPLE_PEN

    }
}
