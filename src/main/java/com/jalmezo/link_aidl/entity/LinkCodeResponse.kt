package com.jalmezo.link_aidl.entity

/**
 * The link-code service's code update, parsed from its JSON.
 */
class LinkCodeResponse {
    var linkCode: String? = null
    var priAirCode: String? = null
}
