package app.filetransfer;

import android.content.Context;

import com.renvivex.obvara.protocol.BaseResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.file.FileUploadRequest;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.component.action.BaseAction;
import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.component.action.GlobalAction;
import com.renvivex.obvara.server.module.base.component.action.PositionAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import app.common.FileUtils2;
import com.renvivex.obvara.server.module.base.util.HttpUtil2;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.file.R;

import java.io.File;
import java.io.IOException;

import app.AppContext;
import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;
import log.Logger;
import pin.ToastUtils2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One download from one client. The file is fetched over HTTP, directly or through the local
 * proxy, and the result is sent back as command 101 before the task destroys itself.
 */
public class FileDownloadTask extends BaseModule implements HttpUtil2.DownloadListener, ObserverOwner {
    private String url;
    private String requestKey;
    private boolean canceled;
    /**
     * Set only by startFromCommand. Only then is an acknowledge (103) sent before downloading.
     */
    private boolean responseNeeded;
    private boolean openAfterDownload;
    private CompositeDisposable disposables = new CompositeDisposable();

    public FileDownloadTask(Context context, String clientIp) {
        super(context, clientIp, (byte) 11);
        // The listener is removed again in destroy.
        HttpUtil2.addListener(this);
        willAdd2Screen = false;
        registerObserver();
    }

    private void sendAcknowledge() {
        sendResponse((byte) 103, 1, "");
    }

    private void onDeviceRemoved(String deviceId) {
        // A match on either the identifier suffix or the device IP ends the task.
        if (mIdentifier.endsWith(deviceId) || mDeviceInfo != null && deviceId.equals(mDeviceInfo.getIp())) {
            destroy();
        }
    }

    private void startDownload(FileUploadRequest request, int proxyPort, boolean needAck) {
        mRequestSequence = request.getSequence();
        openAfterDownload = request.getOpen() == 1;  //是否下载完成后直接打开
        // A positive proxy port means downloading through the proxy on this device's own Wi-Fi
        // address. Otherwise the client is contacted directly.
        if (proxyPort > 0) {
            url = "http://" + SystemUtil.intToIp(SystemUtil.getWifiIpAddress()) + ":" + proxyPort + "/" + request.getUri();
        } else {
            String ip = mDeviceInfo.getIp().contains(":") ? mDeviceInfo.getIp().split(":")[0] : mDeviceInfo.getIp();
            // The mask keeps the low 16 bits, so a port read as -25536 becomes 40000.
            url = "http://" + ip + ":" + (request.getPort() & 0xFFFF) +"/"+ request.getUri();
        }
        requestKey = mRequestSequence + "-" + url;
        // Checked before any acknowledge, so a rejected name gets only the -100 result and no 103.
        if (!isInsideFileDir(request.getName())) {
            Logger.w(TAG, "downLoadFile rejected file name: " + request.getName());
            finishWithResult(-100, "invalid file name");
            return;
        }
        if (needAck) {
            sendAcknowledge();
        }
        File file = HttpUtil2.downloadFile(requestKey, SystemUtil.getFileDir(), request.getName(), request.getMd5(), url);
        // A returned file is added to the device's received files by path.
        if (mDeviceInfo != null && file != null) {
            mDeviceInfo.getReceivedFiles().add(file.getPath());
            Logger.d(TAG,"downLoadFile add receive file:"+file.getPath());
        }
    }

    /**
     * Null or empty names are accepted. Canonical paths resolve ".." and links, so "../x" lands
     * outside and fails. An IOException also fails.
     */
    private boolean isInsideFileDir(String name) {
        if (name == null || name.isEmpty()) {
            return true;
        }
        try {
            File dir = new File(String.valueOf(SystemUtil.getFileDir())).getCanonicalFile();
            File target = new File(dir, name).getCanonicalFile();
            // The trailing separator stops a sibling such as "files2" from matching "files". A
            // name resolving to the directory itself also fails.
            String base = dir.getPath().endsWith(File.separator) ? dir.getPath() : dir.getPath() + File.separator;
            return target.getPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The request is removed and the result sent before destroy.
     */
    private void finishWithResult(int resultCode, String failReason) {
        AppContext.getDeviceManager().removeDeviceMessage(
                mIdentifier,
                (byte) 11);
        sendResponse((byte) 101, resultCode, failReason);
        destroy();
    }

    private void markCanceled() {
        // Set first so download callbacks arriving later send no second result. Cancelling sends
        // no response at all.
        canceled = true;
        AppContext.getDeviceManager().removeDeviceMessage(
                mIdentifier,
                (byte) 11);
        destroy();
    }

    private void handleFirstCommand(Message firstCommand) {
        // Without device info the command is ignored.
        if (mDeviceInfo == null) {
            return;
        }
        boolean useVenom = mDeviceInfo.isAllowed();
        Logger.d(TAG, "onFirstCommand---" + mIdentifier + " useVenom: " + useVenom);
        //不是投屏连接，直接向客户端发起http请求，是投屏的话经本地代理下载
        if (AppConfig.isAtLeastApi11(firstCommand.getVersion()) && useVenom) {
            BaseAction action = new PositionAction("FileTransferLogic.action_request_lcx_ip", mIdentifier);
            action.setMessage(firstCommand);
            EventBus.getInstance().post(action);
        } else {
            startDownload((FileUploadRequest) firstCommand, 0, responseNeeded);
        }
    }

    private void sendResponse(byte commandId, int resultCode, String failReason) {
        BaseResponse response = SystemUtil.buildMessageWithType(
                BaseResponse.class, mRequestSequence, (byte) 11, commandId);
        response.setResultType(resultCode);
        response.setFailReason(failReason);
        AppContext.getServerManager().getCommandServer().sendToClient(mIdentifier, response);
    }

    @Override
    public void destroy() {
        // This makes FileTransferLogic stop its proxy.
        PositionAction action= new PositionAction("FileTransferLogic.action_stop_venom",mIdentifier);
        EventBus.getInstance().post(action);
        HttpUtil2.removeListener(this);
        removeObserver();
        super.destroy();
    }

    @Override
    public void finishFromServer(boolean requestClient, boolean enforce) {
        // Set before reporting -105 so later download callbacks are ignored.
        canceled = true;
        finishWithResult(-105, "closed by manager");
        destroy();
    }

    @Override
    public boolean isCastingToScreen() {
        return false;
    }

    @Override
    public void onProgress(String requestKey, int progress) {
        // The listener receives callbacks for every download, so others are filtered out by key.
        if (!requestKey.equals(this.requestKey)) {
            return;
        }
        Logger.d(TAG, "downLoadFile onLoadProgress:" + progress);

    }

    @Override
    public void onFirstCommand(Message firstCommand) {
        handleFirstCommand(firstCommand);
    }

    @Override
    public void onResult(String requestKey, Object result) {
        onFileLoaded(requestKey, (File) result);
    }

    public void registerObserver() {
        Disposable responseDisposable = EventBus.getInstance().observeEvent(PositionAction.class)
                .filter(new ActionFilter("FileTransferLogic.action_response_lcx_ip", mIdentifier)).subscribe(new Consumer() {
                    public void handleAction(PositionAction action) {
                        // The proxy port travels in getHeight().
                        startDownload((FileUploadRequest) action.getMessage(), action.getHeight(), responseNeeded);
                    }

                    @Override
                    public void accept(Object o) {
                        handleAction((PositionAction) o);
                    }
                });
        disposables.add(responseDisposable);
        Disposable cmdDisposable = EventBus.getInstance().observeEvent(PositionAction.class)
                .filter(new ActionFilter("FileTransferLogic.action_handle_command", mIdentifier))
                .subscribe(new Consumer() {
                    public void handleAction(PositionAction action) {
                        // Only command 2 ends the task here, and it sends no result.
                        if (action.getMessage().getCommandId() == 2) {
                            markCanceled();
                        }
                    }

                    @Override
                    public void accept(Object o) {
                        handleAction((PositionAction) o);
                    }
                });
        disposables.add(cmdDisposable);
        Disposable disposable = EventBus.getInstance().observeEvent(ConfigAction.class)
                .filter(new ActionFilter("ConnectLogic.action_client_disconnect")).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    public void handleAction(ConfigAction action) {
                        onDeviceRemoved(action.getIdentifier());
                    }

                    @Override
                    public void accept(Object o) {
                        handleAction((ConfigAction) o);
                    }
                });
        disposables.add(disposable);
        disposables.add(getMasterDisposable());

    }

    @Override
    public void removeObserver() {
        disposables.clear();
    }

    @Override
    public void onError(String requestKey, String errorMessage) {
        if (!requestKey.equals(this.requestKey)) {
            return;
        }
        // A cancelled task reports no failure.
        if (canceled) {
            Logger.d(TAG, "downLoadFile onReqFailed,request is canceled  or closed errorMsg:" + errorMessage);
            return;
        }
        Logger.d(TAG, "downLoadFile onReqFailed errorMsg: " + errorMessage);
        finishWithResult(-100, errorMessage);
    }

    public void startFromCommand(Message command) {
        // Set before handling so the 103 acknowledge is sent. onFirstCommand leaves it false.
        responseNeeded = true;
        handleFirstCommand(command);
    }

    public void onFileLoaded(String requestKey, File file) {
        if (!requestKey.equals(this.requestKey)) {
            return;
        }
        // A null file sends no result and leaves the task running.
        if(file==null){
            Logger.w(TAG, "onReqSuccess with null file.");
            return;
        }
        Logger.d(TAG, "downloadFile onReqSuccess action:" + requestKey + " path:" + file.getPath());
        if (canceled) {
            Logger.d(TAG, "downLoadFile onReqSuccess,but request is canceled  or closed , file: " + file);
            return;
        }
        Logger.d(TAG, "downLoadFile onReqSuccess file: " + file);
        if (openAfterDownload) {
            boolean openSuc = true;
            try {
                // The keep-screen-on request is posted before opening the file. GlobalAction(1) is
                // posted only if opening did not throw.
                EventBus.getInstance().post(new ConfigAction("ConnectLogic.action_keep_screen_on"));
                FileUtils2.openFile(file);
                EventBus.getInstance().post(new GlobalAction(1));
            } catch (Exception ignore) {
                openSuc = false;
                Logger.e(TAG, "onCommandRequest openFile " + url + " fail", ignore);
                ToastUtils2.showToastText(AppContext.getApp().getContext(), AppContext.getApp().getContext().getString(R.string.string_file_cannot_open));
            } finally {
                // The finally block sends exactly one result: 1 on success, -100 when opening
                // failed.
                if (openSuc) {
                    finishWithResult(1, "");
                } else {
                    finishWithResult(-100, "There is no application to open this file");
                }
            }
        } else {
            finishWithResult(1, "");
        }
    }
}
