package com.evrebex.maxhub.crcp.photo.sender;

/**
 * Events of {@link PhotoBrowseSender}; handed to the native side as it is.
 */
public interface PhotoBrowserSenderListener {
}
