/*
 * Declares an Intent subtype that adds no fields or behavior of its own.
 */
package com.renvivex.libsvendors.vendor.mstar;

import android.content.Intent;

public class MIntent extends Intent {
}
