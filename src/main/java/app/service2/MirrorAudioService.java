/*
 * Wraps a MirrorAudioServer on the Crcp connection. It builds the server with a sink factory that
 * plays each session's audio through OpusAudioPlayer, and forwards the server's start requests and
 * stops to SessionManager as requests 3 and 4. pauseAudio, resumeAudio and stopAudio pass a
 * session id straight to the server. AppServiceManager registers the server returned by
 * getAudioServer.
 */
package app.service2;

import app.mirror.SessionManager;

import audio.OpusAudioPlayer;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.audio.server.IAudioSink;
import com.evrebex.maxhub.crcp.audio.server.IAudioSinkFactory;
import com.evrebex.maxhub.crcp.audio.server.IServerListener;
import com.evrebex.maxhub.crcp.audio.server.MirrorAudioServer;
import com.evrebex.maxhub.crcp.audio.server.Response;
import com.renvivex.obvara.server.module.dongle.maxhub.crcp.audio.AudioRequest;

import log.Logger;

public class MirrorAudioService {
    private MirrorAudioServer audioServer;
    /**
     * When false, the constructor passes the Opus sink factory; when true, the server is built
     * without one.
     */
    private boolean customSinkEnabled = false;

    public MirrorAudioService(Crcp crcp) {
        IAudioSinkFactory sinkFactory = new IAudioSinkFactory() {
            @Override
            public IAudioSink createAudioSink(String sessionId, String codec, int sampleRate, int channels, int framesPerPacket, int bitDepth) {
                Logger.debug("MirrorAudioService", "createAudioSink deviceId=" + sessionId
                        + ", codecName=" + codec + ", sampleRate=" + sampleRate + ", channels=" + channels
                        + ", frames_per_packet=" + framesPerPacket + ", request_bit_depth=" + bitDepth + " thread: " + Thread.currentThread().getName());
                // A new player is made for each sink request, using the codec, rate, channels,
                // frames per packet and bit depth the server passes in.
                return new OpusAudioPlayer(sessionId, codec, sampleRate, channels, framesPerPacket, bitDepth);
            }

            @Override
            public String[] getCodecList() {
                // Advertises opus as the only codec.
                return new String[]{"opus"};
            }
        };
        if (customSinkEnabled) {
            audioServer = new MirrorAudioServer(crcp);
        } else {
            audioServer = new MirrorAudioServer(crcp, sinkFactory);
        }
        // The listener is set once here and shared by all sessions.
        audioServer.setListener(new AudioServerListener());
    }

    public MirrorAudioServer getAudioServer() {
        return audioServer;
    }

    public void pauseAudio(String sessionId) {
        Logger.info("MirrorAudioService", sessionId + "-->" + "pause");
        audioServer.pause(sessionId);
    }

    public void resumeAudio(String sessionId) {
        Logger.info("MirrorAudioService", sessionId + "-->" + "resume");
        audioServer.resume(sessionId);
    }

    public void stopAudio(String sessionId) {
        Logger.info("MirrorAudioService", sessionId + "-->" + "teardownFrom");
        audioServer.stop(sessionId);
    }

    /**
     * Static nested class, so it keeps no reference to the outer service.
     */
    private static class AudioServerListener implements IServerListener {

        @Override
        public void onStarted(String sessionId) {
            Logger.debug("AudioRequestHandler", sessionId + "-->onStopped");
        }

        @Override
        public void onStopped(String sessionId) {
            Logger.debug("AudioRequestHandler", sessionId + "-->onStopped");
            AudioRequest audioRequest = new AudioRequest();
            audioRequest.setSessionId(sessionId);
            // A stop is sent as request type 4 carrying only the session id.
            SessionManager.getInstance().sendRequest(4, audioRequest);
        }

        @Override
        public void onError(String sessionId, int errorCode, String errorMessage) {
            // Errors are only logged; no request is sent to SessionManager.
            Logger.error("AudioRequestHandler", sessionId + "-->onStopped " + errorCode);
        }

        @Override
        public void requestStart(String sessionId, int mode, Response responseMirror) {
            Logger.info("AudioRequestHandler", sessionId + "-->"
                    + ("requestMirrorAudio():"
                    + " deviceId=" + sessionId
                    + ", mode=" + mode
                    + ", responsMirror=" + responseMirror)
                    + " thread: " + Thread.currentThread().getName());

            AudioRequest audioRequest = new AudioRequest();
            audioRequest.setSessionId(sessionId);
            audioRequest.setMode(mode);
            audioRequest.setResponse(responseMirror);
            // A start request goes as type 3 with the mode and the server's Response object, which
            // this listener does not answer itself.
            SessionManager.getInstance().sendRequest(3, audioRequest);
        }
    }
}
