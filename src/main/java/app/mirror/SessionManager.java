/*
 * Runs the mirroring sessions of connected senders, keeping screen, audio and touch sessions each
 * in a map keyed by session id. Callers queue requests through sendRequest, sendMessage or
 * requestCloseSession. Each request becomes a SessionMessage posted with code 0 to a private
 * looper thread, where an interceptor chain decides whether it goes ahead. Allowed requests reach
 * handleRequest on that same thread, which starts or stops the Lifecycle2 objects and updates the
 * maps; a denied SessionCallback request gets onFailed. A touch session finds its screen session
 * through getMirrorSession when it starts, so the screen session must be recorded first for the
 * touch listeners to attach.
 */
package app.mirror;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renvivex.obvara.server.module.dongle.maxhub.crcp.audio.AudioRequest;
import com.renvivex.obvara.server.module.dongle.maxhub.crcp.touch.TouchRequest;
import com.renvivex.obvara.server.module.dongle.maxhub.service.AuditInterceptor;
import com.renvivex.obvara.server.module.dongle.maxhub.service.CastModeInterceptor;
import com.renvivex.obvara.server.module.dongle.maxhub.service.base.MirrorRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import app.message.MessageInterceptorChain;
import app.message.SessionMessage;
import app.model.Lifecycle2;
import app.model.SessionCallback;
import app.session.AuditServer;
import app.session.RequestHelper;
import log.Logger;

public class SessionManager {

    private static final String TAG = "SessionManager";
    /**
     * Set once by getOrCreateInstance; volatile so the unlocked read in the double-checked pattern
     * sees a fully built manager.
     */
    private static volatile SessionManager instance;
    private Handler handler;
    private Context context;
    /**
     * Filled by initCollections; a new MessageInterceptorChain is built over this same list for
     * every queued message.
     */
    private List interceptors;
    private volatile Map<String, Lifecycle2> audioSessions; // 用于记录已开启的镜像的声音播放
    private volatile Map<String, Lifecycle2> touchSessions; // 用于记录 触屏操作
    private volatile Map<String, Lifecycle2> mirrorSessions; //用于记录已开启的镜像播放
    private volatile List<String> sessionIds; //记录连接的 ID
    /**
     * Only stored and returned in this class; it is set from outside through setSessionProvider.
     */
    private AuditServer sessionProvider;


    /**
     * Returns the manager built by getOrCreateInstance and throws RuntimeException if that has not
     * run yet, so TouchSession.start and stop need the manager to exist first.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("UnInitialized context");
        }
        return instance;
    }

    /**
     * 现在全局只需要该一个Manager即可
     *
     * @param context {@link Context}
     * @return {@link SessionManager}
     */
    public static SessionManager getOrCreateInstance(Context context) {
        // The unlocked check skips the monitor once the manager exists; the locked check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager(context);
                }
            }
        }
        return instance;
    }


    /**
     * The caller blocks until the looper thread has made its handler, so sendMessage finds a
     * handler as soon as construction returns.
     */
    private SessionManager(Context context) {
        this.context = context;
        // The handler is created on this executor's thread and assigned only once that thread's
        // looper is prepared, so it is null until then. The callback, and through it
        // handleRequest, always runs on this one thread in queue order.
        final CountDownLatch handlerReady = new CountDownLatch(1);
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                handler = new Handler(callback);
                handlerReady.countDown();
                Looper.loop();
            }
        });
        // An interrupt during the wait does not end it: the flag is noted, waiting resumes until
        // the latch reaches zero, and the interrupt status is set again afterwards so the caller
        // can still see it.
        boolean interrupted = false;
        while (handlerReady.getCount() > 0) {
            try {
                handlerReady.await();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        // No message can reach the callback before this runs, because only this class posts to the
        // handler and the instance is not published until the constructor returns.
        initCollections();
    }


    // 根据传入消息，创建 SessionMessage
    private SessionMessage createRequest(int what, Object obj) {
        SessionMessage sessionMessage = new SessionMessage();
        sessionMessage.setWhat(what);
        // A SessionCallback becomes the request and a String becomes the session id; any other
        // type leaves both unset. For example createRequest(102, "abc") gives what 102 with
        // session id abc.
        if (obj != null) {
            if (obj instanceof SessionCallback) {
                sessionMessage.setRequest(obj);
            } else if (obj instanceof String) {
                sessionMessage.setSessionId((String) obj);
            }
        }
        // A delay of 0 makes sendMessage post it for handling right away, behind whatever is
        // already queued.
        sessionMessage.setDelay(0L);
        return sessionMessage;
    }

    /**
     * Handles only what 0, the wrapper code sendMessage uses; other codes are ignored. Returning
     * true tells the Handler the message was handled.
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (msg.obj != null) {
                        SessionMessage sessionRequest = (SessionMessage) msg.obj;
                        MessageInterceptorChain interceptorChain = new MessageInterceptorChain(sessionRequest, interceptors);
                        Logger.debug(TAG, "handleMessage: " + sessionRequest.getWhat());
                        // The chain gets the message, and its boolean result decides: true
                        // dispatches the request, false rejects it.
                        if (interceptorChain.proceed(sessionRequest)) {
                            if (handler != null) {
                                // 101、102 携带会话 ID，其余携带请求对象
                                if (sessionRequest.getWhat() != 101 && sessionRequest.getWhat() != 102) {
                                    // handleRequest runs here directly rather than being posted
                                    // again, so queued requests are handled one at a time in
                                    // arrival order.
                                    handleRequest(handler.obtainMessage(sessionRequest.getWhat(), sessionRequest.getRequest()));
                                } else {
                                    handleRequest(handler.obtainMessage(sessionRequest.getWhat(), sessionRequest.getSessionId()));
                                }
                            }
                        } else {
                            // On denial only a SessionCallback request is told through onFailed; a
                            // denied 101 or 102 carries a session id instead, so only the log line
                            // records it.
                            Object object = sessionRequest.getRequest();
                            if (object != null) {
                                if (object instanceof SessionCallback) {
                                    SessionCallback sessionCallback = (SessionCallback) object;
                                    sessionCallback.onFailed();
                                }
                            }
                            Logger.e(TAG, "Request denied");
                        }
                    } else {
                        Logger.e(TAG, "handleMessage obj is null");
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * Runs on the looper thread, so the maps change on one thread in arrival order. Codes 1 and 2
     * start and stop a screen session, 3 and 4 audio, 20 and 21 touch, and 102 closes all three
     * for one session id; unlisted codes do nothing.
     */
    private void handleRequest(Message msg) {
        switch (msg.what) {
            case 1:
                MirrorRequest mirrorRequest = (MirrorRequest) msg.obj;
                // RequestHelper builds the screen session from the request; startSession then
                // stops any older one for the same id and starts this one.
                Lifecycle2 mirrorSession = RequestHelper.createScreenSession(context, mirrorRequest);
                startSession(mirrorRequest, mirrorSession);
                break;

            case 2:
                MirrorRequest mirrorRequest2 = (MirrorRequest) msg.obj;
                Logger.i(TAG, "requestMirrorEnd(): deviceId=" + mirrorRequest2.getSessionId());
                stopMirror(mirrorRequest2);
                break;

            case 3:
                AudioRequest audioRequest = (AudioRequest) msg.obj;
                Logger.debug(TAG, "requestAudio(): deviceId" + audioRequest.getSessionId() + "mode == " + audioRequest.getMode() + "Response == " + audioRequest.getResponse());
                Lifecycle2 audioSession = RequestHelper.createAudioSession(audioRequest);
                startAudio(audioRequest, audioSession);
                break;

            case 4:
                AudioRequest audioRequest1 = (AudioRequest) msg.obj;
                Logger.i(TAG, "requestAudioEnd(): deviceId=" + audioRequest1.getSessionId());
                stopAudio(audioRequest1);
                break;

            case 20:
                TouchRequest touchRequest = (TouchRequest) msg.obj;
                Logger.i(TAG, "requestTouchStart(): deviceId=" + touchRequest.getSessionId());
                startTouch(touchRequest);
                break;

            case 21:
                TouchRequest touchRequest1 = (TouchRequest) msg.obj;
                Logger.i(TAG, "requestTouchEnd(): deviceId=" + touchRequest1.getSessionId());
                stopTouch(touchRequest1);
                break;

            case 102:
                // A bare MirrorRequest carrying only the id is enough, since the three stop
                // methods read just getSessionId; each stop does nothing for a kind of session
                // that id does not have.
                MirrorRequest closeRequest = new MirrorRequest();
                closeRequest.setSessionId((String) msg.obj);
                stopMirror(closeRequest);
                stopAudio(closeRequest);
                stopTouch(closeRequest);
                break;

            default:
                break;
        }
    }

    /**
     * Stops the session before removing its entry; an id with no audio session does nothing.
     */
    private void stopAudio(SessionCallback response) {
        Lifecycle2 lifecycle = audioSessions.get(response.getSessionId());
        if (lifecycle != null) {
            lifecycle.stop();
            audioSessions.remove(response.getSessionId());
        }
    }

    /**
     * A different session already under the same id is stopped before the new one replaces it; if
     * the same object is passed again it is started again without a stop.
     */
    private void startAudio(SessionCallback audioRequest, Lifecycle2 audioSession) {
        Lifecycle2 previous = audioSessions.get(audioRequest.getSessionId());
        if (previous != null && previous != audioSession) {
            previous.stop();
        }
        audioSession.start();
        audioSessions.put(audioRequest.getSessionId(), audioSession);
    }

    /**
     * Only when a screen session is recorded for the id is the id removed from sessionIds and the
     * session stopped and dropped.
     */
    private void stopMirror(SessionCallback response) {
        Lifecycle2 mirrorSession = mirrorSessions.get(response.getSessionId());
        if (mirrorSession != null) {
            sessionIds.remove(response.getSessionId());
            mirrorSession.stop();
            mirrorSessions.remove(response.getSessionId());
        }
    }

    /**
     * The entry is removed before stop, so getTouchSession already returns null while the
     * listeners are being detached.
     */
    private void stopTouch(SessionCallback touchRequest1) {
        TouchSession touchSession = (TouchSession) touchSessions.get(touchRequest1.getSessionId());
        if (touchSession != null) {
            touchSessions.remove(touchRequest1.getSessionId());
            touchSession.stop();
        }
    }

    /**
     * A repeated start for an id with a live session only swaps in the new request, and with it
     * the encoder, through setRequest; the session is not restarted and its listeners stay.
     * Otherwise a new session is created, started, which attaches it to a recorded screen session,
     * and stored.
     */
    private void startTouch(SessionCallback touchRequest) {
        TouchSession touchSession = (TouchSession) touchSessions.get(touchRequest.getSessionId());
        if (touchSession != null) {
            touchSession.setRequest((TouchRequest) touchRequest);
        } else {
            TouchSession touchSession1 = (TouchSession) RequestHelper.createTouchSession(context, touchRequest);
            touchSession1.start();
            touchSessions.put(touchRequest.getSessionId(), touchSession1);
        }
    }

    public AuditServer getSessionProvider() {
        return sessionProvider;
    }


    /**
     * The instanceof check returns null both for an unknown id and for an entry of another type;
     * the two getters below follow the same rule.
     */
    public synchronized Lifecycle2 getAudioSession(String deviceId) {
        Lifecycle2 audioSession = audioSessions.get(deviceId);
        if (audioSession instanceof MirrorAudioSession) {
            return audioSession;
        }
        return null;
    }

    public synchronized Lifecycle2 getMirrorSession(String deviceId) {
        Lifecycle2 screenSession = mirrorSessions.get(deviceId);
        if (screenSession instanceof MirrorScreenSession) {
            return screenSession;
        }
        return null;
    }

    public synchronized Lifecycle2 getTouchSession(String deviceId) {
        Lifecycle2 touchSession = touchSessions.get(deviceId);
        if (touchSession instanceof TouchSession) {
            return touchSession;
        }
        return null;
    }


    /**
     * 开始镜像投屏
     *
     * @param mirrorSession   镜像会话
     */
    public void startSession(SessionCallback sessionCallback, Lifecycle2 mirrorSession) {
        Logger.debug(TAG, "requestStart====" + mirrorSession);
        // Unlike startAudio, the session is recorded before start, so it is already visible
        // through getMirrorSession while its start runs.
        Lifecycle2 previous = mirrorSessions.get(sessionCallback.getSessionId());
        if (previous != null && previous != mirrorSession) {
            previous.stop();
        }
        mirrorSessions.put(sessionCallback.getSessionId(), mirrorSession);
        sessionIds.add(sessionCallback.getSessionId());
        mirrorSession.start();
    }

    /**
     * Returns at once; the request is handled later on the looper thread after the interceptors
     * have passed it.
     */
    public void sendRequest(int code, Object data) {
        SessionMessage sessionMessage = createRequest(code, data);
        sendMessage(sessionMessage);
    }


    /**
     * Wrapped as what 0 so the callback routes it through the interceptor chain; the delay is the
     * one stored in the SessionMessage, 0 when built by createRequest.
     */
    public synchronized void sendMessage(SessionMessage msg) {
        Logger.debug(TAG, "sendMessage: " + msg.getWhat());
        handler.sendMessageDelayed(handler.obtainMessage(0, msg), msg.getDelay());
    }


    /**
     * Queued like any other request, so a close also goes through the interceptors and waits
     * behind requests queued earlier.
     */
    public void requestCloseSession(String deviceId) {
        Logger.debug(TAG, "senderRequestCloseSingleSession");
        sendMessage(createRequest(102, deviceId));
    }

    public void setSessionProvider(AuditServer sessionProvider) {
        this.sessionProvider = sessionProvider;
    }


    /**
     * Replaces every map and the id list with new empty ones; sessions held in the old maps are
     * not stopped here. Concurrent collections let the synchronized getters read while the looper
     * thread writes without that lock.
     */
    public void initCollections() {
        touchSessions = new ConcurrentHashMap<>();
        audioSessions = new ConcurrentHashMap<>();
        mirrorSessions = new ConcurrentHashMap<>();
        sessionIds = new CopyOnWriteArrayList<>();

        // AuditInterceptor is listed before CastModeInterceptor, and every chain in the callback
        // is built over this list.
        interceptors = new ArrayList<>();
        interceptors.add(new AuditInterceptor());
        interceptors.add(new CastModeInterceptor());
    }

}
