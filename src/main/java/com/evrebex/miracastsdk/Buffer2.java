/*
 * Holds a byte array together with an integer sequence number; toString reports the sequence and
 * the array length, counting a null array as zero.
 */
package com.evrebex.miracastsdk;

public class Buffer2 {
    private byte[] data;
    private int sequence;

    public byte[] getData() {
        return data;
    }

    public int getSequence() {
        return sequence;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setSequence(int seq) {
        sequence = seq;
    }

    @Override
    public String toString() {
        return "Buffer{" + "mSeq=" + sequence + ", mDataLength=" + (data != null ? data.length : 0) + '}';
    }
}
