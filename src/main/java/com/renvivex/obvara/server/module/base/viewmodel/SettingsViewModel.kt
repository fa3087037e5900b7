/*
 * Holds the settings screen's state in two forms: one LiveData per setting, and a flat list of
 * SettingItem entries rebuilt from PreferenceStore. The setters only post new values to their
 * LiveData; they do not write to the store. initializeSettingItemList reads every stored value
 * again into settingItemList. modifySettings hands a change to configLogic and then rebuilds that
 * list, so callers read settingItemList after it returns to see the stored state.
 */
package com.renvivex.obvara.server.module.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.AppContext
import com.ixlatro.talretec.share.sdk.model.Parameter
import com.ixlatro.talretec.share.sdk.model.SettingItem
import com.renvivex.obvara.server.module.base.R
import com.renvivex.obvara.server.module.base.util.PreferenceStore
import log.Logger

class SettingsViewModel : ViewModel() {

    companion object {

        private const val TAG = "SettingsViewModel"

    }

    /**
     * Each setter below uses postValue, so it can be called from any thread; observers receive the
     * value on the main thread, and if several posts land before it runs, only the last one is
     * delivered.
     */
    private val permissionModeEnabled = MutableLiveData<Boolean>()

    private val discoverable = MutableLiveData<Boolean>()

    private val chromecastEnabled = MutableLiveData<Boolean>()

    private val airplayEnabled = MutableLiveData<Boolean>()

    private val selvirelEnabled = MutableLiveData<Boolean>()

    private val autoBootup = MutableLiveData<Boolean>()

    private val codeRefreshSection = MutableLiveData<Int>()

    private val floatSizeSection = MutableLiveData<Int>()

    private val deviceName = MutableLiveData<String>()

    private val webcastEnabled = MutableLiveData<Boolean>()

    private val hidTouchControlEnabled = MutableLiveData<Boolean>()

    private val settingsLockEnabled = MutableLiveData<Boolean>()

    /**
     * Replaced in place rather than reassigned, so a reference a caller already holds sees every
     * rebuild.
     */
    val settingItemList: MutableList<SettingItem> = mutableListOf()

    fun getPermissionModeEnabled() = permissionModeEnabled

    fun getDiscoverable() = discoverable

    fun getChromecastEnabled() = chromecastEnabled

    fun getAirplayEnabled() = airplayEnabled

    fun getSelvirelEnabled() = selvirelEnabled

    fun getAutoBootup() = autoBootup

    fun getCodeRefreshSection() = codeRefreshSection

    fun getFloatSizeSection() = floatSizeSection

    fun getDeviceName() = deviceName

    fun getWebcastEnabled() = webcastEnabled

    fun getHidTouchControlEnabled() = hidTouchControlEnabled

    fun getSettingsLockEnabled() = settingsLockEnabled

    fun setPermissionModeEnabled(enabled: Boolean) {
        permissionModeEnabled.postValue(enabled)
    }

    fun setDiscoverable(enabled: Boolean) {
        discoverable.postValue(enabled)
    }

    fun setChromecastEnabled(enabled: Boolean) {
        chromecastEnabled.postValue(enabled)
    }

    fun setAirplayEnabled(enabled: Boolean) {
        airplayEnabled.postValue(enabled)
    }

    fun setSelvirelEnabled(enabled: Boolean) {
        selvirelEnabled.postValue(enabled)
    }

    fun setAutoBootup(enabled: Boolean) {
        autoBootup.postValue(enabled)
    }

    fun setCodeRefreshSection(section: Int) {
        codeRefreshSection.postValue(section)
    }

    fun setFloatSizeSection(section: Int) {
        floatSizeSection.postValue(section)
    }

    fun setDeviceName(name: String) {
        deviceName.postValue(name)
    }

    fun setWebcastEnabled(enabled: Boolean) {
        webcastEnabled.postValue(enabled)
    }

    fun setHidTouchControlEnabled(enabled: Boolean) {
        hidTouchControlEnabled.postValue(enabled)
    }

    fun setSettingsLockEnabled(enabled: Boolean) {
        settingsLockEnabled.postValue(enabled)
    }

    /**
     * 初始化配置列表
     */
    fun initializeSettingItemList() {
        Logger.i(TAG, "initializeSettingItemList start")
        // Clearing first keeps repeated calls from appending a second copy of every entry.
        settingItemList.clear()
        //允许被发现
        val discoverable = PreferenceStore.isAllowDiscover()
        // In every entry the first SettingItem argument equals the Parameter's second argument.
        // The second SettingItem argument is 1 for on/off entries offered as false/true, 2 for the
        // free-text device name, and 3 for entries chosen from a list of integers.
        settingItemList.add(
            SettingItem(1, 1, Parameter(discoverable, 1, listOf(false, true)))
        )
        //控制权控制
        val mastering = PreferenceStore.isMasteringEnabled()
        settingItemList.add(
            SettingItem(2, 1, Parameter(mastering, 2, listOf(false, true)))
        )
        //Chromecast
        val chromecast = PreferenceStore.isChromecastEnabled()
        settingItemList.add(
            SettingItem(3, 1, Parameter(chromecast, 3, listOf(false, true)))
        )
        //Airplay
        val airplay = PreferenceStore.isAirplayEnabled()
        settingItemList.add(
            SettingItem(4, 1, Parameter(airplay, 4, listOf(false, true)))
        )
        val selvirel = PreferenceStore.isSelvirelEnabled()
        settingItemList.add(
            SettingItem(5, 1, Parameter(selvirel, 5, listOf(false, true)))
        )
        //设备名称
        val deviceName = PreferenceStore.getString("device_name", "")
        // Free text, so the list of allowed values is left empty.
        settingItemList.add(
            SettingItem(6, 2, Parameter(deviceName, 6, listOf()))
        )
        //自启动
        val automaticStarting = PreferenceStore.isAutomaticStarting()
        settingItemList.add(
            SettingItem(7, 1, Parameter(automaticStarting, 7, listOf(false, true)))
        )
        //验证码刷新时间
        val arrays = AppContext.getApp().context.resources.getIntArray(R.array.pin_refresh_time)
        val codeRefreshInterval = PreferenceStore.getPinRefreshTime()
        settingItemList.add(SettingItem(8, 3, Parameter(codeRefreshInterval, 8, arrays.asList())))
        //验证码显示
        val codeShowStatus = PreferenceStore.getPinShowStatus()
        // Unlike the entry above, these three choices are fixed here in code.
        settingItemList.add(SettingItem(9, 3, Parameter(codeShowStatus, 9, listOf(0, 1, 2))))
        //Webcast
        val webcast = PreferenceStore.isWebcastEnabled()
        settingItemList.add(
            SettingItem(10, 1, Parameter(webcast, 10, listOf(false, true)))
        )
        //Hid Touch Control
        val hidTouchControl = PreferenceStore.isHidTouchControl()
        settingItemList.add(
            SettingItem(11, 1, Parameter(hidTouchControl, 11, listOf(false, true)))
        )
        // The whole list goes into the log at the end, which helps when checking the values read
        // from the store.
        Logger.log(TAG, "initializeSettingItemList end, settingItemList: $settingItemList")
    }

    fun modifySettings(settingItemId: Int, targetValue: String): Boolean {
        Logger.log(TAG, "modifySettings settingItemId: $settingItemId targetValue: $targetValue")
        // The rebuild happens whatever result comes back, so the list reflects the store after
        // both a success and a failure. None of the LiveData fields are updated here.
        val modifyResult = AppContext.getApp().configLogic.modifySettings(settingItemId, targetValue)
        //重新创建配置列表
        initializeSettingItemList()
        return modifyResult
    }

}
