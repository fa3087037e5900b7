package com.talretec.share.daemon.sdk.service

import remote.RemoteInterface

/**
 * The share daemon's preference service, linked through DaemonSDK like the other services; the
 * app calls none of its methods.
 */
@RemoteInterface
interface PreferenceService
