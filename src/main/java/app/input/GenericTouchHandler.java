/*
 * Builds a message whose type is the event's masked action, then fills it through the base
 * handler's pointer methods. Down and pointer-down (0, 5), up and pointer-up (1, 6), move (2) and
 * cancel (3) each go to their own method.
 */
package app.input;

import android.view.MotionEvent;

import log.Logger;

import com.evrebex.miracastsdk.SelvirelManager;

class GenericTouchHandler extends TouchHandler {

    GenericTouchHandler(SelvirelManager selvirelManager, int deviceId, int videoWidth, int videoHeight) {
        super(selvirelManager, deviceId, videoWidth, videoHeight);
    }

    @Override
    UibcMessage createMessage(MotionEvent motionEvent) {
        UibcMessage uibcMessage = new UibcMessage(motionEvent.getActionMasked());
        switch (motionEvent.getActionMasked()) {
            case 0:
            case 5:
                onPointerDown(motionEvent, uibcMessage);
                return uibcMessage;
            case 1:
            case 6:
                onPointerUp(motionEvent, uibcMessage);
                return uibcMessage;
            case 2:
                onPointerMove(motionEvent, uibcMessage);
                return uibcMessage;
            case 3:
                onPointerRelease(motionEvent, uibcMessage);
                return uibcMessage;
            case 4:
            // Outside (4) and any other action are only logged. The message is still returned,
            // with no points added here.
            default:
                Logger.d("GenericTouchHandler", "ignore action : " + motionEvent.getActionMasked());
                return uibcMessage;
        }
    }
}
