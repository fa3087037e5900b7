package com.evrebex.vman.entity;

/**
 * Header of one metadata packet sent to the HDMI output.
 */
public class EunmAvCtrlHdmiout {
    public int streamType;
    public int TotalLen;
    public int ThisLen;
    public int TotalPack;
    public int ThisPack;
    public int Rotation;
    public int Width;
    public int Height;
}
