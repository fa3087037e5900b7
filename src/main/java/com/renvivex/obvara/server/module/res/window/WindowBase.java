/*
 * Empty abstract base type with no members.
 */
package com.renvivex.obvara.server.module.res.window;

public abstract class WindowBase {}
