/*
 * A remote touch client that forwards touch session events to SessionManager as TouchRequests,
 * using code 20 for a start and 21 for a stop or an error. attachListener must run before
 * stopTouch, because stopTouch uses the listener to drop any recorded result for the session
 * before stopping it. On each start or stop, the listener either hands the result to a waiter
 * through a latch, when mWaitResult is set, or records it per session in mPendingStartList.
 */
package touch;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.evrebex.maxhub.crcp.Crcp;
import com.evrebex.maxhub.crcp.input.client.ITouchClientListener;
import com.evrebex.maxhub.crcp.input.client.RemoteTouchClient;
import com.renvivex.obvara.server.module.dongle.maxhub.crcp.touch.TouchRequest;

import java.util.concurrent.CountDownLatch;

import log.Logger;
import app.mirror.SessionManager;

public class TouchProvider extends RemoteTouchClient {

    private TouchListener listener;

    public TouchProvider(Crcp crcp) {
        super(crcp);
    }

    /**
     * Each call creates a new listener, so results recorded by a previous listener are lost.
     */
    public void attachListener() {
        listener = new TouchListener(this);
        setListener(listener);
    }

    /**
     * Needs attachListener to have run, since listener starts as null.
     */
    public void stopTouch(String sessionId){
        Logger.info("TouchProvider", sessionId + "-->RemoteTouchClient.stop(" + sessionId + ")");
        listener.clearPendingSession(sessionId);
        stop(sessionId);
    }

    private static final class TouchListener implements ITouchClientListener {

        private RemoteTouchClient mClient;
        private CountDownLatch mCountDownLatch;
        private boolean mTouchState = false;
        private boolean mWaitResult = false;
        /**
         * Maps a session id to its last start result (supportWithPencil); a stop records FALSE.
         */
        private ArrayMap<String, Boolean> mPendingStartList;

        public TouchListener(RemoteTouchClient client) {
            mClient = client;
            mPendingStartList = new ArrayMap<>();
        }

        /**
         * Null or empty ids are ignored, and removing an absent id is skipped.
         */
        private void clearPendingSession(String sessionId){
            if(!TextUtils.isEmpty(sessionId) && mPendingStartList.containsKey(sessionId)){
                mPendingStartList.remove(sessionId);
            }
        }

        @Override
        public void onError(String sessionId, int error, String message) {
            Logger.info("mTouchListener", sessionId + "-->onError(): sessionId=" + sessionId
                    + ", code=" + error + " message: " + message);
            TouchRequest request = new TouchRequest();
            request.setSessionId(sessionId);
            // An error is reported to SessionManager with the same request code, 21, as onStop.
            SessionManager.getInstance().sendRequest(21, request);
        }

        @Override
        public void onStart(String sessionId, boolean supportWithPencil) {
            Logger.info("mTouchListener", sessionId + "-->onStart(): deviceId=" + sessionId);
            TouchRequest request = new TouchRequest();
            request.setSessionId(sessionId);
            request.setTouchState(supportWithPencil);
            request.setClient(mClient);
            SessionManager.getInstance().sendRequest(20, request);
            // When a waiter is flagged, the flag is cleared, the state stored and the latch
            // released, so mCountDownLatch must be set whenever mWaitResult is true. Otherwise the
            // result is kept for the session.
            if (mWaitResult) {
                mWaitResult = false;
                mTouchState = supportWithPencil;
                mCountDownLatch.countDown();
            } else {
                mPendingStartList.put(sessionId, supportWithPencil);
            }
        }

        @Override
        public void onStop(String sessionId) {
            Logger.info("mTouchListener", sessionId + "-->onStop(): sessionId=" + sessionId);
            TouchRequest request = new TouchRequest();
            request.setSessionId(sessionId);
            SessionManager.getInstance().sendRequest(21, request);
            // A stop counts as a false touch state for a waiter, and it is stored as FALSE when no
            // one is waiting.
            if (mWaitResult) {
                mTouchState = false;
                mCountDownLatch.countDown();
                mWaitResult = false;
            } else {
                mPendingStartList.put(sessionId, Boolean.FALSE);
            }
        }
    }

}
