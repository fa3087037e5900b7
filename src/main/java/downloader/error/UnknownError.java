/*
 * Download error with code 5 and the error_unknown message string.
 */
package downloader.error;

import com.renvivex.downloader.R;

import download.DownloadError;

public class UnknownError extends DownloadError {
    public UnknownError() {
        super(5, R.string.error_unknown);
    }
}
