/*
 * Controls the device's cast receiver as a process-wide singleton. Enabling registers the network
 * service under a name and host, then starts a TCP server on the service's port and the WebSocket
 * server. Disabling stops all three and clears the sender list. The public enable, disable and
 * update calls only schedule background tasks; the synchronized inner methods do the work, and the
 * volatile enabled flag turns repeated calls into no-ops. A date-change watcher is registered on
 * enable and unregistered on disable, and when it fires it triggers a full stop and start with the
 * last name and IP.
 */
package com.evrebex.libcast;

import android.content.Context;
import android.text.TextUtils;

import log.Logger;
import app.net.NetUtils;
import app.net.Task;
import cast.service.CastServiceManager;
import cast.service.ServiceConfig;
import app.cast.transport.CastServer;
import app.cast.transport.TcpServer;
import app.cast.transport.WebSocketServer;

public class CastManager implements DateChangeWatcher.DateChangeListener {

   //单例
   private static volatile CastManager instance;

   private CastManager() {
   }

   /**
    * Double-checked locking: the volatile field lets the unlocked first check see a fully built
    * instance, and the locked second check stops two threads that both saw null from creating two
    * managers.
    */
   public static CastManager getInstance() {
      if (instance == null) {
         synchronized (CastManager.class) {
            if (instance == null) {
               instance = new CastManager();
            }
         }
      }
      return instance;
   }


   /**
    * Read from other threads by the background tasks and isCastEnabled, hence volatile. It is
    * written only inside the synchronized inner methods, after every server has been started or
    * stopped.
    */
   private volatile boolean enabled = false;

   //一些状态
   private SenderInfoManager senderInfoManager = new SenderInfoManager();
   private PlaybackListener infoProvider;
   private ConnectStateListener connectStateListener;

   //Chromecast Server 和通信管理
   private CastServer tcpServer;
   /**
    * Raw values from the last enable that got past its early return. An empty name stays empty
    * here rather than becoming the default service name. Disable keeps these values, and
    * restartCastService reuses them.
    */
   private String deviceName;
   private String deviceIp;

   //防止重复操作的任务
   private Task.BackgroundTask<?> enableTask;
   private Task.BackgroundTask<?> disableTask;
   private Task.BackgroundTask<?> updateTask;

   //监听系统日期更新
   private final DateChangeWatcher dateChangeWatcher = new DateChangeWatcher(this);

   @Override
   public void onDateChanged() {
      Logger.debug("CastManager", "onDateChange:");
      restartCastService();
   }

   //外部发送消息接口
   public void closeChannel(String ip, int port) {
      // No-op while no TCP server is running.
      if (tcpServer != null) {
         tcpServer.closeChannel(ip, port);
      }
   }

   //禁用投屏功能
   public void disableCast(Context context) {
      //先禁止日期变更监听
      dateChangeWatcher.unregister(context);
      if (disableTask != null && !disableTask.isDone()) {
         Logger.warn("CastManager", "Last disable task isn't done, cancel first!");
         disableTask.cancel();
      }
      disableTask = new Task.Job() {
         @Override
         public Object doInBackground() {
            disableCastServiceInner();
            return null;
         }
      };
      Task.execute(disableTask);
   }

   /**
    * Synchronized with enableCastServiceInner, so a stop and a start never interleave. Setting
    * tcpServer to null lets the next enable build a fresh server.
    */
   private synchronized void disableCastServiceInner() {
      Logger.debug("CastManager", "disableCastServiceInner start");
      //已禁用，直接返回
      if (!enabled) {
         Logger.warn("CastManager", "Already disable, just return.");
         return;
      }
      //注销所有网络服务
      CastServiceManager.getInstance().stop();
      if (tcpServer != null) {
         tcpServer.stop();
         tcpServer = null;
      }
      WebSocketServer.getInstance().stop();
      //清除发送端列表
      senderInfoManager.clear();
      //设置标记为关闭状态
      enabled = false;
      Logger.debug("CastManager", "disableCastServiceInner end");
   }

   //启用投屏功能
   public void enableCast(Context context, String deviceName, String ipAddress) {
      // The watcher ignores a second register, so repeated enables add the receiver once.
      dateChangeWatcher.register(context);
      if (enableTask != null && !enableTask.isDone()) {
         Logger.warn("CastManager", "Last enable task isn't done, cancel first!");
         enableTask.cancel();
      }
      enableTask = new Task.Job() {
         @Override
         public Object doInBackground() {
            enableCastServiceInner(deviceName, ipAddress);
            return null;
         }
      };
      Task.execute(enableTask);
   }

   /**
    * Returns early while enabled, so a second enable with a different name or IP is ignored;
    * changing them needs updateCastInfo, which disables first.
    */
   private synchronized void enableCastServiceInner(String deviceName, String deviceIp) {
      //已启用，直接返回
      if (enabled) {
         Logger.warn("CastManager", "Already enable, just return.");
         return;
      }
      // The port comes from NetUtils.availablePort given 8009. The TCP server later reads the port
      // back from the service manager instead of using this local.
      int availTcpPort = NetUtils.availablePort(8009);
      //名称为空时使用默认名称注册服务
      String serviceName = TextUtils.isEmpty(deviceName) ? "ScreenShare Pro" : deviceName;
      CastServiceManager.getInstance().setConfig(ServiceConfig.ServiceConfigBuilder.create()
                                                   .withName(serviceName)
                                                   .withHost(deviceIp)
                                                   .withPort(availTcpPort)
                                                   .build());
      CastServiceManager.getInstance().start();
      Logger.info("service register, start tcp service: ");
      // The server is created only when absent. A listener set earlier through
      // setConnectStateListener while no server existed was only stored, so it is attached here.
      if (tcpServer == null) {
         tcpServer = new TcpServer(CastServiceManager.getInstance().getServicePort());
         tcpServer.start();
         if (connectStateListener != null) {
            tcpServer.setListener(connectStateListener);
         }
      }
      WebSocketServer.getInstance().start();
      //设置标记为启用状态
      enabled = true;
      // Stored only after the servers are up and the flag is set, so restartCastService reuses the
      // arguments of the last enable that actually ran.
      this.deviceName = deviceName;
      this.deviceIp = deviceIp;
   }

   public boolean isCastEnabled() {
      return enabled;
   }

   public void restartCastService() {
      // Both values must be non-empty. They are null until the first enable, so a date change
      // before then does nothing.
      if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceIp)) {
         Logger.debug("CastManager", "restartCastService deviceName or ip null, just return:" +
                                     deviceName + " ip:" + deviceIp);
         return;
      }
      updateCastInfo(deviceName, deviceIp);
   }

   public SenderInfoManager getSenderInfoManager() {
      return senderInfoManager;
   }

   public void setInfoProvider(PlaybackListener infoProvider) {
      this.infoProvider = infoProvider;
   }

   public PlaybackListener getInfoProvider() {
      return infoProvider;
   }

   /**
    * The listener is remembered even when no server exists yet; enableCastServiceInner attaches it
    * to the next server it creates.
    */
   public void setConnectStateListener(ConnectStateListener connectListener) {
      this.connectStateListener = connectListener;
      if (tcpServer != null) {
         tcpServer.setListener(connectListener);
      } else {
         Logger.warn("CastManager", "TCPServer was null, fail to set ConnectStateListener");
      }
   }

   /**
    * The enabled check runs inside the background task, so a request made while disabled neither
    * changes anything nor enables cast. Example: cast enabled under name A, then an update to B
    * runs disable (servers stopped, senders cleared) and then enable with B on a newly obtained
    * port.
    */
   public void updateCastInfo(final String newName, final String newIp) {
      Logger.debug("CastManager", "updateCastInfo deviceName:" + newName + " ip:" + newIp);
      if (updateTask != null && !updateTask.isDone()) {
         Logger.warn("CastManager", "Last update task isn't done, cancel first!");
         updateTask.cancel();
      }
      updateTask = new Task.Job() {
         @Override
         public Object doInBackground() {
            if (enabled) {
               disableCastServiceInner();
               enableCastServiceInner(newName, newIp);
               //继续监听连接状态
               if (tcpServer != null) {
                  // Reattaches the stored listener to the newly created server, passing null if
                  // none was ever set.
                  tcpServer.setListener(connectStateListener);
               }
            }
            return null;
         }
      };
      Task.execute(updateTask);
   }
}
