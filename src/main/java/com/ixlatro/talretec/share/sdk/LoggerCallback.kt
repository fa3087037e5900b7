/*
 * Receives debug, error, info and warning log lines, each as a tag and a message, once injected
 * through ShareApiHolder.injectLogCallback.
 */
package com.ixlatro.talretec.share.sdk

interface LoggerCallback {

    fun onLogD(tag: String, msg: String)
    fun onLogE(tag: String, msg: String)
    fun onLogI(tag: String, msg: String)
    fun onLogW(tag: String, msg: String)
}
