package com.renvivex.sdk;

import android.os.IBinder;
import android.os.RemoteException;

import com.renvivex.sdk.internal.command.media.CmdMedia;
import com.renvivex.sdk.internal.command.media.SDKMediaType;
import com.renvivex.sdk.internal.model.SDKResponse;

import callback.MediaDataCallback;
import mediaservice.MediaCallbacks;
import mediaservice.MediaService;
import app.service.SDKServiceManager;
import sysutil.Logger;
import sysutil.ParseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MediaDataManager class is responsible for managing and handling media data callbacks,
 * including checking media data configurations and reading/writing media callback data.
 * It supports reconnecting media services and registering/unregistering callbacks for receiving media data.
 */
public class MediaDataManager {
    /**
     * Keyed by process. reconnect replays every entry against the newly bound service.
     */
    private ConcurrentHashMap<String, MediaDataCallback> callbacks;
    private static volatile MediaDataManager instance;
    private MediaService mediaService;

    /**
     * A chunk starts and ends with the same two-byte marker. The head marker frames leading chunks
     * and the tail marker frames the last one.
     */
    private final static byte[] headMarker = {(byte) 0xFF, (byte) 0xFF}; // Head marker for chunked data
    private final static byte[] tailMarker = {(byte) 0xFF, (byte) 0xFE}; // Tail marker for chunked data

    /**
     * Pending data chunks kept per process, so streams of different processes are assembled apart.
     */
    private final ConcurrentHashMap<String, List<byte[]>> processChunks = new ConcurrentHashMap<>();

    /**
     * Assembles the collected data chunks into the complete media data, stripping the markers of each chunk.
     *
     * @param chunks The chunks of one process, emptied once assembled.
     * @return A byte array of the complete media data.
     */
    private byte[] assembleChunks(List<byte[]> chunks) {
        int totalLength = 0;
        for (byte[] chunk : chunks) {
            totalLength += chunk.length - headMarker.length * 2;
        }
        byte[] result = new byte[totalLength];

        int currentPosition = 0;
        for (byte[] chunk : chunks) { // Combine all chunks into a single array
            System.arraycopy(chunk, headMarker.length, result, currentPosition, chunk.length - headMarker.length * 2);
            currentPosition += chunk.length - headMarker.length * 2;
        }

        chunks.clear();
        return result;
    }

    /**
     * Returns the singleton instance of the MediaDataManager.
     * This method ensures that only one instance of MediaDataManager
     * exists during the application's lifecycle.
     *
     * @return The singleton instance of MediaDataManager.
     */
    public static MediaDataManager getInstance() {
        // Double-checked on a volatile field so only one instance is created.
        if (instance == null) {
            synchronized (MediaDataManager.class) {
                if (instance == null) {
                    instance = new MediaDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Private constructor to prevent instantiation from outside the class.
     * Initializes the media data callbacks.
     */
    private MediaDataManager() {
        callbacks = new ConcurrentHashMap<>();
    }

    /**
     * Binds the media service to the local service manager.
     * This method retrieves the required MediaService from the service manager.
     */
    private void bindService() {
        IBinder mediaServiceBinder = SDKServiceManager.getInstance().getService("opensdk_media_data");
        mediaService = MediaService.MediaServiceStub.asInterface(mediaServiceBinder);
    }

    private static boolean isTailChunk(byte[] data) {
        return isHeadOrTailChunk(data, tailMarker);
    }

    private static boolean isHeadChunk(byte[] data) {
        return isHeadOrTailChunk(data, headMarker);
    }

    /**
     * Checks whether the given media data begins and ends with the given marker.
     *
     * @param data The media data to be checked.
     * @param mark The marker to look for.
     * @return {@code true} if the data begins and ends with the marker; {@code false} otherwise.
     */
    private static boolean isHeadOrTailChunk(byte[] data, byte[] mark) {
        // Needs room for the marker at both ends. Exactly four marker bytes count as a chunk with
        // an empty payload.
        if (data == null || data.length < mark.length * 2) {
            return false;
        }

        // Check if data starts and ends with the chunk marker
        for (int i = 0; i < mark.length; i++) {
            if (data[i] != mark[i] || data[data.length - mark.length + i] != mark[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check if the media data configuration is valid.
     * This method sends a command to check whether the media data configuration is correct.
     *
     * @return true if the data configuration is correct; false otherwise.
     */
    public boolean isDataConfigured() {
        SDKResponse sdkResponse = OpenSDK.getInstance().sendCommand(CmdMedia.obtain(SDKMediaType.CHECK_MEDIA_DATA_CONFIGURATION));
        return ParseUtils.isSuccess(sdkResponse);
    }

    /**
     * Reconnects the media service and re-register all existing callbacks.
     * This method is used to restore the connection to the media service
     * after a disconnection and re-register all previous callbacks.
     */
    public void reconnect() {
        Logger.info("SDKMediaDataManager", "reConnect: ");
        // Rebinds before the replay so registerCallback sees the new service.
        bindService();// Rebind the service

        if (callbacks == null || callbacks.isEmpty()) {
            return;
        }

        // Re-register all callbacks that were previously registered
        Set<Map.Entry<String, MediaDataCallback>> entries = callbacks.entrySet();
        for (Map.Entry<String, MediaDataCallback> entry : entries) {
            // registerCallback puts the same key back while iterating, which ConcurrentHashMap
            // iteration tolerates.
            registerCallback(entry.getKey(), callbacks.get(entry.getKey()));
        }
    }

    /**
     * Register a callback for receiving media data.
     *
     * @param process  The process ID associated with the callback.
     * @param callback The callback interface to be registered.
     */
    public void registerCallback(final String process, final MediaDataCallback callback) {
        Logger.debug("SDKMediaDataManager", "registerCallback: " + process);

        // Reports the error but does not return; registration is still attempted if mediaService
        // is non-null.
        if (!OpenSDK.getInstance().isConnected() || mediaService == null) {
            callback.onError(0, process + "OpenSDKService unable connection to get data.");
        }
        // Partial chunks are discarded unless screen data is currently being obtained. The check
        // is a blocking command.
        if (!ScreenShotHelper.instance.isObtainingScreenData()) {
            processChunks.remove(process);
        }
        List<byte[]> created = new ArrayList<>();
        List<byte[]> existing = processChunks.putIfAbsent(process, created);
        final List<byte[]> chunks = existing != null ? existing : created;
        if (mediaService != null) {
            try {
                mediaService.registerCallback(process, new MediaCallbacks.MediaCallbackStub() {
                    @Override
                    public void onData(byte[] data) {
                        // Check if the data is a chunk
                        if (isHeadChunk(data)) {
                            synchronized (chunks) {
                                chunks.add(data); // Store the head chunk
                            }
                        } else if(isTailChunk(data)){
                            // Tail chunk: assemble all chunks and notify the callback
                            byte[] assembled;
                            synchronized (chunks) {
                                chunks.add(data); // Store the tail chunk
                                assembled = assembleChunks(chunks);
                            }
                            callback.onData(assembled);
                        }else{
                            // For single data (non-chunked), simply notify the callback
                            callback.onData(data);
                        }
                    }
                    @Override
                    public void onError(int error, String msg) {
                        callback.onError(error, msg);
                    }
                });
                // Recorded only after remote registration succeeds, so a RemoteException keeps
                // this callback out of reconnect.
                callbacks.put(process, callback);
            } catch (RemoteException e) {
                Logger.errorWithMessage("SDKMediaDataManager", "registerCallback: ", e);
            }
        }
    }

    /**
     * Unregister a callback for media data.
     *
     * @param process The process ID associated with the callback to be unregistered.
     */
    public void unregisterCallback(final String process) {
        Logger.debug("SDKMediaDataManager", "unRegisterCallback: " + process);

        if (mediaService != null) {
            try {
                mediaService.unregisterCallback(process);
                callbacks.remove(process);
                // Drops partial data received for this process.
                processChunks.remove(process);
            } catch (RemoteException e) {
                Logger.errorWithMessage("SDKMediaDataManager", "unRegisterCallback: ", e);
            }
        }
    }
}
