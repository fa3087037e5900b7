/*
 * Holds one discovered service: its name, type, text record, host and port. The device id is taken
 * from the record's "di" entry unless it is passed in, and the action status is mutable and starts
 * at WAIT_CONNECT.
 */
package com.renvivex.libdiscovery

data class ServiceInfo(
        val serviceName: String,
        val serviceType: String,
        val textRecord: Map<String, String?>,
        val host: String?,
        val port: Int,
        val deviceId: String? = textRecord["di"],
        var actionStatus: ActionStatus = ActionStatus.WAIT_CONNECT
) {
    // Identity covers name, type, host and port only; textRecord, deviceId and actionStatus are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as ServiceInfo
        return this.serviceName == other.serviceName
                && this.serviceType == other.serviceType
                && this.host == other.host
                && this.port == other.port
    }

    /**
     * Uses the same four fields as equals, so equal entries hash alike, and a null host adds 0;
     * changing actionStatus leaves the hash of an entry already in a set unchanged.
     */
    override fun hashCode(): Int {
        var result = serviceName.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + (host?.hashCode() ?: 0)
        result = 31 * result + port
        return result
    }
}
