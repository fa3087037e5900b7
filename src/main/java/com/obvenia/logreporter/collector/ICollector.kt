/*
 * Contract for one diagnostic source: collect writes its output under saveDir on a worker thread,
 * and name labels it.
 */
package com.obvenia.logreporter.collector

import android.content.Context

import androidx.annotation.WorkerThread

import java.io.IOException

interface ICollector {

    @WorkerThread
    @Throws(IOException::class, InterruptedException::class)
    fun collect(context: Context, saveDir: String)

    fun name(): String
}
