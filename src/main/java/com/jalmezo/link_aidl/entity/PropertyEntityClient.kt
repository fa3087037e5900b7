package com.jalmezo.link_aidl.entity

/**
 * The properties the app hands to the link-code service, sent as JSON.
 */
class PropertyEntityClient {
    var propertiesQoList: List<Entity>? = null

    class Entity {
        var key: String? = null
        var `val`: String? = null
    }
}
