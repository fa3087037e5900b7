/*
 * Declares no members; being abstract, it cannot be instantiated.
 */
package com.renvivex.obvara.server.module.base.util;

public abstract class MiscUtils {
}
