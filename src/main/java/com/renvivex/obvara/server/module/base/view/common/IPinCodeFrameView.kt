/*
 * View callback that receives a pin code, which may be null.
 */
package com.renvivex.obvara.server.module.base.view.common

interface IPinCodeFrameView {
    fun setPinCode(pinCode: String?)
}
