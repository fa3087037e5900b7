package pin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import precheck.BluetoothPrecheck;
import com.renvivex.obvara.server.module.res.view.CustomToast;

public abstract class ToastUtils2 {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One toast is shared across calls. The context passed on the first call builds it, and later
     * calls only update its text and duration.
     */
    private static CustomToast toastView = null;

    /**
     * Runs only on the main thread via mainHandler, so toastView needs no locking.
     */
    private static void displayToast(String message, int duration, Context context) {
        if (toastView != null) {
            toastView.setMessage(message);
            toastView.setDuration(duration);
        } else {
            toastView = new CustomToast.Builder(context).
                    setText(message)
                    .setDuration(duration)
                    .build();
        }
        toastView.show();
    }

    public static void showToastMessage(Context context, String message, int duration) {
        // This runs on the calling thread, before the toast is posted.
        BluetoothPrecheck.check();
        // the toast is always shown on the main thread
        mainHandler.post(() -> displayToast(message, duration, context));
    }

    public static void showToastResource(Context context, int stringResource, int duration) {
        String string = context.getString(stringResource);
        showToastMessage(context, string, duration);
    }

    /**
     * 用于展示未翻译的文本。
     */
    public static void showToastText(Context context, String msg) {
        showToastMessage(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int stringResource) {
        showToastResource(context, stringResource, Toast.LENGTH_SHORT);
    }

}
