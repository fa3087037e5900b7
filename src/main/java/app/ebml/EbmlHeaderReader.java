package app.ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Uses peeks only to check for a well-formed EBML header within the first 1024 bytes. position
 * counts the bytes peeked so far.
 */
final class EbmlHeaderReader {

	private final ParsableByteArray scratch;

	private int position;

	public EbmlHeaderReader() {
		scratch = new ParsableByteArray(8);
	}

	/**
	 * Peeks an EBML variable length integer from the input and advances {@link #position}
	 * by the number of bytes peeked.
	 *
	 * @return The value with its length marker bit removed, or {@link Long#MIN_VALUE} if the
	 * first byte is zero.
	 * @throws IOException If peeking from the input fails.
	 */
	private long readVarint(ExtractorInput input) throws IOException {
		input.peekFully(scratch.getData(), 0, 1);
		int firstByte = scratch.getData()[0] & 0xFF;
		if (firstByte == 0) {
			return Long.MIN_VALUE;
		}
		// get the number of leading zeroes - i.e. where the marker bit is - by shifting right
		int mask = 0x80;
		int bytesNeeded = 0;
		// This loop ends because firstByte is non-zero. For example, 0x42 0x86 gives mask 0x40 and
		// one extra byte, so the value is 0x0286 = 646.
		while ((firstByte & mask) == 0) {
			bytesNeeded++;
			mask >>= 1;
		}
		// mask off the count marker bit to get the parsed value
		firstByte = firstByte & ~mask;

		// read the rest of the bytes required
		input.peekFully(scratch.getData(), 1, bytesNeeded);
		for (int i = 0; i < bytesNeeded; i++) {
			firstByte = (firstByte << 8) + (scratch.getData()[i + 1] & 0xFF);
		}

		position += bytesNeeded + 1;
		return firstByte;
	}

	public boolean readEbmlHeader(ExtractorInput input) throws IOException {
		long length = input.getLength();
		// search at most the first 1024 bytes for the header
		long inputLength = length != -1 && length <= 1024L ? length :
				1024L;
		// The int cast is exact because inputLength is never above 1024.
		int inputLengthInt = (int) inputLength;

		// try to read the EBML_ID as an int, then hack the value to be a long.
		input.peekFully(scratch.getData(),0, 4);
		// Slides a four-byte window one byte at a time until it matches the header ID.
		long varint = scratch.readUnsignedInt();
		position = 4;
		// 440786851 is the EBML header element ID
		while (varint != 440786851L) {
			if (++position == inputLengthInt) {
				return false;
			}
			input.peekFully(scratch.getData(), 0, 1);
			varint = varint << 8;
			varint &= ~0xFF;
			varint |= scratch.getData()[0] & 0xFF;
		}

		long headerSize = readVarint(input);
		long headerStart = position;
		// Rejects a size whose first byte is zero, and a header that would reach the end of an
		// input of known length.
		if (headerSize == Long.MIN_VALUE || length != -1 && headerStart + headerSize >= length) {
			return false;
		}

		while (position < headerStart + headerSize) {
			long id = readVarint(input);
			if (id == Long.MIN_VALUE) {
				return false;
			}
			long childSize = readVarint(input);
			// Also rejects the Long.MIN_VALUE returned for a zero first byte.
			if (childSize < 0 || childSize > Integer.MAX_VALUE) {
				return false;
			}
			if (childSize != 0) {
				int intChildSize = (int) childSize;
				// Child content is skipped without being read.
				input.advancePeekPosition(intChildSize);
				position += intChildSize;
			}
		}
		// An overshoot past the declared header size means the children were malformed.
		return position == headerStart + headerSize;
	}

}
