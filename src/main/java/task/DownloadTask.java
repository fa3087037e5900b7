package task;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import app.common.AppContextHolder;
import downloader.error.IoError;
import downloader.error.NoSpaceError;
import downloader.error.RequestError;
import downloader.error.UnknownError;
import info.TransferRecord;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one record's url to its file (the record's digest), resuming from the record's
 * offset with a Range request when the partial file is still there. The record's count is the
 * state: 102 while downloading, 101 when complete, 104 when failed.
 */
public class DownloadTask implements Runnable {
    private static final String TAG = "DownloadTask";
    private static final int STATE_COMPLETED = 101;
    private static final int STATE_DOWNLOADING = 102;
    private static final int STATE_FAILED = 104;
    private static final long PROGRESS_STEP_MS = 500;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /** What the download manager hears of a task. */
    public interface Listener {
        /** The task has ended (before onCompleted or onError); a cancelled task reports nothing. */
        void onFinished(TransferRecord info);

        void onCompleted(TransferRecord info);

        void onStarted(TransferRecord info);

        void onProgressChanged(TransferRecord info);

        void onError(TransferRecord info, ProgressInfo status);
    }

    private final TransferRecord info;
    private final Listener listener;
    private volatile boolean cancelled;

    public DownloadTask(TransferRecord info, Listener listener) {
        this.info = info;
        this.listener = listener;
    }

    public TransferRecord getInfo() {
        return info;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void run() {
        Context context = AppContextHolder.getContext();
        ProgressInfo failure;
        try {
            if (download()) {
                return;
            }
            failure = null;
        } catch (RequestException e) {
            failure = ProgressInfo.of(context, new RequestError(), e.getMessage());
        } catch (NoSpaceException e) {
            failure = ProgressInfo.of(context, new NoSpaceError(), e.getMessage());
        } catch (IOException e) {
            failure = ProgressInfo.of(context, new IoError(), e.getMessage());
        } catch (RuntimeException e) {
            failure = ProgressInfo.of(context, new UnknownError(), e.toString());
        }
        if (cancelled) {
            return;
        }
        listener.onFinished(info);
        if (failure == null) {
            info.setCount(STATE_COMPLETED);
            listener.onCompleted(info);
        } else {
            Log.w(TAG, "download " + info.getUrl() + " failed: " + failure.message);
            info.setCount(STATE_FAILED);
            listener.onError(info, failure);
        }
    }

    /** Returns true when cancelled on the way. */
    private boolean download() throws IOException {
        File file = new File(info.getDigest());
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        long offset = info.getOffset();
        if (offset > 0 && offset == info.getSize() && file.length() == offset) {
            // already complete
            info.setCount(STATE_DOWNLOADING);
            listener.onStarted(info);
            return cancelled;
        }
        if (file.length() != offset) {
            offset = 0;
        }
        Request.Builder request = new Request.Builder().url(info.getUrl());
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new RequestException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            if (response.code() != 206) {
                offset = 0;
            }
            long length = body.contentLength();
            long size = length < 0 ? -1 : offset + length;
            if (length > 0 && dir != null && dir.getUsableSpace() < length) {
                throw new NoSpaceException(length + " bytes needed");
            }
            info.setOffset(offset);
            info.setSize(size);
            info.setCount(STATE_DOWNLOADING);
            listener.onStarted(info);

            try (InputStream in = body.byteStream();
                 RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(offset);
                out.seek(offset);
                byte[] buffer = new byte[64 * 1024];
                long lastReport = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        return true;
                    }
                    out.write(buffer, 0, n);
                    offset += n;
                    info.setOffset(offset);
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_STEP_MS) {
                        lastReport = now;
                        listener.onProgressChanged(info);
                    }
                }
            }
            if (size >= 0 && offset != size) {
                throw new IOException("connection closed at " + offset + " of " + size);
            }
            info.setSize(offset);
            listener.onProgressChanged(info);
        }
        return cancelled;
    }

    private static class RequestException extends IOException {
        RequestException(String message) {
            super(message);
        }
    }

    private static class NoSpaceException extends IOException {
        NoSpaceException(String message) {
            super(message);
        }
    }
}
