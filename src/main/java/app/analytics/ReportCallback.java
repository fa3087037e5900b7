package app.analytics;

import java.util.List;

/**
 * Receives the start of a report and the status and events of each batch.
 */
public interface ReportCallback {
    void onBatch(int status, List events);
    void onStart();
}
