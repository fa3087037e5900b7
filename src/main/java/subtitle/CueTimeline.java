package subtitle;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;


/**
 * Plays cues in time order: cues[i] applies from timesUs[i] until the next event time, and
 * Cue.EMPTY marks a gap with nothing shown. timesUs must be sorted ascending for the binary
 * searches, and cues needs an entry for every index of timesUs.
 */
final class CueTimeline implements Subtitle {
    private final Cue[] cues;
    private final long[] timesUs;

    public CueTimeline(final Cue[] cues, final long[] timesUs) {
        this.cues = cues;
        this.timesUs = timesUs;
    }

    @Override
    public int getNextEventTimeIndex(final long timeUs) {
        final int ceilIndex = Util.binarySearchCeil(this.timesUs, timeUs, false, false);
        int index;
        // An index equal to the length means no event after timeUs; that is reported as -1.
        if (ceilIndex < this.timesUs.length) {
            index = ceilIndex;
        } else {
            index = -1;
        }
        return index;
    }

    @Override
    public List getCues(final long timeUs) {
        final int floorIndex = Util.binarySearchFloor(this.timesUs, timeUs, true, false);
        List list;
        // -1 means timeUs is before the first event, so nothing is shown yet.
        if (floorIndex != -1 && this.cues[floorIndex] != Cue.EMPTY) {
            list = Collections.singletonList(this.cues[floorIndex]);
        }
        else {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public long getEventTime(final int index) {
        // Valid indexes are 0 to getEventTimeCount() - 1.
        Assertions.checkArgument(index >= 0);
        boolean inRange = false;
        if (index < this.timesUs.length) {
            inRange = true;
        }
        Assertions.checkArgument(inRange);
        return this.timesUs[index];
    }

    @Override
    public int getEventTimeCount() {
        return this.timesUs.length;
    }
}
