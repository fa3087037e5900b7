/*
 * Stand-in for the callback stub of the panel vendor's HIDL "vman" service (see
 * hwvman.SettingsLauncher): the notifications the service sends to the app.
 */
package hwvman.adminIp;

import java.util.ArrayList;

public abstract class CallbackStub {

    public abstract void hwNotify(int type, int arg1, String obj);

    public abstract void hwNotify_vec(int type, int arg1, ArrayList obj);
}
