package com.renvivex.obvara.server.module.base.api.daemon

/**
 * supportMouse() reports whether the device has the mouse feature at all.
 */
interface IMouseService {

    fun getPointX(): Int

    fun getPointY(): Int

    /**
     * move mouse pointer to (x,y)
     */
    fun move(x: Int, y: Int)

    /**
     * hide mouse pointer
     */
    fun hide()

    /**
     * show mouse pointer
     */
    fun show()

    /**
     * if device supports mouse feature
     *
     * @return true: supports
     */
    fun supportMouse(): Boolean
}
