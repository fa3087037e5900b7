/*
 * Callback interface that receives a single Boolean visibility value per change.
 */
package com.jalmezo.link_aidl.api

interface IVisibleListener {
    fun onChange(visible: Boolean)
}
