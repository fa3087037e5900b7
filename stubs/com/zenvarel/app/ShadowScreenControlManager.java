/*
 * Stand-in for the native screen control engine (libscreencontrol_jni.so, Amlogic/Allwinner boards)
 * behind com.zenvarel.app.ScreenControlManager: a Robolectric shadow that skips the library load
 * and answers the natives the app calls as a panel without that engine would: it connects, and a
 * capture gives no buffer, which the Java side reports as a failed capture.
 */
package com.zenvarel.app;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ScreenControlManager.class, isInAndroidSdk = false)
public class ShadowScreenControlManager {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void native_ConnectScreenControl() {
    }

    @Implementation
    protected byte[] native_ScreenCapBuffer(int x, int y, int srcWidth, int srcHeight, int dstWidth,
                                            int dstHeight, int captureMode) {
        return null;
    }
}
