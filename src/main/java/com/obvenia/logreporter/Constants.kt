/*
 * Shared constants for the reporter: file names for a save directory, collection state codes,
 * result and error codes, a timeout, server base addresses and default config values.
 */
package com.obvenia.logreporter

internal object Constants {
    const val TAG_REPORTER = "Fun_LogReporter"
    /**
     * Each file name begins with a slash so it can be appended straight to a directory path; the
     * screen recording name is kept apart from its suffix.
     */
    const val SCREEN_CAP_FILE = "/screencap.png"
    const val SCREEN_RECORD_FILE = "/screenRecord"
    const val SCREEN_RECORD_SUFFIX = ".mp4"
    const val BUFFER_LOG = "/bufferLogcat.txt"
    const val DUMP_STATE_FILE = "/dumpstate.txt"
    const val APP_INFO_LOG = "/appInfo.txt"
    const val COMMON_INFO_LOG = "/commonInfo.txt"
    const val NETWORK_INFO_LOG = "/networkInfo.txt"
    const val DEFAULT_ZIP_FILE_NAME = "logs.zip"
    const val ZIP_FILE_EXTENSION = ".zip"

    const val UNKNOWN_NETWORK = "UNKNOWN_NETWORK"
    const val ADB_SHELL_COMMON_RESULT_SUCCESS = 0
    const val ADB_SHELL_COMMON_RESULT_FAILED = -1

    /**
     * The states run from 1 to 6, from uninitialized through the two finish outcomes.
     */
    const val STATE_UNINITIALIZED = 1
    const val STATE_INITIALIZED = 2
    const val STATE_COLLECTING = 3
    const val STATE_UPLOADING = 4
    const val STATE_FINISH_SUCCEED = 5
    const val STATE_FINISH_FAILED = 6

    const val COLLECT_INFO_TIMEOUT = 20000L
    /**
     * Zero means success and every failure code is negative.
     */
    const val STATUS_SUCCESS = 0
    const val ERROR_NET = -1
    const val ERROR_COLLECT_FAILED = -2
    const val ERROR_UPLOAD_FAILED = -3
    const val ERROR_SYNC_CSTORE_FAILED = -4
    const val ERROR_UNKNOWN = -999

    const val BASE_URL_DEBUG = "https://account-cloud-one.test.example"
    const val BASE_URL_RELEASE = "https://account-cloud.example"

    const val FILE_NAME_SEPARATOR = "_"

    const val DEFAULT_SAVE_PATH = "/report"
    const val DEFAULT_BRAND = "examplebrand"
    const val DEFAULT_AUTH_REFER = "EasiNoteWeb"
}
