/*
 * Shows the home menu as a popup list whose rows are built from resource arrays of names and
 * icons, plus an optional exit row. The constructor first attaches the presenter, then builds the
 * popup and its adapter, and then starts observing the settings-lock LiveData, which swaps the
 * settings icon in place. The presenter-facing methods change adapter state (update hint,
 * activation row) and call notifyDataSetChanged. showUp places the popup above an anchor view
 * using offsets computed in init, and in RTL layouts it moves the popup once the content has been
 * laid out.
 */
package com.renvivex.obvara.server.module.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContext
import com.renvivex.commons.utils.DensityUtils
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.SystemUtil
import com.renvivex.obvara.server.module.base.util.ViewUtil
import com.renvivex.obvara.server.module.base.view.contract.HomeMenuContract
import com.renvivex.obvara.server.module.base.viewmodel.SettingsViewModel
import com.renvivex.obvara.server.module.res.view.IconHintView
import com.renvivex.obvara.server.module.ui.renvivex.R
import log.Logger

/**
 * Owns a forever observer and an attached presenter, so destroy must be called to release both.
 */
class MenuView(val context: Context) : HomeMenuContract.View {
    private val mContext = context
    /**
     * Taken from the application-wide ViewModelStoreOwner, so the lock state is shared with other
     * users of that owner rather than tied to this view.
     */
    private val mSettingsViewModel = ViewModelProvider(AppContext.getApp().viewModelStoreOwner)
        .get(SettingsViewModel::class.java)

    private lateinit var popup: PopupWindow
    /**
     * Pixel offsets that showUp subtracts from the anchor's on-screen position.
     */
    private var popupOffsetX = 0
    private var popupOffsetY = 0
    /**
     * Extra vertical offset in dp: 0, or Y_OFFSET_ADD_EXIT once the exit row is added, because the
     * taller list has to sit higher.
     */
    private var addExitY = 0
    private lateinit var adapter: PopAdapter
    private var mOnItemClickListener: OnClickListener? = null
    private lateinit var listView: RecyclerView

    /**
     * Data-class equality compares name and icon, which removeItem relies on; itemImg is a var so
     * the lock observer can swap the settings icon in place.
     */
    private data class ItemObject(val itemName: String, var itemImg: Int = 0)
    companion object {
        const val Y_OFFSET_ADD_EXIT = 35
        const val Y_OFFSET_UN_ACTIVATE = 145f
        const val Y_OFFSET_ACTIVATE = 115f
    }

    /**
     * initObserver must come after init, because observeForever can deliver a current value at
     * once and the observer uses adapter.
     */
    init {
        initPresenter()
        init(context)
        initObserver()
    }

    /**
     * Example: with the exit row and an activated device this gives 35 + 115 = 150 dp; with no
     * exit row and no activation it gives 0 + 145 = 145 dp.
     */
    private fun getYOffSet(isActivate: Boolean): Float {
        return addExitY + if (isActivate) {
            Y_OFFSET_ACTIVATE
        } else {
            Y_OFFSET_UN_ACTIVATE
        }
    }

    private fun init(context: Context) {
        val popupView: View = View.inflate(context, R.layout.ui_default_layout_menu, null)
        popup = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT).apply {
            // Outside-touchable plus a non-null background lets a tap outside the popup dismiss
            // it, and focusable lets it take key input.
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        }
        val resources = context.resources
        val menuName = resources.getStringArray(R.array.menu_list_name)
        // The lock or plain icon set is chosen once here; later lock changes reach the list only
        // through onSettingsLockStateChanged.
        val menuImages =
            if (PreferenceStore.isSettingsLocked()) {
                resources.obtainTypedArray(R.array.menu_list_icon_with_lock)
            } else {
                resources.obtainTypedArray(R.array.menu_list_icon)
            }
        val mData = ArrayList<ItemObject>()
        // Activation counts only when auth equals "01"; the same test is repeated in
        // onActiveStatusChanged.
        val isActivate = AppContext.getApp().activeHelper.registerStatus.auth == "01"
        // Icons are read by the same index as names, so both arrays must list items in the same
        // order; skipping the activation row still reads the matching icon index for the remaining
        // rows.
        for (i in menuName.indices) {
            if (isActivate && menuName[i] == context.getString(R.string.activation_n)) {
                continue
            }
            mData.add(ItemObject(menuName[i], menuImages.getResourceId(i, 0)))
        }

        // The exit row is always appended last, after every resource-defined row.
        if (context.resources.getBoolean(R.bool.add_exit)) {
            addExitY = Y_OFFSET_ADD_EXIT
            val addItem = ItemObject(context.getString(R.string.menu_exit), R.drawable.icon_exit)
            mData.add(addItem)
        }

        // Resource IDs have already been copied into mData, so the TypedArray can be recycled
        // here.
        menuImages.recycle()
        adapter = PopAdapter(context, mData)
        listView = popupView.findViewById(R.id.listview)
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = adapter
        // Measures the content with unspecified constraints, so its measured size is known before
        // the popup is first shown.
        popup.contentView.measure(0, 0)
        popupOffsetX = DensityUtils.dip2px(context, 10f)
        // Activation at construction decides which constant is used; onActiveStatusChanged
        // recomputes this value if activation arrives later.
        popupOffsetY = DensityUtils.dip2px(context, getYOffSet(isActivate))
    }

    private lateinit var mSettingsLockObserver: Observer<Boolean>

    private fun initObserver() {
        // Runs on every LiveData change, including the current value delivered on registration.
        mSettingsLockObserver = Observer { enabled ->
            Logger.info("MenuView", "settingsLockEnabled: $enabled")
            adapter.onSettingsLockStateChanged(enabled)
        }
        mSettingsViewModel.getSettingsLockEnabled().observeForever(mSettingsLockObserver)
    }

    private lateinit var mPresenter: HomeMenuContract.Presenter

    private fun initPresenter() {
        // The presenter is attached and started before the popup exists, so any callback it makes
        // at that point arrives before adapter is initialised.
        mPresenter = AppContext.getUIPresenterProvider().getHomeMenuPresenter()
        mPresenter.attachView(this)
        mPresenter.start()
    }

    private inner class PopAdapter(context: Context, private val data: MutableList<ItemObject>) :
        RecyclerView.Adapter<HolderView>() {
        private var mIsShowUpdateHint = false
        private var popupStatusPaddingHorizontal = DensityUtils.dip2px(context, 12f)
        private var popupStatusPaddingVertical = DensityUtils.dip2px(context, 8f)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderView {
            val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.ui_default_layout_menu_item, parent, false)
            val holderView = HolderView(inflate)
            // Focusability is enabled only when AppConfig.isX0Supported() is true.
            holderView.itemView.isFocusable = AppConfig.isX0Supported()
            holderView.itemView.setOnClickListener {
                // With no listener set, a tap does nothing and the popup stays open; otherwise the
                // popup closes before the listener runs.
                mOnItemClickListener?.let {
                    popup.dismiss()
                    it.onClick(holderView.itemView)
                }
            }
            return holderView
        }

        override fun getItemCount() = data.size

        override fun onBindViewHolder(holderView: HolderView, position: Int) {
            val itemObject: ItemObject = data[position]
            // Stores the icon ID on the row so the click listener, which only receives itemView,
            // can tell which item was tapped.
            holderView.itemView.setTag(R.id.id_tag, itemObject.itemImg)
            holderView.imgIcon?.setMainIcon(itemObject.itemImg)
            holderView.tvName?.text = itemObject.itemName
            // Position 0 wins first, so a single-row list gets only the top background.
            if (position == 0) {
                holderView.itemView.setBackgroundResource(R.drawable.bg_item_top)
            } else if (position == itemCount - 1) {
                holderView.itemView.setBackgroundResource(R.drawable.bg_item_bottom)
            } else {
                holderView.itemView.setBackgroundResource(R.drawable.bg_item_middle)
            }
            // Rows are matched by icon resource, so swapping an icon (as the lock toggle does)
            // also changes which branch runs; the else branch resets recycled rows.
            when (itemObject.itemImg) {
                R.drawable.icon_about -> {
                    setUpdateHint(holderView.tvStatus!!)
                }
                R.drawable.icon_menu_screen_copy -> {
                    setSyncIconHint(holderView.imgIcon!!, holderView.tvStatus!!)
                }
                else-> {
                    holderView.imgIcon?.dismissHintIcon()
                    holderView.tvStatus?.visibility = GONE
                }
            }
        }

        private fun setSyncIconHint(imgIcon: IconHintView, tvStatus: TextView) {
            // 群组界面不存在显示小红点的情况,直接显示文字即可
            val isCreateGroup = PreferenceStore.isCreateGroup()
            // A stored non-empty receiver name counts as having joined a group.
            val isJoinedGroup = PreferenceStore.getString("key_last_sync_receiver_name", "").isNotEmpty()
            val isBroadcasting =
                AppContext.getApp().screenSyncServer?.isBroadcasting() ?: false
            Logger.info("MenuView", "setSyncIconHint: isCreateGroup=$isCreateGroup, isJoinedGroup=$isJoinedGroup, isBroadcasting=$isBroadcasting")
            // Result: broadcasting shows a flashing hint and the sharing label, being in a group
            // without broadcasting shows only the in-group label, and otherwise the label is
            // hidden.
            val isStatusShow = isCreateGroup or isJoinedGroup
            if (isBroadcasting) {
                imgIcon.setHintIconFlashEnabled()
                imgIcon.showIconHint()
            } else {
                imgIcon.setHintIconFlashDisabled()
                imgIcon.dismissHintIcon()
            }
            if (!isBroadcasting && !isStatusShow) {
                tvStatus.visibility = GONE
            } else {
                tvStatus.visibility = VISIBLE
            }
            if (isBroadcasting) {
                tvStatus.setText(R.string.string_screen_group_state_sharing)
                tvStatus.setBackgroundResource(R.drawable.popup_broadcast_src)
                tvStatus.setPaddingRelative(popupStatusPaddingHorizontal, popupStatusPaddingVertical, popupStatusPaddingHorizontal, popupStatusPaddingVertical)
            } else if (isStatusShow) {
                tvStatus.setText(R.string.string_screen_group_state_in_group)
                tvStatus.setBackgroundResource(R.drawable.popup_ingroup_src)
                tvStatus.setPaddingRelative(popupStatusPaddingHorizontal, popupStatusPaddingVertical, popupStatusPaddingHorizontal, popupStatusPaddingVertical)
            }
        }

        @SuppressLint("SetTextI18n")
        private fun setUpdateHint(tvStatus: TextView) {
            // Text and background are only set when shown; visibility is set on every bind so
            // recycled rows lose a stale label.
            if (mIsShowUpdateHint) {
                tvStatus.text = "New"
                tvStatus.setBackgroundResource(R.drawable.popup_new_src)
                tvStatus.setPaddingRelative(popupStatusPaddingHorizontal, popupStatusPaddingVertical, popupStatusPaddingHorizontal, popupStatusPaddingVertical)
            }
            tvStatus.visibility = if (mIsShowUpdateHint) VISIBLE else GONE
        }

        fun dismissUpdateHint() {
            mIsShowUpdateHint = false
            notifyDataSetChanged()
        }

        fun onSettingsLockStateChanged(enabled: Boolean) {
            if (enabled) {
                // Expects a row with the opposite icon to exist; first throws
                // NoSuchElementException when no row matches.
                data.first { it.itemImg == R.drawable.icon_setting }.itemImg = R.drawable.icon_menu_setting_lock_normal
            } else {
                data.first { it.itemImg == R.drawable.icon_menu_setting_lock_normal }.itemImg = R.drawable.icon_setting
            }
            notifyDataSetChanged()
        }

        fun removeItem(itemObject: ItemObject) {
            // Removes the first row equal in both name and icon; with no such row the list is left
            // unchanged but still rebound.
            data.remove(itemObject)
            notifyDataSetChanged()
        }

        fun showUpdateHint() {
            mIsShowUpdateHint = true
            notifyDataSetChanged()
        }

    }

    private class HolderView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup is cast at once, so a layout missing one of these IDs fails here rather than
         * when the row is bound.
         */
        var imgIcon: IconHintView? = itemView.findViewById<View>(R.id.img_item_icon) as IconHintView
        var tvName: TextView? = itemView.findViewById<View>(R.id.tv_item_name) as TextView
        var tvStatus: TextView? = itemView.findViewById<View>(R.id.tv_item_status) as TextView
    }

    override fun cancelVersionHint() {
        adapter.dismissUpdateHint()
    }

    override fun destroy() {
        // Forever observers are not bound to a lifecycle, so this is the only place the observer
        // is released.
        mSettingsViewModel.getSettingsLockEnabled().removeObserver(mSettingsLockObserver)
        mPresenter.detachView()
        mPresenter.stop()
    }

    override fun dismiss() {
        popup.dismiss()
    }

    override fun isShowing(): Boolean {
        return popup.isShowing
    }

    override fun onActiveStatusChanged() {
        val isActivate =  AppContext.getApp().activeHelper.registerStatus.let {
            Logger.info("Meun", "onActiveStatusChanged: $it")
            "01" == it.auth
        }
        if (isActivate) {
            // Rebuilt with the same name and icon as the activation row so that data-class
            // equality finds it.
            val i = ItemObject(mContext.getString(R.string.activation_n), R.drawable.icon_activation)
            adapter.removeItem(i)
            // Once the row is gone the shorter list uses the activated offset, 115 dp plus any
            // exit offset.
            popupOffsetY = DensityUtils.dip2px(context, getYOffSet(true))
        } else {
            // Rebinds existing rows without changing their list or the offset.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onNewVersionFound() {
        Logger.info("MenuView","MenuView onNewVersionFound")
        adapter.showUpdateHint()
    }

    override fun setOnItemClickListener(listener: OnClickListener) {
        mOnItemClickListener = listener
    }

    fun setSyncIconHint() {
        adapter.notifyDataSetChanged()
    }

    override fun show() {
    }

    override fun showMessage(message: String?) {}

    /**
     * A null anchor returns without showing anything.
     */
    override fun showUp(view: View?, offsetX: Int, offsetY: Int) {
        val location = IntArray(2)
        if (view == null) {
            return
        }
        view.getLocationOnScreen(location)

        // On this board and API level the popup gets an overlay window type, and the caller's
        // offsets are ignored.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R && BoardTypeUtils.isMtk9950()) {
            popup.windowLayoutType = SystemUtil.getOverlayWindowType()
            popup.showAtLocation(view, Gravity.NO_GRAVITY,
                (location[0] - popupOffsetX),
                (location[1] - popupOffsetY))
        }
        else {
            // Example: anchor x 500, offsetX 20 and popupOffsetX 30 give x = 450.
            val x = location[0] - offsetX - popupOffsetX
            val y = location[1] - offsetY - popupOffsetY
            popup.showAtLocation(view, Gravity.NO_GRAVITY, x, y)

            if (ViewUtil.isRtl(context)) {
                // The popup width is only known after layout, so the RTL correction waits for the
                // first global layout pass.
                popup.contentView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed first so the correction runs only once per showUp.
                        popup.contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Example: anchor x 500, offsetX 20, anchor width 100, popup width 300 and
                        // popupOffsetX 30 give 480 + 100 − 300 + 30 = 310, aligning the popup's
                        // right side with the anchor.
                        val popupWidth = popup.contentView.measuredWidth

                        // 重新计算X坐标（关键！）
                        val rtlX = (location[0] - offsetX) + view.width - popupWidth + popupOffsetX

                        // Passing −1 to update keeps the current width and height and changes only
                        // the position.
                        listView.setBackgroundResource(R.drawable.ui_default_bg_white_menu_rtl)
                        // 强制更新位置
                        popup.update(rtlX, y, -1, -1)
                    }
                })
            }
        }

    }
}
