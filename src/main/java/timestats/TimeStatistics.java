/*
 * Row holder for one time_statistics record: an id with its start and end times.
 */
package timestats;

public class TimeStatistics {
    public String mID;

    public long mStartTime;

    public long mEndTime;


    @Override
    public String toString() {
        return "TimeStatistics{"
                + "mID=" + mID
                + ", mStartTime=" + mStartTime
                + ", mEndTime=" + mEndTime
                + '}';
    }
}
