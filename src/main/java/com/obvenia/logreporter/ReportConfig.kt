/*
 * Holds the reporter's settings as a fluent builder: each setter assigns one field and returns
 * this, so calls chain, for example newInstance().enableScreenCap(true).rootDir(path). Fields left
 * untouched keep their defaults: bug reports are on, the other collection flags are off, brand and
 * auth refer come from Constants, and the root directory and both codes stay null.
 */
package com.obvenia.logreporter

class ReportConfig {
    companion object {
        @JvmStatic
        fun newInstance() = ReportConfig()
    }

    /**
     * The fields are public vars, so they can also be set directly without the chained setters.
     */
    var mEnableAppInfoLog: Boolean = false
    var mEnableBufferLog: Boolean = false
    var mEnableScreenCap: Boolean = false
    var mEnableSystemInfo: Boolean = false
    /**
     * This is the only collection flag that defaults to true.
     */
    var mEnableBugReport: Boolean = true
    var mRootDir: String? = null
    var mBrand: String = Constants.DEFAULT_BRAND
    var mAuthRefer: String = Constants.DEFAULT_AUTH_REFER
    var mProductCode: String? = null
    var mAppCode: String? = null
    var mDebuggable: Boolean = false


    fun enableAppInfoLog(enableAppInfoLog: Boolean): ReportConfig {
        mEnableAppInfoLog = enableAppInfoLog
        return this
    }

    fun enableBufferLog(enableBufferLog: Boolean): ReportConfig {
        mEnableBufferLog = enableBufferLog
        return this
    }

    fun enableScreenCap(enableScreenCap: Boolean): ReportConfig {
        mEnableScreenCap = enableScreenCap
        return this
    }

    fun enableSystemInfo(enableSystemInfo: Boolean): ReportConfig {
        mEnableSystemInfo = enableSystemInfo
        return this
    }

    fun enableBugReport(enableBugReport: Boolean): ReportConfig {
        mEnableBugReport = enableBugReport
        return this
    }

    /**
     * The parameter is non-null, but mRootDir stays null until this setter is called.
     */
    fun rootDir(rootDir: String): ReportConfig {
        this.mRootDir = rootDir
        return this
    }

    fun brand(brand: String): ReportConfig {
        mBrand = brand
        return this
    }

    fun authRefer(authRefer: String): ReportConfig {
        mAuthRefer = authRefer
        return this
    }

    fun productCode(productCode: String) : ReportConfig {
        mProductCode = productCode
        return this
    }

    /**
     * Unlike productCode, this setter accepts null and can clear a value set earlier.
     */
    fun appCode(appCode: String?) : ReportConfig{
        mAppCode = appCode
        return this
    }

    fun debuggable(debuggable: Boolean): ReportConfig {
        mDebuggable = debuggable
        return this
    }
}
