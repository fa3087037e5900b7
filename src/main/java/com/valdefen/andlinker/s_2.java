/*
 * Maps an integer type code to a shared Type instance by indexing a fixed table of 25 entries.
 * Code 0 is EmptyType and codes 1 to 8 are byte, short, int, long, float, double, boolean and
 * char, in that order. Code 17 is StringType and code 19 is CharSequenceType, while the remaining
 * codes are entries from c_2 and m_2.
 */
package com.valdefen.andlinker;

abstract class s_2 {

    /**
     * Position in this array is the type code, so inserting or reordering entries changes which
     * Type every later code returns.
     */
    private static Type[] a = new Type[] {
            new Type.EmptyType(),
            new Type.ByteType(),
            new Type.ShortType(),
            new Type.IntType(),
            new Type.LongType(),
            new Type.FloatType(),
            new Type.DoubleType(),
            new Type.BooleanType(),
            new Type.CharType(),
            new c_2.b(),
            new c_2.j_2(),
            new c_2.g_2(),
            new c_2.h_2(),
            new c_2.f_2(),
            new c_2.e(),
            new c_2.a_2(),
            new c_2.c_3(),
            new Type.StringType(),
            new c_2.k_2(),
            new Type.CharSequenceType(),
            new c_2.d_2(),
            new m_2.c_2(),
            new c_2.i_2(),
            new m_2.a_2(),
            new m_2.b()
    };

    /**
     * Returns the same instance for a given code on every call; a code below 0 or above 24 throws
     * ArrayIndexOutOfBoundsException.
     */
    static Type a(int type) {
        return a[type];
    }

}
