package com.evrebex.maxhub.crcp.transfer.sender;

/**
 * Events of {@link FileTransferSender}; handed to the native side as it is.
 */
public interface IFileTransferSenderListener {
}
