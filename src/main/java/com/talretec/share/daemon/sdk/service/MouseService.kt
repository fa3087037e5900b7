package com.talretec.share.daemon.sdk.service

import remote.RemoteInterface

/**
 * getPointX and getPointY report the cursor centre, so they pair with move when tracking position.
 */
@RemoteInterface
interface MouseService {
    /**
     * 鼠标移动
     *
     * @param x x 坐标
     * @param y y 坐标
     */
    fun move(x: Int, y: Int)

    /**
     * 显示鼠标
     */
    fun show()

    /**
     * 隐藏鼠标
     */
    fun hide()


    /**
     * 是否支持鼠标
     *
     * @return true 支持
     */
    fun supportMouse(): Boolean

    /**
     * 获取鼠标中心点 X 坐标
     */
    fun getPointX(): Int

    /**
     * 获取鼠标中心点 Y 坐标
     */
    fun getPointY(): Int
}
