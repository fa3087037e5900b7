/*
 * An empty abstract class with no members or behavior of its own.
 */
package com.renvivex.obvara.server.module.base.util;

public abstract class UtilBase {
}
