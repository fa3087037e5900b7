/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.renvivex.libscreencamera.base;

public abstract class BaseTask {
}
