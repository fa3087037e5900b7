/*
 * Shows a floating broadcast bar that inflates its own layout and turns button taps into actions
 * on the shared EventBus. A tap on the status button or on the screen-group entrance posts a
 * CollectionAction named by a fixed action string, so listeners on the bus decide what happens.
 * The view keeps no broadcast state of its own; callers drive what it shows through
 * setBroadcastStarted and the visibility and enabled setters.
 */
package com.renvivex.obvara.server.view.screengroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.renvivex.obvara.server.R
import com.renvivex.obvara.server.module.base.component.action.CollectionAction
import action.EventBus
import log.Logger

/**
 * Both constructors generated by JvmOverloads run init, so the child views exist before any setter
 * can be called.
 */
internal class BroadcastView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {
    private lateinit var broadcastStatusView: Button
    private lateinit var screenGroupEntrance: Button
    private lateinit var broadcastDashView: View

    init {
        initViews()
    }

    private fun initViews() {
        // Inflating with this as root and attachToRoot true adds the layout's children straight
        // into this LinearLayout, which is where the lookups below find them.
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_float_broadcast, this, true)
        broadcastStatusView = view.findViewById(R.id.id_broadcast_status)
        broadcastStatusView.setOnClickListener(this@BroadcastView)
        screenGroupEntrance = view.findViewById(R.id.id_screen_group_entrance)
        screenGroupEntrance.setOnClickListener(this@BroadcastView)
        broadcastDashView = view.findViewById(R.id.id_broadcast_dash_view)
    }

    /**
     * Clicks from any other view id fall through the when and do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.id_broadcast_status -> {
                Logger.info(TAG, "click broadcast button at pin code view")
                EventBus.getInstance()
                        .post(
                            CollectionAction(
                                "ScreenSyncLogic.action_change_broadcasting_status"
                            )
                        )
            }
            R.id.id_screen_group_entrance -> {
                Logger.info(TAG, "click screen group entrance at pin code view")
                EventBus.getInstance()
                        .post(
                            CollectionAction(
                                "ScreenSyncLogic.action_show_screen_group_page"
                            )
                        )
            }
        }
    }

    fun setBroadcastStarted(started: Boolean) {
        // The button offers the opposite of the current state: while broadcasting it offers
        // stopping, with the red tint, and otherwise it offers starting.
        if (started) {
            broadcastStatusView.text =
                context.getString(R.string.string_screen_group_stop_broadcast)
            broadcastStatusView.background =
                AppCompatResources.getDrawable(context, R.drawable.bg_pin_stop_broadcast)
            broadcastStatusView.setTextColor(
                AppCompatResources.getColorStateList(context, R.color.base_red_tint_selector)
            )
        } else {
            broadcastStatusView.text = context.getString(R.string.string_screen_group_broadcast)
            broadcastStatusView.background =
                AppCompatResources.getDrawable(context, R.drawable.bg_pin_broadcast)
            broadcastStatusView.setTextColor(
                AppCompatResources.getColorStateList(context, R.color.color_pin_broadcast_selector)
            )
        }
    }

    fun setDashViewVisibility(visibility: Int) {
        broadcastDashView.visibility = visibility
    }

    /**
     * Only the status button's enabled state changes. Super is not called, so this view and the
     * screen-group entrance keep their own enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        broadcastStatusView.isEnabled = enabled
    }

    fun setOneClickBroadcast(broadcastViewEnabled: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button also gives up its space in the layout.
        broadcastStatusView.visibility = if (broadcastViewEnabled) VISIBLE else GONE
    }

    companion object {
        private const val TAG = "ScreenGroup"
    }
}
