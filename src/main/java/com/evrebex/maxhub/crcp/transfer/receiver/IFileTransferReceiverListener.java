package com.evrebex.maxhub.crcp.transfer.receiver;

/**
 * Events of {@link FileTransferReceiver}; handed to the native side as it is.
 */
public interface IFileTransferReceiverListener {
}
