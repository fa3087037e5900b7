package com.renvivex.obvara.server.module.network.http

/**
 * Composed paths: upload is "/api/localshare/v1/upload", and download is
 * "/api/localshare/v1/download".
 */
object HttpConstants {
    /**
     * API version.
     */
    const val API_VERSION = "v1"

    /**
     * Prefix for URIs
     */
    const val URI_PREFIX = "/api/localshare/$API_VERSION"

    /**
     * Prefix for file download URIs
     */
    const val URI_PREFIX_FILE_DOWNLOAD = "$URI_PREFIX/download"

    /**
     * Prefix for file upload URIs
     */
    const val URI_PREFIX_FILE_UPLOAD = "$URI_PREFIX/upload"
}
