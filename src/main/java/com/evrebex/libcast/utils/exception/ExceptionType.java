package com.evrebex.libcast.utils.exception;

/**
 * 异常类型, 分为: 通知前台, 自我消化, 后台上传
 */
public enum ExceptionType {
    // 通知前台异常
    NOTIFY_FOREGROUND,
    // 自消化异常
    SELF_DIGESTION,
    // 后台上传异常
    BACKGROUND_UPLOAD,
}
