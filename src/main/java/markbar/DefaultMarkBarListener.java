package markbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evrebex.libmark.MarkActivity;
import com.evrebex.libmark.presenter.MarkPresenter;

import log.Logger;
import mark.MarkPresenterProvider;

/**
 * The mark bar's drawing screen as the app's own libmark MarkActivity: show starts it with the
 * bar's pen colour, hide sends its local ACTION_CLOSE, the presenter is the activity's static one,
 * and the activity's ACTION_DESTROY broadcast runs the callback (the bar resets).
 */
public class DefaultMarkBarListener implements MarkPresenterProvider {
    private static final String TAG = "DefaultMarkBarListener";

    private final int penColor;
    private Runnable onMarkClosed;
    private BroadcastReceiver destroyReceiver;

    public DefaultMarkBarListener(int penColor) {
        this.penColor = penColor;
    }

    @Override
    public void setCallback(Runnable onMarkClosed) {
        this.onMarkClosed = onMarkClosed;
    }

    @Override
    public MarkPresenter getPresenter() {
        return MarkActivity.getPresenter();
    }

    @Override
    public void show(Context context) {
        Logger.i(TAG, "show mark screen, pen colour " + penColor);
        MarkActivity.setPenColor(penColor);
        registerDestroyReceiver(context.getApplicationContext());
        Intent intent = new Intent(context, MarkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void hide(Context context) {
        Logger.i(TAG, "hide mark screen");
        LocalBroadcastManager.getInstance(context.getApplicationContext())
                .sendBroadcast(new Intent(MarkActivity.ACTION_CLOSE));
    }

    private void registerDestroyReceiver(Context appContext) {
        if (destroyReceiver != null) {
            return;
        }
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(appContext);
        destroyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                manager.unregisterReceiver(this);
                destroyReceiver = null;
                if (onMarkClosed != null) {
                    onMarkClosed.run();
                }
            }
        };
        manager.registerReceiver(destroyReceiver, new IntentFilter(MarkActivity.ACTION_DESTROY));
    }
}
