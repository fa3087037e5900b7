package com.renvivex.obvara.protocol.file;

import com.renvivex.obvara.protocol.Message;

/**
 * A file offered between panel and sender; fileName is Base64.
 */
public class FileTransferMessage extends Message {
    private int state;
    private String fileName;
    private int clientPort;
    private int serverPort;
    private long fileSize;
    private String mimeType;
    private String fileMd5;
    private String modelName;
    private int source;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getClientPort() {
        return clientPort;
    }

    public void setClientPort(int clientPort) {
        this.clientPort = clientPort;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return super.toString() + " FileTransferMessage{" + "state=" + state
                + ", fileName=" + fileName + ", clientPort=" + clientPort
                + ", serverPort=" + serverPort + ", fileSize=" + fileSize + ", mimeType=" + mimeType
                + ", fileMd5=" + fileMd5 + ", modelName=" + modelName + ", source=" + source + "}";
    }
}
