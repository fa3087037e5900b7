/*
 * Translates Android key codes into one-byte codes through a static table and packs a modifier
 * byte plus up to six translated keys into a fixed 20-byte array. The static block fills keyMap
 * once, when the class loads. toHidCode looks a code up there and falls back to 0, with a log
 * line, for any code that is not in the table. buildReport calls toHidCode for each pressed key,
 * writes the results after the array's fixed leading bytes, and returns that same array.
 * isModifier stands apart: it tests a key code against a fixed list and does not read keyMap.
 */
package app.input;

import android.view.KeyEvent;

import log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members, so it is used through the class itself; being abstract only stops
 * direct construction.
 */
public abstract class KeyCodeMapper {
    /**
     * Raw map from Integer key code to Byte code. The keys are autoboxed Integers, so toHidCode's
     * int argument matches them by value. The static block fills it once, and after that it is
     * only read.
     */
    private static final Map keyMap = new HashMap();

     static {
        // Maps key code -1 to 0. That is the same byte toHidCode returns for an unknown code, but
        // this entry skips the log line.
        keyMap.put(-1, (byte) 0);
        keyMap.put(KeyEvent.KEYCODE_A, (byte) 4);
        keyMap.put(KeyEvent.KEYCODE_B, (byte) 5);
        keyMap.put(KeyEvent.KEYCODE_C, (byte) 6);
        keyMap.put(KeyEvent.KEYCODE_D, (byte) 7);
        keyMap.put(KeyEvent.KEYCODE_E, (byte) 8);
        keyMap.put(KeyEvent.KEYCODE_F, (byte) 9);
        keyMap.put(KeyEvent.KEYCODE_G, (byte) 10);
        keyMap.put(KeyEvent.KEYCODE_H, (byte) 11);
        keyMap.put(KeyEvent.KEYCODE_I, (byte) 12);
        keyMap.put(KeyEvent.KEYCODE_J, (byte) 13);
        keyMap.put(KeyEvent.KEYCODE_K, (byte) 14);
        keyMap.put(KeyEvent.KEYCODE_L, (byte) 15);
        keyMap.put(KeyEvent.KEYCODE_M, (byte) 16);
        keyMap.put(KeyEvent.KEYCODE_N, (byte) 17);
        keyMap.put(KeyEvent.KEYCODE_O, (byte) 18);
        keyMap.put(KeyEvent.KEYCODE_P, (byte) 19);
        keyMap.put(KeyEvent.KEYCODE_Q, (byte) 20);
        keyMap.put(KeyEvent.KEYCODE_R, (byte) 21);
        keyMap.put(KeyEvent.KEYCODE_S, (byte) 22);
        keyMap.put(KeyEvent.KEYCODE_T, (byte) 23);
        keyMap.put(KeyEvent.KEYCODE_U, (byte) 24);
        keyMap.put(KeyEvent.KEYCODE_V, (byte) 25);
        keyMap.put(KeyEvent.KEYCODE_W, (byte) 26);
        keyMap.put(KeyEvent.KEYCODE_X, (byte) 27);
        keyMap.put(KeyEvent.KEYCODE_Y, (byte) 28);
        keyMap.put(KeyEvent.KEYCODE_Z, (byte) 29);
        keyMap.put(KeyEvent.KEYCODE_1, (byte) 30);
        keyMap.put(KeyEvent.KEYCODE_2, (byte) 31);
        keyMap.put(KeyEvent.KEYCODE_3, (byte) 32);
        keyMap.put(KeyEvent.KEYCODE_4, (byte) 33);
        keyMap.put(KeyEvent.KEYCODE_5, (byte) 34);
        keyMap.put(KeyEvent.KEYCODE_6, (byte) 35);
        keyMap.put(KeyEvent.KEYCODE_7, (byte) 36);
        keyMap.put(KeyEvent.KEYCODE_8, (byte) 37);
        keyMap.put(KeyEvent.KEYCODE_9, (byte) 38);
        keyMap.put(KeyEvent.KEYCODE_0, (byte) 39);
        keyMap.put(KeyEvent.KEYCODE_ENTER, (byte) 40);
        keyMap.put(KeyEvent.KEYCODE_ESCAPE, (byte) 41);
        keyMap.put(KeyEvent.KEYCODE_DEL, (byte) 42);
        keyMap.put(KeyEvent.KEYCODE_TAB, (byte) 43);
        keyMap.put(KeyEvent.KEYCODE_SPACE, (byte) 44);
        keyMap.put(KeyEvent.KEYCODE_MINUS, (byte) 45);
        keyMap.put(KeyEvent.KEYCODE_EQUALS, (byte) 46);
        keyMap.put(KeyEvent.KEYCODE_LEFT_BRACKET, (byte) 47);
        keyMap.put(KeyEvent.KEYCODE_RIGHT_BRACKET, (byte) 48);
        keyMap.put(KeyEvent.KEYCODE_BACKSLASH, (byte) 49);
        keyMap.put(KeyEvent.KEYCODE_SEMICOLON, (byte) 51);
        keyMap.put(KeyEvent.KEYCODE_APOSTROPHE, (byte) 52);
        keyMap.put(KeyEvent.KEYCODE_GRAVE, (byte) 53);
        keyMap.put(KeyEvent.KEYCODE_COMMA, (byte) 54);
        keyMap.put(KeyEvent.KEYCODE_PERIOD, (byte) 55);
        keyMap.put(KeyEvent.KEYCODE_SLASH, (byte) 56);
        keyMap.put(KeyEvent.KEYCODE_CAPS_LOCK, (byte) 57);
        keyMap.put(KeyEvent.KEYCODE_F1, (byte) 58);
        keyMap.put(KeyEvent.KEYCODE_F2, (byte) 59);
        keyMap.put(KeyEvent.KEYCODE_F3, (byte) 60);
        keyMap.put(KeyEvent.KEYCODE_F4, (byte) 61);
        keyMap.put(KeyEvent.KEYCODE_F5, (byte) 62);
        keyMap.put(KeyEvent.KEYCODE_F6, (byte) 63);
        keyMap.put(KeyEvent.KEYCODE_F7, (byte) 64);
        keyMap.put(KeyEvent.KEYCODE_F8, (byte) 65);
        keyMap.put(KeyEvent.KEYCODE_F9, (byte) 66);
        keyMap.put(KeyEvent.KEYCODE_F10, (byte) 67);
        keyMap.put(KeyEvent.KEYCODE_F11, (byte) 68);
        keyMap.put(KeyEvent.KEYCODE_F12, (byte) 69);
        keyMap.put(KeyEvent.KEYCODE_SYSRQ, (byte) 70);
        keyMap.put(KeyEvent.KEYCODE_SCROLL_LOCK, (byte) 71);
        keyMap.put(KeyEvent.KEYCODE_BREAK, (byte) 72);
        keyMap.put(KeyEvent.KEYCODE_INSERT, (byte) 73);
        keyMap.put(KeyEvent.KEYCODE_MOVE_HOME, (byte) 74);
        keyMap.put(KeyEvent.KEYCODE_PAGE_UP, (byte) 75);
        keyMap.put(KeyEvent.KEYCODE_FORWARD_DEL, (byte) 76);
        keyMap.put(KeyEvent.KEYCODE_MOVE_END, (byte) 77);
        keyMap.put(KeyEvent.KEYCODE_PAGE_DOWN, (byte) 78);
        keyMap.put(KeyEvent.KEYCODE_DPAD_RIGHT, (byte) 79);
        keyMap.put(KeyEvent.KEYCODE_DPAD_LEFT, (byte) 80);
        keyMap.put(KeyEvent.KEYCODE_DPAD_DOWN, (byte) 81);
        keyMap.put(KeyEvent.KEYCODE_DPAD_UP, (byte) 82);
        keyMap.put(KeyEvent.KEYCODE_NUM_LOCK, (byte) 83);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_DIVIDE, (byte) 84);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_MULTIPLY, (byte) 85);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, (byte) 86);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_ADD, (byte) 87);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_ENTER, (byte) 88);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_1, (byte) 89);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_2, (byte) 90);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_3, (byte) 91);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_4, (byte) 92);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_5, (byte) 93);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_6, (byte) 94);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_7, (byte) 95);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_8, (byte) 96);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_9, (byte) 97);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_0, (byte) 98);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_DOT, (byte) 99);
        keyMap.put(KeyEvent.KEYCODE_MENU, (byte) 101);
        keyMap.put(KeyEvent.KEYCODE_POWER, (byte) 102);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_EQUALS, (byte) 103);
        keyMap.put(KeyEvent.KEYCODE_VOLUME_MUTE, (byte) 127);
        // Codes above 127 do not fit a signed byte and wrap: (byte) 128 is -128 and (byte) 224 is
        // -32. The low eight bits are kept, so the value reads back correctly when treated as
        // unsigned.
        keyMap.put(KeyEvent.KEYCODE_VOLUME_UP, (byte) 128);
        keyMap.put(KeyEvent.KEYCODE_VOLUME_DOWN, (byte) 129);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_COMMA, (byte) 133);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_LEFT_PAREN, (byte) 182);
        keyMap.put(KeyEvent.KEYCODE_NUMPAD_RIGHT_PAREN, (byte) 183);
        keyMap.put(KeyEvent.KEYCODE_CTRL_LEFT, (byte) 224);
        keyMap.put(KeyEvent.KEYCODE_SHIFT_LEFT, (byte) 225);
        keyMap.put(KeyEvent.KEYCODE_ALT_LEFT, (byte) 226);
        keyMap.put(KeyEvent.KEYCODE_META_LEFT, (byte) 227);
        keyMap.put(KeyEvent.KEYCODE_CTRL_RIGHT, (byte) 228);
        keyMap.put(KeyEvent.KEYCODE_SHIFT_RIGHT, (byte) 229);
        keyMap.put(KeyEvent.KEYCODE_ALT_RIGHT, (byte) 230);
        keyMap.put(KeyEvent.KEYCODE_META_RIGHT, (byte) 231);
    }



    /**
     * Twenty-byte buffer that every buildReport call shares. Indexes 0 to 11 are fixed and never
     * written, index 12 takes the modifier, index 13 stays 0, and indexes 14 to 19 hold up to six
     * key codes.
     */
    private static final byte[] hidReport = new byte[]{
            (byte) 16,
            (byte) 1,
            (byte) 0,
            (byte) 20,
            (byte) 120,
            (byte) -10,
            (byte) 1,
            (byte) 0,
            (byte) 0,
            (byte) 0,
            (byte) 9,
            (byte) 41,
            (byte) 0,// modifier
            (byte) 0,
            (byte) 0,// KEY_CODE 1
            (byte) 0,// KEY_CODE2
            (byte) 0,// KEY_CODE3
            (byte) 0,// KEY_CODE4
            (byte) 0,// KEY_CODE5
            (byte) 0// KEY_CODE6
    };

    /**
     * pressed must hold Integer key codes; any other element type fails the cast with
     * ClassCastException. The method returns hidReport itself, not a copy, so a later call
     * overwrites the bytes an earlier caller still holds.
     */
    public static byte[] buildReport(byte modifier, List pressed) {
        hidReport[12] = modifier;
        // The loop bound is length minus 14, which gives six slots. Example: pressed = [KEYCODE_A,
        // KEYCODE_B] writes 4 at index 14, 5 at index 15 and zeros at 16 to 19. A seventh or later
        // pressed key is dropped.
        for (int i = 0; i < KeyCodeMapper.hidReport.length - 14; i++) {
            if (i < pressed.size()) {
                // An unmapped key still takes its slot, holding 0, so the keys after it keep their
                // positions.
                KeyCodeMapper.hidReport[i + 14] = toHidCode(((Integer) pressed.get(i)).intValue());
            } else {
                // The array persists between calls, so unused slots must be zeroed to clear keys
                // left over from the previous report.
                KeyCodeMapper.hidReport[i + 14] = (byte) 0;
            }
        }
        return KeyCodeMapper.hidReport;
    }

    public static byte toHidCode(int keyCode) {
        // keyCode is boxed to Integer for the lookup. A code with no entry gives null here rather
        // than an exception.
        Byte hidCode = (Byte) keyMap.get(keyCode);
        if (hidCode != null) {
            return hidCode;
        }
        // Any key code missing from keyMap ends up here, is logged, and yields 0.
        Logger.info("KeyboardUtils", "undefine key " + keyCode);
        return (byte) 0;
    }

    /**
     * Compares the raw key code against eight fixed values and never consults keyMap, so editing
     * the table does not change this result.
     */
    public static boolean isModifier(int keyCode) {
        return keyCode == 113 || keyCode == 59 || keyCode == 57 || keyCode == 117 || keyCode == 114 || keyCode == 60 || keyCode == 58 || keyCode == 118;
    }
}
