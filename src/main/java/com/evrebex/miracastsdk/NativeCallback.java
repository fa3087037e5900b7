/*
 * Empty marker type passed to WFDSink.registerCallback for native callbacks.
 */
package com.evrebex.miracastsdk;

interface NativeCallback {
}
