/*
 * Turns motion events into messages flagged as hand or non-hand. While a touch is down, it resends
 * the current pointers every 20 ms on the main looper. A down event starts the repeat, each move
 * pushes it back by 20 ms, and up or cancel stops it, so a touch held still still yields a steady
 * stream of type 2 messages. The repeats carry the hand flag saved at the last down, not the flag
 * of later events.
 */
package app.input;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import app.touch.TouchTypeDetector;

import log.Logger;
import app.wifi.BoardTypeUtils2;

import com.evrebex.miracastsdk.SelvirelManager;
import com.renvivex.note.device.pen.PenDetectorFactory;

class HidcTouchHandler extends TouchHandler {
    private boolean handDetected = true;
    private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                // resend the current pointers while no new move event arrives
                UibcMessage uibcMessage = new UibcMessage(2, HidcTouchHandler.this.handDetected);
                // Null slots are skipped, so only present pointers are resent.
                for (UibcMessage.Point2 point2 : activePointers) {
                    if (point2 != null) {
                        uibcMessage.addPoint(point2.index, point2.x, point2.y);
                    }
                }
                HidcTouchHandler hidcTouchHandler = HidcTouchHandler.this;
                hidcTouchHandler.device.setSinkCallback(hidcTouchHandler.deviceIndex, uibcMessage);
                // Rescheduling here keeps the repeat running until removeMessages(1) is called on
                // up, cancel or the next move.
                HidcTouchHandler.this.messageHandler.sendEmptyMessageDelayed(1, 20L);
            }
        }
    };
    private final TouchTypeDetector penDetector;

    HidcTouchHandler(SelvirelManager selvirelManager, int id, int videoWidth, int videoHeight) {
        super(selvirelManager, id, videoWidth, videoHeight);
        // Boards that BoardTypeUtils2 recognizes get the factory's double-pen detector. Others get
        // DefaultPenDetector, which marks every touch as a hand.
        if (BoardTypeUtils2.isBoardKnown()) {
            penDetector = PenDetectorFactory.createDetector(PenDetectorFactory.PenType.DOUBLE_PEN);
        } else {
            penDetector = new DefaultPenDetector();
        }
        Logger.d("HIDCTouchHandler", "PenDetector:" + penDetector);
    }

    @Override
    protected void onPointerDown(MotionEvent motionEvent, UibcMessage uibcMessage) {
        super.onPointerDown(motionEvent, uibcMessage);
        this.handDetected = uibcMessage.enabled;
        Logger.d("HIDCTouchHandler", "handleDown isHand:" + this.handDetected);
    }

    @Override
    UibcMessage createMessage(MotionEvent motionEvent) {
        // A detector result of 2 means hand. The flag goes to the message constructor, and
        // onPointerDown saves the message's enabled flag for the repeats.
        boolean isHand = this.penDetector.getTouchType(motionEvent) == 2;
        UibcMessage uibcMessage = new UibcMessage(motionEvent.getActionMasked(), isHand);
        switch (motionEvent.getActionMasked()) {
            case 0:
                onPointerDown(motionEvent, uibcMessage);
                // The first repeat fires 20 ms after the down unless a move, up or cancel comes
                // first.
                this.messageHandler.sendEmptyMessageDelayed(1, 20L);
                break;
            case 1:
                onPointerUp(motionEvent, uibcMessage);
                this.messageHandler.removeMessages(1);
                break;
            case 2:
                onPointerMove(motionEvent, uibcMessage);
                this.messageHandler.removeMessages(1);
                this.messageHandler.sendEmptyMessageDelayed(1, 20L);
                break;
            case 3:
                onPointerRelease(motionEvent, uibcMessage);
                this.messageHandler.removeMessages(1);
                break;
            // Pointer-down and pointer-up for extra fingers leave the repeat timer as it is.
            case 5:
                onPointerDown(motionEvent, uibcMessage);
                break;
            case 6:
                onPointerUp(motionEvent, uibcMessage);
                break;
            case 4:
            default:
                Logger.d("HIDCTouchHandler", "ignore action : " + motionEvent.getActionMasked());
                break;
        }
        return uibcMessage;
    }
}
