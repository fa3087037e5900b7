package com.renvivex.libdiscovery

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two service lists for a RecyclerView update: the same item is the same device (or,
 * without a device id, an equal service); its contents are the same while its status and text
 * record are unchanged.
 */
class ServiceInfoDiffCallback(
    private val oldList: List<ServiceInfo>,
    private val newList: List<ServiceInfo>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return if (old.deviceId != null || new.deviceId != null) old.deviceId == new.deviceId else old == new
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old == new && old.actionStatus == new.actionStatus && old.textRecord == new.textRecord
    }
}
