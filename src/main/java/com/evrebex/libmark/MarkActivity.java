/*
 * Runs a full-screen annotation screen. onCreate makes the system bars transparent, inflates the
 * layout, registers a local-broadcast receiver for the close action and builds a presenter around
 * the layout's DrawView. The presenter is held in two places: a static field that other code reads
 * through getPresenter, and a per-instance field. This lets onDestroy release the presenter this
 * instance made and clear the static one only if a newer instance has not replaced it. setPenColor
 * must be called before onCreate to set the starting brush color. The activity finishes on a close
 * broadcast, on back-key release in the draw view, and whenever it stops.
 */
package com.evrebex.libmark;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evrebex.libmark.presenter.MarkPresenter;
import com.evrebex.libmark.presenter.MarkPresenterImpl;
import com.evrebex.libmark.view.DrawView;

/**
 * 标注Activity
 */
public class MarkActivity extends Activity {

    /**
     * Any running instance finishes when it receives a local broadcast with this action. The field
     * is public and static but not final.
     */
    public static String ACTION_CLOSE = "com.evrebex.libmark.action_close";
    /**
     * Broadcast from onDestroy so other listeners learn the screen is gone.
     */
    public static String ACTION_DESTROY = "com.evrebex.libmark.action_destroy";
    private LocalBroadcastManager broadcastManager;
    /**
     * Null before the first onCreate and again after the owning instance is destroyed, so callers
     * of getPresenter must check for null.
     */
    private static MarkPresenter presenter;
    private MarkPresenter ownPresenter;
    /**
     * Read only in setUpPresenter, so a change made after onCreate does not reach the running
     * brush. Defaults to 0.
     */
    private static int penColor = 0;

    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive:" + intent.getAction());
            if (ACTION_CLOSE.equals(intent.getAction())) {
                finish();
            }
        }
    };
    private static final String TAG = "MarkActivity";

    public static MarkPresenter getPresenter() {
        return presenter;
    }

    /**
     * setDrawMode(false) runs before onResume, which branches on isDrawMode to decide between a
     * blank drawing surface and screenshot mode. onCreate runs first so the mark history is
     * initialised before any of that.
     */
    private void setUpPresenter() {
        DrawView drawView = findViewById(R.id.mark_draw_view);
        presenter = new MarkPresenterImpl(drawView, penColor);
        ownPresenter = presenter;
        presenter.onCreate();
        presenter.getDrawState().setDrawMode(false);
        drawView.setPresenter(presenter);
        drawView.setOnKeyListener(this::handleKey);
        presenter.onResume();
    }

    /**
     * 处理按键事件
     * @param view 事件源
     * @param keyCode 按键码
     * @param event 详细事件信息
     * @return 是否消费该事件
     */
    private boolean handleKey(View view, int keyCode, KeyEvent event) {
        // Reacting only to ACTION_UP means one key press finishes the activity once. Returning
        // false lets the event keep propagating.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            finish();
        }
        return false;
    }

    private void registerCloseReceiver() {
        broadcastManager.registerReceiver(closeReceiver,
                new IntentFilter(ACTION_CLOSE));
    }

    public static void setPenColor(int color) {
        penColor = color;
    }

    /**
     * The translucent flags are cleared so the transparent colors set below take effect. The
     * layout flags let content draw under both bars, and the light flags request dark bar icons.
     */
    private void setTransparentBars() {
        Log.d(TAG, "transparentStatusAndNavigation:");
        Window window = getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        localLayoutParams.flags = (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                & localLayoutParams.flags);
        localLayoutParams.flags = (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                & localLayoutParams.flags);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setAttributes(localLayoutParams);
    }

    private void unregisterCloseReceiver() {
        broadcastManager.unregisterReceiver(closeReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate()");
        setTransparentBars();
        // Must be assigned before registerCloseReceiver, which uses it.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        setContentView(R.layout.mark_menu);
        registerCloseReceiver();
        setUpPresenter();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the foreground, for example by opening another app, ends the activity instead of
        // keeping it in the back stack.
        finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy()");
        // The destroy broadcast is sent before unregistering. The close receiver filters on
        // ACTION_CLOSE only, so it ignores this one. This instance's presenter is then released and
        // the static reference cleared if it still points to it.
        broadcastManager.sendBroadcast(new Intent(ACTION_DESTROY));
        unregisterCloseReceiver();
        ownPresenter.onDestroy();
        if (presenter == ownPresenter) {
            presenter = null;
        }
    }
}
