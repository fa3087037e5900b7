/*
 * Wraps the daemon's mouse service behind a visibility flag, so coordinates and moves only take
 * effect while shown; show and hide change the flag only when the service exists.
 */
package com.renvivex.obvara.server.module.controller

import app.AppContext

object MouseManager {

    private val mouseService by lazy { AppContext.getDaemonService().getMouseService() }

    var isShowing = false

    fun getPointX(): Int{
        // Reads 0 while hidden or when no service is available.
        return if (isShowing) mouseService?.getPointX() ?: 0 else 0
    }
    fun getPointY(): Int{
        return if (isShowing) mouseService?.getPointY() ?: 0 else 0
    }
    fun hide(){
        mouseService?.let {
            it.hide()
            isShowing = false
        }
    }

    fun move(x: Int, y: Int){
        if (isShowing) {
            mouseService?.move(x, y)
        }
    }
    fun show(){
        mouseService?.let {
            it.show()
            isShowing = true
        }
    }

}
