package com.renvivex.vcommons.model;

/**
 * A microphone device as the vendor settings store it; the code here reads none of its fields.
 */
public class MicroPhoneDevice {
}
