/*
 * Declares LogicBase, an empty abstract class with no fields or methods.
 */
package com.renvivex.obvara.server.logic;

public abstract class LogicBase {}
