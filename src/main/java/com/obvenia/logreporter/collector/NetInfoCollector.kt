/*
 * Records the capabilities and link properties of the active network into networkInfo.txt in
 * saveDir.
 */
package com.obvenia.logreporter.collector

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities

import com.obvenia.logreporter.utils.FileUtils

import java.io.IOException

class NetInfoCollector : ICollector {

    companion object {
        val sInstance = NetInfoCollector()
    }

    @Throws(IOException::class)
    override fun collect(context: Context, saveDir: String) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Get current network information
        val nw: Network? = cm.activeNetwork
        val nc: NetworkCapabilities? = cm.getNetworkCapabilities(nw)
        val lp: LinkProperties? = cm.getLinkProperties(nw)
        // Any value that comes back null is written by the string template as the literal text
        // null, and the link properties follow a newline and a space.
        FileUtils.write2File("$nc\n $lp", saveDir, "/networkInfo.txt")
    }

    override fun name(): String {
        return "NetInfo"
    }
}
