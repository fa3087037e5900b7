package com.evrebex.vman.types;

/**
 * Picture option a curve belongs to; sent as the ordinal.
 */
public enum EnumPicureOption {
}
