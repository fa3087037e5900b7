/*
 * Abstract base type with no members; it cannot be instantiated directly.
 */
package com.evrebex.libcast;

public abstract class CastSessionBase {
}
