package app.input;

import android.os.SystemClock;

import java.util.List;

/**
 * Encodes hand touches as the multi-touch report (report id 1) of the touch-screen descriptor that
 * ByteBlobs.buildCombined sends: contact count, scan time, then ten contacts of 12 bytes each (tip
 * and confidence bits, contact id, width, height, X, Y, azimuth), X and Y scaled to 0..32767. It is
 * framed like AbsolutePointEncoder's pen report: a 4-byte UIBC header and a 5-byte HIDC header.
 */
class TouchPointEncoder implements ReportEncoder {
    private static final int MAX_CONTACTS = 10;
    private static final int CONTACT_SIZE = 12;
    private static final int REPORT_SIZE = 4 + MAX_CONTACTS * CONTACT_SIZE;
    private static final int HEADER_SIZE = 9;
    private final int maxX = Short.MAX_VALUE;
    private final int maxY = Short.MAX_VALUE;

    TouchPointEncoder() {
    }

    @Override
    public byte[] encode(UibcMessage uibcMessage) {
        int total = HEADER_SIZE + REPORT_SIZE;
        byte[] out = new byte[total];
        out[0] = 0;
        out[1] = 1;
        out[2] = (byte) ((total >> 8) & 255);
        out[3] = (byte) (total & 255);
        out[4] = 1;
        out[5] = 2;
        out[6] = 0;
        out[7] = (byte) ((REPORT_SIZE >> 8) & 255);
        out[8] = (byte) (REPORT_SIZE & 255);
        int pos = HEADER_SIZE;
        List<UibcMessage.Point2> points = uibcMessage.getPoints();
        int count = Math.min(points.size(), MAX_CONTACTS);
        // Up, cancel and pointer-up (1, 3, 6) lift the contacts they carry; the others touch.
        int type = uibcMessage.type;
        boolean tip = type != 1 && type != 3 && type != 6;
        out[pos++] = 1;
        out[pos++] = (byte) count;
        // Scan time in 100 us units, wrapping at 16 bits.
        int scanTime = (int) ((SystemClock.uptimeMillis() * 10) & 0xFFFF);
        out[pos++] = (byte) (scanTime & 255);
        out[pos++] = (byte) ((scanTime >> 8) & 255);
        for (int i = 0; i < count; i++) {
            UibcMessage.Point2 point = points.get(i);
            int x = clamp(Math.round(point.x * maxX), maxX);
            int y = clamp(Math.round(point.y * maxY), maxY);
            int base = pos + i * CONTACT_SIZE;
            out[base] = (byte) (tip ? 3 : 2);
            out[base + 1] = (byte) point.index;
            // Width and height (2 + 2 bytes) and azimuth (2 bytes) stay 0.
            out[base + 6] = (byte) (x & 255);
            out[base + 7] = (byte) ((x >> 8) & 255);
            out[base + 8] = (byte) (y & 255);
            out[base + 9] = (byte) ((y >> 8) & 255);
        }
        return out;
    }

    private static int clamp(int value, int max) {
        return value < 0 ? 0 : Math.min(value, max);
    }
}
