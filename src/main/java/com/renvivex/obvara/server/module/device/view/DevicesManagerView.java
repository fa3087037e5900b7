/*
 * Shows the devices connected to this server as a list and turns clicks on list rows and header
 * buttons into presenter calls, device-manager calls and confirmation dialogs. Construction
 * inflates the layout, attaches this view to the presenter taken from AppContext, and makes this
 * view the adapter's item-click listener. Attaching to a window starts the presenter and posts a
 * device-list request on the EventBus, and detaching stops the presenter. The presenter then
 * drives updates through the contract callbacks, which refresh the count, the header buttons and
 * each device's FileView, or write the state into the device's own file state when the adapter has
 * no FileView for it. Open dialogs are kept in currentDialog, deviceTouchDialog and a SparseArray
 * keyed by password hash, so they can be dismissed from outside or closed by a second tap.
 */
package com.renvivex.obvara.server.module.device.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.ShareTypeNames;
import com.renvivex.obvara.server.module.base.view.BaseView;
import com.renvivex.obvara.server.module.base.view.contract.DevicesManagerViewContract;
import com.renvivex.obvara.server.module.device.R;
import com.renvivex.obvara.server.module.device.utils.FileShareUtils;
import com.renvivex.obvara.server.module.res.CommonDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.AppContext;
import app.device2.DeviceInfo2;
import app.device2.DeviceMessageInfo;
import app.screen.state.ScreenState;
import action.EventBus;
import log.Logger;
import socket.SendCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public class DevicesManagerView extends BaseView implements DeviceListAdapter.ItemClickListener, DevicesManagerViewContract.View {

    /**
     * Set in initPresenter before the layout is inflated; click handlers, lifecycle hooks and the
     * send-file button all go through it.
     */
    private DevicesManagerViewContract.Presenter presenter;

    private ImageView disconnectAllButton;

    private ImageView sendFileAllButton;

    private DeviceListAdapter adapter;

    private Context context;

    private TextView deviceCountView;

    private View emptyView;

    private RecyclerView recyclerView;

    /**
     * The last single-device, disconnect-all, touch or admin dialog shown; each of their dismiss
     * listeners sets it back to null, so hideDialog and handleDeviceList only see a dialog that is
     * still open.
     */
    private CommonDialog currentDialog;

    /**
     * The touch dialog is also stored in currentDialog, but this separate field lets
     * hideDeviceTouchDialog still reach it after another dialog has replaced currentDialog.
     */
    private CommonDialog deviceTouchDialog;

    /**
     * Non-null while a preview window is open; showPreview returns early in that case, so only one
     * preview exists at a time.
     */
    private ScreenPreview preview;

    /**
     * Interrupt-confirmation dialogs keyed by the hashCode of the device password; an entry exists
     * only while its dialog is open, and the constructor argument is only the initial capacity.
     */
    private SparseArray<CommonDialog> dialogs = new SparseArray<>(1);

    public DevicesManagerView(Context context) {
        this(context, null);
    }

    public DevicesManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored before init runs because init uses it to inflate the layout, build the adapter
        // and set up the layout manager.
        this.context = context;
        this.init();
    }

    private void init() {

        initPresenter();

        // Inflating with this as the root adds the layout's children to this view and returns this
        // view, so v.findViewById and findViewById search the same tree.
        View v = View.inflate(context, R.layout.layout_devices_manager, this);

        findViewById(R.id.icon_text_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back does not remove the view itself; it posts a remove-fragment action for
                // whoever listens on the EventBus.
                ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_remove_fragment");
                EventBus.getInstance().post(action);
                FridayUtil.trackEvent("server_devices_back");
            }
        });

        disconnectAllButton = findViewById(R.id.id_btn_disconnect_all);
        disconnectAllButton.setOnClickListener(this::onDisconnectAllClick);

        sendFileAllButton = findViewById(R.id.id_send_file_to_all_device);
        sendFileAllButton.setOnClickListener(this::onSendFileToAllClick);

        deviceCountView = v.findViewById(R.id.device_count_textView);

        recyclerView = v.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new DeviceListAdapter(context);

        adapter.setOnItemClickListener(this);

        recyclerView.setAdapter(adapter);

        emptyView = findViewById(R.id.device_list_empty_view);

        // Returning true consumes touches that no child handled, so they stop at this view instead
        // of reaching views underneath it.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Sets the first empty state from the device manager's count, before any device list has
        // arrived.
        updateEmptyState();
    }

    private void onDisconnectAllClick(View v) {
        showDisconnectAllDialog();
    }

    private void onSendFileToAllClick(View v) {
        FridayUtil.trackEvent("server_devices_file_sending");
        presenter.onSendFileToDevice();
    }

    private void initPresenter() {
        presenter = AppContext.getUIPresenterProvider().getDeviceManagerViewPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDeviceListInfo() {
        // Reads the list fresh from the device manager instead of taking it from the caller.
        handleDeviceList(AppContext.getDeviceManager().getLocalDevices());
    }

    private void handleDeviceList(List<ScreenState> deviceList) {
        Logger.d(TAG, "notifyDeviceList");

        // Visibility comes from the manager's getDeviceCount, while the count text, the send
        // button and the adapter use deviceList itself.
        updateEmptyState();

        updateDeviceCount(deviceList);
        setSendFileEnabled(deviceList);
        adapter.setDevices(deviceList);

        // The first device with status 2 disables disconnect-all, closes any open currentDialog
        // and ends the loop; reaching the last index without one enables the button. For example,
        // statuses [1, 2, 1] disable it at i = 1, while [1, 1] enable it at i = 1. An empty list
        // skips the loop and leaves the button as it was.
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).getDeviceStatus() == 2) {
                disconnectAllButton.setEnabled(false);
                if (currentDialog != null && currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                break;
            }
            if((i == deviceList.size() - 1)) {
                disconnectAllButton.setEnabled(true);
            }
        }
    }

    /**
     * Enabled as soon as one device passes FileShareUtils.isSupportFileShare; an empty list, or
     * one where no device qualifies, disables the button.
     */
    private void setSendFileEnabled(List<ScreenState> deviceList) {
        boolean enabled = false;
        for(ScreenState screenState : deviceList) {
            if (FileShareUtils.isSupportFileShare(screenState)) {
                enabled = true;
                break;
            }
        }
        sendFileAllButton.setEnabled(enabled);
    }

    private void updateDeviceCount(List<ScreenState> deviceList) {
        int count = deviceList.size();
        // With zero devices the text is blanked instead of formatting a count; otherwise the count
        // goes into the resource string as text, so 3 devices give the string filled with "3".
        if (count == 0) {
            deviceCountView.setText("");
        } else {
            deviceCountView.setText(context.getString(R.string.connected_device_count, String.valueOf(count)));
        }
    }

    private void updateEmptyState() {
        // With no devices the empty view is shown and both header buttons are hidden, so they
        // cannot be clicked on an empty list.
        if (AppContext.getDeviceManager().getDeviceCount() == 0) {
            emptyView.setVisibility(VISIBLE);
            disconnectAllButton.setVisibility(GONE);
            sendFileAllButton.setVisibility(GONE);
        } else {
            emptyView.setVisibility(GONE);
            disconnectAllButton.setVisibility(VISIBLE);
            sendFileAllButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Dismisses the dialog only if it is tagged with a ScreenState whose IP equals the given
     * device's IP; untagged dialogs, such as disconnect-all, stay open.
     */
    private void hideDialogFor(CommonDialog dialog, ScreenState deviceInfo) {
        if(dialog == null) return;
        ScreenState taggedInfo = (ScreenState) dialog.getTag();
        if(taggedInfo == null) return;
        if(taggedInfo.getIp().equals(deviceInfo.getIp())) {
            dialog.dismiss();
        }
    }

    /**
     * Cancelable dialog whose positive button disconnects the device; the device is set as its tag
     * so hideDialog can close it when that device changes.
     */
    private void showDisconnectDialog(final ScreenState deviceInfo) {
        final DevicesManagerView view = this;
        CommonDialog dialog = new CommonDialog.Builder(getViewContext()).setCancelable(true)
                .setTitle(R.string.string_device_manager_disconnect_all_title)
                .setContent(R.string.string_device_manager_disconnect_single_content)
                .setNegativeButton(R.string.common_string_cancel,(dialogInterface, i) -> dismissDialog(dialogInterface, i))
                .setPositiveButtonColorSelector(R.color.base_color_assist_red)
                .setPositiveButton(R.string.device_disconnect_btn,
                        (dialogInterface, i) -> disconnectDevice(deviceInfo, dialogInterface, i))
                .setOnDissmissListener((dialogInterface) -> view.onDisconnectDialogDismiss(dialogInterface)).create();
        dialog.setTag(deviceInfo);
        dialog.show();
        // Stored after show; any dialog held here before is replaced but not dismissed.
        currentDialog = dialog;
    }

    private void onDisconnectDialogDismiss(DialogInterface dialogInterface) {
        currentDialog = null;
    }

    /**
     * Static, so it uses only its arguments; the device is disconnected by password, not by IP.
     */
    private static void disconnectDevice(ScreenState deviceInfo, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        AppContext.getDeviceManager().disconnectDevice(deviceInfo.getPassword());

        FridayUtil.trackEvent("server_devices_disconnect");
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public void onClick(View view) {

        // Every row button reports here; rows pass their data through view tags keyed by resource
        // IDs, and each branch casts the tags its button carries.
        final int id = view.getId();

        if (id == R.id.device_accept_button) {
            // Accept calls the presenter before reporting the event, while reject reports first
            // and then calls the presenter.
            presenter.onAuthorized((String) view.getTag(R.id.tag_ip), (DeviceMessageInfo) view.getTag(R.id.tag_device_message_info));
            reportMirrorRequest((String) view.getTag(R.id.tag_ip), (DeviceMessageInfo) view.getTag(R.id.tag_device_message_info), true);
        } else if (id == R.id.device_reject_button) {
            reportMirrorRequest((String) view.getTag(R.id.tag_ip), (DeviceMessageInfo) view.getTag(R.id.tag_device_message_info), false);
            presenter.onNotAuthorized((String) view.getTag(R.id.tag_ip), (DeviceMessageInfo) view.getTag(R.id.tag_device_message_info));
        } else if (id == R.id.device_termination_button) {
            DeviceMessageInfo deviceMessageInfo = ((DeviceMessageInfo)view.getTag(R.id.tag_device_message_info));
            // Termination with no message info, or no message inside it, does nothing.
            if(deviceMessageInfo == null || deviceMessageInfo.getMessage() == null) return;

            // Command type 20 goes to the file-share logic's abortUpload, keyed by password with
            // argument 4; any other type goes to presenter.onTermination, keyed by IP.
            if(deviceMessageInfo.getMessage().getCommandType() == 20) {
                ScreenState deviceInfo = (ScreenState) view.getTag(R.id.tag_device_info);
                if(deviceInfo == null) return;

                AppContext.getApp().getFileShareLogic().abortUpload(deviceInfo.getPassword(), 4);
            } else {
                presenter.onTermination((String) view.getTag(R.id.tag_ip), deviceMessageInfo);

                FridayUtil.trackEvent("server_devices_mirror_close");
            }
        } else if (id == R.id.is_admin_imageView) {
            // The admin and touch buttons carry the IP as their plain tag, not under tag_ip.
            String ip = (String) view.getTag();
            toggleAdmin(ip);
        } else if (id == R.id.device_disconnect_btn) {
            ScreenState deviceInfo = (ScreenState) view.getTag(R.id.tag_device_info);
            showDisconnectDialog(deviceInfo);
        } else if (id == R.id.device_view_client) {
            String ip = (String) view.getTag(R.id.tag_ip);
            Integer clientTAG = (Integer) view.getTag(R.id.tag_device_type);
            presenter.onViewClient(ip, clientTAG);
        } else if (id == R.id.device_touch_enable) {
            String ip = (String) view.getTag();
            handleDeviceTouch(ip);
        } else if (id == R.id.preview_image_view) {
            DeviceInfo2 deviceInfo2 = (DeviceInfo2) view.getTag(R.id.tag_device_info);
            showPreview(deviceInfo2);
        } else if (id == R.id.id_choose_file) {
            DeviceInfo2 deviceInfo = (DeviceInfo2) view.getTag(R.id.tag_device_info);
            // When onSendFile returns false, the row's FileView is set back to state 1; only a
            // true result is tracked.
            if(!presenter.onSendFile(deviceInfo)) {
                FileView fileView = adapter.getFileView(deviceInfo);
                fileView.switchState(1);
            } else {
                FridayUtil.trackEvent("server_devices_file_sending");
            }
        } else if (id == R.id.id_interrupt_file_send) {
            // Both flags are read and then cleared from the tag, so a later click does not reuse
            // them. writeComplete stays false unless the tag holds a Boolean, and
            // showDialogOnSending may stay null.
            Object writeCompleteObj = view.getTag(R.id.tag_write_complete);
            view.setTag(R.id.tag_write_complete, null);
            Boolean writeComplete = false;
            if(writeCompleteObj != null && writeCompleteObj instanceof Boolean) {
                writeComplete = (Boolean)writeCompleteObj;
            }
            Object showDialogOnSendingObj = view.getTag(R.id.tag_show_dialog_onsending);
            view.setTag(R.id.tag_show_dialog_onsending, null);
            Boolean showDialogOnSending = (Boolean) showDialogOnSendingObj;
            handleInterruptFileSend((ScreenState) view.getTag(R.id.tag_device_info), writeComplete, showDialogOnSending);
        }
    }

    /**
     * Steps in order: an open interrupt dialog for this device is dismissed and nothing else
     * happens, so a second tap only closes it; a finished write stops here; with no FileView the
     * presenter interrupts and the device's file state becomes 1; a FileView in any state but 3 is
     * interrupted at once; in state 3 a confirmation is shown only when showDialogOnSending is
     * true.
     */
    private void handleInterruptFileSend(ScreenState deviceInfo, boolean writeComplete, Boolean showDialogOnSending) {
        if(deviceInfo == null) return;

        Boolean showDialog = showDialogOnSending;

        // Uses the same password-hash key as dialogs.put below and onInterruptDialogDismiss.
        CommonDialog dialog = dialogs.get(deviceInfo.getPassword().hashCode());
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }

        if(writeComplete) return;

        FileView fileView = adapter.getFileView(deviceInfo);
        if(fileView == null) {
            presenter.interruptSendFile(deviceInfo);
            deviceInfo.getFileState().setCurrentState(1);
            return;
        }
        if(fileView.getCurrentState() != 3) {
            interruptSend(deviceInfo, fileView);
            FridayUtil.trackEvent("server_devices_file_sending_cancel");
            return;
        }

        final DevicesManagerView view = this;
        // A null flag counts as false and takes the immediate-interrupt branch.
        if(showDialog != null && showDialog) {
            CommonDialog commonDialog = new CommonDialog.Builder(getViewContext()).setCancelable(false)
                    .setTitle(R.string.device_file_share_interrupt_title)
                    .setContent(R.string.device_file_share_interrupt_content)
                    .setNegativeButton(getString(R.string.common_string_cancel), (dialogInterface, i) -> cancelInterruptDialog(dialogInterface, i))
                    .setPositiveButton(R.string.device_file_share_interrupt, (dialogInterface, i) -> view.interruptFileSend(deviceInfo, fileView, dialogInterface, i))
                    .setOnDissmissListener(dialog1 -> view.onInterruptDialogDismiss(deviceInfo, dialog1)).create();

            commonDialog.show();
            // Stored only after show; onInterruptDialogDismiss removes it whichever button closed
            // the dialog.
            dialogs.put(deviceInfo.getPassword().hashCode(), commonDialog);
        } else {
            interruptSend(deviceInfo, fileView);
        }
    }

    private void onInterruptDialogDismiss(ScreenState deviceInfo, DialogInterface dialog) {
        dialogs.remove(deviceInfo.getPassword().hashCode());
    }

    /**
     * The send is interrupted before dismissing; the dismiss then fires onInterruptDialogDismiss,
     * which frees the map slot.
     */
    private void interruptFileSend(ScreenState deviceInfo, FileView fileView, DialogInterface dialog, int i) {
        interruptSend(deviceInfo, fileView);

        dialog.dismiss();
        FridayUtil.trackEvent("server_devices_file_sending_cancel");
    }

    /**
     * A device that is not ready gets a confirmation first, worded for keyboard or touch according
     * to isSupportKeyboard, and confirming calls executeDeviceTouch(true). A ready device goes
     * straight to executeDeviceTouch(false).
     */
    private void handleDeviceTouch(String ip) {
        final ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(ip);
        if (deviceInfo == null) {
            Logger.e(TAG, "handleDeviceTouch deviceInfo null");
            return;
        }

        if (!deviceInfo.isReady()) {
            final DevicesManagerView view = this;
            CommonDialog dialog = new CommonDialog.Builder(getContext())
                    .setTitle(deviceInfo.isSupportKeyboard() ?
                            R.string.device_keyboard_enable_title : R.string.device_touch_enable_title)
                    .setContent(getString(
                            deviceInfo.isSupportKeyboard() ? R.string.device_keyboard_enable_content : R.string.device_touch_enable_content,
                            deviceInfo.getDeviceName()))
                    .setNegativeButton(getContext().getString(R.string.common_string_cancel), (dialogInterface, i) -> dismissDialog(dialogInterface, i))
                    .setPositiveButton(getContext().getString(R.string.device_touch_enable_btn), (dialogInterface, i) -> view.confirmDeviceTouch(ip, dialogInterface, i))
                    .setOnDissmissListener(dialog1 -> view.onDeviceTouchDismiss(dialog1)).create();
            dialog.setTag(deviceInfo);
            dialog.show();
            currentDialog = dialog;
            // Kept in both fields; onDeviceTouchDismiss clears both, so neither refers to a closed
            // dialog.
            deviceTouchDialog = dialog;
        } else {
            presenter.executeDeviceTouch(false, ip);
        }
    }

    private void onDeviceTouchDismiss(DialogInterface dialog) {
        currentDialog = null;
        deviceTouchDialog = null;
    }

    private void confirmDeviceTouch(String ip, DialogInterface dialog, int i) {
        dialog.dismiss();

        presenter.executeDeviceTouch(true, ip);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The presenter is started before the action that requests the device list is posted, with
        // hint, zoom and fps set as shown.
        presenter.start();

        ScreenSettingAction action = new ScreenSettingAction("ConfigLogic.action_notify_device_list");
        action.setHint("");
        action.setZoom(-1);
        action.setFps(-1);
        EventBus.getInstance().post(action);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Pairs with presenter.start in onAttachedToWindow.
        presenter.stop();
    }

    @Override
    public SendCallback getFileSendListener(ScreenState deviceInfo) {
        // The row's FileView acts as the send callback; as the null checks in the other callbacks
        // here show, the adapter can return null.
        return adapter.getFileView(deviceInfo);
    }

    @Override
    @NotNull
    public Context getViewContext() {
        return context;
    }

    /**
     * This contract method, like dismiss, showMessage and destroy below, has no effect in this
     * view.
     */
    @Override
    public void show() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void runOnUIThread(Function0<Unit> run) {
        // A new main-looper Handler is made on each call, and the task is always queued, so even
        // on the main thread it runs later rather than inline.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(()->run.invoke());
    }

    @Override
    public void hideDeviceTouchDialog(final ScreenState deviceInfo) {
        // Targets only the touch dialog; hideDialog targets currentDialog.
        hideDialogFor(deviceTouchDialog, deviceInfo);
    }

    @Override
    public void hideDialog(final ScreenState deviceInfo) {
        hideDialogFor(currentDialog, deviceInfo);
    }

    @Override
    public void onSendFileStateUpdate() {
        // Recomputes the send-to-all button from the manager's current list.
        setSendFileEnabled(AppContext.getDeviceManager().getLocalDevices());
    }

    @Override
    public void onClientAgreeShareFile(ScreenState deviceInfo) {
        // With no FileView, state 3 is stored in the device's file state instead of updating a
        // row.
        FileView fileView = adapter.getFileView(deviceInfo);
        if(fileView == null) {
            deviceInfo.getFileState().setCurrentState(3);
            return;
        }
        fileView.onAgreeShare();
    }

    @Override
    public void onClientRefuseShareFile(ScreenState deviceInfo) {
        // With no FileView, the device's file state is set to 1.
        FileView fileView = adapter.getFileView(deviceInfo);
        if(fileView == null) {
            deviceInfo.getFileState().setCurrentState(1);
            return;
        }
        fileView.onRefuseShare();
    }

    @Override
    public void onSharedFilePrepared(ScreenState deviceInfo, File compressedFile) {
        // The compressed file is not used here; only the state changes to 2.
        FileView fileView = adapter.getFileView(deviceInfo);
        if(fileView == null) {
            deviceInfo.getFileState().setCurrentState(2);
            return;
        }

        fileView.switchState(2);
    }

    @Override
    public void onSharedFileAbort(ScreenState deviceInfo) {
        // Posted to the main looper rather than run inline.
        runOnUIThread(()->abortSharedFile(deviceInfo));
    }

    /**
     * Returns null as Unit to fit Function0; runOnUIThread discards the result.
     */
    private Unit abortSharedFile(ScreenState deviceInfo) {
        FileView fileView = adapter.getFileView(deviceInfo);
        if(fileView == null) {
            deviceInfo.getFileState().setCurrentState(1);
        } else {
            fileView.switchState(1);
        }
        return null;
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        // Uses View.post, so the runnable is queued on this view's message queue, unlike
        // runOnUIThread, which creates its own main-looper Handler.
        post(runnable);
    }

    /**
     * The presenter stops the transfer and then the row returns to state 1.
     */
    private void interruptSend(ScreenState deviceInfo, FileView fileView) {
        presenter.interruptSendFile(deviceInfo);

        fileView.switchState(1);
    }

    private void showPreview(DeviceInfo2 info) {
        Logger.d(TAG, "onPreview:" + info.getIp() + " deviceName:" + info.getDeviceName());

        // Tracked before the guard, so a refused second preview is still counted.
        FridayUtil.trackEvent("server_devices_preview");
        if(preview != null) {
            Logger.w(TAG, "Already has a exist preview window, just return.");
            return;
        }

        // The dismiss callback clears preview, which allows the next preview to open.
        preview = new ScreenPreview(context, info, () -> onPreviewDismiss(info));

        preview.show();
    }

    private void onPreviewDismiss(DeviceInfo2 info) {
        Logger.d(TAG, "onDismiss:" + info.getIp() + " deviceName:" + info.getDeviceName());
        preview = null;
    }

    /**
     * Has no tag, so hideDialog never closes it; handleDeviceList closes it when a device with
     * status 2 appears.
     */
    private void showDisconnectAllDialog() {
        final DevicesManagerView view = this;
        CommonDialog dialog = new CommonDialog.Builder(getViewContext()).setCancelable(true)
                .setTitle(R.string.string_device_manager_disconnect_all_title)
                .setContent(R.string.string_device_manager_disconnect_all_content)
                .setNegativeButton(R.string.common_string_cancel, (dialogInterface, i) -> cancelDisconnectAll(dialogInterface, i))
                .setPositiveButtonColorSelector(R.color.base_color_assist_red)
                .setPositiveButton(R.string.device_disconnect_btn,
                        (dialogInterface, i) -> disconnectAllDevices(dialogInterface, i))
                .setOnDissmissListener(dialog1 -> view.onDisconnectAllDialogDismiss(dialog1)).create();
        dialog.show();
        currentDialog = dialog;
    }

    private void onDisconnectAllDialogDismiss(DialogInterface dialog) {
        currentDialog = null;
    }

    /**
     * Static; disconnects every device through the manager after closing the dialog.
     */
    private static void disconnectAllDevices(DialogInterface dialog, int i) {
        dialog.dismiss();

        AppContext.getDeviceManager().disconnectAllDevices();

        FridayUtil.trackEvent("server_devices_disconnect_all");
    }

    private static void cancelDisconnectAll(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    private void onAdminDialogDismiss(DialogInterface dialog) {
        currentDialog = null;
    }

    /**
     * The presenter carries out the change and the event is tracked afterward.
     */
    private void changeAdminAuthority(String ip, DialogInterface dialog, int i) {
        presenter.handleChangeAdmin(ip);

        FridayUtil.trackEvent("server_devices_authorization_change");
    }

    /**
     * If the presenter's old-version check returns true, nothing more happens. With no admin, a
     * grant dialog opens; if this device is the master, a revoke dialog opens; otherwise a dialog
     * to move admin rights to this device opens.
     */
    private void toggleAdmin(String ip) {
        if(presenter.handleOldVersionAdminAuthority(ip)) return;

        if(!AppContext.getDeviceManager().hasAdmin()) {
            showGrantDialog(ip, true);
        } else if(AppContext.getDeviceManager().isDeviceMastering(ip)) {
            showGrantDialog(ip, false);
        } else {
            showAdminAuthorityChangeDialog(ip);
        }
    }

    private void showAdminAuthorityChangeDialog(String ip) {
        final ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(ip);
        if (deviceInfo == null) {
            Logger.e(TAG, "showAdminAuthorityChangeDialog deviceInfo null");
            return;
        }
        final DevicesManagerView view = this;
        // Tagged with the device after creation, so hideDialog can close it when that device
        // changes.
        CommonDialog dialog = new CommonDialog.Builder(getContext())
                .setTitle(R.string.manager_authority_change_title)
                .setContent(getString(R.string.manager_authority_change_content, deviceInfo.getDeviceName()))
                .setNegativeButton(getContext().getString(R.string.common_string_cancel))
                .setPositiveButtonColorSelector(R.color.base_color_assist_red)
                .setPositiveButton(getContext().getString(R.string.manager_authority_change_btn), (dialogInterface, i) -> view.changeAdminAuthority(ip, dialogInterface, i))
                .setOnDissmissListener(((dialog1) -> view.onAdminDialogDismiss(dialog1))).create();
        dialog.setTag(deviceInfo);
        dialog.show();
        currentDialog = dialog;
    }

    /**
     * grant picks the grant title and text, otherwise the cancel texts; the confirm button passes
     * the same flag on to grantAdmin.
     */
    private void showGrantDialog(final String ip, final boolean grant) {
        final ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(ip);
        CommonDialog.Builder builder = new CommonDialog.Builder(context)
                .setNegativeButton(context.getString(R.string.common_string_cancel));

        if(grant) {
            builder.setTitle(R.string.manager_authority_grant_title);
            builder.setContent(getContext().getString(R.string.manager_authority_grant_content, AppContext.getDeviceManager().getDeviceInfo(ip).getDeviceName()));
        } else {
            builder.setTitle(R.string.manager_authority_cancel_title);
            builder.setContent(context.getString(R.string.manager_authority_cancel_content, deviceInfo.getDeviceName()));
        }

        final DevicesManagerView view = this;
        builder.setPositiveButton(context.getString(R.string.common_string_confirm), (dialog, i) -> view.grantAdmin(grant, ip, dialog, i));
        builder.setOnDissmissListener(dialog -> view.onGrantDialogDismiss(dialog));

        CommonDialog dialog = builder.create();
        dialog.setTag(deviceInfo);
        dialog.show();
        currentDialog = dialog;
    }

    private void onGrantDialogDismiss(DialogInterface dialog) {
        currentDialog = null;
    }

    private void grantAdmin(boolean grant, String ip, DialogInterface dialog, int i) {
        presenter.handleGrantedAdmin(grant, ip);

        // Tracked with switch_state "on" when granting and "off" when revoking.
        FridayUtil.trackEventWithValue("server_devices_admin", "switch_state", grant ? "on" : "off");
    }

    private static void cancelInterruptDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Skipped when the message is missing or the IP has no device. The source comes from the
     * command type and the device's retry count; agree = true sends result_str "Agree", and false
     * sends "Reject".
     */
    private void reportMirrorRequest(String ip, DeviceMessageInfo messageInfo, boolean agree) {
        ScreenState deviceInfo = AppContext.getDeviceManager().getDeviceInfo(ip);

        if(messageInfo.getMessage() == null || deviceInfo == null) return;

        String src = ShareTypeNames.getTypeName(messageInfo.getMessage().getCommandType(), deviceInfo.getRetryCount());
        Map<String,String> params = new HashMap<>(2);
        params.put("result_str", agree ? "Agree" : "Reject");
        params.put("source", src);
        FridayUtil.trackEventMap("server_devices_mirror_request", params);
    }

}
