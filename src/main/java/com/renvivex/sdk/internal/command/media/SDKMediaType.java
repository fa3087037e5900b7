package com.renvivex.sdk.internal.command.media;

/**
 * The media operation a CmdMedia asks for.
 */
public enum SDKMediaType {
    CHECK_MEDIA_DATA_CONFIGURATION,
    IS_OBTAINING_SCREEN_DATA,
    SAVE_SNAPSHOT_WITH_PATH
}
