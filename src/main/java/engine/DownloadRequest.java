package engine;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.events.PlaybackEventListener;
import download.DownloaderManager;
import info.TransferRecord;

/**
 * One download to run: a url saved to a path, with the listener that hears of it. Its id (the
 * record's title) is derived from url and path, so the same pair always names the same task.
 */
public class DownloadRequest {
    private static final int STATE_NEW = 100;

    private final TransferRecord record;
    private final PlaybackEventListener listener;

    private DownloadRequest(String url, String savePath, PlaybackEventListener listener) {
        this.record = new TransferRecord(idOf(url, savePath), url, savePath, 0, STATE_NEW, 0);
        this.listener = listener;
    }

    public TransferRecord getRecord() {
        return record;
    }

    /** Registers the task (a known id keeps its record), adds the listener and starts it; returns the id. */
    public String start() {
        String id = record.getTitle();
        DownloaderManager manager = DownloaderManager.getInstance();
        manager.addTask(this);
        if (listener != null) {
            manager.addListener(id, listener);
        }
        manager.restartTask(id);
        return id;
    }

    public static String idOf(String url, String savePath) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((url + "|" + savePath).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder id = new StringBuilder();
            for (byte b : digest) {
                id.append(String.format("%02x", b & 0xff));
            }
            return id.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private final String url;
        private String savePath;
        private PlaybackEventListener listener;

        public Builder(String url) {
            this.url = url;
        }

        public Builder savePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder listener(PlaybackEventListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadRequest build() {
            if (url == null || savePath == null) {
                throw new IllegalArgumentException("url and savePath are required");
            }
            return new DownloadRequest(url, savePath, listener);
        }
    }
}
