package com.talretec.share.daemon.sdk.service

import remote.CallbackParam
import remote.RemoteInterface
import com.talretec.share.daemon.sdk.model.CommandResult
import com.talretec.share.daemon.sdk.service.callback.ScreenshotCallback

/**
 * 系统设置服务
 *
 */
@RemoteInterface
interface SystemService {

    /**
     * 获取主板序列号
     */
    fun getMachineSN(): String?


    /**
     * 获取版本号
     */
    fun getVersionCode(): Int


    /**
     * 写入 Settings.System 对应值
     *
     * @param key       key
     * @param value     value
     * @return          true 更新 false 不更新失败
     */
    fun writeSystemSettings(key: String, value: String): Boolean


    /**
     * 写入 Settings.Secure 对应值
     *
     * @param key       key
     * @param value     value
     * @return          true 更新 false 不更新失败
     */
    fun writeSecuritySettings(key: String, value: String): Boolean


    /**
     * 截图
     */
    fun saveScreenshot(path: String, @CallbackParam callback: ScreenshotCallback)


    /**
     * 是否忽略电池优化
     */
    fun ignoreBatteryOptimization(packageName: String): Boolean


    /**
     * 执行 shell 脚本
     */
    fun executeShellCommand(cmd: String): CommandResult


    /**
     * 设置 Properties
     */
    fun setProperty(key: String, value: String)
}
