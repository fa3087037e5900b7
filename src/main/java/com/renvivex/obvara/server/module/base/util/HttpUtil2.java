/*
 * Downloads files with a shared OkHttp client and reports progress, result and errors to every
 * registered `DownloadListener`, keyed by a caller-supplied task id. A request first searches the
 * target directory for a file whose name ends with the expected name and whose MD5 matches; a hit
 * is reported immediately on the caller's thread. Otherwise a uniquely named file is created and
 * fetched asynchronously, with callbacks arriving on OkHttp worker threads. The returned `File`
 * can therefore exist before its content is complete, so the data is ready only once `onResult`
 * fires.
 */
package com.renvivex.obvara.server.module.base.util;

import app.common.FileUtils2;
import com.renvivex.commons.utils.ChecksumUtils;

import log.Logger;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Source;

public abstract class HttpUtil2 {
    private static OkHttpClient client;
    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=UTF-8");

    static {
        // Connect, read and write timeouts of 10 seconds each apply to every download, since all
        // requests share this client.
        client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
    }

    public interface DownloadListener {

        void onProgress(String taskId, int progress);

        void onResult(String taskId, Object result);

        void onError(String taskId, String error);
    }

    /**
     * Copy-on-write, so dispatch iterates a snapshot and listeners can be added or removed from
     * any thread, even from inside a callback, without a `ConcurrentModificationException`.
     */
    private static CopyOnWriteArrayList<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Non-private entry points used by the async callback; each simply delegates to the matching
     * dispatch method.
     */
    static void broadcastError(String taskId, String error) {
        dispatchError(taskId, error);
    }

    static void broadcastProgress(String taskId, int progress) {
        dispatchProgress(taskId, progress);
    }

    static void broadcastResult(String taskId, Object result) {
        dispatchResult(taskId, result);
    }

    private static void dispatchError(String taskId, String error) {
        for (DownloadListener listener : listeners) {
            notifyErrorListener(taskId, error, listener);
        }
    }

    private static void dispatchProgress(String taskId, int progress) {
        for (DownloadListener listener : listeners) {
            notifyProgressListener(taskId, progress, listener);
        }
    }

    private static void dispatchResult(String taskId, Object result) {
        for (DownloadListener listener : listeners) {
            notifyResultListener(taskId, result, listener);
        }
    }

    /**
     * Creates the destination file up front and enqueues the request. It returns the file at once,
     * or null when OkHttp rejects the URL. Success or failure of the transfer is reported only
     * through the listeners.
     */
    private static File downloadTo(final String taskId, String dir, String desFilename, String url) {
        File target = new File(dir, desFilename);
        // An existing target is reported as the result with no network request.
        if (target.exists()) {
            dispatchResult(taskId, target);
            return target;
        }
        if (!target.getParentFile().exists()) {
            // Missing parent directories are created so that `createNewFile` and the later sink
            // can write.
            target.getParentFile().mkdirs();
        }
        try {
            target.createNewFile();
        } catch (IOException e) {
            // A failure to pre-create the file is only printed; the download still proceeds and
            // the sink opens the file itself.
            e.printStackTrace();
        }
        Request request;
        try {
            // `Request.Builder.url` throws `IllegalArgumentException` for a malformed or non-HTTP
            // URL, which is turned into an error event and a null return.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            Logger.errorThrowable("HttpUtil", "downLoad onFailure", e);
            dispatchError(taskId, "downLoad fail for request IllegalArgumentException");
            return null;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.errorThrowable("HttpUtil", "downLoad onFailure", e);
                broadcastError(taskId, "downLoad fail");
            }

            @Override
            public void onResponse(Call call, Response response) {
                Source source = null;
                Sink sink = null;
                try {
                    if (!response.isSuccessful()) {
                        Logger.error("HttpUtil", "downLoad error: response code is " + response.code());
                        broadcastError(taskId, "downLoad fail for response code " + response.code());
                        return;
                    }
                    // `contentLength` is -1 when the server sends no length, so such responses are
                    // rejected along with empty bodies, because a percentage cannot be computed
                    // without a total.
                    long total = response.body().contentLength();
                    if (total <= 0) {
                        Logger.error("HttpUtil", "downLoad error: response's body length is " + total);
                        broadcastError(taskId, "downLoad fail for response's body length is " + total);
                        return;
                    }
                    long current = 0;
                    source = Okio.source(response.body().byteStream());
                    sink = Okio.sink(target);
                    Buffer sinkBuffer = new Buffer();
                    int lastProgress = 0;
                    // A 0% event is always sent before the first chunk, so listeners see a start
                    // even for tiny files.
                    broadcastProgress(taskId, 0);
                    // Reads at most 1024 bytes per pass into the buffer. Writing exactly `readLen`
                    // drains it again, so the buffer never grows.
                    for (long readLen; (readLen = source.read(sinkBuffer, 1024)) != -1; ) {
                        sink.write(sinkBuffer, readLen);
                        current += readLen;
                        // Integer percent of bytes written. For example, 512 of 2048 bytes gives
                        // (int)(0.25 * 100) = 25. Only changes are broadcast, so at most about 100
                        // progress events are sent.
                        int progress = (int) (current * 1.0f / total * 100);
                        if (lastProgress != progress) {
                            lastProgress = progress;
                            broadcastProgress(taskId, progress);
                        }
                    }
                    sink.flush();
                    // The result is sent after the flush, so listeners receiving it can read the
                    // full content.
                    broadcastResult(taskId, target);
                    sinkBuffer.close();
                } catch (IOException e) {
                    Logger.errorThrowable("HttpUtil", "downLoad error", e);
                    broadcastError(taskId, "downLoad fail for IOException");
                } finally {
                    try {
                        if (source != null) {
                            source.close();
                        }
                        if (sink != null) {
                            sink.close();
                        }
                    } catch (IOException e) {
                        Logger.errorThrowable("HttpUtil", "downLoad close io error", e);
                    }
                    // The response is closed in every path, including the early returns for a bad
                    // status or length, to release the connection.
                    response.close();
                }
            }
        });
        return target;
    }

    /**
     * Looks for an MD5-verified copy first; only on a miss does it download under a random UUID
     * prefix. For example, "abc-a.zip" is saved as "<uuid>-abc-a.zip", which the `endsWith` check
     * in `findExistingFile` matches on later calls.
     */
    private static File resolveFile(String taskId, String dir, String filename, String md5,
                                    String url) {
        String uuId = UUID.randomUUID().toString();
        String tempName = uuId + "-" + filename;
        File file = findExistingFile(dir, md5, filename);
        if (file == null) {
            return downloadTo(taskId, dir, tempName, url);
        }
        dispatchResult(taskId, file);
        return file;
    }

    /**
     * 文件下载
     *
     * @param dir 下载文件所存放路径
     * @param url 下载url
     */
    public static File downloadFile(String taskId, String dir, String fileName, String md5, String url) {
        // The stored name is prefixed with the MD5: md5 "abc" with name "a.zip" gives "abc-a.zip".
        String desFileName = md5 + "-" + fileName;
        return resolveFile(taskId, dir, desFileName, md5, url);
    }

    /**
     * 文件下载
     */
    public static File downloadByUrl(String taskId, String dir, String md5, String url) {
        if (url == null) {
            dispatchError(taskId, "url is null");
            return null;
        }
        String suffix = null;
        // The suffix is everything from the last '.' in the last path segment, so a url ending in
        // ".png" gives md5 + ".png"; a last segment without a '.' gives no suffix.
        int index = url.lastIndexOf(".");
        if (index != -1) {
            suffix = index > url.lastIndexOf("/") ? url.substring(index) : "";
        }
        // Only a URL with no '.' at all gives a null suffix and is rejected; a '.' only in the
        // host or path gives an empty suffix, and the name becomes the bare MD5.
        if (suffix == null) {
            dispatchError(taskId, "url is incorrect");
            return null;
        }
        // The file name is the MD5 itself plus the suffix, so "abc" and ".../x.png" give
        // "abc.png".
        String fileName = md5;
        String desFileName = fileName + suffix;
        return resolveFile(taskId, dir, desFileName, md5, url);
    }

    private static void notifyErrorListener(String taskId, String error, DownloadListener listener) {
        if (listener != null) {
            listener.onError(taskId, error);
        }
    }

    /**
     * Returns the first file in `dir` whose name ends with `filename` and whose content MD5 equals
     * `md5`. It returns null if the directory is missing, nothing matches, or `md5` is null. Every
     * candidate is hashed, so the cost grows with the number and size of matching files.
     */
    private static File findExistingFile(String dir, String md5, String filename) {
        File fileDir = new File(dir);
        if (!fileDir.exists()) {
            return null;
        }
        File[] files = fileDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(filename);
            }
        });
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (md5 != null && md5.equals(ChecksumUtils.getFileMD5(file))) {
                    return file;
                }
            }
        }
        return null;
    }

    private static void notifyProgressListener(String taskId, int progress, DownloadListener listener) {
        if (listener != null) {
            listener.onProgress(taskId, progress);
        }
    }

    /**
     * A listener receives events for every task id, so it must filter by `taskId` itself.
     */
    public static void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    private static void notifyResultListener(String taskId, Object result, DownloadListener listener) {
        if (listener != null) {
            listener.onResult(taskId, result);
        }
    }

    public static void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }
}
