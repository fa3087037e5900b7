/*
 * Wraps a server reply's status code, data and message, and classifies the code: 200 is success,
 * 40002 conflict and -100 logged out.
 */
package app.license;

public class ResponseStatus {
    public ResponseStatus(int statusCode, String data, String msg) {
        this.statusCode = statusCode;
        this.data = data;
        this.message = msg;
    }

    /**
     * The default code of -100 makes an empty status read as logged out rather than success.
     */
    public ResponseStatus() {
        this.statusCode = -100;
    }

    private int statusCode;

    private String data;

    private String message;

    public String getData() {
        return data;
    }

    public boolean isLoggedOut() {
        return statusCode == -100;
    }

    public boolean isConflict() {
        return statusCode == 40002;
    }

    public boolean isSuccess() {
        return statusCode == 200;
    }

    @Override
    public String toString() {
        return "[statusCode:" + statusCode + ",data:" + data + ",message:" + message + "]";
    }
}
