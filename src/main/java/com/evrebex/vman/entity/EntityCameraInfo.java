package com.evrebex.vman.entity;

/**
 * A camera the panel reports: its name and USB vendor and product ids.
 */
public class EntityCameraInfo {
    public String cameraName;
    public int vid;
    public int pid;
}
