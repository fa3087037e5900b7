package download;

/**
 * A download failure: a numeric code (NoSpaceError 0, RequestError 3, IoError 4, UnknownError 5)
 * and the string resource that describes it to the user.
 */
public class DownloadError {
    public final int code;
    public final int messageRes;

    public DownloadError(int code, int messageRes) {
        this.code = code;
        this.messageRes = messageRes;
    }
}
