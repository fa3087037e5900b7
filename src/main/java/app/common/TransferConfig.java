/*
 * Lazily creates and returns one shared instance holding transfer settings: 3 retries, 5 threads
 * and enabled. No setters are shown, so these values stay as initialised.
 */
package app.common;

public class TransferConfig {
    private static TransferConfig instance;

    private int retryCount = 3;
    private int threadCount = 5;
    private boolean enabled = true;

    public static TransferConfig getInstance() {
        if (instance == null) {
            instance = new TransferConfig();
        }
        return instance;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
