package com.evrebex.vman.types;

/**
 * OSD point of a picture curve; sent as the ordinal.
 */
public enum EnumCurveMapOsd {
}
