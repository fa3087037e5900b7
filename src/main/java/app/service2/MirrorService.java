/*
 * MirrorReceiver for h264 video. It forwards video requests and teardowns to SessionManager as
 * requests 1 and 2, and reports the sender's picture size with a per-board cap. A process-wide
 * passAudit flag, set from package code, is used up by the next video request: the first request
 * after setPassAudit(true) carries true and clears the flag.
 */
package app.service2;

import app.mirror.SessionManager;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.video.receiver.MirrorReceiver;
import com.evrebex.maxhub.crcp.video.receiver.ResponseMirror;
import com.evrebex.maxhub.crcp.video.receiver.VideoReceiverListener;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.dongle.maxhub.service.base.MirrorRequest;

import log.Logger;

public class MirrorService extends MirrorReceiver {

    /**
     * volatile so a value set on one thread is seen by the listener thread.
     */
    private static volatile boolean passAudit = false;

    public MirrorService(Crcp crcp) {
        super(crcp, new String[] {"h264"});
        VideoReceiverListener mirrorListener = new MirrorListener();
        setListener(mirrorListener);
    }

    static boolean isPassAudit() {
        return passAudit;
    }

    static void setPassAudit(boolean passAudit) {
        MirrorService.passAudit = passAudit;
    }

    public void notifyAspect(String sessionId, int w, int h) {
        if (h < 360) {
            // Heights below 360 are ignored and nothing is reported.
            return;
        }
        String TAG = "MirrorScreenService";
        String platform = "notifyAspectFrom";
        // 高于1080的画面在这些平台上按1920x1080上报
        if (h > 1080 && (BoardTypeUtils.isHisiV551() || BoardTypeUtils.isHisiV510() || BoardTypeUtils.isMsd8386() || BoardTypeUtils.isMtk9679())) {
            Logger.info(TAG, sessionId + "-->" + platform + ": "
                    + "width=" + w + ", height=" + h);
            // For example, 2560x1440 on these boards is reported as 1920x1080. Heights of 1080 or
            // less, or other boards, pass w and h unchanged.
            notifyAspectFrom(sessionId, 1920, 1080);
        } else {
            Logger.info(TAG, sessionId + "-->" + platform + ": "
                    + "width=" + w + ", height=" + h);
            notifyAspectFrom(sessionId, w, h);
        }
    }

    public void requestKeyFrame(String sessionId) {
        requestKeyFrameFrom(sessionId);
    }

    public void stop(String sessionId) {
        Logger.info("MirrorScreenService", sessionId + "-->" + "teardownFrom");
        // Ends the video session for this id through teardownFrom.
        teardownFrom(sessionId);
    }

    private final static class MirrorListener implements VideoReceiverListener {

        @Override
        public void showWindow(String s) {
            Logger.debug("MirrorScreenService", "showWindow deviceId: " + s);
        }

        @Override
        public void hideWindow(String s) {
            Logger.debug("MirrorScreenService", "hideWindow deviceId: " + s);

        }

        @Override
        public void onPlay(String s) {
            Logger.debug("MirrorScreenService", "onPlay deviceId: " + s);

        }

        @Override
        public void onError(String deviceId, int code, String message) {
            Logger.debug("MirrorScreenService", "投屏发生错误，设备id" + deviceId + "错误码" + code + " message: " +  message);
        }

        @Override
        public void onTeardown(String s) {
            Logger.debug("MirrorScreenService", "投屏关闭");
            // A teardown is sent as request type 2 carrying only the session id.
            MirrorRequest request = new MirrorRequest();
            request.setSessionId(s);
            SessionManager.getInstance().sendRequest(2, request);
        }

        @Override
        public void requestMirrorVideo(String deviceId, String encoderName, boolean isKeepAspRatio, int mode,
                                       ResponseMirror responseMirror) {
            Logger.info("DonglePath",
                    deviceId + "-->" + (("requestMirrorVideo(): deviceId=" + deviceId + ", encoderName=" + encoderName) + ", "
                            + "isKeepAspRatio=" + isKeepAspRatio + ", mode=" + mode) + ", responseMirror=" + responseMirror);
            MirrorRequest request = new MirrorRequest(deviceId, encoderName, isKeepAspRatio, mode, responseMirror);
            // One-shot flag: it is cleared here, so only this request carries true.
            if (isPassAudit()) {
                setPassAudit(false);
                request.setPassAudit(true);
            } else {
                request.setPassAudit(false);
            }
            // A video request is sent as type 1 with the encoder, aspect, mode and ResponseMirror.
            SessionManager.getInstance().sendRequest(1, request);
        }
    }
}
