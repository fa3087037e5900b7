/*
 * Shows a vertical list of ScreenState items through a DeviceListAdapter, with a divider drawable
 * drawn between rows. setData loads the list and keeps only entries with a certain retryCount. The
 * other public methods find rows in the adapter's datas list by comparing each item's password
 * with a device id, change the item's desktop sync status and notify only the affected indices, so
 * just those rows rebind. setActionListener passes the click listener on to the adapter.
 */
package com.renvivex.obvara.server.module.screensync.main.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContext
import app.screen.state.ScreenState
import com.renvivex.obvara.server.module.screensync.R
import log.Logger
import java.util.ArrayList

class DeviceListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val mDeviceListAdapter: DeviceListAdapter

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        mDeviceListAdapter =
            DeviceListAdapter(context, emptyList(), AppContext.getUiProvider().isFullScreen())
        adapter = mDeviceListAdapter
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(context, R.drawable.list_divider)
        // The !! throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(dividerDrawable!!)
        addItemDecoration(dividerItemDecoration)
    }

    private fun addDeviceItem(screenState: ScreenState) {
        mDeviceListAdapter.addItem(screenState)
    }

    private fun removeDeviceItem(screenState: ScreenState) {
        mDeviceListAdapter.removeItem(screenState)
    }

    /**
     * Only the first item whose password equals deviceId is updated and notified. If nothing
     * matches, nothing changes.
     */
    fun changeItemStatus(deviceId: String, status: Int) {
        Logger.log(TAG, "changeItemStatus: $deviceId, $status")
        if (mDeviceListAdapter.datas.isEmpty()) {
            return
        }

        val itemList = mDeviceListAdapter.datas
        itemList.forEachIndexed { index, screenState ->
            if (screenState.password == deviceId) {
                screenState.setDesktopSyncStatus(status)
                mDeviceListAdapter.notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Every item gets the same status, with one change notification per index rather than a full
     * data-set refresh.
     */
    fun changeListItemStatus(status: Int) {
        Logger.log(TAG, "disableListItem")

        if (mDeviceListAdapter.datas.isEmpty()) {
            return
        }

        val itemList = mDeviceListAdapter.datas
        itemList.forEachIndexed { index, screenState ->
            screenState.setDesktopSyncStatus(status)
            mDeviceListAdapter.notifyItemChanged(index)
        }
    }

    fun getDataList(): List<ScreenState> = mDeviceListAdapter.datas

    fun getDeviceListAdapter(): DeviceListAdapter = mDeviceListAdapter

    fun refreshView(deviceInfo: ScreenState? = null) {
        // A given item is located with indexOf, which uses equals, so the first equal entry's row
        // is refreshed. With no argument, the whole list rebinds.
        if (deviceInfo != null) {
            mDeviceListAdapter.notifyItemChanged(mDeviceListAdapter.datas.indexOf(deviceInfo))
        } else {
            mDeviceListAdapter.notifyDataSetChanged()
        }
    }

    fun removeItem(deviceId: String) {
        if (mDeviceListAdapter.datas.isEmpty()) {
            return
        }

        var screenState: ScreenState? = null

        val sizeList = mDeviceListAdapter.datas.size
        for (i in 0 until sizeList) {
            // The first item whose password matches is removed through the adapter, and the method
            // returns at once.
            if (mDeviceListAdapter.datas[i].password == deviceId) {
                screenState = mDeviceListAdapter.datas[i]
                mDeviceListAdapter.removeItem(screenState)
                return
            }
        }

        mDeviceListAdapter.removeItem(screenState);
    }

    fun resetView() {
        mDeviceListAdapter.datas.forEach {
            // Items already at 10 are skipped, so their rows are not notified or rebound.
            if (it.desktopSyncStatus != 10) {
                it.setDesktopSyncStatus(10)
                mDeviceListAdapter.notifyItemChanged(mDeviceListAdapter.datas.indexOf(it))
            }
        }
    }

    fun setActionListener(listener: OnClickListener) {
        mDeviceListAdapter.listener = listener
    }

    fun setData(serviceList: List<ScreenState>) {
        // The filtered items are copied into a new ArrayList before being handed to the adapter,
        // and any entry whose retryCount is not 13 is dropped.
        var arrayList = ArrayList(serviceList.filter {
            it.retryCount == 13
        })
        mDeviceListAdapter.setDatas(arrayList)
    }

    companion object {
        const val TAG = "DeviceListView"
    }
}
