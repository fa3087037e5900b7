package com.talretec.share.daemon.sdk.service

import remote.RemoteInterface

/**
 * Every inject call returns a success flag. pointerId is a Long, unlike MotionEvent's Int pointer
 * ids, and scroll takes Float values where touch takes Int.
 */
@RemoteInterface
interface TouchService {
    /**
     * 注入触摸事件
     *
     * 详见 [MotionEvent]
     * @param action        action值
     * @param pointerId     触摸 id
     * @param x             触点 x 坐标
     * @param y             触点 y 坐标
     *
     * @return true 执行成功
     */
    fun injectInputEvent(
        action: Int,
        pointerId: Long,
        x: Int,
        y: Int
    ): Boolean

    /**
     * 注入按键代码
     *
     * @param action        KEY_ACTION_DOWN（1） - 按下事件 KEY_ACTION_UP (0) - 抬起事件
     * @param keyCode       详见 KeyEvent.KEYCODE
     * @param repeat        重复的次数
     * @param metaState     功能键状态 ALT 为 2 SHIFT 为 1
     *
     * @return true 执行成功
     */
    fun injectKeyEvent(
        action: Int,
        keyCode: Int,
        repeat: Int,
        metaState: Int
    ): Boolean

    /**
     * 常用按键代码
     *
     * @param keyCode       keyCode
     */
    fun pressReleaseKeyCode(keyCode: Int): Boolean


    /**
     * 注入 scroll 滚动事件
     */
    fun injectScroll(
        pointX: Float,
        pointY: Float,
        offsetX: Float,
        offsetY: Float,
        buttonState: Int
    ): Boolean
}
