/*
 * Pairs a success flag with a result of any type that defaults to null.
 */
package com.renvivex.obvara.server.module.daemon.model

data class DaemonResult<T> (val success: Boolean, val result : T?=null)
