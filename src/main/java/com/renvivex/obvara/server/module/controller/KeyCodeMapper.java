package com.renvivex.obvara.server.module.controller;

import java.util.HashMap;
import java.util.Map;

import log.Logger;

/**
 * Static helpers that turn input codes, modifier bits and flags into the int values the controller
 * injects. The class is abstract and has only static members.
 */
abstract class KeyCodeMapper {
    private static final Map keyMap = new HashMap();
    static boolean initialized = false;

    static {
        keyMap.put((byte) 0, 0);
        keyMap.put((byte) 4, 29);
        keyMap.put((byte) 5, 30);
        keyMap.put((byte) 6, 31);
        keyMap.put((byte) 7, 32);
        keyMap.put((byte) 8, 33);
        keyMap.put((byte) 9, 34);
        keyMap.put((byte) 10, 35);
        keyMap.put((byte) 11, 36);
        keyMap.put((byte) 12, 37);
        keyMap.put((byte) 13, 38);
        keyMap.put((byte) 14, 39);
        keyMap.put((byte) 15, 40);
        keyMap.put((byte) 16, 41);
        keyMap.put((byte) 17, 42);
        keyMap.put((byte) 18, 43);
        keyMap.put((byte) 19, 44);
        keyMap.put((byte) 20, 45);
        keyMap.put((byte) 21, 46);
        keyMap.put((byte) 22, 47);
        keyMap.put((byte) 23, 48);
        keyMap.put((byte) 24, 49);
        keyMap.put((byte) 25, 50);
        keyMap.put((byte) 26, 51);
        keyMap.put((byte) 27, 52);
        keyMap.put((byte) 28, 53);
        keyMap.put((byte) 29, 54);
        keyMap.put((byte) 30, 8);
        keyMap.put((byte) 31, 9);
        keyMap.put((byte) 32, 10);
        keyMap.put((byte) 33, 11);
        keyMap.put((byte) 34, 12);
        keyMap.put((byte) 35, 13);
        keyMap.put((byte) 36, 14);
        keyMap.put((byte) 37, 15);
        keyMap.put((byte) 38, 16);
        keyMap.put((byte) 39, 7);
        keyMap.put((byte) 40, 66);
        keyMap.put((byte) 41, 111);
        keyMap.put((byte) 42, 67);
        keyMap.put((byte) 43, 61);
        keyMap.put((byte) 44, 62);
        keyMap.put((byte) 45, 69);
        keyMap.put((byte) 46, 70);
        keyMap.put((byte) 47, 71);
        keyMap.put((byte) 48, 72);
        keyMap.put((byte) 49, 73);
        keyMap.put((byte) 51, 74);
        keyMap.put((byte) 52, 75);
        keyMap.put((byte) 53, 68);
        keyMap.put((byte) 54, 55);
        keyMap.put((byte) 55, 56);
        keyMap.put((byte) 56, 76);
        keyMap.put((byte) 57, 115);
        keyMap.put((byte) 58, 131);
        keyMap.put((byte) 59, 132);
        keyMap.put((byte) 60, 133);
        keyMap.put((byte) 61, 134);
        keyMap.put((byte) 62, 135);
        keyMap.put((byte) 63, 136);
        keyMap.put((byte) 64, 137);
        keyMap.put((byte) 65, 138);
        keyMap.put((byte) 66, 139);
        keyMap.put((byte) 67, 140);
        keyMap.put((byte) 68, 141);
        keyMap.put((byte) 69, 142);
        keyMap.put((byte) 70, 120);
        keyMap.put((byte) 71, 116);
        keyMap.put((byte) 72, 121);
        keyMap.put((byte) 73, 124);
        keyMap.put((byte) 74, 122);
        keyMap.put((byte) 75, 92);
        keyMap.put((byte) 76, 112);
        keyMap.put((byte) 77, 123);
        keyMap.put((byte) 78, 93);
        keyMap.put((byte) 79, 22);
        keyMap.put((byte) 80, 21);
        keyMap.put((byte) 81, 20);
        keyMap.put((byte) 82, 19);
        keyMap.put((byte) 83, 143);
        keyMap.put((byte) 84, 154);
        keyMap.put((byte) 85, 155);
        keyMap.put((byte) 86, 156);
        keyMap.put((byte) 87, 157);
        keyMap.put((byte) 88, 160);
        keyMap.put((byte) 89, 145);
        keyMap.put((byte) 90, 146);
        keyMap.put((byte) 91, 147);
        keyMap.put((byte) 92, 148);
        keyMap.put((byte) 93, 149);
        keyMap.put((byte) 94, 150);
        keyMap.put((byte) 95, 151);
        keyMap.put((byte) 96, 152);
        keyMap.put((byte) 97, 153);
        keyMap.put((byte) 98, 144);
        keyMap.put((byte) 99, 158);
        keyMap.put((byte) 101, 82);
        keyMap.put((byte) 102, 26);
        keyMap.put((byte) 103, 161);
        keyMap.put((byte) 127, 164);
        keyMap.put((byte) -128, 24);
        keyMap.put((byte) -127, 25);
        keyMap.put((byte) -123, 159);
        keyMap.put((byte) -74, 162);
        keyMap.put((byte) -73, 163);
        keyMap.put((byte) -32, 113);
        keyMap.put((byte) -31, 59);
        keyMap.put((byte) -30, 57);
        keyMap.put((byte) -29, 117);
        keyMap.put((byte) -28, 114);
        keyMap.put((byte) -27, 60);
        keyMap.put((byte) -26, 58);
        keyMap.put((byte) -25, 118);
    }


    /**
     * Turns any non-zero value into 1. For example, 2 becomes 1 and -5 becomes 1, while 0 and 1
     * stay as they are.
     */
    static int toBinaryFlag(int v) {
        if (v == 0 || v == 1) return v;
        return 1;
    }

    /**
     * If the code is not in the map, this logs a warning and returns 0. Code 0 also maps to 0, so
     * callers cannot tell an unknown code from code 0 by the result alone.
     */
    static int toAndroidKeyCode(byte keyCode) {
        Integer code = (Integer) keyMap.get(keyCode);
        if (code != null) return code;
        Logger.warn("KeyBoardUtil", "getAndroidKeyCode: unknown keyCode: " + keyCode);
        return 0;
    }

    /**
     * Only the lowest set bit decides the result, and higher bits are ignored. For example, v = 6
     * has bits 2 and 4 set, so bit 2 wins and the result is 65. v = 0 gives 0.
     */
    static int toMetaState(int v) {
        return (v & 1) != 0
                ? 12288 : 
                ((v & 2) != 0
                ? 65 : 
                ((v & 4) != 0
                ? 18 : 
                ((v & 8) != 0
                ? 196608 : 
                ((v & 0x10) != 0
                ? 20480 : 
                ((v & 0x20) != 0
                ? 129 : 
                ((v & 0x40) != 0
                ? 34 : 
                ((v & 0x80) != 0
                ? 327680 : 0)))))));
    }
}
