/*
 * Callbacks a media sender receives about playback state, progress, failures and the receiver
 * exiting.
 */
package com.evrebex.maxhub.crcp.media.sender;

public interface MediaPlaySenderListener {
    void onMediaPlay();
    void onMediaPause();
    void onMediaPlayTime(int time); //播放进度回调
    void onMediaFail(int error, String title); //其他失败情况回调
    void onExitMediaByServer(int code); //接收方退出时通知码流发送方
    void onMediaSuccess();
    void onOutOfRange(int diff); //视频拖动时间越界后，接收方通知发送方的回调
}
