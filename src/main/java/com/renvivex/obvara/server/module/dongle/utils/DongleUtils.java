package com.renvivex.obvara.server.module.dongle.utils;

/**
 * Has no members; being abstract, it cannot be instantiated.
 */
public abstract class DongleUtils {
}
