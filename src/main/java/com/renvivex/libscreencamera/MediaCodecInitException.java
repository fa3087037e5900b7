package com.renvivex.libscreencamera;

/**
 * Thrown when the screen recorder's video encoder (MediaCodec) cannot be set up; the recorder is
 * then not created.
 */
public class MediaCodecInitException extends Exception {
    public MediaCodecInitException() {
        super("video encoder could not be initialised");
    }
}
