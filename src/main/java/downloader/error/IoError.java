/*
 * Download error with code 4 and the error_io message string.
 */
package downloader.error;

import com.renvivex.downloader.R;

import download.DownloadError;

public class IoError extends DownloadError {
    public IoError() {
        super(4, R.string.error_io);
    }
}
