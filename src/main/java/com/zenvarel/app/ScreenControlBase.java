/*
 * Empty abstract class with no members to inherit.
 */
package com.zenvarel.app;

public abstract class ScreenControlBase {
}
