package task;

import android.content.Context;

import download.DownloadError;

/**
 * Why a download stopped: the error code (as the download errors number them) and a message for
 * the listeners.
 */
public class ProgressInfo {
    public final int code;
    public final String message;

    public ProgressInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error's code, with its string resource read as the message. */
    public static ProgressInfo of(Context context, DownloadError error, String detail) {
        String text = context.getString(error.messageRes);
        return new ProgressInfo(error.code, detail == null ? text : text + ": " + detail);
    }
}
