/*
 * Declares an empty abstract type with no fields, methods or constructors of its own.
 */
package com.evrebex.vman;

public abstract class VmanBase {

}
