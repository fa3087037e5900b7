/*
 * Collects bytes written through okio's BufferedSink interface into one array, which toByteArray
 * hands back after a body has been written. The ByteString, String, byte-array and ByteBuffer
 * writes all go through appendBytes, which builds a new array holding the old contents followed by
 * the new slice. The Source, Buffer, numeric and emit methods throw IOException instead of storing
 * data, and buffer, outputStream and timeout return null. flush and close do nothing, so the
 * contents stay readable after close.
 */
package com.obvenia.udi.sdk.binderhttpd;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import okio.Source;
import okio.Timeout;

public class ByteArraySink implements BufferedSink {

    /**
     * Starts as an empty array, not null, so the first write merges with zero existing bytes. The
     * field is replaced on every write rather than grown in place.
     */
    private byte[] bytes = new byte[]{};

    @Override
    public Buffer buffer() {
        return null;
    }

    @Override
    public Buffer getBuffer() {
        return buffer();
    }

    @Override
    public OutputStream outputStream() {
        return null;
    }

    @Override
    public BufferedSink emit() throws IOException {
        throw new IOException("not support emit");
    }

    @Override
    public BufferedSink emitCompleteSegments() throws IOException {
        throw new IOException("not support emitCompleteSegments");
    }

    @Override
    public BufferedSink write(ByteString byteString) {
        return write(byteString.toByteArray());
    }

    @Override
    public BufferedSink write(ByteString byteString, int offset, int byteCount) {
        return write(byteString.toByteArray(), offset, byteCount);
    }

    @Override
    public BufferedSink writeString(String string, Charset charset) {
        return write(string.getBytes(charset));
    }

    @Override
    public BufferedSink writeUtf8(String string) {
        return write(string.getBytes());
    }

    @Override
    public BufferedSink write(byte[] data) {
        // Each call allocates a new array and copies every earlier byte plus the new ones; writing
        // 3 bytes and then 2 leaves a 5-byte array.
        bytes = appendBytes(data, 0, data.length);
        return this;
    }

    @Override
    public BufferedSink writeString(String string, int beginIndex, int endIndex, Charset charset) {
        return write(string.substring(beginIndex, endIndex).getBytes());
    }

    @Override
    public BufferedSink writeUtf8(String string, int beginIndex, int endIndex) {
        return write(string.substring(beginIndex, endIndex).getBytes());
    }

    @Override
    public BufferedSink write(byte[] data, int offset, int byteCount) {
        bytes = appendBytes(data, offset, byteCount);
        return this;
    }

    @Override
    public BufferedSink write(Source source, long byteCount) throws IOException {
        throw new IOException("not support write Source");
    }

    @Override
    public void write(Buffer buffer, long byteCount) throws IOException {
        throw new IOException("not support write source byteCount");
    }

    @Override
    public long writeAll(Source source) throws IOException {
        throw new IOException("not support writeAll");
    }

    @Override
    public BufferedSink writeByte(int b) throws IOException {
        throw new IOException("not support writeByte");
    }

    @Override
    public BufferedSink writeDecimalLong(long v) throws IOException {
        throw new IOException("not support writeDecimalLong");
    }

    @Override
    public BufferedSink writeHexadecimalUnsignedLong(long v) throws IOException {
        throw new IOException("not support writeHexadecimalUnsignedLong");
    }

    @Override
    public BufferedSink writeInt(int i) throws IOException {
        throw new IOException("not support writeInt");
    }

    @Override
    public BufferedSink writeIntLe(int i) throws IOException {
        throw new IOException("not support writeIntLe");
    }

    @Override
    public BufferedSink writeLong(long v) throws IOException {
        throw new IOException("not support writeLong");
    }

    @Override
    public BufferedSink writeLongLe(long v) throws IOException {
        throw new IOException("not support writeLongLe");
    }

    @Override
    public BufferedSink writeShort(int s) throws IOException {
        throw new IOException("not support writeShort");
    }

    @Override
    public BufferedSink writeShortLe(int s) throws IOException {
        throw new IOException("not support writeShortLe");
    }

    @Override
    public BufferedSink writeUtf8CodePoint(int codePoint) throws IOException {
        throw new IOException("not support writeUtf8CodePoint");
    }

    @Override
    public int write(ByteBuffer src) {
        // Drains the buffer from its position to its limit, advancing the position to the limit,
        // and reports how many bytes were taken.
        byte[] data = new byte[src.remaining()];
        src.get(data);
        write(data);
        return data.length;
    }

    /**
     * Returns a fresh array. For example, 4 held bytes with offset 1 and byteCount 2 give a 6-byte
     * array: the old 4 bytes, then data[1] and data[2]. If offset plus byteCount runs past data,
     * System.arraycopy throws IndexOutOfBoundsException.
     */
    private byte[] appendBytes(byte[] data, int offset, int byteCount) {
        if (bytes == null) {
            return data.clone();
        }
        if (data == null) {
           return bytes;
        }
        byte[] merged = new byte[bytes.length + byteCount];

        //前段数组
        System.arraycopy(bytes, 0, merged, 0, bytes.length);
        //后段
        System.arraycopy(data, offset, merged, bytes.length, byteCount);
        return merged;
    }

    @Override
    public void flush() {

    }

    @Override
    public Timeout timeout() {
        return null;
    }

    @Override
    public void close() {

    }

    /**
     * Returns the held array itself. Later writes swap in a new array instead of changing this
     * one, so an array already returned does not change.
     */
    public byte[] toByteArray() {
        return bytes;
    }

    @Override
    public boolean isOpen() {
        // Stays true after close, because close changes nothing.
        return true;
    }
}
