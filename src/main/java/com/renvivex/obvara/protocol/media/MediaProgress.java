package com.renvivex.obvara.protocol.media;

import com.renvivex.obvara.protocol.Message;

/**
 * Seek to a fraction (0..1) of the pushed media.
 */
public class MediaProgress extends Message {
    private double progress;

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        return super.toString() + " MediaProgress{" + "progress=" + progress + "}";
    }
}
