/*
 * Works out the device's display name and MAC address once the daemon service reports it is
 * connected, and publishes both to AppGlobalViewModel. The constructor gets the shared
 * SettingsViewModel, subscribes to two event-bus actions, and then initializes the settings list.
 * On the daemon-connected event, a background thread handles the name and then the MAC. For the
 * name, an empty stored value gets a generated default that is saved; a non-empty one is adapted.
 * A separate name-update event overwrites the published name on the main thread, and
 * removeObserver disposes both subscriptions.
 */
package com.renvivex.obvara.server.logic

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import app.AppContext
import app.util.DisplayUtils
import com.renvivex.obvara.server.R
import com.renvivex.obvara.server.module.base.component.action.ObjectAction
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction
import com.renvivex.obvara.server.module.base.util.AppConfig
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import com.renvivex.obvara.server.module.base.util.UUIDUtil
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel
import com.renvivex.obvara.server.module.base.viewmodel.SettingsViewModel
import com.renvivex.sdk.OpenSDK
import com.renvivex.sdk.ProductModelApi
import app.common.Md5Utils
import action.ActionFilter
import action.EventBus
import action.ObserverOwner
import log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class InfoInitialLogic(val context: Context) : ObserverOwner {

    companion object {
        private const val TAG = "InfoInitialLogic"
        private const val SSP_PREFIX = "ScreenShare-"
        private const val TALRETEC_PREFIX = "TalretecShare"
    }

    /**
     * This comes from the application's ViewModelStoreOwner rather than a screen's, and the only
     * call made on it here is initializeSettingItemList.
     */
    private val mSettingsViewMode: SettingsViewModel
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Both observers are subscribed before the settings list is initialized.
     */
    init {
        mSettingsViewMode = ViewModelProvider(AppContext.getApp().viewModelStoreOwner).get(SettingsViewModel::class.java)
        registerObserver()
        mSettingsViewMode.initializeSettingItemList()
    }

    /**
     * Returns the first run of consecutive digits, or null when there is none: "QX65B200" gives
     * "65".
     */
    private fun extractFirstNumber(input: String): String? {
        val matchResult = Regex("\\d+").find(input)
        return matchResult?.value
    }

    /**
     * Applies only when both config checks are false. "ScreenShare-1234" becomes
     * "TalretecShare1234", dropping the hyphen along with the prefix.
     */
    private fun fixPreviousSSPName(oldName: String): String {
        if (!AppConfig.isNotCompatible() && !AppConfig.isAlwaysTrue()) {
            if (oldName.contains(SSP_PREFIX)) {
                return oldName.replace(SSP_PREFIX, TALRETEC_PREFIX)
            }
        }
        return oldName
    }

    // Keeps the first 19 and the last 4 characters, joined by ".."
    private fun handlePreviousLongerName(deviceName: String): String {
        val firstPart = deviceName.substring(0, 19)
        val lastPart = deviceName.substring(deviceName.length - 4)
        return "$firstPart..$lastPart"
    }

    private fun initDeviceName(){
        val deviceName = PreferenceStore.getString("device_name", "")
        Logger.i(
            TAG,
            "initDeviceName isConnect: ${AppContext.getDaemonService().isConnected()}" +
                " deviceName: $deviceName"
        )
        var newDeviceName: String
        // A new name is built and saved only when nothing is stored. A non-empty stored name is
        // adapted on every run, but the result is never written back, so the stored value keeps
        // its older form.
        if (TextUtils.isEmpty(deviceName)) {
            var defaultDeviceName = context.getString(R.string.device_name)
            if (DisplayUtils.isSamsungChannel()) {
                // Returning here stores and publishes nothing, so a later daemon-connected event
                // makes another attempt.
                if (!OpenSDK.getInstance().isConnected) {
                    return
                }
                val productModel = ProductModelApi.INSTANCE.getProductModel()
                val firstNumber = extractFirstNumber(productModel)
                // The model number goes in front. Model "AB55C" with default "Board" gives "55
                // Board" plus the suffix, and no random digits are added on this path.
                if (!TextUtils.isEmpty(firstNumber)) {
                    defaultDeviceName = "$firstNumber $defaultDeviceName"
                }
                newDeviceName =
                    defaultDeviceName + context.getString(R.string.server_name_suffix)
            } else {
                // Spaces are stripped before the suffix and four seed-derived digits are added:
                // "My Board" becomes "MyBoard" + suffix + e.g. "4821".
                newDeviceName =
                    defaultDeviceName.replace(" ", "") +
                            context.getString(R.string.server_name_suffix) + randomNums()
            }

            PreferenceStore.putValue("device_name", newDeviceName)
        } else {
            newDeviceName = fixPreviousSSPName(deviceName)
            // The length check guarantees both substrings stay in range. A 30-character name keeps
            // characters 0–18 and 26–29, so the result is always 19 + 2 + 4 = 25 characters.
            if (newDeviceName.length > 25) {
                newDeviceName = handlePreviousLongerName(newDeviceName)
            }
        }
        Logger.i(TAG, "final device name: $newDeviceName")
        AppGlobalViewModel.setDeviceName(newDeviceName)
    }

    private fun initMacAddress() {
        val mac = activate.PreferenceStore.getInstance().readString("mac_address")
        // A stored MAC takes priority. Otherwise the daemon's wired MAC is published but not
        // saved, and nothing is published if the daemon is disconnected or returns null.
        if (TextUtils.isEmpty(mac)) {
            if (!AppContext.getDaemonService().isConnected()) {
                return
            }
            val wiredMacAddress = AppContext.getDaemonService().getWiredMacAddress()
            if (wiredMacAddress != null) {
                AppGlobalViewModel.setDeviceMac(wiredMacAddress)
            } else {
                Logger.e(TAG, "getDaemonControlService getWiredMacAddress is null")
            }
        } else {
            AppGlobalViewModel.setDeviceMac(mac)
        }
    }

    private fun onDaemonServiceConnected() {
        Logger.i(TAG, "onDaemonServiceConnected===")
        initDeviceName()
        initMacAddress()
    }

    // Picks four digits from the hash of the first available device identifier
    private fun randomNums(): String {
        // The seed falls back from the wired MAC to the machine serial to the UUIDUtil id,
        // stopping at the first non-empty value.
        var randomSeed = AppContext.getDaemonService().getWiredMacAddress()
        if (TextUtils.isEmpty(randomSeed)) {
            randomSeed = AppContext.getDaemonService().getMachineSN()
            if (TextUtils.isEmpty(randomSeed)) {
                randomSeed = UUIDUtil.getId(context)
            }
        }
        Logger.i(TAG, "random num seed: $randomSeed")
        val hash = Math.abs(Md5Utils.md5(randomSeed).hashCode()).toString()
        // The four characters are taken at indices 0, gap, 2·gap and 3·gap. For example,
        // "123456789" has gap 2 and yields "1357". A hash shorter than four characters gives gap
        // 0, so its first character repeats four times.
        val gap = hash.length / 4
        Logger.i(TAG, "hash: $hash gap: $gap")
        return hash[0].toString() + hash[1 * gap].toString() + hash[2 * gap].toString() + hash[3 * gap].toString()
    }


    private fun registerObserver() {
        mCompositeDisposable.add(
            EventBus.getInstance().observeEvent(ScreenSettingAction::class.java)
                .filter(ActionFilter(
                        "ConfigLogic.action_daemon_service_connected"
                    )
                )
                .observeOn(Schedulers.newThread())
                .subscribe {
                    onDaemonServiceConnected()
                }
        )
        mCompositeDisposable.add(
            EventBus.getInstance().observeEvent(ObjectAction::class.java)
                .filter(ActionFilter(
                        "ChromecastLogic.action_update_cast_name"
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { value ->
                    AppGlobalViewModel.setDeviceName(value.obj as String)
                }
        )
    }

    override fun removeObserver() {
        // clear() disposes both subscriptions but leaves the container usable, so registerObserver
        // could add new ones later.
        mCompositeDisposable.clear()
    }
}
