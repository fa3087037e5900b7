/*
 * Reacts to user switching. onReceive accepts the platform and daemon foreground and background
 * actions, and drops daemon actions aimed at another user ID. Going to background sends a command
 * message and stops the window accessibility service if it is connected. It then disables services
 * and, 500 ms later on a new thread, stops the service builder, killing the process when
 * multi-user monitoring is supported. Coming to foreground re-enables services and then does one
 * of three things: restarts the app through an alarm plus a process kill, posts a UserForeground
 * event, or, without monitoring support, stops everything and restarts after 1000 ms.
 */
package com.renvivex.obvara.server.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import app.AppContext;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.activity.MainActivity;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.viewmodel.AppGlobalViewModel;
import com.renvivex.obvara.server.service.MutiUserService;
import com.renvivex.obvara.server.service.WindowAccessibilityService;

import log.Logger;

import java.util.concurrent.TimeUnit;

import app.util.ServiceUtils;
import app.system.UserHandleCompat;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class MultiUserReceiver extends BroadcastReceiver {
    private static final String TAG = "MultiUserReceiver";

    /**
     * Only the two daemon actions carry a target user; every other action passes. A missing
     * USER_ID gives -1, which never matches a real user ID, so such intents are dropped. Example:
     * USER_ID 10 received while this process runs as user 0 returns false.
     */
    private boolean isSameUser(Intent intent) {
        String action = intent.getAction();
        if (!"com.talretec.share.daemon.action.USER_BACKGROUND".equals(action)
                && !"com.talretec.share.daemon.action.USER_FOREGROUND".equals(action)) {
            return true;
        }
        int targetUserId = intent.getIntExtra("USER_ID", -1);
        Logger.log(TAG, "checkInSameUser==== " + UserHandleCompat.myUserId() + " ," + targetUserId);
        return targetUserId == UserHandleCompat.myUserId();
    }
    
    /**
     * Builds an explicit MAIN intent with the default category for MainActivity in this package,
     * which restartApp wraps in a PendingIntent.
     */
    private static Intent createRestartIntent(Context context){
        Intent intent = new Intent(Intent.ACTION_MAIN, (Uri)null);
        intent.addFlags(268468224);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setComponent(new ComponentName(context.getPackageName(), MainActivity.class.getCanonicalName()));
        intent.setType(intent.toString());
        return intent;
    }

    /**
     * The Integer argument is the value passed down the delay chain and is not read. The process
     * is killed only when the daemon reports multi-user monitor support; otherwise only the
     * service is stopped.
     */
    private static void stopServiceAndKill(Context context , Integer l){
        Logger.log(TAG,"exec stop service===");
        AppContext.getServiceBuilder().stopService(context);
        if (AppContext.getDaemonService().isSupportMultiUserMonitor()) {
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Used on the foreground path when monitoring is unsupported. It stops both the main service
     * and MutiUserService before restartApp kills the process. The Integer argument is not read.
     */
    private void scheduleRestart(Context context, Integer l){
        Logger.log(TAG,"schedule restart====");
        AppContext.getServiceBuilder().stopService(context);
        stopMultiUserService(context);
        restartApp(context);
    }

    /**
     * 处理用户后台事件
     * @param context 上下文
     */
    private void onUserBackground(Context context) {
        Logger.log(TAG,"onUserBackground==== "+ UserHandleCompat.myUserId());
        // The command message goes out first, while the command server is still running; the
        // service stop happens later, in the delayed step.
        Message msg = SystemUtil.buildMessageWithCommand(0, (byte) 1, (byte) 102);
        AppContext.getServerManager().getCommandServer().sendMessage(msg);
        // The LiveData value can be null before it is first set, and Boolean.TRUE.equals treats
        // null as not connected.
        Boolean windowAccessUB = AppGlobalViewModel.INSTANCE.isWindowAccessibilityServiceConnected().getValue();
        if(Boolean.TRUE.equals(windowAccessUB)){
            Logger.log(TAG,"stop window accessibility service");
            context.stopService(new Intent(context, WindowAccessibilityService.class));
            AppGlobalViewModel.INSTANCE.handleWindowAccessibilityService(context,false);
        }
        ServiceUtils.setServicesEnabled(false);
        // The 500 ms delay runs on a new thread, so onReceive returns before stopServiceAndKill
        // stops the service and possibly kills the process.
        Observable.just(1)
                .delay(500, TimeUnit.MILLISECONDS)
                .doOnNext(l -> {
                    stopServiceAndKill(context,l);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe();
    }

    /**
     * 处理用户前台事件
     * @param context 上下文
     */
    private void onUserForeground(Context context) {
        Logger.log(TAG,"onUserForeground==== "+ UserHandleCompat.myUserId());
        ServiceUtils.setServicesEnabled(true);
        // Three outcomes: with monitoring support, either a full restart or an in-process event,
        // chosen by the AppConfig flag; without it, a delayed scheduleRestart.
        if (AppContext.getDaemonService().isSupportMultiUserMonitor()){
            Logger.log(TAG,"support multi user monitor, restart app====" + AppConfig.isRestartOnUserForeground());
            if (AppConfig.isRestartOnUserForeground()){
                AppContext.getServiceBuilder().stopService(context);
                restartApp(context);
            } else {
                notifyUserForeground();
            }
        } else {
            // Without monitoring support the restart waits 1000 ms on a new thread, twice the
            // background delay, before stopping both services and killing the process.
            Observable.just(1)
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .doOnNext(l -> {
                        scheduleRestart(context,l);
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.newThread())
                    .subscribe();
        }
    }

    private void restartApp(Context context) {
        Intent intent = createRestartIntent(context);

        // FLAG_ONE_SHOT lets this pending intent fire once only. Request code 0 with the same
        // intent reuses the same PendingIntent slot on each restart.
        PendingIntent restartIntent = PendingIntent.getActivity(
                context.getApplicationContext(), 0, intent,
                PendingIntent.FLAG_ONE_SHOT
                        | PendingIntent.FLAG_IMMUTABLE
        );
        // 设置AlarmManager在Application结束后重新打开App
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC counts wall-clock time and does not wake the device. The alarm must be set before
        // the kill below, because nothing in this process runs after it.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent); // 100ms延迟后重新启动
        Process.killProcess(Process.myPid());
    }

    private void notifyUserForeground() {
        AppContext.notifyEvent("UserForeground");
    }

    private void stopMultiUserService(Context context) {
        context.stopService(new Intent(context, MutiUserService.class));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 获取传递过来的参数
        String action = intent.getAction();
        Logger.log(TAG, "MultiUserReceiver receive action: " + action);
        // The user filter runs before dispatch, so a daemon event for another user causes neither
        // teardown nor restart.
        if (!isSameUser(intent)){
            return;
        }
        // The foreground actions are tested first. Anything that is neither a foreground nor a
        // background action is logged and dropped.
        if (!"android.intent.action.USER_FOREGROUND".equals(action)
                && !"com.talretec.share.daemon.action.USER_FOREGROUND".equals(action)){
            if (!"android.intent.action.USER_BACKGROUND".equals(action)
                    && !"com.talretec.share.daemon.action.USER_BACKGROUND".equals(action)){
                Logger.log(TAG, "unknown action: " + action);
                return;
            }
            onUserBackground(context);
        } else {
            onUserForeground(context);
        }
    }
}
