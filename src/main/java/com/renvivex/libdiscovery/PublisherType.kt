package com.renvivex.libdiscovery

/** How a service is published: Android's NSD, JmDNS, or SSDP. */
enum class PublisherType {
    ANDROID_SDK,
    JMDNS,
    SSDP
}
