package app.filetransfer;

import android.os.RemoteException;

import com.renvivex.obvara.protocol.BaseResponse;
import com.renvivex.obvara.protocol.LcxServerResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.file.FileTransferMessage;
import com.renvivex.obvara.server.module.base.BaseMessageLogic;
import com.renvivex.obvara.server.module.base.component.action.NameAction;
import com.renvivex.obvara.server.module.base.component.action.PositionAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.network.proxy.LocalProxyServerJava;

import java.io.IOException;

import app.AppContext;
import action.EventBus;
import action.ObserverOwner;
import log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Routes one device's file-transfer commands through the event bus and owns the local proxy used
 * when the device is mirroring. At most one proxy exists at a time.
 */
public class FileTransferLogic extends BaseMessageLogic implements ObserverOwner {
    private LocalProxyServerJava proxyServer;
    private CompositeDisposable disposables = new CompositeDisposable();

    public FileTransferLogic(String identifier) {
        super(identifier);
        registerObserver();
    }

    @Override
    protected void onRemoteMessage(Message msg) {
        // Not handled here. The download task for this device listens on this name and identifier,
        // and ends itself on command 2.
        PositionAction action = new PositionAction("FileTransferLogic.action_handle_command", deviceId, msg);
        EventBus.getInstance().post(action);
    }

    @Override
    protected void onStatusMessage(Message msg) {
        // With tips enabled, only the master starts the download at once and records the request.
        // Any other instance queues it as pending. With tips off, every status message starts a
        // download directly.
        if (tipEnabled) {
            if (isMastering()) {
                AppContext.getDeviceManager().addAuthorizedDeviceMessage(deviceId, msg);
                new FileDownloadTask(AppContext.getApp().getContext(), deviceId).onFirstCommand(msg);
            } else {
                AppContext.getDeviceManager().addDeviceMessage(deviceId,msg);
            }
        } else {
            new FileDownloadTask(AppContext.getApp().getContext(), deviceId).onFirstCommand(msg);
        }
    }

    private void dispatchMessage(Message msg) throws RemoteException, IOException {
        // Command 4 on API 11 or later asks where to reach the proxy. The reply carries this
        // device's IP and the proxy's socket port, and the port stays 0 only if startProxy reports
        // false.
        if (AppConfig.isAtLeastApi11(msg.getVersion()) && msg.getCommandId() == 4) {
            //请求venom ip
            int lcxPort = 0;
            if (startProxy()) {
                lcxPort = proxyServer.getLocalSocketPort();
            }
            sendLcxServerInfo(msg.getSequence(), lcxPort);
        } else {
            // Command 2 ends the transfer, so the proxy is stopped before the message is passed
            // on.
            if (msg.getCommandId() == 2) {
                stopProxy();
            }
            if (msg.getCommandId() == 5) {
                handleFileShare((FileTransferMessage) msg);
            }
            dispatchMessage(msg, 1, 2);
        }
    }

    private void handleFileShare(FileTransferMessage msg) {
        // Only a source of 0 is replaced with 101. Other values pass unchanged.
        if (msg.getSource() == 0) {
            msg.setSource(101);
        }
        NameAction action = new NameAction("FileShareAction.handle_share_response", deviceId, msg);
        EventBus.getInstance().postSticky(action);
    }

    /**
     * Replies to the client that the transfer request was refused.
     */
    private void rejectRequest(int sequence) {
        // The request's own sequence is reused so the client can pair this refusal with its
        // request.
        BaseResponse response = SystemUtil.buildMessageWithType(
                BaseResponse.class, sequence, (byte) 11, (byte) 103);
        response.setResultType(-102);
        response.setFailReason("in bad mood");
        sendToServer(response);
    }

    /**
     * 返回lcx信息
     */
    private void sendLcxServerInfo(int sequence, int lcxPort) throws RemoteException, IOException {
        // The sequence is set from the command 4 request so the client can match the reply.
        LcxServerResponse response = SystemUtil.buildMessageOfClass(LcxServerResponse.class, (byte) 11, (byte) 104);
        response.setSequence(sequence);
        response.setLcxServerIp(SystemUtil.getLocalIp());
        response.setLcxServerPort(lcxPort);
        sendToServer(response);
    }

    /**
     * Any running proxy is stopped before a new one starts, so repeated command 4 requests never
     * leave two running. Always returns true.
     */
    private boolean startProxy() {
        if (proxyServer != null) {
            proxyServer.stop();
        }
        proxyServer = new LocalProxyServerJava();
        proxyServer.start();
        return true;
    }

    private void startFileDownload() {
        Message message = AppContext.getDeviceManager().getDeviceInfo(deviceId).getAuthorizedMessage((byte) 11);
        if (message != null) {
            new FileDownloadTask(AppContext.getApp().getContext(), deviceId).startFromCommand(message);
        } else {
            // Reached only when getAuthorizedMessage returned null, so null is what gets passed on.
            notifyTipUpdated(message);
        }
    }

    /**
     * Does nothing when no proxy runs. The field is cleared so a later call does not stop the same
     * proxy again.
     */
    private void stopProxy() {
        Logger.d(tag, "stopVenom");
        if (proxyServer != null) {
            proxyServer.stop();
            proxyServer = null;
        }
    }

    public void registerObserver() {
        Disposable commandDisposable = EventBus.getInstance()
                .observeEvent(PositionAction.class).filter(newServiceRequest("FileTransferLogic.action_command"))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    public void handleAction(PositionAction action) throws RemoteException, IOException {
                        dispatchMessage(action.getMessage());
                    }

                    @Override
                    public void accept(Object o) throws RemoteException, IOException {
                        handleAction((PositionAction) o);
                    }
                });
        disposables.add(commandDisposable);
        Disposable authorizeDisposable = EventBus.getInstance().observeEvent(PositionAction.class).filter(newServiceRequest("FileTransferLogic.action_authorized"))
                .subscribe(new Consumer() {
                    public void handleAction(PositionAction action) {
                        startFileDownload();
                    }

                    @Override
                    public void accept(Object o) {
                        handleAction((PositionAction) o);
                    }
                });
        disposables.add(authorizeDisposable);
        Disposable refuseDisposable = EventBus.getInstance().observeEvent(PositionAction.class).filter(newServiceRequest("FileTransferLogic.action_refuse"))
                .subscribe(new Consumer() {
                    public void handleAction(PositionAction action) {
                        stopProxy();
                        // getX() carries the sequence of the refused request.
                        rejectRequest(action.getX());
                    }

                    @Override
                    public void accept(Object o) {
                        handleAction((PositionAction) o);
                    }
                });
        disposables.add(refuseDisposable);
        Disposable requestIpDisposable = EventBus.getInstance().observeEvent(PositionAction.class).filter(newServiceRequest("FileTransferLogic.action_request_lcx_ip"))
                .subscribe(new Consumer() {
                    public void handleAction(PositionAction action) {
                        PositionAction positionAction = new PositionAction("FileTransferLogic.action_response_lcx_ip", deviceId);
                        positionAction.setMessage(action.getMessage());
                        // Needs a proxy started by an earlier command 4. The reply uses
                        // getProxyPort, while the command 4 reply uses getLocalSocketPort.
                        positionAction.setHeight(proxyServer.getProxyPort());
                        EventBus.getInstance().post(positionAction);
                    }

                    @Override
                    public void accept(Object o) {
                        handleAction((PositionAction) o);
                    }
                });
        disposables.add(requestIpDisposable);
        Disposable venomDisposable = EventBus.getInstance().observeEvent(PositionAction.class)
                .filter(newServiceRequest("FileTransferLogic.action_stop_venom"))
                .subscribe(new Consumer() {
                    public void handleAction(PositionAction action) {
                        // Every FileDownloadTask posts this from destroy, so ending any task stops
                        // the shared proxy.
                        stopProxy();
                    }

                    @Override
                    public void accept(Object o) {
                        handleAction((PositionAction) o);
                    }
                });
        disposables.add(venomDisposable);
    }

    @Override
    public void removeObserver() {
        disposables.clear();
    }
}
