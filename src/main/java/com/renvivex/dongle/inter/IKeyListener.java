package com.renvivex.dongle.inter;

/**
 * A listener for the dongle's key, handed to the native dongle library (Dongle.addKeyListener),
 * which alone calls it; no Java code calls or implements a method of it.
 */
public interface IKeyListener {
}
