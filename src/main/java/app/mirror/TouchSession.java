/*
 * Forwards input from the view that shows a sender's mirrored screen back to that sender as
 * encoded key, mouse and multi-touch events. start registers this object as key, generic-motion
 * and touch listener on the screen session found through SessionManager, and stop unregisters it
 * and drops pending repeats. Touch and hover coordinates are divided by the view size and clamped
 * to 0..1 before they reach the TouchEncoder. While a finger is down, its last position is resent
 * every 50 ms through a main-looper Handler until it lifts or the gesture is cancelled.
 */
package app.mirror;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

import com.evrebex.maxhub.crcp.input.client.TouchEncoder;
import com.renvivex.obvara.server.module.dongle.maxhub.crcp.touch.TouchRequest;

import app.AppContext;
import app.model.Lifecycle2;
import app.service2.AppServiceManager;
import log.Logger;

public class TouchSession implements Lifecycle2, View.OnGenericMotionListener, View.OnKeyListener, View.OnTouchListener {

    private Context context;
    /**
     * Carries the per-pointer move repeats as code 1 messages with the pointer id as obj.
     */
    private Handler handler;
    private TouchRequest request;
    /**
     * Taken from the request's touch client for this session id, and replaced whenever setRequest
     * runs.
     */
    private TouchEncoder encoder;
    /**
     * Gates onTouch and handleGenericMotion only; key events ignore it.
     */
    private boolean touchEnabled = true;
    /**
     * Last hover position in normalized units; -1 until the first hover event, and while either
     * value is -1 dispatchMouseButton sends nothing.
     */
    private float lastX = -1;
    private float lastY = -1;



    public TouchSession(Context context, TouchRequest request) {
        this.context = context;
        this.request = request;
        // The main looper means move repeats run on the main thread whatever thread builds the
        // session.
        handler = new Handler(Looper.getMainLooper(), moveCallback);
        this.encoder = this.request.getTouchClient().getEncoder(this.request.getSessionId());
    }

    /**
     * Any action other than ACTION_DOWN, such as ACTION_UP, is sent as a key up.
     */
    private void dispatchKey(int action, int keyCode) {
        if (action == KeyEvent.ACTION_DOWN) {
            encoder.keyDown(keyCode);
        } else {
            encoder.keyUp(keyCode);
        }
    }

    /**
     * Mouse BACK and MENU become clicks at the last hover position, codes 5 and 6 for BACK down
     * and up, 3 and 4 for MENU; other key codes send nothing.
     */
    private void dispatchMouseButton(int action, int keyCode) {
        if (lastX == -1 || lastY == -1) {
            return;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (action == KeyEvent.ACTION_DOWN) {
                encoder.mouseClick(lastX, lastY, 5);
            } else {
                encoder.mouseClick(lastX, lastY, 6);
            }
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (action == KeyEvent.ACTION_DOWN) {
                encoder.mouseClick(lastX, lastY, 3);
            } else {
                encoder.mouseClick(lastX, lastY, 4);
            }
        }
    }

    public static TouchSession create(Context context, TouchRequest request) {
        return new TouchSession(context, request);
    }


    /**
     * Decodes the position stored by sendMove, sends it again as a move and schedules itself
     * again, so a finger held still keeps repeating its last position. For example arg1 250000
     * becomes x 0.25.
     */
    private Handler.Callback moveCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                float move_x = msg.arg1 / 1e6f;
                float move_y = msg.arg2 / 1e6f;
                int pointer_id = (int) msg.obj;
                encoder.absPointMoveMT(move_x, move_y, pointer_id);
                sendMove(move_x, move_y, pointer_id);
            }
            return true;
        }
    };

    /**
     * Keeps values in 0..1: -0.2 becomes 0 and 1.3 becomes 1. A NaN, as from 0/0 on a zero-size
     * view, fails both tests and is returned unchanged.
     */
    private float clamp(float value) {
        if (value < 0) {
            value = 0;
        }
        if (value > 1) {
            value = 1;
        }
        return value;
    }


    private float toNormalizedX(View view, float x) {
        // The event x, already relative to the view, is divided by its width. For a view with
        // width 400, an event x of 200 gives 0.5.
        return clamp(x / view.getWidth());
    }

    /**
     * Same scaling by height: y 300 on a 600-high view gives 0.5, and a point dragged past the
     * bottom edge clamps to 1.
     */
    private float toNormalizedY(View view, float y) {
        return clamp(y / view.getHeight());
    }

    /** Lifts the pointer at index and stops repeating its move. */
    private void pointerUp(View v, MotionEvent event, int index) {
        // Ids are sent one higher than Android's, so pointer 0 goes out as 1, matching the ids
        // used on down and move.
        int pointerId = MotionEventCompat.getPointerId(event, index) + 1;
        float up_x = toNormalizedX(v, event.getX(index));
        float up_y = toNormalizedY(v, event.getY(index));
        encoder.absPointUpMT(up_x, up_y, pointerId);
        cancelMove(pointerId);
    }



    /**
     * Removes the pending repeat for this pointer id before posting a new one 50 ms later.
     * Coordinates travel as ints scaled by one million, so 0.5 becomes 500000 and moveCallback
     * divides it back; precision below one millionth is lost.
     */
    private void sendMove(float x, float y, int pointerId) {
        handler.removeMessages(1, pointerId);
        Message message = handler.obtainMessage(1, (int) (x * 1000000), (int) (y * 1000000), pointerId);
        handler.sendMessageDelayed(message, 50);
    }

    /**
     * Ends the repeat loop for one pointer while other pointers keep repeating.
     */
    private void cancelMove(int pointerId) {
        handler.removeMessages(1, pointerId);
    }

    /**
     * Detaches from the screen session first, then asks the screen service to stop touch for this
     * session id.
     */
    public void release() {
        stop();
        AppServiceManager.getInstance().getScreenService().stopTouch(request.getSessionId());
    }

    public boolean handleKey(int keyCode, KeyEvent event) {
        // A keyboard BACK is left to the host by returning false. Nothing is forwarded unless the
        // panel is in mastering (control) mode, the mode senders are told as controlMode 1.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getSource() == InputDevice.SOURCE_KEYBOARD) {
            return false;
        }
        if (!AppContext.getApp().isMasteringMode()) {
            return false;
        }

        int action = event.getAction();

        // Mouse sources turn BACK and MENU into clicks; every other source is forwarded as a plain
        // key. Either way the event is consumed by returning true.
        if (event.getSource() == InputDevice.SOURCE_MOUSE) {
            dispatchMouseButton(action, keyCode);
        } else {
            dispatchKey(action, keyCode);
        }
        return true;
    }

    /**
     * Runs only in mastering mode, for pointer-class sources and while touch is enabled; each
     * handled event becomes one encoder call.
     */
    public void handleGenericMotion(View view, MotionEvent event) {
        if (!AppContext.getApp().isMasteringMode()) {
            return;
        }
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) == 0) {
            return;
        }
        if (!touchEnabled) {
            return;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_BUTTON_PRESS: {
                int index = event.getActionIndex();
                float click_x = toNormalizedX(view, event.getX(index));
                float click_y = toNormalizedY(view, event.getY(index));
                // A press is sent as a click carrying the BUTTON_PRIMARY value at the pressed
                // point.
                encoder.mouseClick(click_x, click_y, MotionEvent.BUTTON_PRIMARY);
                break;
            }
            case MotionEvent.ACTION_SCROLL: {
                float vScroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                // Only the sign of the vertical axis counts: negative steps backward, zero or
                // positive forward, one step per event whatever the amount.
                if (vScroll < 0) {
                    encoder.wheelBackward();
                } else {
                    encoder.wheelForward();
                }
                break;
            }
            case MotionEvent.ACTION_HOVER_MOVE:
            case MotionEvent.ACTION_HOVER_ENTER:
            case MotionEvent.ACTION_HOVER_EXIT: {
                int index = event.getActionIndex();
                float move_x = toNormalizedX(view, event.getX(index));
                float move_y = toNormalizedY(view, event.getY(index));
                // Storing the hover point lets mouse BACK and MENU in dispatchMouseButton click
                // where the pointer rests.
                lastX = move_x;
                lastY = move_y;
                encoder.mouseMove(move_x, move_y);
                break;
            }
            case MotionEvent.ACTION_BUTTON_RELEASE: {
                int index = event.getActionIndex();
                float click_x = toNormalizedX(view, event.getX(index));
                float click_y = toNormalizedY(view, event.getY(index));
                // A release is sent as a click carrying the BUTTON_SECONDARY value at the released
                // point.
                encoder.mouseClick(click_x, click_y, MotionEvent.BUTTON_SECONDARY);
                break;
            }
            default:
                break;

        }

    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /**
     * Called by SessionManager.startTouch for a session that already exists; only the request and
     * encoder change, while listeners and pending repeats stay.
     */
    public void setRequest(TouchRequest request) {
        this.request = request;
        this.encoder = this.request.getTouchClient().getEncoder(this.request.getSessionId());
    }

    @Override
    public boolean onGenericMotion(View v, MotionEvent event) {
        handleGenericMotion(v, event);
        // Returning false lets the view go on handling the motion event after it is forwarded.
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return handleKey(keyCode, event);
    }

    /**
     * Not gated by mastering mode, unlike keys and generic motion. With touch disabled, returning
     * false leaves the event to the view; otherwise every event is consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }

        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = MotionEventCompat.getActionIndex(event);
                int pointerId = MotionEventCompat.getPointerId(event, index) + 1;
                float down_x = toNormalizedX(v, event.getX(index));
                float down_y = toNormalizedY(v, event.getY(index));
                encoder.absPointDownMT(down_x, down_y, pointerId);
                // Starting the repeat on down means a finger that never moves still sends its
                // position every 50 ms.
                sendMove(down_x, down_y, pointerId);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                pointerUp(v, event, MotionEventCompat.getActionIndex(event));
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancel lifts every pointer in the event, which also ends each of their
                // repeats.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    pointerUp(v, event, i);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A move event carries all pointers; each is sent and its repeat timer restarted,
                // so a repeat fires only after 50 ms without movement for that pointer.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int pointerId = MotionEventCompat.getPointerId(event, i) + 1;
                    float move_x = toNormalizedX(v, event.getX(i));
                    float move_y = toNormalizedY(v, event.getY(i));
                    encoder.absPointMoveMT(move_x, move_y, pointerId);
                    sendMove(move_x, move_y, pointerId);
                }
                break;
            }
        }
        return true;

    }

    @Override
    public void start() {
        // Attaches only if SessionManager already holds a screen session for this id; otherwise no
        // listener is registered.
        MirrorScreenSession mirrorVideoSession = (MirrorScreenSession) SessionManager.getInstance().getMirrorSession(request.getSessionId());
        if (mirrorVideoSession != null) {
            Logger.debug("TouchSession", "TouchSession start");
            mirrorVideoSession.setTouchOnKeyListener(this);
            mirrorVideoSession.setTouchOnMouseListener(this);
            mirrorVideoSession.setTouchOnTouchListener(this);
        }
    }

    @Override
    public void stop() {
        // Clears all three listeners if the screen session is still recorded, then removes every
        // pending code 1 message, so no pointer keeps repeating.
        MirrorScreenSession mirrorVideoSession = (MirrorScreenSession) SessionManager.getInstance().getMirrorSession(request.getSessionId());
        if (mirrorVideoSession != null) {
            mirrorVideoSession.setTouchOnKeyListener(null);
            mirrorVideoSession.setTouchOnMouseListener(null);
            mirrorVideoSession.setTouchOnTouchListener(null);
        }
        handler.removeMessages(1);
    }
}
