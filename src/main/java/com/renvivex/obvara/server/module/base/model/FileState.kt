/*
 * Mutable holder for one file transfer's state code, sizes and progress; reset() restores state 1,
 * zero sizes and progress 0 of 100.
 */
package com.renvivex.obvara.server.module.base.model

data class FileState(
    var currentState: Int,
    var totalFileSize: Int,
    var transferredSize: Int,
    var maxProgress: Int = 100,
    var currentProgress: Int = 0
) {
    fun reset() {
        currentState = 1
        totalFileSize = 0
        transferredSize = 0
        maxProgress = 100
        currentProgress = 0
    }
}
