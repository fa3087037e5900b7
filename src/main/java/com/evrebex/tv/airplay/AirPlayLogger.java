/*
 * Defines a logging sink that callers subclass, plus the level enum it uses. The package-private
 * overload turns raw UTF-8 bytes and a numeric level into the String and enum form the abstract
 * method takes.
 */
package com.evrebex.tv.airplay;

import java.nio.charset.StandardCharsets;

public abstract class AirPlayLogger {
    public abstract void print(String log, AirPlayLoggerLevel level);

    /**
     * Decodes the bytes as UTF-8 and maps the short through fromShort, then hands both to the
     * subclass's print.
     */
    void print(byte[] log, short level) {
        print(new String(log, StandardCharsets.UTF_8), AirPlayLoggerLevel.fromShort(level));
    }

    public enum AirPlayLoggerLevel {
        Off, Trace, Debug, Info, Warn, Error, Fatal;

        /**
         * Codes 0 to 6 follow the declaration order, so 4 gives Warn; anything outside, such as 9
         * or -1, falls back to Off.
         */
        public static AirPlayLoggerLevel fromShort(short level) {
            switch (level) {
                case 0:
                    return Off;
                case 1:
                    return Trace;
                case 2:
                    return Debug;
                case 3:
                    return Info;
                case 4:
                    return Warn;
                case 5:
                    return Error;
                case 6:
                    return Fatal;
                default:
                    return Off;
            }
        }
    }
}
