/*
 * Binds each ScreenState to a device row with a name, a share-to-group button, a share-to-main
 * button and a remove button, all wired to one shared click listener. Every button stores the item
 * in tag_info. The two share buttons also store a numeric code in tag_view_function, so the
 * listener can tell which action and state was clicked. convert first sets text, colours and
 * visibility from the item's desktop sync status. It then overrides the enabled state from the
 * server logic's membership checks and the broadcast flag in InfoViewModel.
 */
package com.renvivex.obvara.server.module.screensync.main.view

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.AppContext
import app.screen.state.ScreenState
import com.renvivex.obvara.server.module.res.view.recyclerview.BaseAdapter
import com.renvivex.obvara.server.module.res.view.recyclerview.BaseRecyclerViewHolder
import com.renvivex.obvara.server.module.res.view.recyclerview.SimpleRecyclerViewAdapter
import com.renvivex.obvara.server.module.screensync.R
import com.renvivex.obvara.server.module.screensync.viewmodel.InfoViewModel
import log.Logger

/**
 * fullScreen only chooses the row layout; binding is the same for both layouts.
 */
class DeviceListAdapter(context: Context?, datas: List<ScreenState>, fullScreen: Boolean) :
    SimpleRecyclerViewAdapter<ScreenState>(
        context,
        if (fullScreen) R.layout.fullscreen_layout_item_admin_device else R.layout.layout_item_admin_device, datas
    ) {

    /**
     * Read at each bind, so a listener assigned later only reaches rows bound after that point.
     */
    var listener: View.OnClickListener? = null

    /**
     * Taken from the app-wide ViewModelStoreOwner, so this is the same InfoViewModel instance that
     * any other code using that owner sees.
     */
    private val mInfoViewModel: InfoViewModel = ViewModelProvider(AppContext.getApp().getViewModelStoreOwner()).get(
        InfoViewModel::class.java
    )

    override fun convert(viewHolder: BaseRecyclerViewHolder, item: ScreenState, position: Int) {
        viewHolder.setText(R.id.device_item_name, item.getDeviceName())

        val btnShareToAll = viewHolder.getView(R.id.id_action_share_to_all) as Button
        btnShareToAll.setOnClickListener(listener)
        btnShareToAll.setTag(R.id.tag_info, item)
        // The remove button gets only the item tag and no function code.
        val btnRemove: View = viewHolder.getView(R.id.item_device_remove)
        btnRemove.setOnClickListener(listener)
        btnRemove.setTag(R.id.tag_info, item)
        val btnShareToMain = viewHolder.getView(R.id.id_action_share_to_main) as Button
        btnShareToMain.setOnClickListener(listener)
        btnShareToMain.setTag(R.id.tag_info, item)

        Logger.info(BaseAdapter.TAG, "convert item: $item")

        // A status not listed here changes nothing, so the row keeps whatever state its views last
        // had. Statuses 16 and 17 change only the loading indicators and enabled state, not text
        // or colour.
        run {
            when (item.getDesktopSyncStatus()) {
                // Both 10 and 15 reset both buttons to their default text, colours and outline and
                // enable them. The group button is then tagged 10 and the main button 15,
                // whichever of the two statuses arrived.
                10, 15 -> {
                    // 一开始显示两个按钮，都开启
                    btnShareToAll.text = context.getString(R.string.string_desktop_sync_share_to_group)
                    viewHolder.setInvisible(R.id.id_share_to_all_container, true)
                    btnShareToAll.visibility = View.VISIBLE
                    btnShareToAll.setTextColor(context.getColorStateList(R.color.base_main_tint_text_selector))
                    btnShareToAll.background = context.getDrawable(R.drawable.res_bg_common_button_theme_line)
                    viewHolder.setInvisible(R.id.id_share_to_all_loading, false)
                    btnShareToAll.isEnabled = true
                    btnShareToAll.setTag(R.id.tag_info, item)
                    btnShareToAll.setTag(
                        R.id.tag_view_function,
                        10
                    )

                    viewHolder.setInvisible(R.id.id_share_to_main_container, true)
                    btnShareToMain.text = context.getString(R.string.string_desktop_sync_share_to_main)
                    btnShareToMain.visibility = View.VISIBLE
                    btnShareToMain.setTextColor(context.getColorStateList(R.color.base_main_tint_text_selector))
                    btnShareToMain.background =
                        context.getDrawable(R.drawable.res_bg_common_button_theme_line)
                    viewHolder.setInvisible(R.id.id_share_to_main_loading, false)
                    btnShareToMain.isEnabled = true
                    btnShareToMain.setTag(R.id.tag_view_function, 15)
                }
                // Toggles the group button and its loading indicator through setInvisible, tags
                // the button 11 and collapses the share-to-main container with setGone.
                11 -> {
                    viewHolder.setInvisible(R.id.id_action_share_to_all, false)
                    viewHolder.setInvisible(R.id.id_share_to_all_loading, true)
                    btnShareToAll.setTag(R.id.tag_view_function, 11)
                    btnShareToAll.setTag(R.id.tag_info, item)

                    viewHolder.setGone(R.id.id_share_to_main_container, true)
                }
                // Turns the group button into a red end-sharing button tagged 12 and collapses the
                // share-to-main container.
                12 -> {
                    // 显示结束投屏按钮
                    viewHolder.setText(R.id.id_action_share_to_all, context.getString(R.string.string_desktop_sync_end_share_to_group))
                    viewHolder.setInvisible(R.id.id_action_share_to_all, true)
                    viewHolder.setTextColor(
                        R.id.id_action_share_to_all,
                        context.getColorStateList(R.color.base_red_tint_bg_selector)
                    )
                    viewHolder.setBackgroundResource(R.id.id_action_share_to_all, R.drawable.res_bg_common_button_theme_line_red)
                    viewHolder.setInvisible(R.id.id_share_to_all_loading, false)
                    btnShareToAll.setTag(R.id.tag_view_function, 12)

                    viewHolder.setGone(R.id.id_share_to_main_container, true)
                }
                // Mirrors status 11 for the share-to-main button, tagged 13, and collapses the
                // share-to-group container instead.
                13 -> {
                    viewHolder.setInvisible(R.id.id_action_share_to_main, false)
                    viewHolder.setInvisible(R.id.id_share_to_main_loading, true)
                    btnShareToMain.setTag(R.id.tag_view_function, 13)

                    viewHolder.setGone(R.id.id_share_to_all_container, true)
                }
                // Mirrors status 12 for the share-to-main button, tagged 14.
                14 -> {
                    // 显示结束投屏按钮
                    viewHolder.setText(R.id.id_action_share_to_main, context.getString(R.string.string_desktop_sync_end_share_to_main))
                    viewHolder.setInvisible(R.id.id_action_share_to_main, true)
                    viewHolder.setTextColor(
                        R.id.id_action_share_to_main,
                        context.getColorStateList(R.color.base_red_tint_bg_selector)
                    )
                    viewHolder.setBackgroundResource(R.id.id_action_share_to_main, R.drawable.res_bg_common_button_theme_line_red)
                    viewHolder.setInvisible(R.id.id_share_to_main_loading, false)
                    btnShareToMain.setTag(R.id.tag_view_function, 14)

                    viewHolder.setGone(R.id.id_share_to_all_container, true)
                }
                16 -> {
                    // 两个按钮都关闭
                    viewHolder.setInvisible(R.id.id_share_to_all_loading, false)
                    viewHolder.setEnabled(R.id.id_action_share_to_all, false)
                    viewHolder.setInvisible(R.id.id_share_to_main_loading, false)
                    viewHolder.setEnabled(R.id.id_action_share_to_main, false)
                }
                17 -> {
                    // 两个按钮都打开
                    viewHolder.setInvisible(R.id.id_share_to_all_loading, false)
                    viewHolder.setEnabled(R.id.id_action_share_to_all, true)
                    viewHolder.setInvisible(R.id.id_share_to_main_loading, false)
                    viewHolder.setEnabled(R.id.id_action_share_to_main, true)
                }
            }
        }

        // When the server logic is null, all three membership flags are false, so only
        // isBroadcastStarted can change the enabled state below.
        val isBroadcastMemberDevice =
            AppContext.getApp().getScreenSyncServerLogic()?.isSyncMemberDevice(false) ?: false
        val isCastMemberDevice =
            AppContext.getApp().getScreenSyncServerLogic()?.isSyncMemberDevice(true) ?: false
        val isBroadcastStarted = mInfoViewModel.isBroadcastStarted.value == true
        var isCurrentSyncMemberDevice =
            AppContext.getApp().getScreenSyncServerLogic()?.isCurrentSyncMemberDevice(item) ?: false

        // These rules run after the status switch, so they override the enabled state that
        // statuses 10, 15, 16 and 17 set.
        if (isBroadcastStarted) { //广播模式
            viewHolder.setEnabled(R.id.id_action_share_to_all, false)
            viewHolder.setEnabled(R.id.id_action_share_to_main, false)
        } else { //投屏模式
            // A broadcast member may use share-to-group only on the row for the current sync
            // member device; share-to-main is disabled on every row.
            if (isBroadcastMemberDevice) {
                if (isCurrentSyncMemberDevice) { // 广播成员设备，允许点击讲解
                    viewHolder.setEnabled(R.id.id_action_share_to_all, true)
                } else {
                    viewHolder.setEnabled(R.id.id_action_share_to_all, false)
                }
                viewHolder.setEnabled(R.id.id_action_share_to_main, false)
            }

            // This check runs after the broadcast-member rule, so it wins when both flags are
            // true. For example, with isCurrentSyncMemberDevice true, share-to-all is enabled and
            // then disabled again, while share-to-main is disabled and then enabled.
            if (isCastMemberDevice) { // 投屏成员设备，允许点击投屏
                viewHolder.setEnabled(R.id.id_action_share_to_main, true)
                viewHolder.setEnabled(R.id.id_action_share_to_all, false)
            }
        }
        Logger.info(BaseAdapter.TAG, "convert: ${item.getDeviceName()} " +
                "isBroadcastMemberDevice=$isBroadcastMemberDevice " +
                "isCastMemberDevice=$isCastMemberDevice " +
                "isBroadcastStarted=$isBroadcastStarted " +
                "isCurrentSyncMemberDevice=$isCurrentSyncMemberDevice")
    }

}
