/*
 * Integer codes for pixel layouts, numbered 0 through 16 with no gaps, kept as plain int constants
 * rather than an enum.
 */
package com.evrebex.maxhub.crcp.byod.server.camera;

public class PixelFormat {
    public static final int I444 = 0;
    public static final int I422 = 1;
    public static final int I420 = 2;
    public static final int YV24 = 3;
    public static final int YV16 = 4;
    public static final int YV12 = 5;
    public static final int NV24 = 6;
    public static final int NV16 = 7;
    public static final int NV12 = 8;
    public static final int NV42 = 9;
    public static final int NV61 = 10;
    public static final int NV21 = 11;
    public static final int AYUV = 12;
    public static final int YUYV = 13;
    public static final int RGB24 = 14;
    public static final int ARGB32 = 15;
    /**
     * UNKNOWN is the last code, 16, unlike DeviceInfo.UNKNOWN, which is 0xff.
     */
    public static final int UNKNOWN = 16;
}
