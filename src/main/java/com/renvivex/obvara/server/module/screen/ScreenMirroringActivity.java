/*
 * Hosts the system screen-capture permission dialog for mirroring. onCreate and onNewIntent hand
 * their intent to the mirroring helper, which launches the dialog from this activity. The result
 * goes to the helper directly, or through ScreenRecordService when the API is 29+ and permission
 * was granted. Two EventBus subscriptions stop a session by identifier and finish the activity on
 * the permission-finish event. Both are dropped in onDestroy.
 */
package com.renvivex.obvara.server.module.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.renvivex.obvara.server.module.base.component.action.GlobalAction;
import com.renvivex.obvara.server.module.base.component.action.InfoAction;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import app.AppContext;
import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;
import log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import navigation.ActivityHelper;

public class ScreenMirroringActivity extends Activity implements ObserverOwner {

    /**
     * Created in onCreate and cleared in onDestroy, so subscriptions live only as long as the
     * activity.
     */
    private CompositeDisposable observers;

    private void onPermissionFinish(InfoAction action) {
        Logger.d("BaseMirroringPath", "receive action finish permission activity");

        finish();
    }

    @Override
    public void finish() {
        Logger.d("ScreenMirroringActivity", "finish");
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("ScreenMirroringActivity", "onActivityResult resultCode: " + resultCode);

        // On API 29+ a granted projection is obtained inside a foreground service of
        // media-projection type. The result is therefore passed through intent extras to
        // ScreenRecordService, which forwards it after startForeground. Denials and older APIs go
        // straight to the helper.
        if (Build.VERSION.SDK_INT >= 29 && resultCode == Activity.RESULT_OK) {
            Intent captureService = new Intent(ScreenMirroringActivity.this, ScreenRecordService.class);
            captureService.putExtra("request_code", requestCode);
            captureService.putExtra("result_code", resultCode);
            captureService.putExtra("data", data);
            startForegroundService(captureService);
        } else {
            AppContext.getMirroringHelper().handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("ScreenMirroringActivity", "onCreate");
        observers = new CompositeDisposable();

        ActivityHelper helper = SystemUtil.hideNavigationBarDelayed(this);
        if (helper != null) {
            helper.hide();
        }

        // The request is handled before the observers exist. On the helper's invalid-intent path
        // this activity is finished directly, not through the event.
        AppContext.getMirroringHelper().handleMirroringRequest(getIntent(), this);
        EventBus.getInstance().post(new GlobalAction(1));
        registerObserver();
    }

    @Override
    protected void onDestroy() {
        Logger.d("ScreenMirroringActivity", "onDestroy");
        removeObserver();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.d("ScreenMirroringActivity", "onNewIntent");
        AppContext.getMirroringHelper().handleMirroringRequest(intent, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FridayUtil.startTracking(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FridayUtil.stopTracking(this);
    }

    public void registerObserver() {
        // This stop subscription has no observeOn, so stopMirror runs on whatever thread posted
        // the event. The finish subscription below switches to the main thread before calling
        // finish().
        Disposable stopMirroringObserver = EventBus.getInstance().observeEvent(InfoAction.class)
                .filter(new ActionFilter("DesktopMirroringLogic.action_desktop_mirroring_stop"))
                .subscribe(new Consumer() {
                    public void onStopAction(InfoAction action) {
                        Logger.d("BaseMirroringPath", "receive action "
                                + "stop mirroring, call onMirroringStop");
                        AppContext.getMirroringHelper().stopMirror(action.getIdentifier());
                    }

                    @Override
                    public void accept(Object o) {
                        onStopAction((InfoAction) o);
                    }
                });

        observers.add(stopMirroringObserver);

        Disposable finishObserver = EventBus.getInstance().observeEvent(InfoAction.class)
                .filter(new ActionFilter("DesktopMirroringLogic.action_desktop_mirroring_permission_finish"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> onPermissionFinish(action));

        observers.add(finishObserver);
    }

    @Override
    public void removeObserver() {
        observers.clear();
    }
}
