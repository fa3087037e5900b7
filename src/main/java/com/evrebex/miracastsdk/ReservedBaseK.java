package com.evrebex.miracastsdk;

/**
 * 预留
 */
public abstract class ReservedBaseK {
}
