/*
 * Holds request details (url and endpoint strings, a version byte, port, timeout, error code,
 * sequence and attempt counts and a retry flag) to pass with an action. Setters store values as
 * given and no field affects another, so setting retry does not change attempts.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

/**
 * Action carrying request data: texts, a version byte, numeric values and a retry flag.
 */
public class RequestAction extends BaseAction {

    private String url;
    private String endpoint;
    /**
     * Signed byte: (byte) 255 reads back as -1.
     */
    private byte version;

    /**
     * port is an int with no range check, so values outside 0..65535 are kept as given.
     */
    private int port;
    private int timeout;
    private int errorCode;
    private int sequence;
    private int attempts;
    private boolean retry;

    /**
     * Both constructors take an identifier argument.
     */
    public RequestAction(String action, String name) {
        super(action, name);
    }

    public RequestAction(String action, String name, Message msg) {
        super(action, name, msg);
    }

    public byte getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getPort() {
        return port;
    }

    public int getAttempts() {
        return attempts;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public boolean getRetry() {
        return retry;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Only stores the flag; it does not reset or increment attempts.
     */
    public void setRetry(boolean enable) {
        this.retry = enable;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
