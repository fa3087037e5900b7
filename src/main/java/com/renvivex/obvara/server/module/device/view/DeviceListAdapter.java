/*
 * Feeds a RecyclerView with one card per device. Each DeviceInfo2 becomes status text, a tip, the
 * disconnect, admin, file and loading controls, and up to two client module rows. bindItem runs
 * every bind step in a fixed order for each position, and later steps override the visibility set
 * by earlier ones, so that order must be kept. Clicks from the card buttons, the module views and
 * the FileView all reach the single ItemClickListener; views carry the data a listener needs in
 * their tags. The fileViews map lets callers find the FileView currently showing a given device
 * from its password hash.
 */
package com.renvivex.obvara.server.module.device.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppContext;
import app.device2.DeviceInfo2;
import app.screen.state.ScreenInfo;
import app.screen.state.ScreenState;

import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.VersionUtil;
import com.renvivex.obvara.server.module.base.util.ViewUtil;
import com.renvivex.obvara.server.module.device.R;

import log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>
        implements View.OnClickListener, FileView.FileSendListener {

    /**
     * Raw list holding the ScreenState objects given to setDevices. bindItem casts every entry to
     * DeviceInfo2, so each entry must be one.
     */
    private List items;

    private Context context;

    private ItemClickListener itemClickListener;

    /**
     * Keyed by the hashCode of the device password. A holder's view is unregistered from any
     * earlier device each time the holder is bound again.
     */
    private SparseArray<FileView> fileViews;

    /**
     * The capacity of 3 only sizes the SparseArray's backing arrays; more entries can still be
     * added.
     */
    public DeviceListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
        fileViews = new SparseArray<>(3);
    }

    /**
     * Caches the child views of one item_device layout so binding does not search the view tree
     * again. The holder also acts as the module click listener and forwards to the adapter's
     * listener when one is set.
     */
    class DeviceViewHolder extends RecyclerView.ViewHolder implements DeviceModuleView.ModuleClickListener {

        public View rootLayout;
        public ImageView typeIcon;
        public TextView nameText;
        private View statusDivider;
        private TextView statusText;
        private View secondStatusDivider;

        public View moduleDivider;
        public ImageView disconnectButton;
        public ImageView loadingView;
        public ImageView adminIcon;
        public ImageView viewClientButton;
        public ImageView touchEnableButton;
        public View operationLayout;
        private View bottomTipsDivider;
        private TextView bottomTipsText;
        public DeviceModuleView firstModule;
        public DeviceModuleView secondModule;
        public FileView sendFileView;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.device_item_root_ly);
            typeIcon = itemView.findViewById(R.id.device_type_icon_iv);
            nameText = itemView.findViewById(R.id.device_name_textView);
            statusDivider = itemView.findViewById(R.id.status_divider);
            statusText = itemView.findViewById(R.id.device_item_status);
            secondStatusDivider=itemView.findViewById(R.id.status_divider_sec);

            firstModule = itemView.findViewById(R.id.first_module_container);
            // Because the holder is the ModuleClickListener, taps inside a module reach
            // itemClickListener directly, without the posted hop used by the adapter's own
            // onClick.
            firstModule.setOnClickListener(this);
            secondModule = itemView.findViewById(R.id.second_module_container);
            secondModule.setOnClickListener(this);
            moduleDivider = itemView.findViewById(R.id.module_container_divider_line);
            operationLayout = itemView.findViewById(R.id.device_operation_layout);
            disconnectButton = itemView.findViewById(R.id.device_disconnect_btn);
            loadingView = itemView.findViewById(R.id.device_loading_view);
            adminIcon = itemView.findViewById(R.id.is_admin_imageView);
            viewClientButton = itemView.findViewById(R.id.device_view_client);
            touchEnableButton = itemView.findViewById(R.id.device_touch_enable);
            sendFileView = itemView.findViewById(R.id.id_send_file);
            bottomTipsDivider = itemView.findViewById(R.id.device_bottom_tips_divider_v);
            bottomTipsText = itemView.findViewById(R.id.evice_bottom_tips_tv);
        }

        @Override
        public void onClick(View v) {
            if (null != itemClickListener) {
                itemClickListener.onClick(v);
            }
        }
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        if (null == items || items.isEmpty()) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * Replaces the whole list and redraws every row. The elements are copied into items, so later
     * changes to the caller's list are not seen.
     */
    public void setDevices(List<ScreenState> devices) {
        items.clear();
        items.addAll(devices);
        notifyDataSetChanged();
    }

    /**
     * The icon goes INVISIBLE, keeping its space, when SystemUtil.containsState matches the retry
     * count or the count is 13. Otherwise it shows the device's icon and carries the password as
     * its plain tag for the click handler.
     */
    public void bindAdminIcon(DeviceViewHolder holder, DeviceInfo2 deviceInfo) {
        if (SystemUtil.containsState(deviceInfo.getRetryCount(), false)
                || 13 == deviceInfo.getRetryCount()) {
            holder.adminIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.adminIcon.setImageResource(deviceInfo.getIconResId());
            holder.adminIcon.setVisibility(View.VISIBLE);
            holder.adminIcon.setTag(deviceInfo.getPassword());
            holder.adminIcon.setOnClickListener(this);
        }
    }

    /**
     * 绑定是否可远控的 按钮
     */
    public void bindRemoteControl(DeviceViewHolder holder, DeviceInfo2 deviceInfo) {
        // The touch button shows only when a client is sending (see hasSendingMirror), the daemon
        // service supports remote control, and the retry count is not 15.
        boolean hasMirroringStream = hasSendingMirror(deviceInfo);
        boolean support = AppContext.getDaemonService().isSupportRemoteControl();
        boolean isPaused = deviceInfo.isSupportKeyboard();
        if (hasMirroringStream && support && deviceInfo.getRetryCount() != 15) {
            holder.touchEnableButton.setVisibility(View.VISIBLE);
        } else {
            holder.touchEnableButton.setVisibility(View.GONE);
        }
        // The image is set even when the button is hidden. isReady picks the checked variant and
        // isSupportKeyboard picks keyboard over touch; for example, ready plus keyboard gives
        // icon_device_keyboard_check.
        holder.touchEnableButton.setImageResource(
                deviceInfo.isReady() ? (isPaused ? R.drawable.icon_device_keyboard_check :
                        R.drawable.icon_device_touch_check) :
                        (isPaused ? R.drawable.icon_device_keyboard : R.drawable.icon_device_touch));
        holder.touchEnableButton.setTag(deviceInfo.getPassword());
        holder.touchEnableButton.setOnClickListener(this);
    }

    /**
     * Scans the clients in order and stops at the first one in state 2 with command type 4. A
     * retry count of 13 makes the result false whatever the clients are.
     */
    private boolean hasSendingMirror(DeviceInfo2 info) {
        List<ScreenInfo> modules = info.getClients();
        // 当前是否在投屏
        boolean hasSendingStream = false;
        for (ScreenInfo module : modules) {
            if (module.getState() == 2
                    && module.getMessage().getCommandType() == 4
                    && info.getRetryCount() != 13) {
                hasSendingStream = true;
                break;
            }
        }
        return hasSendingStream;
    }

    /**
     * Always shows the button here. bindLoading, and bindFirstModule for devices with clients, run
     * later in bindItem and may hide it again. The whole DeviceInfo2 is stored under
     * tag_device_info.
     */
    public void bindDisconnect(DeviceViewHolder holder, DeviceInfo2 deviceInfo) {
        holder.disconnectButton.setVisibility(View.VISIBLE);
        holder.disconnectButton.setTag(R.id.tag_device_info, deviceInfo);
        holder.disconnectButton.setOnClickListener(this);
    }

    /**
     * Hidden under the same retry-count rule as the admin icon, and also while synchronizing.
     * Otherwise tag_ip holds the IP when SystemUtil.isAllowedState accepts the retry count and the
     * password if not, and tag_device_type holds the retry count itself.
     */
    public void bindViewClient(DeviceViewHolder holder, DeviceInfo2 deviceInfo) {
        if (SystemUtil.containsState(deviceInfo.getRetryCount(), false) || 13 == deviceInfo.getRetryCount()) {
            holder.viewClientButton.setVisibility(View.GONE);
        } else {
            if (deviceInfo.isSynchronizing()) {
                holder.viewClientButton.setVisibility(View.GONE);
            } else {
                holder.viewClientButton.setVisibility(View.VISIBLE);
                holder.viewClientButton.setTag(R.id.tag_ip,
                        SystemUtil.isAllowedState(deviceInfo.getRetryCount()) ? deviceInfo.getIp() :
                                deviceInfo.getPassword());
                holder.viewClientButton.setTag(R.id.tag_device_type, deviceInfo.getRetryCount());
                holder.viewClientButton.setOnClickListener(this);
            }
        }
    }

    /**
     * Called only when the client list is non-empty. If the cast or binding throws, the exception
     * is logged and the row keeps whatever earlier bind steps set.
     */
    public void bindFirstModule(DeviceViewHolder holder, DeviceInfo2 deviceInfo) {
        try {
            ScreenInfo moduleMessage = (ScreenInfo) deviceInfo.getClients().get(0);
            holder.firstModule.bindModule(deviceInfo, moduleMessage);
            holder.firstModule.setVisibility(View.VISIBLE);
            //如果有投屏 则隐藏连接断开的按钮
            holder.disconnectButton.setVisibility(View.INVISIBLE);
            // With a module shown, the status label and both of its dividers are hidden. This
            // overrides what bindItem set around bindStatus.
            holder.statusDivider.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
            holder.secondStatusDivider.setVisibility(View.GONE);
            // A first client in state 0 hides the operation layout and collapses the module
            // divider to zero width. bindItem restores both on the next bind, because rows are
            // reused.
            if (moduleMessage.getState() == 0) {
                holder.operationLayout.setVisibility(View.GONE);

                ViewUtil.setViewSize(holder.moduleDivider,
                        LinearLayout.LayoutParams.MATCH_PARENT, 0);
            }
        } catch (Exception e) {
            // catch exception here to prevent from crashing
            Logger.e("DeviceListAdapter","catch exception when bindFirstModuleView");
        }
    }

    public void bindSecondModule(DeviceViewHolder holder, DeviceInfo2 deviceInfo) {
        try {
            // Both views are hidden first, so a reused row that showed two clients does not keep a
            // stale second module for a device that now has one.
            holder.secondModule.setVisibility(View.GONE);
            holder.moduleDivider.setVisibility(View.GONE);
            if (deviceInfo.getClients().size() > 1) {
                ScreenInfo moduleMessage = (ScreenInfo) deviceInfo.getClients().get(1);
                holder.secondModule.bindModule(deviceInfo, moduleMessage);
                holder.secondModule.setVisibility(View.VISIBLE);
                holder.moduleDivider.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // catch exception here to prevent from crashing
            Logger.e("DeviceListAdapter","catch exception when bindSecondModuleView");
        }
    }

    /**
     * Status 2 shows the offline text in red and disables every view in the row via
     * ViewUtil.setEnabledRecursive. Any other status shows connected and re-enables them, which a
     * recycled offline row needs.
     */
    private void bindStatus(DeviceViewHolder holder, DeviceInfo2 deviceInfo) {
        holder.statusText.setVisibility(View.VISIBLE);
        if (deviceInfo.getDeviceStatus() == 2) {
            holder.statusText.setText(R.string.connect_offline);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.base_color_assist_red));
            ViewUtil.setEnabledRecursive(false, (ViewGroup) holder.itemView);
        } else {
            holder.statusText.setText(R.string.connect_connected);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.base_color_theme_main));
            ViewUtil.setEnabledRecursive(true, (ViewGroup) holder.itemView);
        }
    }

    private void bindTips(DeviceViewHolder holder, DeviceInfo2 deviceInfo) {
        // A null client list hides both the tip and its divider.
        if (null == deviceInfo.getClients()) {
            holder.bottomTipsDivider.setVisibility(View.GONE);
            holder.bottomTipsText.setVisibility(View.GONE);
            return;
        }
        // 当前是否有等待投屏
        boolean hasWaitingMirror = false;
        for (ScreenInfo client : (List<ScreenInfo>) deviceInfo.getClients()) {
            if (client.getState() == 0) {
                hasWaitingMirror = true;
                break;
            }
        }
        // The tip appears only when getTipText is non-empty and at least one client is waiting
        // in state 0.
        if (!TextUtils.isEmpty(deviceInfo.getTipText()) && hasWaitingMirror) {
            holder.bottomTipsDivider.setVisibility(View.VISIBLE);
            holder.bottomTipsText.setVisibility(View.VISIBLE);
            holder.bottomTipsText.setText(deviceInfo.getTipText());
        } else {
            holder.bottomTipsDivider.setVisibility(View.GONE);
            holder.bottomTipsText.setVisibility(View.GONE);
        }
    }

    /**
     * Step order matters here. The disconnect visibility from bindDisconnect is changed again by
     * bindLoading and, for devices with clients, by bindFirstModule. bindLoading also clears the
     * synchronizing flag before bindViewClient reads it.
     */
    private void bindItem(DeviceViewHolder holder, int position) {
        final DeviceInfo2 deviceInfo = (DeviceInfo2) items.get(position);
        holder.nameText.setText(deviceInfo.getDeviceName());
        holder.typeIcon.setImageResource(deviceInfo.getDeviceIconResId());
        holder.operationLayout.setVisibility(View.VISIBLE);

        // Restores the divider to its dimension width, since an earlier bind of this recycled
        // holder may have set it to 0.
        ViewUtil.setViewSize(holder.moduleDivider,
                context.getResources().getDimensionPixelSize(R.dimen.device_item_module_line_width), 0);
        holder.statusDivider.setVisibility(View.VISIBLE);
        bindStatus(holder, deviceInfo);
        holder.secondStatusDivider.setVisibility(View.VISIBLE);
        bindTips(holder, deviceInfo);
        bindDisconnect(holder, deviceInfo);
        bindAdminIcon(holder, deviceInfo);
        bindFileView(holder, deviceInfo);
        bindLoading(holder, deviceInfo);
        // With no clients, only the view-client button is offered, and the touch button, both
        // modules and the divider are hidden. With clients, remote control and the module rows are
        // bound instead and view-client is hidden.
        if (deviceInfo.getClients().isEmpty()) {
            bindViewClient(holder, deviceInfo);
            holder.touchEnableButton.setVisibility(View.GONE);
            holder.firstModule.setVisibility(View.GONE);
            holder.secondModule.setVisibility(View.GONE);
            holder.moduleDivider.setVisibility(View.GONE);
            // Unless AppConfig.isAlwaysTrue returns true, a device without clients is marked not
            // ready. That changes which icon bindRemoteControl picks if the device later gains
            // clients.
            if (!AppConfig.isAlwaysTrue()) {
                // 这里表示手机要灰显
                deviceInfo.setReady(false);
            }
        } else {
            bindRemoteControl(holder, deviceInfo);
            holder.viewClientButton.setVisibility(View.GONE);
            bindFirstModule(holder, deviceInfo);
            bindSecondModule(holder, deviceInfo);
        }
    }

    /**
     * First removes every map entry that points at this holder's FileView, so a recycled view is
     * found only under the device it now shows.
     */
    private void bindFileView(DeviceViewHolder holder, DeviceInfo2 deviceInfo) {
        int index;
        // SparseArray.indexOfValue compares by identity. The loop repeats until no entry is left
        // for this view.
        while ((index = fileViews.indexOfValue(holder.sendFileView)) >= 0) {
            fileViews.removeAt(index);
        }
        int state = deviceInfo.getRetryCount();
        // File sending needs a retry count that containsState does not match and a protocol
        // version of 15 or more. Counts 2 and 4 also need a device version where compareVersion
        // against "2.3.0" is above 0, and count 13 is always hidden.
        if (!SystemUtil.containsState(state, false) && deviceInfo.getProtocolVersion() >= 15) {
            if (2 == state && VersionUtil.compareVersion(deviceInfo.getDeviceVersion(), "2.3.0") <= 0) {
                holder.sendFileView.setVisibility(View.GONE);
                return;
            }
            if (4 == state && VersionUtil.compareVersion(deviceInfo.getDeviceVersion(), "2.3.0") <= 0) {
                holder.sendFileView.setVisibility(View.GONE);
                return;
            }
            if (13 == state) {
                holder.sendFileView.setVisibility(View.GONE);
                return;
            }
            // Keyed by the password hash, so getFileView finds this view from any ScreenState
            // carrying the same password.
            fileViews.put(deviceInfo.getPassword().hashCode(),holder.sendFileView);
            holder.sendFileView.setVisibility(View.VISIBLE);
            holder.sendFileView.setFileSendListener(this);
            holder.sendFileView.setAttachedDeviceInfo(deviceInfo);
            // Reads back the entry just put under the same key, which is this holder's
            // sendFileView.
            FileView fileView = getFileView(deviceInfo);
            // For an offline device (status 2) whose file state is not 1, the view is switched to
            // its state 4.
            if (deviceInfo.getDeviceStatus() == 2 && deviceInfo.getFileState().getCurrentState() != 1 && null != fileView) {
                fileView.switchState(4);
            }
            // A file state of 4 fires an interrupt click at once through itemClickListener, with
            // tag_show_dialog_onsending set to false and the device in tag_device_info. The state
            // is then reset to 1, so the next bind does not fire it again.
            if(deviceInfo.getFileState().getCurrentState() == 4 &&
                    null != fileView){
                View interruptView = fileView.getInterruptSendView();
                interruptView.setTag(R.id.tag_show_dialog_onsending,false);
                interruptView.setTag(R.id.tag_device_info, deviceInfo);
                itemClickListener.onClick(interruptView);
                deviceInfo.getFileState().setCurrentState(1);
            }
        } else {
            holder.sendFileView.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Returns the FileView last bound for this device's password. It returns null if none was
     * bound or if that holder has since been rebound to a device without file sending.
     */
    public FileView getFileView(final ScreenState state){
        return fileViews.get(state.getPassword().hashCode());
    }

    /**
     * An offline device (status 2) has its synchronizing flag cleared before it is read, so it
     * never shows the spinner. While loading, the disconnect button goes INVISIBLE.
     */
    private void bindLoading(DeviceViewHolder holder, DeviceInfo2 deviceInfo) {
        if (deviceInfo.getDeviceStatus() == 2) {
            deviceInfo.setSynchronizing(false);
        }
        boolean loading = deviceInfo.isSynchronizing();
        holder.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);

        holder.disconnectButton.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    private void performItemClick(View v) {
        itemClickListener.onClick(v);
    }

    /**
     * Handles the admin, touch, disconnect and view-client buttons and the FileView callbacks. The
     * forward is posted to the view's message queue, so it runs after the current click dispatch
     * returns.
     */
    @Override
    public void onClick(final View v) {
        if (null != itemClickListener) {
            v.post(() -> performItemClick(v));
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Redraws the row of the reported device. items.indexOf finds it by equals among the stored
     * ScreenState objects.
     */
    @Override
    public void onReceiveFinished(ScreenState state, FileView fileView) {
        notifyItemChanged(items.indexOf(state));
    }

    @Override
    public void onReceiveStart(ScreenState state,FileView fileView) {
        notifyItemChanged(items.indexOf(state));
    }

    /**
     * The FileView's choose and interrupt buttons share the adapter's click path, so they are
     * posted like any other row button.
     */
    @Override
    public void onChooseFile(View v, FileView fileView) {
        onClick(v);
    }

    @Override
    public void onInterruptSend(View v, FileView fileView) {
        onClick(v);
    }

    /**
     * A single callback for all row clicks; callers tell sources apart by the view id and its
     * tags.
     */
    interface ItemClickListener {
        void onClick(View v);
    }
}
