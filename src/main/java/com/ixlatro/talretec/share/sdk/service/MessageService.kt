/*
 * Remote contract for passing ApiMessage objects to a service, either waiting for the reply or
 * supplying a MessageServiceCallback; the other two methods register or unregister a callback for
 * a given message.
 */
package com.ixlatro.talretec.share.sdk.service

import remote.CallbackParam
import remote.InParam
import remote.RemoteInterface

import com.ixlatro.talretec.share.sdk.model.ApiMessage
import com.ixlatro.talretec.share.sdk.service.callback.MessageServiceCallback

@RemoteInterface
interface MessageService {

    abstract fun deliveryMessageAsync(@InParam apiMessage: ApiMessage, @CallbackParam callback: MessageServiceCallback)

    /**
     * SettingsProxy relies on this blocking form for both its fetch and its modify requests.
     */
    abstract fun deliveryMessageSync(@InParam apiMessage: ApiMessage): ApiMessage

    abstract fun registerMessageCallback(@InParam apiMessage: ApiMessage, @CallbackParam callback: MessageServiceCallback)

    abstract fun unregisterMessageCallback(@InParam apiMessage: ApiMessage, @CallbackParam callback: MessageServiceCallback)
}
