package com.renvivex.obvara.server.module.screen;

/**
 * 屏幕录像模块
 */
public abstract class ScreenModule {

}
