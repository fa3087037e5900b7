/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.renvivex.obvara.server.module.res.view;

public abstract class SpanMarker {}
