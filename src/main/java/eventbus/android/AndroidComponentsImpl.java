package eventbus.android;

import org.greenrobot.eventbus.android.AndroidLogger;

/**
 * The Android components AndroidComponentsFactory creates: the Android logger and main thread
 * support.
 */
public class AndroidComponentsImpl extends AndroidComponents {
    public AndroidComponentsImpl() {
        super(new AndroidLogger("EventBus"), new AndroidMainThreadSupport());
    }
}
