/*
 * Static helpers that send a broadcast or start a service on behalf of a given user by calling the
 * Context's AsUser methods. The class also exposes the status bar service name constant.
 */
package app.system;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;

public abstract class UserIntentUtils {

    public static final String STATUS_BAR_SERVICE_NAME = Context.STATUS_BAR_SERVICE;

    public static void sendBroadcastAsUser(Context context, Intent intent, UserHandle user) {
        context.sendBroadcastAsUser(intent, user);
    }

    public static ComponentName startServiceAsUser(Context context, Intent service, UserHandle user) {
        return context.startServiceAsUser(service, user);
    }
}
