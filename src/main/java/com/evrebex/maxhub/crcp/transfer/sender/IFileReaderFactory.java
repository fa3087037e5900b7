package com.evrebex.maxhub.crcp.transfer.sender;

/**
 * Opens the files that {@link FileTransferSender} sends; handed to the native side as it is.
 */
public interface IFileReaderFactory {
}
