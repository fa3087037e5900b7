/*
 * Routes each IAirPlayService call to whichever of five per-feature services is attached: audio
 * playback, video playback, photo display, Airtunes streaming or screen mirroring. Each service
 * sits in its own field and is set through its own setter. Every forwarding method checks that
 * field first, so a feature with nothing attached becomes a no-op or returns false, null or 0.
 * Services can be attached or replaced at any time, but calls made before attachment are dropped,
 * not queued or replayed.
 */
package com.evrebex.tv.airplay.utils;

import android.view.Surface;

import androidx.annotation.NonNull;

import com.evrebex.tv.airplay.AirtunesDataFormat;
import com.evrebex.tv.airplay.beans.MirrorConfig;
import com.evrebex.tv.airplay.beans.VideoConfig;
import com.evrebex.tv.airplay.services.IAirPlayAirtunesService;
import com.evrebex.tv.airplay.services.IAirPlayAudioService;
import com.evrebex.tv.airplay.services.IAirPlayMirrorService;
import com.evrebex.tv.airplay.services.IAirPlayPhotoService;
import com.evrebex.tv.airplay.services.IAirPlayService;
import com.evrebex.tv.airplay.services.IAirPlayVideoService;

import java.nio.ByteBuffer;

/**
 * AirPlayServiceAdaptor是一个适配器类，用于将IAirPlayService接口的功能适配到多个服务接口上。
 * 这个类提供了对音频、视频、照片和Airtunes服务的访问和控制。
 */
public abstract class AirPlayServiceAdaptor implements IAirPlayService {

    /**
     * All five services start as null and stay null until their setter is called. Each group of
     * interface methods reads only its own field, so features can be attached independently.
     */
    private IAirPlayAudioService audioService;
    private IAirPlayVideoService videoService;
    private IAirPlayPhotoService photoService;
    private IAirPlayAirtunesService airtunesService;
    private IAirPlayMirrorService mirrorService;

    /**
     * 跳转到音频播放的指定位置。
     * @param posMs 要跳转到的位置（毫秒）。
     */
    @Override
    public void audioPlayerSeekTo(int posMs) {

        // With no audio service attached the seek is silently ignored.
        if (audioService != null) {
            audioService.audioPlayerSeekTo(posMs);
        }
    }

    /**
     * 关闭音频播放。
     */
    @Override
    public void closeAudio() {

        if (audioService != null) {
            audioService.closeAudio();
        }
    }

    /**
     * 关闭视频播放。
     */
    @Override
    public void closeVideo() {

        if (videoService != null) {
            videoService.closeVideo();
        }
    }

    /**
     * 获取当前音频播放的缓存百分比。
     * @return 音频缓存百分比。
     */
    @Override
    public int getAudioPlayerCachePercentage() {

        // Zero is returned when no audio service is attached, so a caller cannot tell a missing
        // service from a real 0% cache level.
        return audioService != null ? audioService.getAudioPlayerCachePercentage() : 0;
    }

    /**
     * 获取当前音频播放的总时长。
     * @return 音频总时长（毫秒）。
     */
    @Override
    public int getAudioPlayerDuration() {

        return audioService != null ? audioService.getAudioPlayerDuration() : 0;
    }

    /**
     * 获取当前音频播放的位置。
     * @return 当前音频播放位置（毫秒）。
     */
    @Override
    public int getAudioPlayerPosition() {

        return audioService != null ? audioService.getAudioPlayerPosition() : 0;
    }

    /**
     * 获取当前音频播放的状态。
     * @return 音频播放状态。
     */
    @Override
    public int getAudioPlayerStatus() {

        return audioService != null ? audioService.getAudioPlayerStatus() : 0;
    }

    @Override
    public MirrorConfig getMirrorConfig(String type) {

        // Null is returned when no mirror service is attached, so callers must handle a missing
        // config.
        return mirrorService != null ? mirrorService.getMirrorConfig(type) : null;
    }

    @Override
    public VideoConfig getVideoConfig(String type) {

        // Null is returned when no video service is attached.
        return videoService != null ? videoService.getVideoConfig(type) : null;
    }

    /**
     * 获取当前视频播放的缓存百分比。
     * @return 视频缓存百分比。
     */
    @Override
    public int getVideoPlayerCachePercentage() {

        return videoService != null ? videoService.getVideoPlayerCachePercentage() : 0;
    }

    /**
     * 获取当前视频播放的总时长。
     * @return 视频总时长（毫秒）。
     */
    @Override
    public int getVideoPlayerDuration() {

        return videoService != null ? videoService.getVideoPlayerDuration() : 0;
    }

    /**
     * 获取当前视频播放的位置。
     * @return 当前视频播放位置（毫秒）。
     */
    @Override
    public int getVideoPlayerPosition() {

        return videoService != null ? videoService.getVideoPlayerPosition() : 0;
    }

    /**
     * 获取当前视频播放的状态。
     * @return 视频播放状态。
     */
    @Override
    public int getVideoPlayerStatus() {

        return videoService != null ? videoService.getVideoPlayerStatus() : 0;
    }

    @Override
    public void handleAirtunesPacket(ByteBuffer packet, long pts) {

        // Packets are dropped, with their pts, while no Airtunes service is attached; nothing is
        // buffered for a service attached later.
        if (airtunesService != null) {
            airtunesService.handleAirtunesPacket(packet, pts);
        }
    }

    @Override
    public void handleCodec(ByteBuffer SPS, ByteBuffer PPS) {

        // SPS and PPS are not stored here, so the mirror service must be attached before this call
        // or the codec data is lost for it.
        if (mirrorService != null) {
            mirrorService.handleCodec(SPS, PPS);
        }
    }

    @Override
    public void handleMirrorPacket(ByteBuffer packet, long pts) {

        // Mirror packets arriving before a mirror service is attached are discarded.
        if (mirrorService != null) {
            mirrorService.handleMirrorPacket(packet, pts);
        }
    }

    /**
     * 打开一个音频文件进行播放。
     * @param url 音频文件的URL。
     * @param positionMs 开始播放的位置。
     * @return 如果成功打开音频文件返回true，否则返回false。
     */
    @Override
    public boolean openAudio(String url, float positionMs) {

        // The && short-circuits, so with no audio service the service is never called and false is
        // returned.
        return audioService != null && audioService.openAudio(url, positionMs);
    }

    /**
     * 打开一张照片数据进行显示。
     * @param imageBytes 照片的字节数据。
     */
    @Override
    public void openPhoto(ByteBuffer imageBytes) {

        // The image buffer is discarded when no photo service is attached.
        if (photoService != null) {
            photoService.openPhoto(imageBytes);
        }
    }

    /**
     * 打开一个视频文件进行播放。
     * @param url 视频文件的URL。
     * @param positionMs 开始播放的位置。
     * @return 如果成功打开视频文件返回true，否则返回false。
     */
    @Override
    public boolean openVideo(String url, float positionMs) {

        // Returns false without calling anything when no video service is attached.
        return videoService != null && videoService.openVideo(url, positionMs);
    }
    /**
     * 设置Airtunes服务的实现。
     * @param airtunesService IAirPlayAirtunesService实现。
     */
    public void setAirtunesService(@NonNull IAirPlayAirtunesService airtunesService) {

        // Replaces any Airtunes service set before, and later Airtunes calls go to the new one.
        this.airtunesService = airtunesService;
    }

    /**
     * 设置音频播放的状态。
     * @param playerStatus 音频播放状态的值。
     */
    @Override
    public void setAudioPlayerStatus(int playerStatus) {

        if (audioService != null) {
            audioService.setAudioPlayerStatus(playerStatus);
        }
    }

    /**
     * 设置音频服务的实现。
     * @param audioService IAirPlayAudioService实现。
     */
    public void setAudioService(IAirPlayAudioService audioService) {

        // This setter has no @NonNull, so passing null detaches audio; later audio calls then fall
        // back to no-ops, 0 and false.
        this.audioService = audioService;
    }

    /**
     * 设置Airtunes封面图像的数据。
     * @param data 封面图像的字节数据。
     */
    @Override
    public void setCoverArt(ByteBuffer data) {

        // Cover art goes to the Airtunes service, not the audio service.
        if (airtunesService != null) {
            airtunesService.setCoverArt(data);
        }
    }

    /**
     * 设置Airtunes播放的元数据信息。
     * @param title   歌曲标题。
     * @param artist  歌手。
     * @param album   专辑名。
     */
    @Override
    public void setMetaData(String title, String artist, String album) {

        // Metadata is forwarded only to the Airtunes service and is lost if none is attached.
        if (airtunesService != null) {
            airtunesService.setMetaData(title, artist, album);
        }
    }
    /**
     * 设置Mirror服务的实现。
     * @param mirrorService IAirPlayMirrorService实现。
     */
    public void setMirrorService(@NonNull IAirPlayMirrorService mirrorService) {

        // Attach this before the mirror session starts, since setupMirrorService and handleCodec
        // both depend on it.
        this.mirrorService = mirrorService;
    }

    /**
     * 设置Photo服务的实现。
     * @param photoService IAirPlayPhotoService实现。
     */
    public void setPhotoService(@NonNull IAirPlayPhotoService photoService) {

        // Replaces any photo service set before.
        this.photoService = photoService;
    }

    /**
     * 设置Airtunes的播放进度。
     * @param currentPosition 当前播放位置。
     * @param totalTime       总播放时间。
     */
    @Override
    public void setProgress(int currentPosition, int totalTime) {

        // Progress values are passed through unchanged, with no range check against totalTime.
        if (airtunesService != null) {
            airtunesService.setProgress(currentPosition, totalTime);
        }
    }

    /**
     * 设置视频播放的状态。
     * @param playerStatus 视频播放状态的值。
     */
    @Override
    public void setVideoPlayerStatus(int playerStatus) {

        // The status is forwarded only when a video service is attached.
        if (videoService != null) {
            videoService.setVideoPlayerStatus(playerStatus);
        }
    }

    /**
     * 设置视频服务的实现。
     * @param videoService IAirPlayVideoService实现。
     */
    public void setVideoService(IAirPlayVideoService videoService) {

        // Like the audio setter, this accepts null, which detaches video playback.
        this.videoService = videoService;
    }

    /**
     * 设置Airtunes的音量。
     * @param volume 音量值。
     */
    @Override
    public void setVolume(float volume) {

        // Volume is routed only to the Airtunes service; audio and video playback are not touched.
        if (airtunesService != null) {
            airtunesService.setVolume(volume);
        }
    }

    /**
     * 设置Airtunes服务所需的相关信息。
     * @param format 包含Airtunes数据格式的AirtunesDataFormat对象。
     */
    @Override
    public void setupAirtunesService(AirtunesDataFormat format) {

        // Setup is skipped when no Airtunes service is attached, so a service attached later never
        // receives this format.
        if (airtunesService != null) {
            airtunesService.setupAirtunesService(format);
        }
    }

    /**
     * 设置Mirror服务所需的相关信息。
     * @return 返回与Mirror服务相关的Surface对象，如果未设置Mirror服务，则返回null。
     */
    @Override
    public Surface setupMirrorService() {

        // Returns null when no mirror service is attached, so the caller gets no Surface to render
        // into.
        return mirrorService != null ? mirrorService.setupMirrorService() : null;
    }
    /**
     * 断开与Airtunes的连接。
     */
    @Override
    public void tearDownAirtunesService() {

        // With no Airtunes service this is a no-op.
        if (airtunesService != null) {
            airtunesService.tearDownAirtunesService();
        }
    }

    /**
     * 断开Mirror服务连接。
     */
    @Override
    public void teardownMirrorService() {

        // With no mirror service attached this is a no-op, and the field is kept after teardown.
        if (mirrorService != null) {
            mirrorService.teardownMirrorService();
        }
    }

    /**
     * 断开照片服务连接。
     */
    @Override
    public void teardownPhotoService() {

        // The photo service stays attached after teardown.
        if (photoService != null) {
            photoService.teardownPhotoService();
        }
    }

    /**
     * 更新Mirror服务的宽高比。
     * @param width  视频宽度。
     * @param height 视频高度。
     */
    @Override
    public void updateAspectRatio(int width, int height) {

        // The width and height are forwarded unchanged; no division or ratio is computed here.
        if (mirrorService != null) {
            mirrorService.updateAspectRatio(width, height);
        }
    }

    /**
     * 跳转到视频播放的指定位置。
     *
     * @param posMs 要跳转到的位置（毫秒）。
     */
    @Override
    public void videoPlayerSeekTo(int posMs) {

        // With no video service the seek is silently ignored.
        if (videoService != null) {
            videoService.videoPlayerSeekTo(posMs);
        }
    }
}
