/*
 * Holds a flat bag of configuration values (strings, ints, booleans and one byte) that a sender
 * fills through setters and a receiver reads back through matching getters. There is no logic
 * between fields: setting host does not touch ip, and no value is range-checked or derived, so
 * each getter returns exactly what its setter last stored.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

/**
 * Action carrying a set of configuration values.
 */
public class ConfigAction extends BaseAction {

    /**
     * Every field keeps its Java default of 0, false or null until its setter runs, so a zero
     * ip or a null host may simply mean the value was never set.
     */
    private int mode;
    private boolean muted;
    private String title;
    /**
     * Held as a plain int, so any encoding of an address into it is up to the caller; nothing here
     * formats or parses it.
     */
    private int ip;
    private int height;
    private String path;
    private boolean autoStart;
    private int priority;
    private int bitrate;
    private String host;
    private int retries;
    private int frameRate;
    /**
     * networkType and retries are stored as given; zero or negative values are not rejected here.
     */
    private int networkType;
    /**
     * A Java byte is signed, so stored values lie in -128..127; a caller passing (byte) 200 reads
     * back -56.
     */
    private byte codec;
    private boolean secure;
    private boolean debug;

    /**
     * Name-only form: identifier and message stay null until setIdentifier or setMessage on the
     * base are called.
     */
    public ConfigAction(String action) {
        super(action);
    }

    public ConfigAction(String action, String name) {
        super(action, name);
    }

    /**
     * Full form, passing name and message straight to the base; the config fields still need their
     * own setters.
     */
    public ConfigAction(String action, String name, Message msg) {
        super(action, name, msg);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public byte getCodec() {
        return codec;
    }

    public String getTitle() {
        return title;
    }

    public int getRetries() {
        return retries;
    }

    public int getIp() {
        return ip;
    }

    public int getMode() {
        return mode;
    }

    public int getNetworkType() {
        return networkType;
    }

    public String getPath() {
        return path;
    }

    public int getHeight() {
        return height;
    }

    public int getPriority() {
        return priority;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getHost() {
        return host;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public boolean getMuted() {
        return muted;
    }

    public boolean getSecure() {
        return secure;
    }

    public boolean getAutoStart() {
        return autoStart;
    }

    public boolean getDebug() {
        return debug;
    }

    public void setCodec(byte codec) {
        this.codec = codec;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setIp(int ip) {
        this.ip = ip;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

}
