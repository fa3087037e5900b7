/*
 * Converts between JSON and the link entities with Gson: one path parses a service response, the
 * other packs a string map into a property list.
 */
package com.jalmezo.link_aidl

import com.google.gson.Gson
import com.jalmezo.link_aidl.entity.LinkCodeResponse
import com.jalmezo.link_aidl.entity.PropertyEntityClient

class JsonUtil {
    companion object {
        fun parseLinkCode(json: String?): LinkCodeResponse {

            val gson = Gson()
            //反序列化
            return gson.fromJson(json, LinkCodeResponse::class.java)
        }

        fun propertiesToJson(hashMap: HashMap<String, String>): String {
            val client = PropertyEntityClient()
            val entityList = arrayListOf<PropertyEntityClient.Entity>()
            // Each map entry becomes one Entity, in HashMap iteration order rather than insertion
            // order; an empty map yields an empty list.
            hashMap.entries.forEach {
                entityList.add(
                    PropertyEntityClient.Entity().also { e ->
                        e.key = it.key
                        e.`val` = it.value
                    }
                )
            }
            client.propertiesQoList = entityList
            return Gson().toJson(client)
        }
    }
}
