/*
 * Shows the discovered services as a vertical RecyclerView with dividers and owns its
 * ServiceListAdapter. Callers load items with setData. They then drive each row's state by
 * changing ServiceInfo.actionStatus in the adapter's own list and notifying that position, so the
 * adapter rebinds the row's button. Rows are found by deviceId, except in refreshView, which looks
 * the object up by equality.
 */
package com.renvivex.obvara.server.module.screensync.secondary.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContext
import com.renvivex.obvara.server.module.screensync.R
import com.renvivex.libdiscovery.ActionStatus
import com.renvivex.libdiscovery.ServiceInfo

class ServiceListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {
    private val mServiceListAdapter: ServiceListAdapter

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        // Full-screen mode is read only here, so the adapter's row layout stays fixed for the
        // lifetime of this view.
        mServiceListAdapter = ServiceListAdapter(context, emptyList(), AppContext.getUiProvider().isFullScreen())
        adapter = mServiceListAdapter
        val divider = DividerItemDecoration(context, VERTICAL)
        // The !! throws during construction if the divider drawable cannot be loaded.
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.list_divider)!!)
        addItemDecoration(divider)
    }

    private fun addServiceItem(item: ServiceInfo) {
        mServiceListAdapter.addItem(item)
    }

    /**
     * With an item, only that row is redrawn, found through indexOf and so through ServiceInfo
     * equality; with no argument every row is rebound.
     */
    fun refreshView(serviceInfo: ServiceInfo? = null) {
        if (serviceInfo != null) {
            mServiceListAdapter.notifyItemChanged(mServiceListAdapter.datas.indexOf(serviceInfo))
        } else {
            mServiceListAdapter.notifyDataSetChanged()
        }
    }

    private fun removeServiceItem(item: ServiceInfo) {
        mServiceListAdapter.removeItem(item)
    }

    fun changeItemEnableStateExceptFor(deviceId: String, enable: Boolean) {
        for (item in mServiceListAdapter.datas) {
            if (item.deviceId == deviceId) {
                continue
            }
            val oldStatus = item.actionStatus
            // Every other row is forced to WAIT_CONNECT or DISABLED, even one that was CONNECTING
            // or CONNECTED.
            item.actionStatus = if (enable) ActionStatus.WAIT_CONNECT else ActionStatus.DISABLED
            // Only rows whose status actually changed are redrawn; with enable false, a
            // WAIT_CONNECT row becomes DISABLED and is notified, while a row already DISABLED is
            // skipped.
            if (oldStatus != item.actionStatus) {
                mServiceListAdapter.notifyItemChanged(mServiceListAdapter.datas.indexOf(item))
            }
        }
    }

    fun changeItemStatus(deviceId: String, status: ActionStatus) {
        if (mServiceListAdapter.datas.isEmpty()) {
            return
        }
        for (i in 0 until mServiceListAdapter.datas.size) {
            val item = mServiceListAdapter.datas[i]
            if (item.deviceId == deviceId) {
                item.actionStatus = status
                mServiceListAdapter.notifyItemChanged(i)
                // Only the first row with this deviceId is updated.
                break
            }
        }
    }

    /**
     * Returns the adapter's own list, so changes to its items appear on screen after the next
     * notify.
     */
    fun getDataList(): List<ServiceInfo> {
        return mServiceListAdapter.datas
    }

    fun getServiceListAdapter(): ServiceListAdapter {
        return mServiceListAdapter
    }

    fun removeItem(deviceId: String) {
        if (mServiceListAdapter.datas.isEmpty()) {
            return
        }
        var targetServiceInfo: ServiceInfo? = null
        for (i in 0 until mServiceListAdapter.datas.size) {
            if (mServiceListAdapter.datas[i].deviceId == deviceId) {
                targetServiceInfo = mServiceListAdapter.datas[i]
                break
            }
        }
        // When no row matches, null is passed on to the adapter.
        mServiceListAdapter.removeItem(targetServiceInfo)
    }

    fun resetView() {
        val iterator = mServiceListAdapter.datas.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Every row returns to WAIT_CONNECT whatever its status was; rows already there are
            // not redrawn.
            if (next.actionStatus != ActionStatus.WAIT_CONNECT) {
                next.actionStatus = ActionStatus.WAIT_CONNECT
                mServiceListAdapter.notifyItemChanged(mServiceListAdapter.datas.indexOf(next))
            }
        }
    }

    fun setActionListener(listener: View.OnClickListener) {
        mServiceListAdapter.listener = listener
    }

    fun setData(serviceList: List<ServiceInfo>) {
        // Entries with a null host are dropped and the rest are copied into a new mutable list;
        // nothing here notifies, so call refreshView() to redraw the whole list.
        mServiceListAdapter.datas = serviceList.filter { it.host != null }.toMutableList()
    }

    companion object {
        const val TAG = "ServiceListView"
    }

}
