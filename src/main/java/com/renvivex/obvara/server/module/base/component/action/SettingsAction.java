/*
 * Holds loop, repeat, silent and enabled flags plus offset, timeout and retry counts, each stored
 * as given through its setter.
 */
package com.renvivex.obvara.server.module.base.component.action;

/**
 * Action carrying a set of setting values; enabled by default with a zero offset.
 */
public class SettingsAction extends BaseAction {

    private boolean loop;
    /**
     * Starts true, unlike the other flags, so a receiver sees the setting enabled unless
     * setEnabled(false) was called.
     */
    private boolean enabled = true;
    /**
     * The explicit 0 matches the Java default; negative offsets are stored without checks.
     */
    private int offset = 0;
    private boolean silent;
    /**
     * timeout and retries are plain ints; 0 is what a receiver reads when they were never set, and
     * nothing rejects negatives.
     */
    private int timeout;
    private int quality;
    private boolean repeat;
    private int retries;

    /**
     * Neither constructor takes a Message; one can still be attached through setMessage on the
     * base.
     */
    public SettingsAction(String action) {
        super(action);
    }

    public SettingsAction(String action, String name) {
        super(action, name);
    }

    public int getTimeout() {
        return timeout;
    }

    public int getOffset() {
        return offset;
    }

    public int getRetries() {
        return retries;
    }

    public boolean getSilent() {
        return silent;
    }

    public boolean getLoop() {
        return loop;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getRepeat() {
        return repeat;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setQuality(int maxQuality) {
        this.quality = maxQuality;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }
}
