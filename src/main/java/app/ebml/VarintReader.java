package app.ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Reads EBML varints. state keeps the first byte and length, so after the rest fails to read, the
 * next call resumes without rereading that byte.
 */
final class VarintReader {

    private static final long[] LENGTH_MASKS = {0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L};

    private final byte[] scratch = new byte[8];
    // 0: the first byte is still to be read, 1: the length is known
    private int state;
    private int length;

    public VarintReader() {}

    public void reset() {
        state = 0;
        length = 0;
    }


    public int getLength() {
        return length;
    }

    public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws IOException {
        if (state == 0) {
            // Read the first byte to establish the length.
            if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
                // -1 is returned only when end of input is allowed and reached before the first
                // byte.
                return -1L;
            }
            length = getVarintLength(scratch[0] & 0xFF);
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }
        // -2 is returned for an over-long varint. The first byte has already been consumed.
        if (length > maximumAllowedLength) {
            state = 0;
            return -2L;
        }
        if (length != 1) {
            input.readFully(scratch, 1, length - 1);
        }
        state = 0;
        return parseVarintValue(scratch, length, removeLengthMask);
    }

    public static long parseVarintValue(byte[] varintBytes, int varintLength, boolean removeLengthMask) {
        long value = varintBytes[0] & 0xFFL;
        if (removeLengthMask) {
            // For example, bytes 0x40 0x02 with length 2 give 2 with the mask removed, or 0x4002 =
            // 16386 without it.
            value &= ~LENGTH_MASKS[varintLength - 1];
        }
        for (int i = 1; i < varintLength; i++) {
            value = value << 8 | varintBytes[i] & 0xFFL;
        }
        return value;
    }

    // Returns the total byte length of a varint from its first byte, or -1 if no marker bit is set.
    public static int getVarintLength(int firstByte) {
        // The highest set bit gives the length. For example, 0x1A matches 0x10 at index 3, so the
        // length is 4.
        for (int i = 0; i < LENGTH_MASKS.length; i++) {
            if ((LENGTH_MASKS[i] & firstByte) != 0L) {
                return i + 1;
            }
        }
        return -1;
    }

}
