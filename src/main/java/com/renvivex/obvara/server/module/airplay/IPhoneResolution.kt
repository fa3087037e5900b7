/*
 * Maps model names to sizes read from the "iosmap" asset. loadProperties must run before
 * getSizeFromModel can return anything. After the first load it returns at once while the map
 * holds entries.
 */
package com.renvivex.obvara.server.module.airplay

import app.AppContext
import render.Size2
import java.io.IOException
import java.util.Properties

object IPhoneResolution {

    private val map = HashMap<String, Size2>()

    fun getSizeFromModel(model: String): Size2? {
        // An unknown model, or any model before loading, gives null.
        return map.getOrDefault(model, null)
    }

    @Throws(IOException::class)
    fun loadProperties() {
        if (map.isNotEmpty()) {
            return
        }

        val properties = Properties()
        val inputStream = AppContext.getApp().context.assets.open("iosmap")
        properties.load(inputStream)
        inputStream.close()

        for (entry in properties.entries) {
            val key = entry.key as String
            // A key may list several models joined by "-"; each gets its own Size2 parsed from a
            // "WxH" value.
            val models = key.split("-")
            for (model in models) {
                val size = Size2(0, 0)
                val value = entry.value as String
                val split = value.split("x")

                // A value without "x" makes split[1] throw, and non-numeric parts throw
                // NumberFormatException.
                size.width = split[0].toInt()
                size.height = split[1].toInt()

                // A model listed under several keys keeps the size from the entry iterated last.
                map[model] = size
            }

        }
    }

}
