package com.valdefen.andlinker;

abstract class s_2 {

    /**
     * Each array index is the wire type id, so writer and reader must share this order. Inserting
     * or reordering entries changes what every later id means.
     */
    private static r_2[] a = new r_2[] {
            new r_2.f_2(),
            new r_2.b(),
            new r_2.j_2(),
            new r_2.h_2(),
            new r_2.i_2(),
            new r_2.g_2(),
            new r_2.e(),
            new r_2.a_2(),
            new r_2.d_2(),
            new c_2.b(),
            new c_2.j_2(),
            new c_2.g_2(),
            new c_2.h_2(),
            new c_2.f_2(),
            new c_2.e(),
            new c_2.a_2(),
            new c_2.c_3(),
            new r_2.k_2(),
            new c_2.k_2(),
            new r_2.c_2(),
            new c_2.d_2(),
            new m_2.c_2(),
            new c_2.i_2(),
            new m_2.a_2(),
            new m_2.b()
    };

    /**
     * Does no range check, so an unknown id throws ArrayIndexOutOfBoundsException.
     */
    static r_2 a(int type) {
        return a[type];
    }

}
