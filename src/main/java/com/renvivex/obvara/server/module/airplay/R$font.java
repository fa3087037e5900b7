/*
 * Holds a single static int identifier, for roboto_medium_numbers.
 */
package com.renvivex.obvara.server.module.airplay;

public final class R$font {
	
	private R$font() {}

public static int roboto_medium_numbers = 2131296256;
}
