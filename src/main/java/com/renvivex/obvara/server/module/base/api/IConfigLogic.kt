/*
 * Changes one setting, chosen by its Int id, to a string value and reports the outcome as a
 * Boolean.
 */
package com.renvivex.obvara.server.module.base.api

interface IConfigLogic {

    fun modifySettings(settingItemId: Int, targetValue: String): Boolean
}
