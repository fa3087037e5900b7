/*
 * Holds on/off switches for optional modules, keyed by each module's initializer class name, and
 * reads them back.
 */
package com.renvivex.obvara.server.module.base

object ModuleConfig {
    /**
     * 此处是模块化支持的dsl配置区域
     * 如需支持模块化，只需要将是否加载模块的开关打开即可
     *
     * 如果需要新增模块，需要指定AppInit的class name
     */

    // 注意: 这里的Key值，不能进行编码。需要维持原样，才能读取到对应的数据。
    private const val KEY_DONGLE_MODULE = "com.renvivex.obvara.server.module.dongle.DongleModuleApp"
    private const val KEY_FILE_MODULE = "com.renvivex.obvara.server.module.file.FileShareApp"
    private const val KEY_NFC_MODULE = "com.renvivex.obvara.server.module.nfc.NFCModuleApp"

    /**
     * All three modules start disabled, and the map is mutable, so entries can be switched on at
     * runtime.
     */
    @JvmStatic
    val moduleInit: MutableMap<String, Boolean> = mutableMapOf(
        KEY_DONGLE_MODULE to false,
        KEY_FILE_MODULE to false,
        KEY_NFC_MODULE to false
    )

    @JvmStatic
    fun isDongleModuleLoaded(): Boolean {
        // A missing key counts as not loaded, and the other two checks work the same way.
        return moduleInit[KEY_DONGLE_MODULE] ?: false
    }

    fun isFileModuleLoaded(): Boolean {
        return moduleInit[KEY_FILE_MODULE] ?: false
    }

    fun isNFCModuleLoaded(): Boolean {
        return moduleInit[KEY_NFC_MODULE] ?: false
    }

    object ModuleDongle {
        const val MODULE_CREATE_PATH = "/dongle/module/service"
    }
}
