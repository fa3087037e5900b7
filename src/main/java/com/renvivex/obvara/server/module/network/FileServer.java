/*
 * Sends files to clients over Netty, with one channel per remote address and progress reported to
 * callbacks keyed by the hash of a ScreenState password. An upload first checks that the file
 * exists and the state allows sending. If the client has no channel yet, the file and any task are
 * parked, and onChannelActive sends them once FileServerHandler reports the connection. Each write
 * uses a file region with a progressive promise. The completion listener compares the bytes sent
 * with the file length, then runs the success or failure path, and onWriteComplete stops the
 * server once no send and no awaited answer is left.
 */
package com.renvivex.obvara.server.module.network;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.renvivex.obvara.server.module.base.component.action.ConfigAction;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.res.view.CustomToast;

import app.AppContext;
import app.screen.state.ScreenState;
import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;

import io.netty.channel.Channel;
import io.netty.channel.ChannelProgressiveFuture;
import io.netty.channel.ChannelProgressiveFutureListener;
import io.netty.channel.DefaultChannelProgressivePromise;
import io.netty.channel.DefaultFileRegion;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.stream.ChunkedWriteHandler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;


import log.Logger;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


import socket.FileTransferService;
import socket.SendCallback;

public class FileServer extends BaseServer implements FileTransferService, ObserverOwner {
  /**
   * Maps the identifier from setClientAddress to the key used in channels; stopSending reads it.
   */
  private ArrayMap<String, String> aliases = new ArrayMap<>(3);

  private int retryCount = 0;
  /**
   * Keyed by the remote address string from SystemUtil.getRemoteAddress; onChannelActive fills it
   * and removeChannel empties it.
   */
  private volatile Map<String, Channel> channels = new ConcurrentHashMap<>();
  /**
   * Files parked for a client with no channel, keyed like channels; pendingTasks gets an entry
   * only when the upload had a non-null state.
   */
  private Map<String, File> pendingFiles = new ArrayMap<>();
  private Map<String, ScreenState> pendingTasks = new ArrayMap<>();

  /**
   * Keyed by the hashCode of the state's password, so two states with equal password strings share
   * one callback.
   */
  private SparseArray<SendCallback> progressListeners = new SparseArray<>(3);

  /**
   * Holds both the disconnect observer and each running upload; removeObserver disposes all of
   * them.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Remote address to the state being sent; an entry exists from the start of a write with a
   * non-null state until onWriteComplete.
   */
  private ConcurrentHashMap<String, ScreenState> sendingChannels = new ConcurrentHashMap<>(3);

  private AtomicInteger waitingAnswerCount = new AtomicInteger(0);

  private void onDisconnectAction(ConfigAction action) {
    stopSending(action.getIdentifier());
  }

  @Override
  public void uploadFile(String clientId, File file, ScreenState screenState) {
    Logger.info("FILE_SHARE", "send file: " + file.getName() + " to client: " + clientId);
    // A one-element array lets the doFinally lambda reach the Disposable that is only assigned
    // once subscribe returns; until then it sees null and skips the delete.
    final Disposable[] upload = new Disposable[1];
    // subscribeOn runs the checks, the channel lookup and the write call on the main thread;
    // observeOn only moves doFinally and the empty subscriber to an io thread.
    upload[0] =
        Observable.just(clientId)
            .filter(id -> checkFileExists(file, screenState, id))
            .filter(id -> checkClientReady(screenState, file, id))
            .flatMap(id -> getSendSource(id))
            .doOnNext(channel -> sendFile(file, screenState, (Channel) channel))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .doFinally(() -> {
              if (upload[0] != null) {
                disposables.delete(upload[0]);
              }
            })
            .subscribe();
    disposables.add(upload[0]);
    // Covers a chain that has already ended by the time it is added, when doFinally could not yet
    // delete it.
    if (upload[0].isDisposed()) {
      disposables.delete(upload[0]);
    }
  }

  private boolean checkFileExists(File sendFile, ScreenState screenState, String clientId) {
    boolean exists = sendFile.exists();
    if (!exists) {
      Logger.info("FILE_SHARE", "file: " + sendFile.getAbsolutePath() + " not exist");
      handleSendFailure(screenState);
    }
    return exists;
  }

  private boolean checkClientReady(ScreenState screenState, File sendFile, String clientId) {
    boolean contain = true;
    // A non-null state must hold file state 2, or the send fails at once. A null state, as from
    // the two-argument uploadFile, skips this check.
    if (screenState != null && screenState.getFileState().getCurrentState() != 2) {
      handleSendFailure(screenState);
      contain = false;
    } else {
      // No channel for the id yet, so the file is parked and the filter drops the upload until
      // onChannelActive resends it.
      contain = channels.containsKey(clientId);
      if (!contain) {
        Logger.info("FILE_SHARE", "client ip: " + clientId + " device not online.");
        pendingFiles.put(clientId, sendFile);
        if (screenState != null) {
          pendingTasks.put(clientId, screenState);
        }
      } else {
        // The client is connected, so any earlier parked entry for it is replaced by this send.
        pendingFiles.remove(clientId);
        pendingTasks.remove(clientId);
      }
    }

    return contain;
  }

  private ObservableSource getSendSource(String clientId) {
    return Observable.just(channels.get(clientId));
  }

  private void sendFile(File file, ScreenState screenState, Channel channel) {
    writeFileToChannel(file, channel, screenState);
  }

  private void onSendComplete(ScreenState screenState) {
    if (screenState == null) {
      return;
    }

    // A state with no registered callback still gets its file state reset and the success toast.
    final SendCallback sendCallback = progressListeners.get(screenState.getPassword().hashCode());
    if (sendCallback != null) {
      sendCallback.onSendComplete();
    }

    resetFileState(screenState);

    // Posted to the main looper because this runs on the thread that completes the Netty write.
    new Handler(Looper.getMainLooper()).post(() -> showSuccessToast());
  }

  private void handleSendFailure(ScreenState screenState) {
    // The failure toast shows even for a null state; only the callback retry needs one.
    new Handler(Looper.getMainLooper()).post(() -> showFailureToast());

    if (screenState == null) {
      return;
    }

    retrySendFailure(screenState);
  }

  private void onSendProgress(ScreenState screenState, int progress, int total) {
    if (screenState == null) {
      return;
    }

    // Stores the percentage, not bytes; see the worked value in operationProgressed.
    screenState.getFileState().setCurrentProgress(progress);

    final SendCallback sendCallback = progressListeners.get(screenState.getPassword().hashCode());
    if (sendCallback != null) {
      sendCallback.onProgressUpdated(progress, total);
    }

  }

  private void onSendStarted(ScreenState screenState) {
    if (screenState == null) {
      return;
    }

    final SendCallback sendCallback = progressListeners.get(screenState.getPassword().hashCode());
    if (sendCallback != null) {
      sendCallback.onSendStarted();
    }

  }

  /**
   * With no callback registered yet, this looks again 200 ms later on the main thread.
   * That is 5 retries, or 1000 ms of waiting at most. retryCount is one field shared by all sends
   * and resets once a callback is found or the retries run out.
   */
  private void retrySendFailure(ScreenState screenState) {
    final SendCallback sendCallback = progressListeners.get(screenState.getPassword().hashCode());
    if (sendCallback != null) {
      retryCount = 0;
      sendCallback.onSendError();
    } else {
      // wait for a callback to be registered, at most 5 more tries
      Logger.info("FILE_SHARE", "try count: " + retryCount);
      if (retryCount < 5) {
        retryCount++;
        new Handler(Looper.getMainLooper()).postDelayed(() -> retrySendFailure(screenState), 200L);
      } else {
        retryCount = 0;
      }
    }
  }

  private void resetFileState(ScreenState screenState) {
    // Back to file state 1 with size and progress zero once a send succeeds.
    screenState.getFileState().setCurrentState(1);
    screenState.getFileState().setTotalFileSize(0);
    screenState.getFileState().setCurrentProgress(0);
  }

  @Override
  public void setClientAddress(String ip, String clientAddress) {
    // The stored address is used later by stopSending to turn a disconnect identifier into a channel
    // key.
    aliases.put(ip, clientAddress);
  }

  @Override
  protected void addHandler(SocketChannel channel) {
    channel.pipeline()
        .addLast(new ChunkedWriteHandler())
        .addLast(new FileServerHandler(this));
  }

  private void writeFileToChannel(File file, final Channel channel,
      ScreenState screenState) {
    if (file == null) {
      return;
    }
    try {
      final RandomAccessFile raf = new RandomAccessFile(file.getAbsolutePath(), "r");
      // The region covers the whole file, from offset 0 to its length when opened.
      final DefaultFileRegion region = new DefaultFileRegion(raf.getChannel(), 0, raf.length());

      Logger.info("FILE_SHARE", "write to client: channel: " + channel.toString() + " thread: " + Thread.currentThread().getName());

      // add channel to sendings
      if (screenState != null) {
        // Keyed by the remote address, the same key onWriteComplete removes, so the server cannot
        // stop while this write runs.
        sendingChannels.put(SystemUtil.getRemoteAddress(channel), screenState);
      }

      onSendStarted(screenState);
      // The progressive promise makes Netty report progress to this listener as the region is
      // written.
      channel.writeAndFlush(region, new DefaultChannelProgressivePromise(channel))
          .addListener(new ChannelProgressiveFutureListener() {
            @Override
            public void operationProgressed(ChannelProgressiveFuture channelProgressiveFuture,
                long progress, long total) throws IOException {
              // A negative total means Netty does not know the size; the file is closed and the
              // failure path runs.
              if (total < 0) { /* total unknown*/
                Logger.info("FILE_SHARE", "progressed error");
                raf.close();
                handleSendFailure(screenState);
              } else {
                // An empty total returns early, which also keeps the division below from dividing
                // by zero.
                if (total == 0) {
                  return;
                }

                // For example, 300 of 1200 bytes gives 300 * 100 / 1200 = 25, passed on with the
                // total cast to int.
                long percent = progress * 100 / total;
                onSendProgress(screenState, (int) percent, (int) total);
              }
            }

            @Override
            public void operationComplete(ChannelProgressiveFuture future) throws IOException {
              // The send counts as a success only if the bytes transferred equal the file's length
              // now.
              boolean success = region.transferred() == file.length();
              if (success) {
                onSendComplete(screenState);
              } else {
                handleSendFailure(screenState);
              }
              raf.close();
              onWriteComplete(SystemUtil.getRemoteAddress(channel));
            }
          });
    } catch (IOException ex) {
      Logger.error("FileServer", "catch exception\n " + ex);
      handleSendFailure(screenState);
    }
  }

  /**
   * Runs after each finished write; stop applies the same zero check again before it shuts down.
   */
  void onWriteComplete(String clientId) {
    Logger.info("FILE_SHARE", "remove deviceInfo: " + clientId);
    sendingChannels.remove(clientId);
    Logger.info("FILE_SHARE", "onWriteComplete===current sending count: " + sendingChannels.size() + " waiting answer: " + waitingAnswerCount.get());

    if (sendingChannels.size() == 0 && waitingAnswerCount.get() == 0) {
      stop();
    }
  }

  @Override
  public void decreaseWaitingAnswerCount(int count) {
    // Subtracts the whole count at once; decreaseWaitingAnswerCount() without an argument
    // subtracts one.
    waitingAnswerCount.addAndGet(-count);
    Logger.info("FILE_SHARE", "decreaseWaitingAnswerCount: " + waitingAnswerCount.get());
  }

  @Override
  public void increaseWaitingAnswerCount() {
    // This adds one, and decreaseWaitingAnswerCount takes one or its argument away. Any non-zero count,
    // negative included, keeps the server running.
    waitingAnswerCount.incrementAndGet();
    Logger.info("FILE_SHARE", "increaseWaitingAnswerCount: " + waitingAnswerCount.get());
  }

  @Override
  public void uploadFile(String clientId, File file) {
    uploadFile(clientId, file, null);
  }

  @Override
  public void decreaseWaitingAnswerCount() {
    waitingAnswerCount.decrementAndGet();
    Logger.info("FILE_SHARE", "decreaseWaitingAnswerCount: " + waitingAnswerCount.get());
  }

  private void disconnectChannel(Channel channel) {
    if (channel == null) {
      return;
    }

    Logger.debug("FILE_SHARE", "disconnectChannel " + channel.id());
    channel.close();
  }

  /**
   * Closes any earlier channel from this address, then sends a parked file. A parked task sends
   * through uploadFile, and a file with no task through uploadFile without one.
   */
  void onChannelActive(Channel channel) {
    String remoteAddress = SystemUtil.getRemoteAddress(channel);
    // A new connection from an address that already has a channel closes the old one and takes its
    // key.
    if (channels.containsKey(remoteAddress)) {
      disconnectChannel(channels.remove(remoteAddress));
    }

    // Skips a channel already stored, so a second activation does not send the parked file again.
    if (!channels.containsValue(channel)) {
      Logger.debug("FileServer", "addChannel: " + channel.id());
      channels.put(remoteAddress, channel);
      // The resent upload now passes checkClientReady, which clears both parked entries.
      if (pendingFiles.containsKey(remoteAddress)) {
        ScreenState screenState = pendingTasks.get(remoteAddress);
        if (screenState != null) {
          uploadFile(remoteAddress, pendingFiles.get(remoteAddress), screenState);
        } else {
          uploadFile(remoteAddress, pendingFiles.get(remoteAddress));
        }
      }
    }
  }

  @Override
  public void clearSendCallbacks() {
    progressListeners.clear();
  }

  public void registerObserver() {
    // Subscribes only while the set is empty, so any entry already held, upload or observer, makes
    // this return.
    if (disposables.size() != 0) {
      return;
    }

    // Only ConfigAction events that pass this ActionFilter reach onDisconnectAction.
    final Disposable subscribe = EventBus.getInstance().observe(ConfigAction.class)
            .filter(new ActionFilter("ConnectLogic.action_client_disconnect_tip"))
            .subscribe(action -> onDisconnectAction((ConfigAction) action));

    disposables.add(subscribe);
  }

  void removeChannel(Channel channel) {
    // A channel already replaced in onChannelActive is no longer a value, so its close leaves the
    // newer mapping in place.
    if (channels.containsValue(channel)) {
      channels.remove(SystemUtil.getRemoteAddress(channel));
    }
  }

  @Override
  public void removeObserver() {
    disposables.clear();
  }

  @Override
  public void start() {
    super.start();
    registerObserver();
  }

  @Override
  public void stop() {
    // While any send or awaited answer remains, stop does nothing, and onWriteComplete calls it
    // again later.
    if (sendingChannels.isEmpty() && waitingAnswerCount.get() == 0) {
      super.stop();
      Logger.info("FILE_SHARE", "FileServer stop\n");
      removeObserver();

      channels.clear();
      progressListeners.clear();
      sendingChannels.clear();
      pendingFiles.clear();
      pendingTasks.clear();
      waitingAnswerCount.set(0);
    }
  }

  @Override
  public void setSendCallback(ScreenState screenState, SendCallback sendCallback) {
    // Register this before the upload so that onSendStarted and the progress calls find it.
    progressListeners.put(screenState.getPassword().hashCode(), sendCallback);
  }

  @Override
  public void stopSending(String ip) {
    // Identifiers never given to setClientAddress are ignored.
    if (!aliases.containsKey(ip)) {
      return;
    }

    String deviceBoardcastName = aliases.get(ip);

    if (channels.containsKey(deviceBoardcastName)) {
      Logger.info("FILE_SHARE", "FileServer stop send file: " + deviceBoardcastName);
      // Closing the channel makes an unfinished write complete short, so its listener takes the
      // failure path.
      disconnectChannel(channels.get(deviceBoardcastName));
    }

    // Drops a parked upload so a later connection from that client does not send it.
    if (pendingFiles.containsKey(deviceBoardcastName)) {
      pendingFiles.remove(deviceBoardcastName);
      pendingTasks.remove(deviceBoardcastName);
    }
  }

  private static void showSuccessToast() {
    new CustomToast.Builder(AppContext.getApp().getContext())
        .setIconRes(R.drawable.icon_tips_success)
        .setTextResource(R.string.device_file_share_succeed)
        .show();
  }

  private static void showFailureToast() {
    new CustomToast.Builder(AppContext.getApp().getContext())
        .setIconRes(R.drawable.icon_tips_error)
        .setTextResource(R.string.device_file_share_failed)
        .show();
  }

}
