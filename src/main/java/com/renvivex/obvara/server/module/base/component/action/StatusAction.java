/*
 * Reports a status as a label, level, total and progress values and a ready flag on top of the
 * base action.
 */
package com.renvivex.obvara.server.module.base.component.action;

import com.renvivex.obvara.protocol.Message;

/**
 * Action carrying a status: label, numeric values and a ready flag.
 */
public class StatusAction extends BaseAction {

    private String label;
    private int level;
    /**
     * progress and total are independent; nothing keeps progress at or below total, so a ratio
     * such as 30 of 120 (25%) must be computed and checked by the reader.
     */
    private int total;
    private int progress;

    /**
     * False until setReady(true) runs.
     */
    private boolean ready;

    public StatusAction(String action, String name) {
        super(action, name);
    }

    public StatusAction(String action, String name, Message msg) {
        super(action, name, msg);
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public int getTotal() {
        return total;
    }

    public int getProgress() {
        return progress;
    }

    public boolean getReady() {
        return ready;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
