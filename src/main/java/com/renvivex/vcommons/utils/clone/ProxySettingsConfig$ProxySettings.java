/*
 * Names the three proxy modes: none, static proxy, or PAC.
 */
package com.renvivex.vcommons.utils.clone;

public enum ProxySettingsConfig$ProxySettings {NONE, STATIC, PAC}
