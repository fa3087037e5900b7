/*
 * Playback actions for toggling play and pause, seeking, and setting volume, implemented by the
 * video view.
 */
package app.player.ui;

public interface PlaybackControl {
    /**
     * 播放暂停切换播放状态
     */
    void togglePlayback();

    /**
     * 切换进度
     */
    void seek(boolean isAuto, int position);


    /**
     * 设置音量
     */
    void setVolume(float volume);
}
