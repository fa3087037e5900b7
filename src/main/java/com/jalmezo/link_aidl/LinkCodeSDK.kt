/*
 * Wraps a remote ISDKManager binder behind the ILinkCodeSDK interface. Each request passes an
 * IResultCallback stub that relays the outcome to the caller's IClientCommonCallback, and a
 * RemoteException becomes a local failure with code -1. Three lazily built stubs receive remote
 * events and forward them to whichever local listener field is set when the event arrives.
 * Register methods set the field and then register the stub, unregister methods clear it, and
 * release() undoes all of it and drops the manager.
 */
package com.jalmezo.link_aidl

import android.os.RemoteException
import com.jalmezo.link_aidl.api.IClientCommonCallback
import com.jalmezo.link_aidl.api.ILinkCodeSDK
import com.jalmezo.link_aidl.api.ILinkCodeUpdateListener
import com.jalmezo.link_aidl.api.IconClickListener
import com.jalmezo.link_aidl.api.RefreshListener

class LinkCodeSDK(var sdkManager: ISDKManager? = null) : ILinkCodeSDK {

    companion object {
        const val TAG = "LinkCodeSDk"
    }

    /**
     * One stub instance is kept for the life of this object, so register and unregister hand the
     * remote side the same binder.
     */
    private val linkCodeCallback by lazy {
        object : ILinkCodeListener.Stub() {
            override fun onLinkCodeUpdate(json: String, visible: Boolean, refresh: Boolean) {
                // The JSON is parsed before the listener is checked, so parsing happens even when
                // no listener is set; visible and refresh pass through unchanged.
                val response = JsonUtil.parseLinkCode(json)
                linkCodeUpdateListener?.onLinkCodeUpdate(response, visible, refresh)
            }

        }
    }
    private val iconClickCallback by lazy {
        object : IOnIconClickListener.Stub() {
            override fun onClick() {
                iconClickListener?.onClick()
            }
        }
    }
    private val refreshCallback by lazy {
        object : IRefreshListener.Stub() {
            override fun onRefresh() {
                refreshListener?.onRefresh()
            }

        }
    }

    /**
     * Listener fields are read when an event arrives, so replacing one redirects events without
     * registering again.
     */
    var linkCodeUpdateListener: ILinkCodeUpdateListener? = null
    var iconClickListener: IconClickListener? = null
    var refreshListener: RefreshListener? = null


    override fun bindOtherCode(
        bindType: Int,
        bindData: String,
        result: IClientCommonCallback,
    ) {
        try {
            // When sdkManager is null the whole call is skipped and result is never invoked,
            // neither for success nor for failure.
            sdkManager?.bindOtherCode(bindType, bindData, object : IResultCallback.Stub() {
                override fun onSuccess() {
                    result.onSuccess()
                }

                override fun onFail(msg: String?, code: Int) {
                    result.onFail(msg, code)
                }

            })
        } catch (e: RemoteException) {
            e.printStackTrace()
            // A failed binder call is reported through the same callback, with -1 as the code and
            // the exception message, which may be null.
            result.onFail(e.message, -1)
        }

    }

    override fun setLocalCode(localCode: String, result: IClientCommonCallback) {
        try {
            sdkManager?.setLocalCode(localCode, object : IResultCallback.Stub() {
                override fun onSuccess() {
                    result.onSuccess()
                }

                override fun onFail(msg: String?, code: Int) {
                    result.onFail(msg, code)
                }

            })
        } catch (e: RemoteException) {
            e.printStackTrace()
            result.onFail(e.message, -1)
        }
    }

    override fun addProperties(
        hashMap: HashMap<String, String>,
        result: IClientCommonCallback,
    ) {
        // Serialization happens outside the try, so only the binder call's RemoteException is
        // turned into a failure callback.
        val properties = JsonUtil.propertiesToJson(hashMap)
        try {
            sdkManager?.addProperty(properties, object : IResultCallback.Stub() {
                override fun onSuccess() {
                    result.onSuccess()
                }

                override fun onFail(msg: String?, code: Int) {
                    result.onFail(msg, code)
                }

            })
        } catch (e: RemoteException) {
            e.printStackTrace()
            result.onFail(e.message, -1)
        }
    }

    override fun registerLinkCodeListener(listener: ILinkCodeUpdateListener?) {
        this.linkCodeUpdateListener = listener
        try {
            sdkManager?.registerLinkCodeListener(linkCodeCallback)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun unregisterLinkCodeListener() {
        this.linkCodeUpdateListener = null
        try {
            sdkManager?.unregisterLinkCodeListener(linkCodeCallback)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun registerIconClickListener(listener: IconClickListener) {
        this.iconClickListener = listener
        try {
            sdkManager?.registerIconClickListener(iconClickCallback)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * The argument is not compared with the stored listener; whatever listener is set is cleared.
     */
    override fun unregisterIconClickListener(listener: IconClickListener) {
        this.iconClickListener = null
        try {
            sdkManager?.unregisterIconClickListener(iconClickCallback)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun registerRefreshListener(listener: RefreshListener) {
        this.refreshListener = listener
        try {
            sdkManager?.registerRefreshListener(refreshCallback)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun unregisterRefreshListener() {
        this.refreshListener = null
        try {
            sdkManager?.unregisterRefreshListener(refreshCallback)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
    /**
     * One try covers all three unregister calls, so if one throws the rest are skipped, yet the
     * fields below are still cleared; after this every method does nothing.
     */
    fun release() {
        try {
            sdkManager?.unregisterLinkCodeListener(linkCodeCallback)
            sdkManager?.unregisterIconClickListener(iconClickCallback)
            sdkManager?.unregisterRefreshListener(refreshCallback)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        sdkManager = null
        linkCodeUpdateListener = null
        iconClickListener = null
        refreshListener = null
    }
}
