/*
 * Holds the mutable handshake state that all step handlers share: the current step, the CSeq
 * counter, session id, client ports and IDR support.
 */
package app.rtsp;

public class RtspState {
    /**
     * Starts at 100; nextCseq increments first, so its first result is 101.
     */
    private int cseqCounter = 100;

    /**
     * Starts at 0; each step handler accepts while the step is below its own number, and the last
     * one accepts from 7 up.
     */
    private int step;

    private String sessionId;

    private int rtpPort;

    private int rtcpPort;

    private boolean idrSupported;

    public RtspState() {
        this.step = 0;
        this.sessionId = "";
        this.rtpPort = 21200;
        this.rtcpPort = 21201;
        this.idrSupported = false;
    }

    int getStep() {
        return step;
    }

    int getRtcpPort() {
        return rtcpPort;
    }

    int getRtpPort() {
        return rtpPort;
    }

    String getSessionId() {
        return sessionId;
    }

    int getCseqCounter() {
        return cseqCounter;
    }

    void setStep(int step) {
        this.step = step;
    }

    public void setRtcpPort(int port) {
        this.rtcpPort = port;
    }

    public void setRtpPort(int port) {
        this.rtpPort = port;
    }

    void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isIdrSupported() {
        return idrSupported;
    }

    public void setIdrSupported(boolean idrSupported) {
        this.idrSupported = idrSupported;
    }

    int nextCseq() {
        return ++cseqCounter;
    }
}
