/*
 * An Intent subclass that adds nothing, so it behaves exactly as Intent.
 */
package com.renvivex.vcommons.mstar;

import android.content.Intent;

public class MIntent extends Intent {
}
