/*
 * Binds each discovered service to a list row, choosing a full-screen or normal row layout once at
 * construction. It then styles the row's action button from the item's ActionStatus. One shared
 * click listener goes on every button, and two tags on the button (the ServiceInfo and a status
 * value) let that listener tell which device was clicked and which action the row was in. The
 * owning list changes an item's actionStatus and asks for a rebind, so convert is where a status
 * becomes button text, enablement and visibility.
 */
package com.renvivex.obvara.server.module.screensync.secondary.view

import android.content.Context
import android.view.View
import android.widget.Button
import com.renvivex.obvara.server.module.res.view.recyclerview.BaseAdapter
import com.renvivex.obvara.server.module.res.view.recyclerview.BaseRecyclerViewHolder
import com.renvivex.obvara.server.module.res.view.recyclerview.SimpleRecyclerViewAdapter
import com.renvivex.obvara.server.module.screensync.R
import com.renvivex.libdiscovery.ActionStatus
import com.renvivex.libdiscovery.ServiceInfo
import log.Logger

class ServiceListAdapter(context: Context?, datas: List<ServiceInfo>, val fullScreen: Boolean)
    : SimpleRecyclerViewAdapter<ServiceInfo>(context, if (fullScreen) R.layout.fullscreen_layout_item_discovered_device else R.layout.layout_item_discovered_device, datas) {
    /**
     * Applied to a button only when its row is bound, so rows bound before this is set keep the
     * old listener until they are rebound.
     */
    var listener: View.OnClickListener? = null

    override fun convert(viewHolder: BaseRecyclerViewHolder, item: ServiceInfo, position: Int) {
        viewHolder.setImageResource(R.id.device_item_icon, R.drawable.icon_screen_copy_device)
        viewHolder.setText(R.id.device_item_name, item.serviceName)
        val button = viewHolder.getView<Button>(R.id.id_action_share_to_all)
        button.setOnClickListener(listener)
        // Set before the status switch, so the item tag is present even for statuses the when
        // below does not list.
        button.setTag(R.id.tag_info, item)
        Logger.info(BaseAdapter.TAG, "convert item: $item")
        when (item.actionStatus) {
            ActionStatus.WAIT_CONNECT -> {
                button.isEnabled = true
                viewHolder.setText(R.id.id_action_share_to_all, context.getString(R.string.string_screen_group_connect_and_join))
                // Here the button gets true and the loading view gets false; CONNECTING passes the
                // opposite pair, so the two views swap whenever a row enters or leaves CONNECTING.
                viewHolder.setInvisible(R.id.id_action_share_to_all, true)
                viewHolder.setInvisible(R.id.id_share_to_all_loading, false)
                button.setTag(R.id.tag_info, item)
                button.setTag(R.id.tag_view_function, ActionStatus.WAIT_CONNECT)
            }
            ActionStatus.CONNECTING -> {
                viewHolder.setInvisible(R.id.id_action_share_to_all, false)
                viewHolder.setInvisible(R.id.id_share_to_all_loading, true)
                button.setTag(R.id.tag_view_function, ActionStatus.CONNECTING)
                button.setTag(R.id.tag_info, item)
            }
            ActionStatus.CONNECTED -> {
                viewHolder.setText(R.id.id_action_share_to_all, context.getString(R.string.connect_connected))
                viewHolder.setInvisible(R.id.id_action_share_to_all, true)
                viewHolder.setInvisible(R.id.id_share_to_all_loading, false)
                button.setTag(R.id.tag_view_function, ActionStatus.CONNECTED)
            }
            ActionStatus.DISABLED -> {
                button.isEnabled = false
                viewHolder.setText(R.id.id_action_share_to_all, context.getString(R.string.string_screen_group_connect_and_join))
                viewHolder.setInvisible(R.id.id_action_share_to_all, true)
                viewHolder.setInvisible(R.id.id_share_to_all_loading, false)
                button.setTag(R.id.tag_info, item)
                // A disabled row carries the same WAIT_CONNECT function tag as a connectable row;
                // only isEnabled being false above keeps it from being clicked.
                button.setTag(R.id.tag_view_function, ActionStatus.WAIT_CONNECT)
            }
            else -> {
            }
        }
    }

}
