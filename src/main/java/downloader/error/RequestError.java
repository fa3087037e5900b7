/*
 * Download error with code 3 and the error_request message string.
 */
package downloader.error;

import com.renvivex.downloader.R;

import download.DownloadError;

public class RequestError extends DownloadError {
    public RequestError() {
        super(3, R.string.error_request);
    }
}
