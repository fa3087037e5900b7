/*
 * Serializes a message into a ByteBuf in one of two layouts: a key layout carrying one character,
 * or a touch layout carrying one 5-byte report per point. Touch coordinates are scaled to the
 * stream resolution. A message carrying data is only logged. Every header array is an instance
 * field patched in place just before it is written, so one writer must not serve two threads at
 * once. setResolution changes the scale for all later touch writes.
 */
package app.input;

import com.evrebex.miracastsdk.Resolution2;

import log.Logger;

import io.netty.buffer.ByteBuf;

class GenericMessageWriter implements UibcWriter {
    private final byte[] initPrefix = {0, 0};
    private final byte[] resetHeader = {0, 0, 5, 0, 0, 0, 0, 0};
    private int streamHeight;
    private int streamWidth;
    private final byte[] sizeHeader = {0, 14};
    private final byte[] typeHeader = {0, 0, 6, 1};
    private final byte[] zeroReport = {0, 0, 0, 0, 0};
    private final byte[] trailerHeader = {0, 0, 0, 12};

    public GenericMessageWriter() {
        Resolution2 defaultResolution = Resolution2.ResolutionFactory.createDefault();
        this.streamWidth = defaultResolution.getWidth();
        this.streamHeight = defaultResolution.getHeight();
        Logger.d("GenericMessageWriter", "GenericMessageWriter:" + this.streamWidth + " " + this.streamHeight);
    }

    /**
     * Fills the one shared report buffer with the pointer index, then x and y as big-endian 16-bit
     * values. Example: x = 0.25 at width 1920 gives 480 = 0x01E0, stored as 0x01 then 0xE0.
     */
    private void fillReport(UibcMessage.Point2 point2) {
        byte[] bArr = this.zeroReport;
        bArr[0] = (byte) point2.index;
        // The product is truncated to int and then to short, so results above 32767 wrap to
        // negative values.
        short round = (short) (int) (point2.x * this.streamWidth);
        short round2 = (short) (int) (point2.y * this.streamHeight);
        bArr[1] = (byte) ((round >> 8) & 255);
        bArr[2] = (byte) (round & 255);
        bArr[3] = (byte) ((round2 >> 8) & 255);
        bArr[4] = (byte) (round2 & 255);
    }

    @Override
    public void write(ByteBuf byteBuf, UibcMessage uibcMessage) {
        if (uibcMessage.data != null) {
            Logger.w("GenericMessageWriter", "Not hid message writer, do not write hid report descriptor");
        } else if (uibcMessage.character != 0) {
            // Key layout: a 4-byte header followed by the 8-byte resetHeader. Its first byte is 3
            // for type 0 and 4 for type 1; any other type keeps the last value.
            byteBuf.writeBytes(this.trailerHeader);
            int type = uibcMessage.type;
            if (type == 0) {
                this.resetHeader[0] = 3;
            } else if (type == 1) {
                this.resetHeader[0] = 4;
            }
            byte[] bArr = this.resetHeader;
            // Only the low 8 bits of the character fit in this byte.
            bArr[5] = (byte) uibcMessage.character;
            byteBuf.writeBytes(bArr);
        } else {
            int size = uibcMessage.getPoints().size();
            boolean evenCount = size % 2 == 0;
            // Example with 3 points: the reports take 15 bytes, and the odd count adds one pad
            // byte. The packet length of 24 then equals the bytes written: 2 prefix, 2 size, 4
            // type header, 15 reports and 1 pad.
            int reportsLength = size * 5;
            // an odd number of 5-byte reports gets one padding byte
            short packetLength = (short) (reportsLength + 8 + ((!evenCount) == true ? 1 : 0));
            byte[] bArr2 = this.sizeHeader;
            bArr2[0] = (byte) ((packetLength >> 8) & 255);
            bArr2[1] = (byte) (packetLength & 255);
            byteBuf.writeBytes(this.initPrefix);
            byteBuf.writeBytes(this.sizeHeader);
            // Byte 0 of the type header is 0 for types 0 and 5, 1 for types 1, 6 and 3, and 2 for
            // type 2. Any other type keeps the previous value.
            int type = uibcMessage.type;
            if (type == 0 || type == 5) {
                this.typeHeader[0] = 0;
            } else if (type == 1 || type == 6 || type == 3) {
                this.typeHeader[0] = 1;
            } else if (type == 2) {
                this.typeHeader[0] = 2;
            }
            // The body length counts the reports plus the point-count byte. The count is cast to a
            // byte, so more than 255 points wrap.
            short bodyLength = (short) (reportsLength + 1);
            byte[] bArr3 = this.typeHeader;
            bArr3[1] = (byte) ((bodyLength >> 8) & 255);
            bArr3[2] = (byte) (bodyLength & 255);
            bArr3[3] = (byte) size;
            byteBuf.writeBytes(bArr3);
            for (int index = 0; index < size; index++) {
                fillReport(uibcMessage.getPoints().get(index));
                // Writing each report right after fillReport is what lets one buffer be reused for
                // every point.
                byteBuf.writeBytes(this.zeroReport);
            }
            if (!evenCount) {
                byteBuf.writeByte(0);
            }
        }
    }

    @Override
    public void setResolution(int w, int h) {
        Logger.d("GenericMessageWriter", "setStreamSize:" + w + " " + h);
        this.streamWidth = w;
        this.streamHeight = h;
    }
}
