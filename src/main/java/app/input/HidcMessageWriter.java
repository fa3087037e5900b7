/*
 * Writes messages as HID-style reports and keeps state between calls. That state is a modifier
 * bitmask and a list of held keys for keyboard reports, plus the encoder picked at the last type 0
 * touch. Data is passed through unchanged. A nonzero value produces a keyboard report built by
 * KeyCodeMapper. Any other message goes to the current point encoder, and setResolution does
 * nothing here.
 */
package app.input;

import io.netty.buffer.ByteBuf;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

class HidcMessageWriter implements UibcWriter {
    private int buttons = 0;
    private final List<Integer> pressedKeys = new ArrayList(6);
    private final ReportEncoder defaultEncoder = new TouchPointEncoder();
    private final ReportEncoder penEncoder = new AbsolutePointEncoder();
    private ReportEncoder encoder = defaultEncoder;

    public HidcMessageWriter() {
    }

    /**
     * Type 0 sets one bit per listed modifier code, from 1 up to 128, and any other type clears
     * it. For example, key 59 down turns 0 into 2, and key 59 up masks with -3 (binary
     * ...11111101) back to 0. Codes not listed leave the mask unchanged.
     */
    private void updateModifiers(int action, int keyCode) {
        if (action == 0) {
            if (keyCode == 113) {
                buttons = this.buttons | 1;
            } else if (keyCode == 59) {
                buttons = this.buttons | 2;
            } else if (keyCode == 57) {
                buttons = this.buttons | 4;
            } else if (keyCode == 117) {
                buttons = this.buttons | 8;
            } else if (keyCode == 114) {
                buttons = this.buttons | 16;
            } else if (keyCode == 60) {
                buttons = this.buttons | 32;
            } else if (keyCode == 58) {
                buttons = this.buttons | 64;
            } else if (keyCode == 118) {
                buttons = this.buttons | 128;
            }
        } else if (keyCode == 113) {
            buttons = this.buttons & -2;
        } else if (keyCode == 59) {
            buttons = this.buttons & -3;
        } else if (keyCode == 57) {
            buttons = this.buttons & -5;
        } else if (keyCode == 117) {
            buttons = this.buttons & -9;
        } else if (keyCode == 114) {
            buttons = this.buttons & -17;
        } else if (keyCode == 60) {
            buttons = this.buttons & -33;
        } else if (keyCode == 58) {
            buttons = this.buttons & -65;
        } else if (keyCode == 118) {
            buttons = this.buttons & -129;
        }
    }

    private void updatePressedKeys(int action, int keyCode) {
        if (action == 0) {
            // A held key is added only once. Removal passes an Integer object, so it removes by
            // value rather than by list index.
            if (!pressedKeys.contains(Integer.valueOf(keyCode))) {
                pressedKeys.add(Integer.valueOf(keyCode));
            }
        } else if (pressedKeys.contains(Integer.valueOf(keyCode))) {
            pressedKeys.remove(Integer.valueOf(keyCode));
        }
    }

    @Override
    public void write(ByteBuf byteBuf, UibcMessage uibcMessage) {
        byte[] bArr = uibcMessage.data;
        if (bArr != null) {
            byteBuf.writeBytes(bArr);
            Logger.d("HIDCMessageWriter", "write hid report descriptor");
            return;
        }
        int keyCode = uibcMessage.value;
        if (keyCode != 0) {
            if (KeyCodeMapper.isModifier(keyCode)) {
                updateModifiers(uibcMessage.type, keyCode);
            } else {
                updatePressedKeys(uibcMessage.type, keyCode);
            }
            // Each key change sends the full current state: the low byte of the modifier mask and
            // every held key.
            byteBuf.writeBytes(KeyCodeMapper.buildReport((byte) (buttons & 255), pressedKeys));
            return;
        }
        if (uibcMessage.type == 0) {
            // The encoder is chosen only on type 0 and then kept for later messages. A true
            // enabled flag picks the touch-point encoder; false picks the absolute-point encoder.
            this.encoder = uibcMessage.enabled ? defaultEncoder : penEncoder;
        }
        // A message with exactly one point and type 0 or 5 writes nothing.
        if (uibcMessage.points.size() == 1) {
            int i = uibcMessage.type;
            if (i == 0 || i == 5) {
                return;
            }
        }
        byteBuf.writeBytes(this.encoder.encode(uibcMessage));
    }

    @Override
    public void setResolution(int w, int h) {

    }
}
