/*
 * Reads and writes NFC tags whose NDEF message carries a URL with an encrypted, JSON-serialized
 * NfcBean after the p= query key. config must set url and pkgName before writing. writeNfc then
 * builds a URI record plus application records for pkgName and every aarList entry, and hands them
 * to ndefDelegate. readNfc and writeNfc each run on the shared executor, guarded by an atomic flag
 * so a second call is dropped while one is in flight. Reading walks the tag's records, decrypts
 * the bean from the URL record and fills a ScreenNfcInfo with sizes, tag id and contents.
 */
package com.welrinor.nfclib.impl

import android.content.Intent
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import com.welrinor.nfclib.bean.NfcBean
import com.welrinor.nfclib.callback.INfcWriteListener
import com.welrinor.nfclib.status.NfcErrorCode
import com.welrinor.nfclib.utils.CryptoUtils
import com.welrinor.nfclib.utils.JsonUtils
import nfc.callback.NfcEncryptor
import nfc.callback.NfcResultCallback
import model.NdefRecordData
import nfc.info.ScreenNfcInfo
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class ScreenNdefImpl :NfcEncryptor, AbsNfcDelegate() {

    private val TAG = "ScreenNdefImpl"

    private val P_KEY = "p="
    private val CUSTOM_KEY = "p1="

    private val SECRET_IV = "<AES_IV_16BYTES>"
    private val SECRET_KEY = "<AES_KEY_16BYTE>"

    private var url: String? = null //指定链接地址
    private var pkgName: String? = null //指定应用包名
    private var custom: String? = null //自定义参数

    /**
     * Each flag is true when idle. readNfc and writeNfc claim it with compareAndSet, and the
     * worker sets it back to true on each outcome it handles, so a call made while one is running
     * returns without any callback.
     */
    private val isCanWrite: AtomicBoolean = AtomicBoolean(true)
    private val isCanRead: AtomicBoolean = AtomicBoolean(true)
    /**
     * Passed to ndefDelegate.writeMessage on each write; defaults to true.
     */
    private var enableFormat: Boolean = true

    private val NFC_FORUM_INDEX = 4

    /**
     * Reused across writes: it is cleared and refilled inside writeNfc's worker task, which
     * isCanWrite keeps to one at a time.
     */
    private val records: ArrayList<NdefRecord> = ArrayList()
    /**
     * Package names written as extra application records after pkgName; configAarBrowserPkg
     * replaces the whole list, and getAarPkgList returns this same mutable list.
     */
    private val aarList = mutableListOf(
        "com.android.chrome",
        "com.google.android.browser",
        "com.huawei.browser",
        "com.sec.android.app.sbrowser",
        "com.vivo.browser",
        "com.heytap.browser",
        "com.android.browser",
    )

    private fun decryptMsg(encrypt: String) :String = CryptoUtils.decrypt(SECRET_IV, SECRET_KEY, encrypt)

    /**
     * Serializes the bean to JSON, then encrypts it with the same IV and key that decryptMsg uses,
     * so readFirstRecord can reverse it.
     */
    private fun encryptMsg(bean: NfcBean) :String = JsonUtils.toJson(bean).run { CryptoUtils.encrypt(SECRET_IV, SECRET_KEY, this) }

    /**
     * Maps an exception's toString() to a code by substring, checking in this order and taking the
     * first match. For example "android.nfc.TagLostException: Tag was lost." gives STAY_AWAY,
     * "java.io.IOException" gives IO_EXCEPTION, and text matching no case gives UNKNOWN.
     */
    private fun getErrorCode(errorMsg: String) = when {
            errorMsg.contains(NfcErrorCode.NOT_WRITEABLE.name) -> NfcErrorCode.NOT_WRITEABLE
            errorMsg.contains(NfcErrorCode.IS_FULL.name) -> NfcErrorCode.IS_FULL
            errorMsg.contains(NfcErrorCode.FORMAT_FAIL.name) -> NfcErrorCode.FORMAT_FAIL
            errorMsg.contains("TagLostException") -> NfcErrorCode.STAY_AWAY
            errorMsg.contains("TagTechnology") -> NfcErrorCode.STAY_AWAY
            errorMsg.contains("io.IOException") -> NfcErrorCode.IO_EXCEPTION
            errorMsg.contains(NfcErrorCode.NOT_SUPPORT_FORMAT.name) -> NfcErrorCode.NOT_SUPPORT_FORMAT
            errorMsg.contains(NfcErrorCode.NOT_NDEF.name) -> NfcErrorCode.NOT_NDEF
            else -> NfcErrorCode.UNKNOWN
        }

    override fun getEncryptUrl(bean: NfcBean) = if (url.isNullOrEmpty() || pkgName.isNullOrEmpty()) throw RuntimeException("host or pkgName is null,please use config(host,url,custom) to config")
        else "$url?$P_KEY${encryptMsg(bean)}".run { if (custom != null) "$this&${CUSTOM_KEY}${custom}" else this }


    override fun getAarPkgList() = aarList

    /**
     * Stores the values used by getEncryptUrl and writeNfc and returns this for chaining; nothing
     * is validated here, so empty values only fail at write time.
     */
    override fun config(url: String, pkgName: String, custom: String?): NfcEncryptor {
        this.url = url
        this.pkgName = pkgName
        this.custom = custom
        return this
    }

    //添加aar浏览器包名
    fun configAarBrowserPkg(pkgs: List<String>?): NfcEncryptor {
        // Passing null empties the list, so a write then carries only the URI record and the
        // pkgName application record.
        aarList.clear()
        if(pkgs != null){
            aarList.addAll(pkgs)
        }
        return this
    }

    fun enableFormat(format: Boolean): NfcEncryptor {
        enableFormat = format
        return this
    }

    /**
     * 读取数据
     */
    fun readNfc(intent: Intent, listener: NfcResultCallback) {
        // Claims the read flag; if another read holds it, this call returns silently.
        if (!isCanRead.compareAndSet(true, false)) return

        // Releases the flag before leaving, since no worker task will run to reset it.
        if (!isSupportNfc()) {
            isCanRead.set(true)
            return
        }

        // Recreates a two-thread pool if the executor was shut down, so reads and writes can run
        // again afterwards.
        if (executor.isShutdown) {
            executor = Executors.newFixedThreadPool(2)
        }

        executor.execute {
            try {
                isCanRead.set(false)
                listener.onLog("readNfc intent: $intent")
                // Lifecycle callbacks go through handle, while onLog is called directly on the
                // worker thread.
                handle.post { listener.onStart() }

                if (isIntentSupportNfc(intent)) {
                    // readScreenInfo returns false when no URL with a p= value was decoded.
                    if (!readScreenInfo(intent, listener)) {
                        isCanRead.set(true)

                        handle.post { listener.onFail(NfcErrorCode.READ_EMPTY, "read nothing here") }
                    }
                } else {
                    isCanRead.set(true)

                    handle.post { listener.onFail(NfcErrorCode.READ_FAIL, "This card is not support read: $intent") }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMsg = e.toString()
                val code = getErrorCode(e.toString())
                isCanRead.set(true)
                handle.post { listener.onFail(code, "read NFC fail: $errorMsg") }
            }
        }
    }

    /**
     * 向NFC芯片中写入内容
     */
    fun writeNfc(intent: Intent, bean: NfcBean, listener: INfcWriteListener) {
        // Set before the flag check, so even a dropped call changes the delegate's log listener.
        ndefDelegate.setLogListener(listener)

        if (!isCanWrite.compareAndSet(true, false)) return

        if(!isSupportNfc()) {
            isCanWrite.set(true)
            return
        }

        if (executor.isShutdown) {
            executor = Executors.newFixedThreadPool(2)
        }

        executor.execute {
            try {
                isCanWrite.set(false)
                listener.onLog("write NFC intent: $intent")
                handle.post { listener.onStart() }

                if (isIntentSupportNfc(intent)) {
                    val encryptUrl = getEncryptUrl(bean)
                    listener.onLog("get NFC url: $encryptUrl")

                    // Message order: the encrypted URI first, then an application record for
                    // pkgName, then one per aarList entry.
                    records.clear()
                    records.add(NdefRecord.createUri(encryptUrl))
                    // pkgName is non-empty here because getEncryptUrl would have thrown otherwise.
                    records.add(NdefRecord.createApplicationRecord(pkgName))
                    aarList.forEach {
                        records.add(NdefRecord.createApplicationRecord(it))
                    }

                    // Any failure raised while writing is mapped by getErrorCode in the catch
                    // below.
                    ndefDelegate.writeMessage(intent, enableFormat, records)
                    listener.onLog("write NFC success!!")
                    handle.post { listener.onSuccess() }
                    isCanWrite.set(true)
                } else {
                    isCanWrite.set(true)
                    handle.post { listener.onFail(NfcErrorCode.NOT_SUPPORT, "This card is not support write: $intent") }
                }
            } catch (e: Exception) {
                isCanWrite.set(true)
                val errorMsg = e.toString()
                val code = getErrorCode(errorMsg)
                handle.post { listener.onFail(code, "write nfc fail: $errorMsg") }
            }
        }
    }

    /**
     * Returns true only when some record of type 2 yields a non-empty URL. onResult is sent only
     * when the delegate returns a record list, and it is called directly on this worker thread
     * rather than through handle.
     */
    private fun readScreenInfo(intent: Intent, listener: NfcResultCallback): Boolean {
        val info = ScreenNfcInfo()
        info.maxSize = ndefDelegate.getMaxSize(intent)
        val ndefRecords = ndefDelegate.readRecords(intent)

        // The tag id stays unset when the intent carries no tag extra.
        intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)?.let {
            info.tagId = it.id
        }
        listener.onLog("read NFC TagID: ${info.tagId}, maxSize: ${info.maxSize}")

        if (ndefRecords != null) {
            info.contents = ArrayList()

            for (record in ndefRecords) {
                if (record == null) continue

                listener.onLog("read Nfc record: $record")
                // If several type-2 records are present, each overwrites info.url, so the last one
                // decides the result.
                if (record.type == 2) {
                    info.url = readFirstRecord(record, listener)
                    // 去掉url末尾的一个字符
                    if(!info.url.isNullOrEmpty()){
                        info.url = info.url!!.substring(0, info.url!!.length - 1)
                    }
                }

                if (record.type == 3) {
                    info.contents?.add(record.content)
                }

                //当前数据的大小
                info.usedSize += record.payload.size
            }

            listener.onResult(info)
        }

        listener.onLog("get ScreenNfcInfo: $info")

        return info.url.isNullOrEmpty().not()
    }

    /**
     * Returns the text before p= only when a bean was decoded; every other case returns null.
     */
    private fun readFirstRecord(record: NdefRecordData?, listener: NfcResultCallback): String? {
        if (record == null) return null

        val value = record.content
        listener.onLog("readNfc url : $value")

        if(value == null) return null

        val items = value.split(P_KEY)

        // Fewer than two parts means the content has no p= key; if p= occurs again, only the first
        // part after it is used.
        if (items.isEmpty() || items.size <= 1) return null

        var encrypt = items[1]
        if (encrypt.contains(CUSTOM_KEY)) {
            // Drops the custom suffix, so "ABC&p1=x" becomes "ABC".
            val split = encrypt.split("&${CUSTOM_KEY}")
            if (split.isNotEmpty()) {
                encrypt = split[0]
            }
        }
        listener.onLog("readNfc encrypt: $encrypt")

        // An empty value or the literal text null counts as an empty tag: it reports READ_EMPTY
        // and returns null.
        if (encrypt.isEmpty() || "null" == encrypt) {
            //芯片内容为空
            handle.post { listener.onFail(NfcErrorCode.READ_EMPTY, "this nfc has empty data") }
            isCanRead.set(true)
        } else {
            val jsonData = decryptMsg(encrypt)
            // A null bean from fromJson is still posted; ReadBeanRunnable passes it to onNfcBean
            // unchanged.
            val bean: NfcBean? = JsonUtils.fromJson(jsonData, NfcBean::class.java)
            handle.post(ReadBeanRunnable(listener, bean))
            isCanRead.set(true)
            return items[0]
        }

        return null
    }
}
