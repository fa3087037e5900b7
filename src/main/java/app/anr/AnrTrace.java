/*
 * Mutable holder for one ANR trace record: the parser fills pid, timestamp and process name, and
 * the watchdog later copies the short and long messages from the system error state into it before
 * reporting.
 */
package app.anr;

import java.util.Map;

import app.common.StringUtils2;

public class AnrTrace {
    private long pid;
    private long timestamp;
    private String processName;
    private String shortMsg;
    private String longMsg;
    private Map extras;

    public String getLongMsg() {
        return longMsg;
    }

    public long getPid() {
        return pid;
    }

    public String getProcessName() {
        return processName;
    }

    public String getShortMsg() {
        return shortMsg;
    }

    public Map getExtras() {
        return extras;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * True only when pid and timestamp are both positive and the process name is non-empty by
     * StringUtils2.isEmpty; the two messages and extras are not checked.
     */
    public boolean isValid() {
        return pid > 0 && timestamp > 0 && !StringUtils2.isEmpty(processName);
    }

    public void setLongMsg(String longMsg) {
        this.longMsg = longMsg;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setShortMsg(String shortMsg) {
        this.shortMsg = shortMsg;
    }

    public void setExtras(Map extras) {
        this.extras = extras;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Leaves out both messages and the extras map.
        return "pid:" + pid + " processName:"+processName+" timestamp:"+timestamp;
    }
}
