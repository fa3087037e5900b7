/*
 * Lists named board types, with OTHER for any board outside them.
 */
package com.renvivex.libsvendors.utils;

public enum BoardTypeUtils$BoardType {
    MSD608,
    MSD6369,
    MSD638,
    MSD8386,
    MTK5508,
    RK3288,
    HISI_V510,
    HISI_V620,
    HISI_V551,
    HISI_V811,
    V972,
    RK3399,
    MTK9950,
    V982,
    V100,
    OTHER,
}
