/*
 * Reports touch type 2 for every motion event, so HidcTouchHandler treats each touch as a hand
 * touch.
 */
package app.input;

import android.view.MotionEvent;

import app.touch.TouchTypeDetector;

class DefaultPenDetector extends TouchTypeDetector {
    @Override
    public int getTouchType(MotionEvent motionEvent) {
        return 2;
    }
}
