/*
 * Truncating integer average of a BoundedQueue; an empty queue divides by zero.
 */
@file:JvmName("BoundedQueueKt")

package com.renvivex.obvara.server.module.base.collection

fun BoundedQueue<Int>.average(): Int {
    return this.fold(0){ sum, element -> sum + element}.div(this.size())
}
