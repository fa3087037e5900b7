/*
 * Wraps one incoming audio request and answers it, then forwards playback control to the app's
 * audio service. start() answers the request with 0 when neither the screen limit nor the device
 * limit of the mastering helper is reached, and with -1 otherwise. pause, resume and close pass
 * the session id on to the audio service. The constructor caches that service and the request's
 * session id.
 */
package app.mirror;

import android.text.TextUtils;

import com.renvivex.obvara.server.module.dongle.maxhub.crcp.audio.AudioRequest;

import log.Logger;

import app.AppContext;

import app.service2.AppServiceManager;
import app.service2.MirrorAudioService;

import app.model.Lifecycle2;

public class MirrorAudioSession implements Lifecycle2 {
    private MirrorAudioService audioController;
    private AudioRequest audioRequest;
    private String sessionId;

    public MirrorAudioSession(AudioRequest request) {
        audioRequest = request;
        // Cached here for pause and resume; close reads the id from the request again instead.
        sessionId = request.getSessionId();
        audioController = AppServiceManager.getInstance().getAudioService();
    }

    public void close() {
        // With an empty or null session id there is nothing to stop, so close does nothing.
        if (!TextUtils.isEmpty(audioRequest.getSessionId())) {
            Logger.i("MirrorAudioSession", "close sessionId == " + audioRequest.getSessionId());
            audioController.stopAudio(audioRequest.getSessionId());
        }
    }

    public static MirrorAudioSession create(Object request) {
        // Throws ClassCastException when given anything other than an AudioRequest.
        return new MirrorAudioSession((AudioRequest) request);
    }

    public void pause() {
        Logger.i("MirrorAudioSession", "pause audio: " + sessionId);
        audioController.pauseAudio(sessionId);
    }

    public void resume() {
        Logger.i("MirrorAudioSession", "resume audio: " + sessionId);
        audioController.resumeAudio(sessionId);
    }

    @Override
    public void start() {
        Logger.i("MirrorAudioSession", "MirrorAudioSession start");
        boolean accept = true;
        // The screen limit is checked first; the device limit is checked only when the screen
        // limit is not reached.
        if (AppContext.getMasteringHelper().isScreenLimitReached()) {
            accept = false;
        } else {
            boolean limitReached = AppContext.getMasteringHelper().isDeviceLimitReached();
            if (limitReached) {
                accept = false;
            }
        }

        if (accept) {
            audioRequest.getResponse().setResponse(0);
        } else {
            audioRequest.getResponse().setResponse(-1);
        }
    }

    @Override
    public void stop() {

    }
}
