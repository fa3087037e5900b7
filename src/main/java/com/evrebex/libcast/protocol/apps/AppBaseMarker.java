/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.evrebex.libcast.protocol.apps;

public abstract class AppBaseMarker {
}
