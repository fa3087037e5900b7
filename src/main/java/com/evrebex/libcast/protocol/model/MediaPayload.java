/*
 * Mutable holder for one frame's bytes together with its frame id and timestamp.
 */
package com.evrebex.libcast.protocol.model;

public class MediaPayload {
    public byte[] data;
    public long frameId;
    public long timestamp;
}
