/*
 * Subclasses supply only firmwarePath and getUpdateDstPath; the dongle's progress is driven by the
 * BaseUpdater callbacks overridden here. After onDongleReady, a dongle either goes through
 * manager.asyncUpdate, whose updateListener starts pairing on success, or goes straight to
 * pairing. Both routes, and onApStarted, first pass checkApAvailable, which shows a dialog when
 * the hotspot is missing, off or on the wrong band. The pairing result returns through
 * pairListener. Status is broadcast as SettingsAction events on EventBus, and every dialog is
 * built inside a Runnable handed to post.
 */
package firmware;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.RemoteException;
import android.os.UserHandle;
import android.util.Log;

import com.evrebex.maxhub.update.dongle_update.Error;
import com.evrebex.maxhub.update.dongle_update.PairListener;
import com.evrebex.maxhub.update.dongle_update.UpdateListener;
import com.welrinor.nfclib.NfcApi;
import com.renvivex.obvara.server.module.base.ap.ApInfoWrapper;
import com.renvivex.obvara.server.module.base.component.action.SettingsAction;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemPreferenceCompat;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.dongle.DongleManager;
import com.renvivex.obvara.server.module.dongle.R;
import com.renvivex.obvara.server.module.dongle.logic.DongleUpdaterManager;
import com.renvivex.obvara.server.module.dongle.utils.NfcPlatformConfig;
import com.renvivex.obvara.server.module.dongle.utils.WifiConfigUtils;
import com.renvivex.obvara.server.module.res.CommonDialog;

import app.AppContext;
import action.EventBus;
import hiddenapi.UserHandleCompat;
import hotspot.ApManager;
import log.Logger;
import app.nfc.bean.NfcConfig;
import app.nfc.bean.NfcPayload;
import app.veldenor.BaseUpdater;
import app2.ActivityUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Drives one dongle through insert, version check, an optional firmware update and then pairing.
 * The id and type stored by onDongleInsert are read by every later step.
 */
public abstract class VeldeNorPolicy extends BaseUpdater {
    /**
     * Set by onDongleInsert and cleared by onDongleRemoved only when the removed id matches.
     * startPairing passes it to both the NFC write and asyncPair.
     */
    private String dongleId;
    /**
     * Type 6 or 7 turns on NFC configuration and the NFC tag write. Type 7 also changes the
     * auto-AP request and rejects a 2.4 GHz hotspot. The type also selects the pairing config
     * string.
     */
    private int dongleType;
    /**
     * Assigned by the subclass constructor. onDongleReady reads the firmware version from it, and
     * startUpdate uses it as the update file.
     */
    protected String firmwarePath;
    /**
     * Built lazily on the first successful pairing and kept for later ones.
     */
    private CommonDialog configSucceedDialog;
    /**
     * Handed to manager.asyncPair in startPairing. A failure posts action_config_done, and a
     * success moves on to the success dialog.
     */
    private PairListener pairListener = new PairListener() {
        // The error is ignored. The action goes out with loop, silent, repeat and enabled all
        // turned off.
        public void onFailed(Error error) {
            SettingsAction action = new SettingsAction("DongleLogic.action_config_done");
            action.setLoop(false);
            action.setSilent(true);
            action.setRepeat(false);
            action.setEnabled(false);
            EventBus.getInstance().post(action);
        }

        public void onSuccess() {
            VeldeNorPolicy.this.onPairSucceed();
        }
    };
    /**
     * Handed to manager.asyncUpdate in startUpdate. It turns update events into SettingsAction
     * posts and chains pairing after a successful update.
     */
    private UpdateListener updateListener = new UpdateListener() {
        public void onFailed(Error error) {
            SettingsAction action = new SettingsAction("DongleLogic.action_update_fail");
            // The failure code travels in the action's quality field.
            action.setQuality(error.getCode());
            action.setEnabled(false);
            EventBus.getInstance().post(action);
        }

        public void onProgress(int progress) {
            SettingsAction action = new SettingsAction("DongleLogic.action_update_progress");
            action.setOffset(progress);
            // Progress goes in the offset field and is sent with rxPost, whereas the other actions
            // in this class use post.
            EventBus.getInstance().rxPost(action);
        }

        public void onSuccess() throws RemoteException, IOException {
            // A finished update passes the same hotspot gate as the no-update path in
            // onDongleReady before pairing starts.
            if (VeldeNorPolicy.this.checkApAvailable()) {
                VeldeNorPolicy.this.startPairing();
            }
        }
    };

    /**
     * Returns true only when pairing may go ahead. It tries three checks in turn: whether any AP
     * exists for this user, an automatically configured AP, and then the hotspot's current state.
     * Every false result shows a dialog, except a hotspot that is on but has invalid or empty
     * info, which returns false silently.
     */
    private boolean checkApAvailable() throws RemoteException, IOException {
        if (!checkApExist()) {
            return false;
        }
        try {
            // The second argument is true only for type 7. Any exception here is logged and falls
            // through to the manual hotspot check below.
            ApInfoWrapper autoApInfo = ApManager.getAutoApInfo(true, 7 == this.dongleType);
            // A valid, non-empty auto-AP result returns true at once, before the band check
            // further down is reached.
            if (autoApInfo != null && autoApInfo.isValidInfo() && !autoApInfo.getApInfo().isEmptyInfo()) {
                return true;
            }
        } catch (Exception e) {
            Logger.error("WirelessFirmwareUpdatePolicy", "checkApStatus autoConfigAndGetApInfo error " + e);
        }
        boolean isApOpened = ApManager.isApOpened();
        Logger.debug("WirelessFirmwareUpdatePolicy", "checkApStatus isApOn: " + isApOpened);
        if (isApOpened) {
            ApInfoWrapper apInfo = ApManager.getApInfo();
            Logger.debug("WirelessFirmwareUpdatePolicy", "apInfo: " + apInfo);
            if (apInfo.isValidInfo() && !apInfo.getApInfo().isEmptyInfo()) {
                // dongle type 7 cannot pair over a 2.4 GHz hotspot
                if (7 == this.dongleType) {
                    // The hotspot's band is lowercased and tested as a substring of "2g4". A band
                    // of "2G4" matches and is rejected, while "5G" does not match.
                    if ("2g4".toLowerCase(Locale.ROOT).contains(apInfo.getApInfo().getBand().toLowerCase(Locale.ROOT))) {
                        checkBandAndShowError();
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        notifyApNotOpen();
        return false;
    }

    /**
     * Returns true without checking when the process is not running as the owner user and the
     * daemon cannot read system preferences. Otherwise it fails only for the owner when both the
     * native AP status and the router AP status are false. In that case it shows the AP-not-exist
     * dialog.
     */
    private boolean checkApExist() {
        boolean isOwner = android.os.Process.myUserHandle().equals(UserHandle.of(UserHandleCompat.userOwner));
        if (!isOwner && !AppContext.getDaemonService().isSupportSystemPreferenceGet()) {
            return true;
        }
        SystemPreferenceCompat instance = SystemPreferenceCompat.INSTANCE;
        Logger.debug("WirelessFirmwareUpdatePolicy", "checkApExist hasAp: " + instance.getNativeApStatus() + " hasRouterAp: " + instance.getApStatus() + " isOwner: " + isOwner);
        if (!instance.getNativeApStatus() && !instance.getApStatus() && isOwner) {
            showApNotExistDialog();
            return false;
        }
        return true;
    }

    /**
     * Reports the dongle as removed, then chooses the dialog text. If either settings package is
     * installed, it uses a short switch-band message. If neither is installed, it uses a notice
     * that names three settings screens so the user can change the band by hand.
     */
    private void checkBandAndShowError() {
        EventBus.getInstance().post(new SettingsAction("DongleLogic.action_removed"));
        boolean isOsSettingExist = true;
        if (!ActivityUtils.isPackageAvailable(AppContext.getApp().getContext(), "com.obvenia.vsettings") && !ActivityUtils.isPackageAvailable(AppContext.getApp().getContext(), "com.renvivex.settings")) {
            isOsSettingExist = false;
        }
        Logger.debug("WirelessFirmwareUpdatePolicy", "prepare showBandErrorDialog isOSSettingExist: " + isOsSettingExist);
        final Resources resources = AppContext.getApp().getContext().getResources();
        final int titleRes = isOsSettingExist ? R.string.title_switch_band : R.string.common_string_notice;
        // Fills the no-settings-app message with three labels: the network dashboard title, the
        // tether settings title and the maximize-compatibility option.
        final String content = isOsSettingExist ? resources.getString(R.string.content_switch_band) : resources.getString(R.string.content_switch_band_no_os_setting, new Object[]{resources.getString(R.string.network_dashboard_title), resources.getString(R.string.tether_settings_title_all), resources.getString(R.string.wifi_hotspot_maximize_compatibility)});
        post(new Runnable() {
            public void run() {
                VeldeNorPolicy.this.showBandErrorDialog(titleRes, content);
            }
        });
    }

    /**
     * Posts action_removed, then resolves the dongle name on the calling thread before posting the
     * dialog.
     */
    private void onPairSucceed() {
        EventBus.getInstance().post(new SettingsAction("DongleLogic.action_removed"));
        final String dongleName = AppContext.getApp().getContext().getString(R.string.dongle);
        post(new Runnable() {
            public void run() {
                VeldeNorPolicy.this.showConfigSucceedDialog(dongleName);
            }
        });
    }

    private void showConfigSucceedDialog(String dongleName) {
        // configSucceedDialog is built once and reused for every success. The isShowing check stops
        // repeated successes from showing it twice.
        if (this.configSucceedDialog == null) {
            // The content text is fixed when the dialog is first built. Later calls with a
            // different dongleName do not change it.
            this.configSucceedDialog = new CommonDialog.Builder(AppContext.getApp().getContext()).setTitle(R.string.dongle_config_succeed_title).setContent(AppContext.getApp().getContext().getString(R.string.dongle_config_ok, new Object[]{dongleName})).setPositiveButton(R.string.common_string_ok, VeldeNorPolicy::onConfigSucceedOk).create();
        }
        if (!this.configSucceedDialog.isShowing()) {
            this.configSucceedDialog.show();
        }
    }

    private static void onConfigSucceedOk(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Unlike the success dialog, a new dialog is built on every call, so repeated failures can
     * stack dialogs.
     */
    private void showApNotExistDialog() {
        Logger.error("WirelessFirmwareUpdatePolicy", "showApNotExistDialog");
        EventBus.getInstance().post(new SettingsAction("DongleLogic.action_removed"));
        post(new Runnable() {
            public void run() {
                new CommonDialog.Builder(AppContext.getApp().getContext()).setTitle(R.string.string_dongle_pair_failure_title).setContent(R.string.string_dongle_pair_failure_content_for_ap_not_exist).setPositiveButton(R.string.common_string_confirm, VeldeNorPolicy::onApNotExistConfirm).create().show();
            }
        });
    }

    private static void onApNotExistConfirm(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Offers to open the hotspot settings or to cancel. Both buttons dismiss the dialog.
     */
    private void notifyApNotOpen() {
        Logger.error("WirelessFirmwareUpdatePolicy", "showApNotOpenDialog");
        EventBus.getInstance().post(new SettingsAction("DongleLogic.action_removed"));
        post(new Runnable() {
            public void run() {
                new CommonDialog.Builder(AppContext.getApp().getContext()).setTitle(R.string.string_dongle_pair_ap_not_open_title).setContent(R.string.string_dongle_pair_failure_content_for_ap_not_open).setPositiveButton(R.string.settings_open_wifi_dialog_goto, VeldeNorPolicy::onApNotOpenGoto).setNegativeButton(R.string.common_string_cancel, VeldeNorPolicy::onApNotOpenCancel).create().show();
            }
        });
    }

    private static void onApNotOpenGoto(DialogInterface dialogInterface, int which) {
        // Opens the hotspot settings screen through ApManager and logs whether the launch worked.
        Logger.debug("WirelessFirmwareUpdatePolicy", "startResult: " + ApManager.jumpApSetting(AppContext.getApp().getContext()));
        dialogInterface.dismiss();
    }

    private static void onApNotOpenCancel(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * First it posts action_config_waiting with looping off. For NFC dongles it then writes the
     * tag data synchronously, and only then requests pairing. The result arrives later through
     * pairListener.
     */
    private void startPairing() throws RemoteException, IOException {
        BaseUpdater.log("pair");
        SettingsAction action = new SettingsAction("DongleLogic.action_config_waiting");
        action.setLoop(false);
        EventBus.getInstance().post(action);
        // dongle types 6 and 7 carry an NFC tag
        if (6 == this.dongleType || 7 == this.dongleType) {
            writeNfcData(this.dongleId);
        }
        // The Wi-Fi config string sent for pairing depends on the dongle type.
        manager.asyncPair(this.dongleId, WifiConfigUtils.getConfigString(this.dongleType), this.pairListener);
    }

    /**
     * Called only from the Runnable posted in checkBandAndShowError.
     */
    private void showBandErrorDialog(int titleRes, String content) {
        new CommonDialog.Builder(AppContext.getApp().getContext()).setTitle(titleRes).setContent(content).setPositiveButton(R.string.settings_open_wifi_dialog_goto, VeldeNorPolicy::onBandErrorGoto).setNegativeButton(R.string.common_string_cancel, VeldeNorPolicy::onBandErrorCancel).create().show();
    }

    private static void onBandErrorGoto(DialogInterface dialogInterface, int which) {
        Logger.debug("WirelessFirmwareUpdatePolicy", "startResult: " + ApManager.jumpApSetting(AppContext.getApp().getContext()));
        dialogInterface.dismiss();
    }

    private static void onBandErrorCancel(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Shows the dongle manager. It is reached from the Runnable that onDongleInsert posts.
     */
    private void showDongleManagerFromClick() {
        DongleManager.showMe(AppContext.getApp().getContext());
    }

    /**
     * Does the same as showDongleManagerFromClick but is reached from onApStarted.
     */
    private void showDongleManager() {
        DongleManager.showMe(AppContext.getApp().getContext());
    }

    /**
     * Builds two JSON payloads, an encrypted URL and a package list, and joins them with a newline
     * into the file /tmp/nfc_data on the dongle. It then runs nfc_write and "bat_protect.sh off"
     * on the dongle. The three calls run in that order whatever the earlier results were. The
     * results are only logged, with code 0 counted as success. Any exception is logged and
     * swallowed, so pairing still proceeds.
     */
    private void writeNfcData(String id) {
        try {
            String encryptUrl = NfcApi.getScreenNfc().getEncryptUrl(WifiConfigUtils.getNfcBean());
            NfcPayload urlPayload = new NfcPayload(encryptUrl, "url");
            List aarPkgList = NfcApi.getScreenNfc().getAarPkgList();
            String pkg = NfcPlatformConfig.getInstance().getConfig().pkg;
            // Puts the configured package at the front of the list when it is missing. The three
            // browser packages are then removed from the list.
            if (!aarPkgList.contains(pkg)) {
                aarPkgList.add(0, pkg);
            }
            aarPkgList.remove("com.vivo.browser");
            aarPkgList.remove("com.heytap.browser");
            aarPkgList.remove("com.huawei.browser");
            NfcPayload aarPayload = new NfcPayload(aarPkgList, "aar");
            BaseUpdater.log("start write nfc info: " + encryptUrl + " " + aarPkgList);
            String json = urlPayload.toJson();
            String data = json + "\n" + aarPayload.toJson();
            Error writeResult = manager.writeDataToFile(id, data, "/tmp/nfc_data");
            Error nfcWriteResult = manager.runCmdInDongle(id, "nfc_write");
            Error batteryProtectResult = manager.runCmdInDongle(id, "bat_protect.sh off");
            if (writeResult != null) {
                Logger.info("WirelessFirmwareUpdatePolicy", "写 NFC 文件到 tep/nfc/data: " + writeResult.getCode() + " / " + data);
            }
            if (nfcWriteResult != null) {
                Logger.info("WirelessFirmwareUpdatePolicy", "执行 NFC 数据到 NFC 标签：" + (nfcWriteResult.getCode() == 0));
            }
            if (batteryProtectResult != null) {
                Logger.info("WirelessFirmwareUpdatePolicy", "打开电池保护: " + (batteryProtectResult.getCode() == 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("WirelessFirmwareUpdatePolicy", "onDongleReady: " + e);
        }
    }

    /**
     * Directory that versionChecker receives when it decides whether an update is needed.
     */
    protected abstract String getUpdateDstPath();

    @Override
    public void onApStarted() throws RemoteException, IOException {
        Logger.debug("WirelessFirmwareUpdatePolicy", "onApEnabled\n" + Log.getStackTraceString(new Throwable()));
        if (checkApAvailable()) {
            post(new Runnable() {
                public void run() {
                    VeldeNorPolicy.this.showDongleManager();
                }
            });
            startPairing();
        }
    }

    @Override
    public void onDongleRemoved(String id) {
        Logger.debug("WirelessFirmwareUpdatePolicy", "onTransmitterEject---id: " + id);
        if (Objects.equals(this.dongleId, id)) {
            this.dongleId = null;
        }
        EventBus.getInstance().post(new SettingsAction("DongleLogic.action_removed"));
    }

    @Override
    public void onDongleInsert(String id, int type) {
        Logger.debug("WirelessFirmwareUpdatePolicy", "onDongleInsert: " + id + " " + type);
        this.dongleId = id;
        this.dongleType = type;
        if (6 == type || 7 == type) {
            NfcPlatformConfig.getInstance().init(AppContext.getApp().getContext());
            NfcConfig config = NfcPlatformConfig.getInstance().getConfig();
            NfcApi.getScreenNfc().config(config.url, config.pkg, config.custom);
        }
        post(new Runnable() {
            public void run() {
                VeldeNorPolicy.this.showDongleManagerFromClick();
            }
        });
    }

    @Override
    public void onDongleError(String id, int errorCode) {
        // This only reports the error code in the action_error quality field; it starts
        // no update.
        Logger.error("WirelessFirmwareUpdatePolicy", "onDongleError id: " + id + " errorCode: " + errorCode);
        SettingsAction action = new SettingsAction("DongleLogic.action_error");
        action.setQuality(errorCode);
        EventBus.getInstance().post(action);
    }

    @Override
    public void onDongleReady(String id) throws RemoteException, IOException {
        boolean needUpdate;
        Logger.debug("WirelessFirmwareUpdatePolicy", "onDongleReady id: " + id);
        if (DongleUpdaterManager.INSTANCE.isFirmwareReady()) {
            Logger.debug("WirelessFirmwareUpdatePolicy", "local firmware is ready");
            String dongleVersion = manager.getDongleVersion(id);
            String firmwareVersion = manager.getFirmwareVersion(this.firmwarePath);
            Logger.debug("WirelessFirmwareUpdatePolicy", "update dst path: " + getUpdateDstPath());
            // versionChecker decides from the dongle's version, the bundled firmware's version and
            // the destination path.
            needUpdate = versionChecker.isUpdateRequired(dongleVersion, firmwareVersion, getUpdateDstPath());
            Logger.debug("WirelessFirmwareUpdatePolicy", "dongleVersion: " + dongleVersion + " firmwareVersion: " + firmwareVersion + " isNeedUpdate: " + needUpdate);
        } else {
            needUpdate = false;
        }
        // Equivalent to force || needUpdate. When no update runs, the AP gate decides whether
        // pairing starts.
        if (AppConfig.isForceUpdateDongle() ? true : needUpdate) {
            startUpdate(id);
        } else if (checkApAvailable()) {
            startPairing();
        }
    }

    /**
     * Starts an asynchronous update that uses the cache directory as working space. Progress and
     * the result come back through updateListener.
     */
    private void startUpdate(String id) {
        BaseUpdater.log("startUpdate:" + id);
        BaseUpdater.log("mCacheTmpPath：" + SystemUtil.getCacheDir() + " mUpdFile: " + this.firmwarePath);
        manager.asyncUpdate(id, this.firmwarePath, SystemUtil.getCacheDir(), this.updateListener);
    }
}
