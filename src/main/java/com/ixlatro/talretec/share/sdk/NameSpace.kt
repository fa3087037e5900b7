/*
 * Namespace string constants of the form share.<topic>, for activation, settings and pincode info.
 */
package com.ixlatro.talretec.share.sdk

class NameSpace {
    companion object {

        const val Activate = "share.activate"

        const val Settings = "share.settings"

        const val PinCodeInfo = "share.pincodeinfo"
    }
}
