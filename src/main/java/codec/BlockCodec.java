package codec;

import java.util.Arrays;

/**
 * Superclass for block based codecs that collect their output in the buffer of a {@link CodecState}.
 */
public abstract class BlockCodec {

    /**
     * Holds all state data for BlockCodec implementations.
     */
    static class CodecState {

        /**
         * Holds bytes from readPos up to pos, with 0 <= readPos <= pos <= buffer.length; null
         * until the first ensureCapacity call and set back to null by drain once every byte is
         * read.
         */
        byte[] buffer;

        /**
         * Position where we write data
         */
        int pos;

        /**
         * Position where BlockCodec can read to get more data. If position == readPos, then we are waiting to copy more data into the buffer.
         */
        int readPos;

        /**
         * Boolean flag to indicate EOF (end-of-file)
         */
        boolean eof;

        int currentLinePos;

        int modulus;

        long lbitWorkArea;

        int ibitWorkArea;

        /**
         * Constructs a new instance
         */
        CodecState() {
        }

        @Override
        public String toString() {
            // Arrays.toString prints every byte, so the text grows with the buffer (8192 entries
            // by default).
            return String.format(
                    "%s[buffer=%s, currentLinePos=%s, eof=%s, ibitWorkArea=%s, lbitWorkArea=%s, " + "modulus=%s, pos=%s, readPos=%s]",
                    this.getClass().getSimpleName(), Arrays.toString(this.buffer), this.currentLinePos, this.eof, this.ibitWorkArea, this.lbitWorkArea,
                    this.modulus, this.pos, this.readPos);
        }
    }

    /**
     * EOF
     *
     */
    static final int EOF = -1;

    /**
     * Length of an input block.
     */
    private final int inputBlockSize;

    /**
     * Chunk size, rounded down to a multiple of the output block size; 0 when chunking is disabled.
     */
    protected final int chunkSize;

    /**
     * Length of the separator for chunking.
     */
    private final int separatorSize;

    protected final byte padByte;

    protected final byte padDefault = '=';
    private final int outputBlockSize;

    /**
     * Creates a new instance of the BlockCodec superclass, using '=' as pad byte.
     *
     * @param inputBlockSize  input block size
     * @param outputBlockSize output block size value.
     * @param chunkSize       chunk size, 0 or less disables chunking.
     * @param separatorSize   length of the separator between chunks.
     */
    protected BlockCodec(final int inputBlockSize, final int outputBlockSize, final int chunkSize, final int separatorSize) {
        this(inputBlockSize, outputBlockSize, chunkSize, separatorSize, (byte) '=');
    }

    /**
     * Creates a new instance of the BlockCodec superclass.
     *
     * @param inputBlockSize  input block size
     * @param outputBlockSize output block size value.
     * @param chunkSize       chunk size, 0 or less disables chunking.
     * @param separatorSize   length of the separator between chunks.
     * @param padByte         pad byte
     */
    protected BlockCodec(final int inputBlockSize, final int outputBlockSize, final int chunkSize, final int separatorSize, final byte padByte) {
        this.inputBlockSize = inputBlockSize;
        this.outputBlockSize = outputBlockSize;
        // Chunking needs both a positive chunk size and a positive separator size; otherwise
        // chunkSize is 0.
        final boolean useChunking = chunkSize > 0 && separatorSize > 0;
        // Rounds down to whole output blocks, e.g. 75 with block size 4 gives 72; outputBlockSize
        // must be nonzero here.
        this.chunkSize = useChunking ? chunkSize / outputBlockSize * outputBlockSize : 0;
        this.separatorSize = separatorSize;
        this.padByte = padByte;
    }

    /**
     * Grows the buffer of the given state.
     *
     * <p>
     * If {@link CodecState#buffer} is null, then a new buffer is allocated with size {@link #getDefaultBufferSize()}.
     * Otherwise the buffer is replaced by one of twice its size that holds the old content.
     * </p>
     *
     * @param state    the {@link CodecState} used to manage the growing buffer.
     * @return the new {@link CodecState#buffer}
     */
    private byte[] growBuffer(final CodecState state) {
        // A fresh buffer also resets both positions, since drain drops the buffer only after
        // everything was read.
        if (state.buffer == null) {
            state.buffer = new byte[this.getDefaultBufferSize()];
            state.pos = 0;
            state.readPos = 0;
        } else {
            // Doubling keeps pos and readPos valid because the old bytes stay at the same offsets.
            final byte[] b = new byte[state.buffer.length * 2];
            System.arraycopy(state.buffer, 0, b, 0, state.buffer.length);
            state.buffer = b;
        }
        return state.buffer;
    }

    /**
     * Returns the amount of buffered data available for reading.
     *
     * @param state the {@link CodecState} used to manage the growing buffer.
     * @return The amount of buffered data available for reading.
     */
    int available(final CodecState state) {
        // Returns 0 once drain has released the buffer.
        return state.buffer != null ? state.pos - state.readPos : 0;
    }

    /**
     * Tests a given byte array to see if it contains any characters within the alphabet or PAD.
     *
     * @param arrayOctet byte array to test
     * @return {@code true} if any byte is a valid character in the alphabet or PAD; {@code false} otherwise
     */
    protected boolean containsSignificant(final byte[] arrayOctet) {
        // Null and empty arrays both give false.
        if (arrayOctet == null) {
            return false;
        }
        for (final byte element : arrayOctet) {
            if (padByte == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Processes inAvail bytes of the input, starting at inPos. Called once more with inAvail set to -1 to signal that EOF
     * has been reached.
     *
     * @param in       byte[] array of data to process.
     * @param inPos    Position in input buffer to start reading from.
     * @param inAvail  Number of bytes available in input.
     * @param state Used to hold the accumulator for streaming mode
     */
    abstract void processBlock(byte[] in, int inPos, int inAvail, CodecState state);

    /**
     * Processes all of the given data in one pass. Null or zero-length arrays are returned unchanged.
     *
     * @param pArray
     *                      the data to process
     * @return a byte[] containing the processed data
     */

    public byte[] process(final byte[] pArray) {
        // The same reference comes back, not a copy.
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        final CodecState context = new CodecState();
        processBlock(pArray, 0, pArray.length, context);
        // The second call, with EOF as inAvail, lets the subclass flush whatever partial block it
        // still holds.
        processBlock(pArray, 0, EOF, context); // Notify of EOF.
        // Everything is drained at once, so the output is exactly the buffered length; with
        // nothing buffered it is empty.
        final int bufferlength = context.pos - context.readPos;
        final byte[] output = new byte[bufferlength];
        drain(output, 0, bufferlength, context);
        return output;
    }


    /**
     * Ensure that the buffer has room for <code>size</code> bytes
     *
     * @param size     minimum spare space required
     * @param state the {@link CodecState} used to manage the growing buffer.
     * @return the buffer
     */
    protected byte[] ensureCapacity(final int size, final CodecState state) {
        final byte[] buffer = state.buffer;
        // Grows when fewer than size bytes remain after pos; a null buffer is always allocated.
        if (buffer == null || buffer.length < state.pos + size) {
            return growBuffer(state);
        }
        return buffer;
    }

    /**
     * Gets the default buffer size. Can be overridden.
     *
     * @return the default buffer size.
     */
    protected int getDefaultBufferSize() {
        return 8192;
    }

    /**
     * Calculates the amount of space needed to encode the supplied array.
     *
     * @param pArray byte[] array which will later be encoded
     * @return amount of space needed to encode the supplied array. Returns a long since a max-len array will require &gt; Integer.MAX_VALUE
     */
    public long getEncodedLength(final byte[] pArray) {
        // Calculate non-chunked size - rounded up to allow for padding
        // chunkSize is rounded down to a multiple of output block sizes
        long len = (long) ((pArray.length + inputBlockSize - 1) / inputBlockSize) * outputBlockSize;
        // Worked example: 10 bytes, input block 3, output block 4 give (12 / 3) * 4 = 16; with
        // chunkSize 76 and separator 2 one separator is added, 18 in total.
        if (chunkSize > 0) {
            // Round up to nearest multiple
            len += (len + chunkSize - 1) / chunkSize * separatorSize;
        }
        return len;
    }

    /**
     * Tests whether the given byte belongs to the alphabet.
     *
     * @param octet
     *                  the byte to test
     * @return {@code true} if the byte is in the alphabet
     */
    protected abstract boolean isInAlphabet(byte octet);

    /**
     * Copies up to length buffered bytes into the target buffer.
     *
     * @return the number of bytes copied, or {@link #EOF} if there is no buffer and EOF has been reached
     */
    int drain(final byte[] targetBuffer, final int offset, final int length, final CodecState context) {
        // With a buffer present the copied count is returned even if it is 0; EOF is reported only
        // after the buffer has been released.
        if (context.buffer != null) {
            final int len = Math.min(available(context), length);
            System.arraycopy(context.buffer, context.readPos, targetBuffer, offset, len);
            context.readPos += len;
            // Releasing the buffer lets the next ensureCapacity start over at position 0 instead
            // of growing.
            if (context.readPos >= context.pos) {
                context.buffer = null; // all data has been read
            }
            return len;
        }
        return context.eof ? EOF : 0;
    }
}
