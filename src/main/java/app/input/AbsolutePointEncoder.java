/*
 * Encodes the first point of a message into a fixed-size report. Its coordinates are scaled by
 * 32767 and written into one shared static template, together with a byte chosen from the message
 * type.
 */
package app.input;

class AbsolutePointEncoder implements ReportEncoder {
    private static final byte[] PEN_TEMPLATE = {0, 1, 0, 22, 1, 2, 0, 0, 13, 2, 1, 0, 0, 0, 0, 0, 0, 63, 0, 0, 0, 0};
    private int maxX = Short.MAX_VALUE;
    private int maxY = Short.MAX_VALUE;

    AbsolutePointEncoder() {
    }

    @Override
    public byte[] encode(UibcMessage uibcMessage) {
        // Example: x = 0.5 gives (int)(0.5 * 32767) = 16383 = 0x3FFF, stored low byte first as
        // 0xFF at index 12 and 0x3F at index 13.
        short round = (short) (int) (uibcMessage.getPoints().get(0).x * this.maxX);
        short round2 = (short) (int) (uibcMessage.getPoints().get(0).y * this.maxY);
        int i = uibcMessage.type;
        if (i == 0 || i == 5) {
            PEN_TEMPLATE[10] = 1;
        } else if (i == 1 || i == 6 || i == 3) {
            PEN_TEMPLATE[10] = 0;
        } else if (i == 2) {
            PEN_TEMPLATE[10] = 1;
        }
        // The returned array is the static template itself, so each call overwrites the previous
        // result. A type not listed above keeps byte 10 from the last call.
        byte[] bArr = PEN_TEMPLATE;
        bArr[13] = (byte) ((round >> 8) & 255);
        bArr[12] = (byte) (round & 255);
        bArr[15] = (byte) ((round2 >> 8) & 255);
        bArr[14] = (byte) (round2 & 255);
        return bArr;
    }
}
