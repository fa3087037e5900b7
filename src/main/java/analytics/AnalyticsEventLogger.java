package analytics;

import android.os.Bundle;

import connector.AnalyticsConnector;

public class AnalyticsEventLogger implements AnalyticsEventSink {
    private final AnalyticsConnector logger;

    public AnalyticsEventLogger(AnalyticsConnector connector) {
        this.logger = connector;
    }

    @Override // analytics.AnalyticsEventSink
    public void logEvent(String str, Bundle bundle) {
        this.logger.logEvent("clx", str, bundle);
    }
}
