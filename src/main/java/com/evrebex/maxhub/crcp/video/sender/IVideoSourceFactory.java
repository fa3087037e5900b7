package com.evrebex.maxhub.crcp.video.sender;

/**
 * Supplies the video that {@link MirrorSender} sends; handed to the native side as it is.
 */
public interface IVideoSourceFactory {
}
