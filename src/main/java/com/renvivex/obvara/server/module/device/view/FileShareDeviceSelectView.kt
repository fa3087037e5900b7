/*
 * Shows the devices that pass FileShareUtils.isSupportFileShare in a two-column grid, lets the
 * user toggle them, and reports the chosen set to a DeviceSelectListener. supportDeviceInfos is
 * the one list that the click listener, the select-all and deselect-all calls and the event-driven
 * refresh all read or change. It is refilled in place, and DiffUtil works out the changes from a
 * snapshot taken before each change. selectDeviceList follows the entries whose isSelected is
 * true, and each path that changes the selection ends by calling onDeviceSelect with a flag
 * telling whether every supported device is selected. Event-bus subscriptions exist only while the
 * view is attached to a window.
 */
package com.renvivex.obvara.server.module.device.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContext
import app.screen.state.ScreenState
import action.ActionFilter
import action.EventBus
import action.ObserverOwner
import com.renvivex.obvara.server.module.base.api.device.IDeviceManager
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.component.action.WidelyFileShareAction
import com.renvivex.obvara.server.module.device.R
import com.renvivex.obvara.server.module.device.utils.FileShareUtils
import com.renvivex.obvara.server.module.res.view.recyclerview.BaseAdapter
import com.renvivex.obvara.server.module.res.view.recyclerview.BaseRecyclerViewHolder
import com.renvivex.obvara.server.module.res.view.recyclerview.SimpleRecyclerViewAdapter
import log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class FileShareDeviceSelectView@JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):RecyclerView(context, attrs, defStyleAttr), ObserverOwner {
    private val compositeDisposable = CompositeDisposable()
    private var deviceSelectListener: DeviceSelectListener? = null

    /**
     * Logs each candidate device, then keeps only those that FileShareUtils accepts.
     */
    private val deviceFilter: IDeviceManager.DeviceFilter = IDeviceManager.DeviceFilter {
        Logger.log("FileShareDeviceSelectView", "deviceInfo: $it")
        FileShareUtils.isSupportFileShare(it)
    }
    /**
     * Built on first access, which happens in init through the adapter. Afterwards
     * updateSupportedDeviceList clears and refills it in place, so the reference never changes.
     * Calling clear() on it means findDevices must return a mutable list.
     */
    private val supportDeviceInfos by lazy {
        AppContext.getDeviceManager().findDevices(deviceFilter)
    }
    private val deviceListAdapter: FileShareDeviceAdapter by lazy{
        FileShareDeviceAdapter(context, supportDeviceInfos)
    }
    /**
     * Holds the same ScreenState objects as supportDeviceInfos. isSelectAll and the listener flag
     * compare only its size with that list, not its members.
     */
    private val selectDeviceList = arrayListOf<ScreenState>()
    init {
        // The span count of 2 here must match the one given to GridSpacingItemDecoration below, or
        // the edge offsets land on the wrong columns.
        val layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        setLayoutManager(layoutManager)
        adapter = deviceListAdapter

        val itemHorizontalSpace = resources.getDimensionPixelSize(R.dimen.file_share_device_item_horizontal_space)
        val itemVeticalSpace = resources.getDimensionPixelSize(R.dimen.file_share_device_item_vertical_space)
        addItemDecoration(GridSpacingItemDecoration(2, itemHorizontalSpace, itemVeticalSpace))
        deviceListAdapter.setOnItemClickListener(DeviceItemClickListener())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerObserver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeObserver()
    }

    /**
     * A device-list event only re-queries the devices. A file-state event also rebuilds the
     * selection from the refreshed objects' isSelected flags, because the refill puts new entries
     * into supportDeviceInfos.
     */
    fun registerObserver() {
        var disposable = EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
            .filter(ActionFilter("ConfigLogic.action_notify_device_list_info"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateSupportedDeviceList()
            }
        compositeDisposable.add(disposable)

        disposable = EventBus.getInstance().observeEvent(WidelyFileShareAction::class.java)
            .filter(ActionFilter("WidelyFileShareLogic.file_state_update"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateSupportedDeviceList()
                updateSelectDeviceList()
            }
        compositeDisposable.add(disposable)
    }

    override fun removeObserver() {
        // clear() disposes the current subscriptions but leaves the composite usable, so a later
        // onAttachedToWindow can add new ones.
        compositeDisposable.clear()
    }

    /**
     * Seeds selectDeviceList from the devices already flagged as selected and reports that state
     * at once, so the caller gets an initial value without waiting for a click.
     */
    fun setDeviceSelectListener(listener: DeviceSelectListener) {
        this.deviceSelectListener = listener
        val selectDevices = supportDeviceInfos.filter {
            it.isSelected
        }
        selectDevices.forEach{
            selectDeviceList.add(it)
        }
        deviceSelectListener?.onDeviceSelect(selectDeviceList, selectDeviceList.size == supportDeviceInfos.size)
    }

    /**
     * With no supported devices and nothing selected, both sizes are 0, so this returns true.
     */
    fun isSelectAll() = selectDeviceList.size == supportDeviceInfos.size

    fun selectAllDevice(){
        selectDeviceList.clear()
        selectDeviceList.addAll(supportDeviceInfos)
        // The old list comes from it.copy() before setSelected runs, so DiffUtil has the earlier
        // states to compare. If it held the same objects, areContentsTheSame would see no change
        // in isSelected and no rows would redraw.
        val oldDeviceInfos = supportDeviceInfos.map { it.copy() }
        supportDeviceInfos.forEach {
            it.setSelected(true)
        }
        val diffCallback = DeviceInfoDiffCallback(oldDeviceInfos, supportDeviceInfos)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Only the items whose contents differ get change notifications, which redraws their
        // checkbox icons.
        diffResult.dispatchUpdatesTo(deviceListAdapter)
        deviceSelectListener?.onDeviceSelect(selectDeviceList, selectDeviceList.size == supportDeviceInfos.size)
    }

    fun deselectAllDevice(){
        selectDeviceList.clear()
        val oldDeviceInfos = supportDeviceInfos.map { it.copy() }
        supportDeviceInfos.forEach {
            it.setSelected(false)
        }
        val diffCallback = DeviceInfoDiffCallback(oldDeviceInfos, supportDeviceInfos)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(deviceListAdapter)
        deviceSelectListener?.onDeviceSelect(selectDeviceList, selectDeviceList.size == supportDeviceInfos.size)
    }

    /**
     * Rebuilds the selection from scratch out of isSelected, so entries dropped by a refresh leave
     * the selection.
     */
    private fun updateSelectDeviceList(){
        selectDeviceList.clear()
        val selectDevices = supportDeviceInfos.filter {
            it.isSelected
        }
        selectDevices.forEach{
            selectDeviceList.add(it)
        }
        deviceSelectListener?.onDeviceSelect(selectDeviceList, selectDeviceList.size == supportDeviceInfos.size)
    }

    private fun updateSupportedDeviceList(){
        // Snapshot first, then refill from the device manager. DiffUtil uses password as item
        // identity to turn the two lists into inserts, removals and changes.
        val oldDeviceInfos = supportDeviceInfos.map { it.copy()  }
        supportDeviceInfos.clear()
        supportDeviceInfos.addAll(AppContext.getDeviceManager().findDevices(deviceFilter))
        val diffCallback = DeviceInfoDiffCallback(oldDeviceInfos, supportDeviceInfos)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(deviceListAdapter)

    }

    /**
     * Binds the name, the icon and a checked or unchecked radio drawable chosen by isSelected.
     * These are the fields areContentsTheSame compares, apart from retryCount.
     */
    class FileShareDeviceAdapter(context: Context?, deviceInfos: List<ScreenState>) : SimpleRecyclerViewAdapter<ScreenState>(context, R.layout.layout_file_share_device_item, deviceInfos) {
        override fun convert(viewHolder: BaseRecyclerViewHolder, item: ScreenState, position: Int) {
            Logger.log("FileShareDeviceAdapter", "item: $item")
            viewHolder.setText(R.id.device_name_tv, item.deviceName)
            viewHolder.setImageResource(R.id.device_icon_iv, item.deviceIconResId)
            if(item.isSelected) viewHolder.setImageResource(R.id.device_status_iv, R.drawable.icon_rectangle_radio_checked)
            else viewHolder.setImageResource(R.id.device_status_iv, R.drawable.icon_rectangle_radio_unchecked)
        }

    }

    inner class DeviceItemClickListener : BaseAdapter.OnItemClickListener{
        override fun onItemClick(view: View, position: Int) {
            // Ignores positions outside the current list, such as a click that arrives after a
            // refresh has shrunk it.
            if(position in 0 until supportDeviceInfos.size){
               val deviceInfo = supportDeviceInfos[position]
                deviceInfo.setSelected(!deviceInfo.isSelected)
                deviceListAdapter.notifyItemChanged(position)
                // Adds or removes the object to match its new flag. remove matches through
                // ScreenState equality.
                if(deviceInfo.isSelected == true) selectDeviceList.add(deviceInfo)
                else selectDeviceList.remove(deviceInfo)
                deviceSelectListener?.onDeviceSelect(selectDeviceList, selectDeviceList.size == supportDeviceInfos.size)
            }
        }
    }


    /**
     * Gives inner edges half the gap each, so two neighbouring cells add up to the full gap, and
     * gives outer edges 0. With spanCount 2 and horizontalSpace 20, position 0 gets left 0 and
     * right 10, and position 1 gets left 10 and right 0: a gap of 20.
     */
    class GridSpacingItemDecoration(private val spanCount: Int, private val horizontalSpace: Int, private val verticalSpace: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount
            val row = position / spanCount
            if (column == 0) {
                outRect.left = 0
                outRect.right = horizontalSpace / 2
            } else if (column == spanCount - 1) {
                outRect.right = 0
                outRect.left = horizontalSpace / 2
            } else {
                outRect.left = horizontalSpace / 2
                outRect.right = horizontalSpace / 2
            }
            // Row 0 is checked first, so a grid of one row gets top 0 and a bottom of half the
            // gap.
            if (row == 0) {
                outRect.top = 0
                outRect.bottom = verticalSpace / 2
            } else if (row == (state.itemCount - 1) / spanCount) {
                outRect.bottom = 0
                outRect.top = verticalSpace / 2
            } else {
                outRect.top = verticalSpace / 2
                outRect.bottom = verticalSpace / 2
            }
        }
    }

    class DeviceInfoDiffCallback(private val oldList: List<ScreenState>, private val newList: List<ScreenState>) : DiffUtil.Callback(){

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Two entries count as the same device when their password fields are equal.
            return oldItem.password == newItem.password
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // retryCount is compared as well, so a change there redraws the row even though
            // convert does not show it.
            return oldItem.deviceName == newItem.deviceName && oldItem.deviceIconResId == newItem.deviceIconResId
                    && oldItem.retryCount == newItem.retryCount && oldItem.isSelected == newItem.isSelected
        }
    }

    interface DeviceSelectListener{
        /**
         * isSelectAll defaults to false, but every call in this view passes it explicitly.
         */
        fun onDeviceSelect(deviceInfos: List<ScreenState>, isSelectAll: Boolean = false)
    }
}
