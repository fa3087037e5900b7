/*
 * Declares the media callbacks an AirPlay receiver implements on top of IAirPlayVideoService:
 * rendering mirrored frames and raw payloads, setting up and tearing down mirror and AirTunes
 * sessions, stopping the stream, and taking volume, playback progress, track metadata and cover
 * art.
 */
package app.airplay;

import com.evrebex.tv.airplay.AirtunesDataFormat;
import com.evrebex.tv.airplay.services.IAirPlayVideoService;
import com.renvivex.libmediacodec.model.AbsPayload;
import com.renvivex.libmediacodec.model.VideoFrame;

import java.nio.ByteBuffer;

public interface MirrorVideoService extends IAirPlayVideoService {
    void renderFrame(VideoFrame frame);

    void stopStream();

    void setVolume(float volume);

    void setProgress(int progress, int duration);

    void setMetaData(String title, String artist, String album);

    void setCoverArt(ByteBuffer coverArt);

    void setupAirtunesService(AirtunesDataFormat format);

    void setupMirrorService();

    void handlePayload(AbsPayload payload);

    void teardownMirrorService();
}
