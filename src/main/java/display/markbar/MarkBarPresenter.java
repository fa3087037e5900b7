package display.markbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.evrebex.libmark.presenter.MarkPresenter;
import com.google.gson.Gson;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.file.FileTransferMessage;
import com.renvivex.obvara.protocol.flexible.CancelMessage;
import com.renvivex.obvara.protocol.remotedesktop.MarkModeMessage;
import com.renvivex.obvara.protocol.remotedesktop.MarkStateMessage;
import com.renvivex.obvara.server.module.base.component.action.NameAction;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import app.common.FileUtils2;
import com.renvivex.commons.utils.ChecksumUtils;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.screen.DecoderFactory;
import com.renvivex.obvara.server.module.screen.view.MarkBarViewContract;

import app.AppContext;

import precheck.BluetoothPrecheck;

import app.screen.state.ScreenState;

import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;

import io.netty.util.CharsetUtil;

import log.Logger;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import socket.ChannelServer;

import board.DrawState;

import mark.MarkPresenterProvider;
import mark.SaveListener;

import app.mark.MarkUtil;
import app.mark.SaveDialogHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Drives the mark bar: toggling mark mode, saving screenshots, and offering saved marks to
 * connected devices through the file server.
 */
public class MarkBarPresenter implements ObserverOwner {
    private Context context;
    private ChannelServer commandServer;
    private MarkBarViewContract markBar;
    private MarkPresenterProvider markPresenter;
    /**
     * IPs still waiting for a share answer. It stays null until the first share request. Each
     * entry matches one increasePending() call on the file server.
     */
    private List pendingDevices;
    private MarkPresenterProvider.MarkBarStateListener shareCallback;
    private CompositeDisposable disposables = new CompositeDisposable();

    public MarkBarPresenter(MarkBarViewContract view) {
        this.markBar = view;
        this.context = view.getContext();
        this.commandServer = AppContext.getServerManager().getCommandServer();
        this.markPresenter = DecoderFactory.createDecoder(view.getDefaultColor());
        this.markPresenter.setCallback(() -> MarkBarPresenter.this.showMarkBar());
    }

    private void showMarkBar() {
        this.markBar.resetMarkBar();
    }

    // Only responses to shares started from the mark bar (source 101) are handled here
    private static boolean isFileTransferMessage(NameAction action) {
        FileTransferMessage message = (FileTransferMessage)action.getMessage();
        return message.getSource() == 101;
    }

    private void onShareResponse(NameAction action) {
        this.handleShareResponse(action);
    }

    /**
     * Returns null if the name resolves outside the share directory or canonicalization fails. For
     * example, with share dir "/s", the name "../x" becomes "/x" and is rejected.
     */
    private static File resolveShareFile(String fileName) {
        String shareDir = SystemUtil.getShareDir();
        File file = new File(shareDir + File.separator + fileName);
        try {
            String basePath = new File(shareDir).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The trailing separator is added so that a sibling such as "/s2/f" does not pass the
            // prefix check for base "/s".
            if (!filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    private void handleShareResponse(NameAction action) {
        FileTransferMessage message = (FileTransferMessage)action.getMessage();
        Logger.log("FILE_SHARE", this + "receivedMessage from: " + action.getIdentifier() + message.toString());
        String identifier = action.getIdentifier();
        Logger.log("FILE_SHARE", "handleClientResponse identifier: " + identifier);
        ScreenState state = AppContext.getDeviceManager().getDeviceInfo(identifier);
        // The stored IP may have the form "host:port". Only the host is kept, because the file
        // goes to the client's own port taken from the message.
        if (state != null && state.getIp().contains(":")) {
            identifier = state.getIp().split(":")[0];
        }

        if (state != null) {
            // Removes one entry, matched on the same full IP string that sendShareRequest added. A
            // device that was asked twice needs two answers.
            this.pendingDevices.remove(state.getIp());
        }

        // Only refuse (0) and agree (1) release a pending slot on the file server. States 2 and 3
        // are save results and are only logged.
        switch(message.getState()) {
            case 0:
                Logger.log("FILE_SHARE", "client refuse you share file");
                AppContext.getServerManager().getFileServer().pause();
                break;
            case 1:
                Logger.log("FILE_SHARE", "client agree you share file");
                AppContext.getServerManager().getFileServer().pause();
                // The name arrives Base64-encoded, in the same form buildFileTransferMessage sends
                // it.
                File file = resolveShareFile(new String(Base64.decode(message.getFileName(), 0)));
                if (file == null) {
                    Logger.log("FILE_SHARE", "requested file is outside the share directory");
                    break;
                }
                AppContext.getServerManager().getFileServer().downloadFile(identifier + ":" + message.getClientPort(), file);
                break;
            case 2:
                Logger.log("FILE_SHARE", "client save your shared file succeed");
                break;
            case 3:
                Logger.log("FILE_SHARE", "client save your shared file failed");
        }

    }

    private void onDeviceListChanged(ScreenSettingAction event) {
        this.updateShareButton();
    }

    private void updateShareButton() {
        // The share button is enabled only while at least one device is listed.
        boolean showShareFuntcion = AppContext.getDeviceManager().getDeviceSnapshot().size() > 0;
        Logger.log("MarkBarPresenter", "onDeviceListChange() " + showShareFuntcion);
        this.markBar.setShareButtonEnabled(showShareFuntcion);
    }

    private FileTransferMessage buildFileTransferMessage(String path) {
        FileTransferMessage message = (FileTransferMessage)SystemUtil.buildMessageOfClass(FileTransferMessage.class, (byte)11, (byte)105);
        message.setServerPort(AppContext.getServerManager().getFileServer().getPort());
        File file = new File(path);
        message.setFileSize(file.length());
        message.setMimeType(FileUtils2.getMimeTypeFromUrl(path));
        message.setFileMd5(ChecksumUtils.getFileMD5(file));
        // The name is sent as Base64 of its UTF-8 bytes.
        message.setFileName(Base64.encodeToString(file.getName().getBytes(CharsetUtil.UTF_8), 0));
        message.setModelName(PreferenceStore.getString("device_name", Build.MODEL));
        // Source 101 tags this as a mark-bar share. isFileTransferMessage accepts only responses
        // with this tag.
        message.setSource(101);
        return message;
    }

    /**
     * Overwrites the message's command type and id, and sets version 71 and sequence 0. The
     * message goes to every connected client.
     */
    private void sendCommand(byte cmdType, byte cmdId, Message message) {
        message.setCommandType(cmdType);
        message.setCommandId(cmdId);
        message.setVersion((byte)71);
        message.setSequence(0);
        this.commandServer.broadcast(message);
    }

    /**
     * Sends one request per device and records each IP as pending. The pending list is never reset
     * here, so entries from earlier shares remain until they are answered or cancelled.
     */
    private void sendShareRequest(List devices, String path) {
        FileTransferMessage message = this.buildFileTransferMessage(path);
        if (this.pendingDevices == null) {
            this.pendingDevices = new ArrayList(devices.size());
        }

        for (Object device : devices) {
            AppContext.getServerManager().getCommandServer().putAttribute(((ScreenState)device).getIp(), message);
            Logger.log("FILE_SHARE", "waiting share response device add: " + ((ScreenState)device).getIp());
            this.pendingDevices.add(((ScreenState)device).getIp());
            AppContext.getServerManager().getFileServer().cancel();
        }

        Log.d("FILE_SHARE", "sendRequestToDevice: " + path + " wating share count: " + this.pendingDevices.size() + "\n" + "message: " + message);
    }

    public void setShareCallback(MarkPresenterProvider.MarkBarStateListener listener) {
        this.shareCallback = listener;
    }

    /**
     * Does nothing without a presenter. Requests go out only after the save callback fires. The
     * file is named after elapsedRealtime, for example "123456789.png".
     */
    public void shareWithDevices(final List devices) {
        if (this.markPresenter.getPresenter() == null) {
            return;
        }

        String str = SystemUtil.getShareDir() + File.separator + SystemClock.elapsedRealtime() + ".png";
        Logger.log("FILE_SHARE", "share with device: " + devices.toString());
        this.markPresenter.getPresenter().exportMark(str, new SaveListener() {
            @Override
            public void onSaved(String savedPath) {
                Logger.log("FILE_SHARE", "onMarkSaved---path: " + savedPath);
                MarkBarPresenter.this.sendShareRequest(devices, savedPath);
            }
        });
    }

    public void enableMarkMode() {
        this.markPresenter.show(this.context);
        // State 0 is sent on enable and 1 on disable. shareCallback must be set before either
        // call, because it is used without a null check.
        this.setMarkState((byte)0);
        this.shareCallback.onMarkStateChanged(true);
    }

    public void attach() {
        this.registerObserver();
    }

    public void startFileServer() {
        AppContext.getServerManager().getFileServer().start();
    }

    public void detach() {
        this.removeObserver();
    }

    public void stopFileServer() {
        AppContext.getServerManager().getFileServer().stop();
    }

    /**
     * Returns false when there is no presenter, meaning the bitmap was not shown.
     */
    public boolean drawBitmap(Bitmap bitmap) {
        MarkPresenter presenter = this.markPresenter.getPresenter();
        if (presenter != null) {
            presenter.switchToScreenshotMode(bitmap);
            return true;
        } else {
            return false;
        }
    }

    public void finishMarking() {
        MarkPresenter presenter = this.markPresenter.getPresenter();
        if (presenter != null) {
            DrawState state = presenter.getDrawState();
            if (state != null) {
                // The current draw state is marked finished before switching back to draw mode.
                state.setFinished(true);
            }

            presenter.enterDrawMode();
        }

    }

    /**
     * Does nothing when nothing is pending. Otherwise it releases all pending slots in one call,
     * sends the same cancel message to every pending address, and clears the list.
     */
    public void cancelFileShare() {
        if (this.pendingDevices != null && !this.pendingDevices.isEmpty()) {
            Logger.log("FILE_SHARE", "cancel send file");
            AppContext.getServerManager().getFileServer().setTimeout(this.pendingDevices.size());
            CancelMessage message = new CancelMessage((byte)105, (byte)11, 1, "close mark bar");
            message.setSource(101);
            message.setMessageId(2);
            message.setMessageClass(CancelMessage.class.getName());
            // The cancel message is serialized to JSON and wrapped as a flexible message.
            String msg = (new Gson()).toJson(message);
            Logger.log("FILE_SHARE", "send cancel message: " + msg);

            Message cancelMessage = SystemUtil.buildFlexibleMessage(msg);
            Iterator iterator = this.pendingDevices.iterator();

            while(iterator.hasNext()) {
                String address = (String)iterator.next();
                Logger.log("FILE_SHARE", "send cancel message to: " + address);
                AppContext.getServerManager().getCommandServer().putAttribute(address, cancelMessage);
            }

            this.pendingDevices.clear();
        }

    }

    public void switchToEraser() {
        if (this.markPresenter.getPresenter() == null) {
            return;
        }

        this.markPresenter.getPresenter().switchToEraser();
    }

    public void setPenColor(int color) {
        if (this.markPresenter.getPresenter() == null) {
            return;
        }

        this.markPresenter.getPresenter().switchPencilColor(color);
    }

    public void clearMarks() {
        if (this.markPresenter.getPresenter() == null) {
            return;
        }

        this.markPresenter.getPresenter().clearDrawing();
    }

    public void disableMarkMode() {
        this.markPresenter.hide(this.context);
        this.setMarkState((byte)1);
        this.shareCallback.onMarkStateChanged(false);
    }

    public void saveScreenshotToNote() {
        if (this.markPresenter.getPresenter() == null) {
            return;
        }

        // The directory path is joined to the file name with no separator, so it must already end
        // with one.
        String fileDirPath = SystemUtil.getImageDirPath();
        // Locale.ENGLISH keeps ASCII digits whatever the device locale. Two saves within the same
        // second get the same name.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH);
        Date curDate = new Date(System.currentTimeMillis());
        String file = formatter.format(curDate) + ".png";
        SystemUtil.ensureDir(fileDirPath);
        this.markPresenter.getPresenter().exportMark(fileDirPath + file, new SaveListener() {
            @Override
            public void onSaved(String path) {
                Log.d("MarkBarPresenter", "insert2Note:" + path);
                // The note is opened and the bar reset only when a non-empty path comes back.
                if (!TextUtils.isEmpty(path)) {
                    MarkUtil.openInNote(MarkBarPresenter.this.context, path);
                    MarkBarPresenter.this.markBar.resetMarkBar();
                }

            }
        });
    }

    /**
     * Both handlers run on the main thread. Each call adds two subscriptions, so attaching twice
     * without detach() handles every event twice.
     */
    public void registerObserver() {
        this.disposables.add(EventBus.getInstance().observeEvent(NameAction.class).filter(new ActionFilter("FileShareAction.handle_share_response")).filter((action) -> isFileTransferMessage(action)).observeOn(AndroidSchedulers.mainThread()).subscribe((NameAction action) -> onShareResponse(action)));
        this.disposables.add(EventBus.getInstance().observeEvent(ScreenSettingAction.class).filter(new ActionFilter("ConfigLogic.action_notify_device_list_info")).observeOn(AndroidSchedulers.mainThread()).subscribe((ScreenSettingAction event) -> onDeviceListChanged(event)));
    }

    @Override
    public void removeObserver() {
        this.disposables.clear();
    }

    public void captureScreenshot() {
        if (this.markPresenter.getPresenter() == null) {
            return;
        }

        BluetoothPrecheck.check();
        // Joined directly to the file name, so this path must end with a separator.
        String savePath = SystemUtil.getExternalMarkDirPath();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH);
        Date curDate = new Date(System.currentTimeMillis());
        String file = formatter.format(curDate) + ".png";
        String path = savePath + file;

        this.markPresenter.getPresenter().saveMarkFile(path, new SaveDialogHelper.Callback2() {
            @Override
            public void onConfirm() {
                MarkBarPresenter.this.markBar.resetMarkBar();
            }
        });
    }

    /**
     * Mode is command (4, 6) and state is command (4, 5). Both are broadcast to all clients.
     */
    public void setMarkMode(byte mode, int penColor) {
        MarkModeMessage message = new MarkModeMessage();
        message.setMode(mode);
        message.setPenColor(penColor);
        this.sendCommand((byte)4, (byte)6, message);
    }

    public void setMarkState(byte state) {
        MarkStateMessage message = new MarkStateMessage();
        message.setState(state);
        this.sendCommand((byte)4, (byte)5, message);
    }

    public void setMarkEnabled(boolean enabled) {
        MarkPresenter presenter = this.markPresenter.getPresenter();
        if (presenter != null) {
            presenter.setTouchEnabled(enabled);
        }

    }
}
