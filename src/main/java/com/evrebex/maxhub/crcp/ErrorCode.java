/*
 * Integer result codes grouped by subsystem, each group in its own band: 0 for success, CRCP from
 * -1, mirror video from -1000, mirror audio from -2000, remote control from -3000, media playback
 * from -4000, wireless interaction from -9000 and control from -10000. File transfer codes are the
 * only positive values. Because the bands do not overlap, a code's value alone tells which group
 * it belongs to.
 */
package com.evrebex.maxhub.crcp;

public class ErrorCode {
    /**
     * Zero is the single success value; every other constant here is nonzero.
     */
    public static final int SUCCESS = 0;

    // Crcp相关错误码(-19~-1)
    public static final int CRCP_LOST_HEART_BEAT = -1;                  // 心跳包无应答
    public static final int CRCP_CLOSED_CONNECTION = -2;                // 连接已断开
    public static final int CRCP_BROKEN_CONNECTION = -3;                // 损坏链接
    public static final int CRCP_IMCOMPATIBLE_VERSION = -4;             // 版本不兼容
    public static final int CRCP_WRONG_AUTH_KEY = -5;                   // 验证不匹配
    public static final int CRCP_GEN_SIGN_FAILED = -6;                  // 生成签名失败
    public static final int CRCP_CONNECT_ERROR = -7;                    // 连接错误
    public static final int CRCP_ILLEGAL_PACKET = -8;                   // 非法数据包
    public static final int CRCP_ILLEGAL_MESSAGE = -9;                  // 非法消息
    public static final int CRCP_UNKNOWN_MESSAGE_ID = -10;              // 未知的消息id
    public static final int CRCP_UNKNOWN_ERROR = -11;                   // 未知Crcp错误
    public static final int CRCP_CONNECT_TIMEOUT = -12;                 // 连接超时
    public static final int CRCP_RECEIVE_TIMEOUT = -13;                 // 未收到Crcp包
    public static final int CRCP_SESSION_NOT_FOUND = -14;               // 未找到会话
    public static final int CRCP_VERIFY_SIGN_FAIL = -15;                // 验证签名失败
    public static final int CRCP_NOT_SUPPORT_SAFE_MODE = -16;           // 不支持安全模式
    /**
     * CRCP codes run without gaps from -1 to -17.
     */
    public static final int CRCP_SAFE_MODE_REQUEST_TIMEOUT = -17;       // 安全模式请求超时

    // Remote Control相关错误码
    public static final int REMOTE_INPUT_BAD_CONTEXT = -3000;           // 错误的Context
    public static final int REMOTE_INPUT_BAD_MESSAGE = -3001;           // 错误的消息
    public static final int REMOTE_INPUT_BROKEN_CONNECTION = -3002;     // 连接被截断
    public static final int REMOTE_INPUT_ILLEGAL_MESSAGE_PACKET = -3003;// 非法的数据包
    public static final int REMOTE_INPUT_SEND_FAIL = -3004;             // 发送数据失败
    public static final int REMOTE_INPUT_UNKNOWM_ERROR = -3005;         // 未知错误
    public static final int REMOTE_INPUT_UNKNOWN_MESSAGE_ID = -3006;    // 未知的消息ID
    /**
     * Remote control codes run from -3000 to -3007 without gaps.
     */
    public static final int REMOTE_INPUT_CLIENT_ERROR = -3007;          // 客户端错误

    // Mirror Video相关错误码
    public static final int MIRROR_VIDEO_NO_SEESION_FOUND = -1000;      // Video: 未找到对应的Session
    public static final int MIRROR_VIDEO_OUTBOUND_IP_NOT_MATCH = -1001; // Video: 不匹配的IP
    public static final int MIRROR_VIDEO_ILLEGAL_MESSAGE = -1002;       // Video: 非法数据包
    public static final int MIRROR_VIDEO_NO_VIDEO_PLAYER = -1003;       // Video: 未发现视频播放视图
    public static final int MIRROR_VIDEO_UNKNOMN_ERROR = -1004;         // Video: 未知错误
    public static final int MIRROR_VIDEO_PIPELINE_ERROR = -1005;        // Video: 构建管线失败
    public static final int MIRROR_VIDEO_NULL_PIPELINE = -1006;         // Video: 无效管线
    public static final int MIRROR_VIDEO_UNSUPPORT_MULTICAST = -1007;   // Video: 不支持组播
    /**
     * Video codes fill -1000 through -1008.
     */
    public static final int MIRROR_VIDEO_UNSUPPORT_RESOLUTION = -1008;  // Video: 不支持的分辨率

    // MIrror Audio相关错误码
    public static final int MIRROR_AUDIO_NO_SEESION_FOUND = -2000;      // Audio: 未找到对应的Session
    /**
     * No audio code uses -2001; the audio block is -2000 and -2002 to -2004.
     */
    public static final int MIRROR_AUDIO_ILLEGAL_MESSAGE = -2002;       // Audio: 非法数据包
    public static final int MIRROR_AUDIO_NO_AUDIO_PLAYER = -2003;       // Audio: 未发现音频播放器
    public static final int MIRROR_AUDIO_UNKNOMN_ERROR = -2004;         // Audio: 未知错误

    // 文件传输错误码(255~1)
    public static final int FILE_TRANSFER_FILE_NOT_FOUND = 0x1;         // 文件: 文件未找到
    public static final int FILE_TRANSFER_FILE_OPEN_FAIL = 0x2;         // 文件: 打开文件失败
    public static final int FILE_TRANSFER_DATA_ERROR = 0x3;             // 文件: 数据错误
    public static final int FILE_TRANSFER_SIZE_MISMATCH = 0x4;          // 文件: 文件大小不匹配
    public static final int FILE_TRANSFER_MD5_MISMATCH = 0x5;           // 文件: MD5不匹配
    public static final int FILE_TRANSFER_MD5_CALCULATE_FAILED = 0x6;   // 文件: Md5计算失败
    public static final int FILE_TRANSFER_RENAME_FAILED = 0x7;          // 文件: 文件重命名失败
    public static final int FILE_TRANSFER_NETWORK_ERROR = 0x8;          // 文件: 网络错误
    public static final int FILE_TRANSFER_REMOTE_CANCELLED = 0x9;       // 文件: 对方取消传输
    public static final int FILE_TRANSFER_FILE_READ_FAILED = 0xa;       // 文件: 读取文件出错
    public static final int FILE_TRANSFER_FILE_WRITE_FAILED = 0xb;      // 文件: 写入文件出错
    public static final int FILE_TRANSFER_SESSION_DISCONNECTED = 0xc;   // 文件: 传输过程中连接断开
    /**
     * File transfer codes are 1 to 0xc in order, with the unknown case at 0xff, that is 255, the
     * top of the 1 to 255 range named above.
     */
    public static final int FILE_TRANSFER_UNKNOWN_ERROR = 0xff;         // 文件: 未知错误

    // 无线互动相关错误码
    public static final int BYOD_BUSY = -9002;
    /**
     * Declaration order here does not follow value: -9002 comes before -9001, so look up each
     * constant rather than counting lines.
     */
    public static final int BYOD_REJECT = -9001;
    public static final int BYOD_NO_SESSION_FOUND = -9000;
    public static final int BYOD_SOURCE_START_FAILED = -9004;
    /**
     * The unknown wireless interaction error sits at -9255, apart from the -9000 to -9011 run,
     * just as CONTROL_UNKNOWN sits at -10255.
     */
    public static final int BYOD_UNKNOWN = -9255;
    public static final int BYOD_INIT_FAILED = -9005;
    public static final int BYOD_UNKNOWN_DEVICE_ID = -9003;
    public static final int BYOD_SIMILAR_TYPE_IN_USE = -9006;
    public static final int BYOD_SOURCE_ERROR = -9007;
    public static final int BYOD_CREATE_SOURCE_FAILED = -9008;
    public static final int BYOD_PROTOCOL_PARSING_ERROR = -9009;
    public static final int BYOD_CREATE_DATA_PIPE_FAILED = -9010;
    public static final int BYOD_DISABLE_REQUEST = -9011;

    // 视频播放相关错误码
    public static final int MEDIA_PLAY_VIDEO_FORMAT_NOT_SUPPORT = -4000;
    public static final int MEDIA_PLAY_VIDEO_RESOLUTION_TOO_HIGH = -4001;
    public static final int MEDIA_PLAY_AUDIO_FORMAT_NOT_SUPPORT = -4002;
    /**
     * -4004 is declared before -4003: corrupted audio is -4004 and corrupted video is -4003.
     * Likewise the exceed-count code -4005 is declared after the unknown code -4006.
     */
    public static final int MEDIA_PLAY_CORRUPTED_AUDIO_FILE = -4004;
    public static final int MEDIA_PLAY_CORRUPTED_VIDEO_FILE = -4003;
    public static final int MEDIA_PLAY_UNKNOWN_ERROR = -4006;
    public static final int MEDIA_PLAY_EXCEED_COUNT_LIMIT = -4005;

    // 控制相关错误码
    public static final int CONTROL_UNKNOWN = -10255;
    /**
     * -10001 is unassigned; the values here are -10002 to -10006 plus -10255, with set at -10005
     * declared after get at -10006.
     */
    public static final int CONTROL_UNSUPPORTED = -10002;
    public static final int CONTROL_OPEN_DEVICE_FAILED = -10003;
    public static final int CONTROL_DEVICE_ALREADY_IN_USE = -10004;
    public static final int CONTROL_GET_FAILED = -10006;
    public static final int CONTROL_SET_FAILED = -10005;
}
