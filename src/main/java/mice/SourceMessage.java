/*
 * Holds the fields parsed from one message. The name and port keep these defaults when their
 * fields are absent, and sourceId stays null.
 */
package mice;

class SourceMessage {

    String friendlyName = "Selvirel-Sender";
    int rtspPort = 7236;
    String sourceId;

    public SourceMessage() {
    }

    @Override
    public String toString() {
        return "SourceMessage{" +
                "mFriendlyName='" + friendlyName + '\'' +
                ", mRtspPort=" + rtspPort +
                ", mSourceId='" + sourceId + '\'' +
                '}';
    }

}
