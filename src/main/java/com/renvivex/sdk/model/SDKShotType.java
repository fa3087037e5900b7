package com.renvivex.sdk.model;

/**
 * Which layers a screenshot holds; ScreenControlManager matches a capture type against these
 * ordinals (0 video only, 1 video and OSD, 2 OSD only).
 */
public enum SDKShotType {
    VIDEO_ONLY,
    VIDEO_AND_OSD,
    OSD_ONLY
}
