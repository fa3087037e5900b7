package report;

import com.evrebex.libcast.utils.exception.ExceptionType;

/**
 * An error the cast library met: the throwable, how it is to be handled and an optional detail
 * (such as the message being handled). Without a type it is one the library handles itself.
 */
public class ErrorEvent {
    private final Throwable throwable;
    private final ExceptionType type;
    private final String detail;

    public ErrorEvent(Throwable throwable) {
        this(throwable, ExceptionType.SELF_DIGESTION, null);
    }

    public ErrorEvent(Throwable throwable, ExceptionType type) {
        this(throwable, type, null);
    }

    public ErrorEvent(Throwable throwable, ExceptionType type, String detail) {
        this.throwable = throwable;
        this.type = type;
        this.detail = detail;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public ExceptionType getType() {
        return type;
    }

    public String getDetail() {
        return detail;
    }
}
