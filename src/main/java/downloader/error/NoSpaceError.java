/*
 * Download error with code 0 and the error_no_space message string.
 */
package downloader.error;

import com.renvivex.downloader.R;

import download.DownloadError;

public class NoSpaceError extends DownloadError {
    public NoSpaceError() {
        super(0, R.string.error_no_space);
    }
}
