package app.analytics;

/**
 * A report that can be sent and finished, and that tells a callback its progress.
 */
public interface Reportable {
    void send();
    void finish();
    void setCallback(ReportCallback callback);
}
