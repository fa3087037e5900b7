package com.evrebex.vman.types;

/**
 * Diagnosis state the RGB LED shows.
 */
public enum EnumRGBLedDiagnosisState {
}
