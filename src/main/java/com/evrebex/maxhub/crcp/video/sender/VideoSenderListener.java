package com.evrebex.maxhub.crcp.video.sender;

/**
 * Events of {@link MirrorSender}; handed to the native side as it is.
 */
public interface VideoSenderListener {
}
