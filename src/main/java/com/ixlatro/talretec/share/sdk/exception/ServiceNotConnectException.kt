/*
 * Error for using the share service before ShareApiHolder.connect has bound it.
 */
package com.ixlatro.talretec.share.sdk.exception

class ServiceNotConnectException :
    IllegalStateException("share ApiService not connected, you should call ShareApiHolder#connect first")
