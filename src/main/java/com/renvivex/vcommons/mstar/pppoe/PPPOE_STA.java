/*
 * Three PPPoE link states: connected, disconnected, or still connecting.
 */
package com.renvivex.vcommons.mstar.pppoe;

public enum PPPOE_STA {
	CONNECTED,DISCONNECTED,CONNECTING
}
