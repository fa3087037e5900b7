package subtitle;

import captions.Caption;
import captions.CueTrack;

import java.util.Collections;
import java.util.List;

import util.Checks;
import util.SearchUtils;

/**
 * Plays cues in time order: cues[i] applies from timesUs[i] until the next event time, and
 * Caption.EMPTY marks a gap with nothing shown. timesUs must be sorted ascending for the binary
 * searches, and cues needs an entry for every index of timesUs.
 */
final class CueTimeline implements CueTrack {
    private final Caption[] cues;
    private final long[] timesUs;

    public CueTimeline(final Caption[] cues, final long[] timesUs) {
        this.cues = cues;
        this.timesUs = timesUs;
    }

    @Override
    public int nextEventIndex(final long timeUs) {
        final int ceilIndex = SearchUtils.binarySearchCeil(this.timesUs, timeUs, false, false);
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
    public List cuesAt(final long timeUs) {
        final int floorIndex = SearchUtils.binarySearchFloor(this.timesUs, timeUs, true, false);
        List list;
        // -1 means timeUs is before the first event, so nothing is shown yet.
        if (floorIndex != -1 && this.cues[floorIndex] != Caption.EMPTY) {
            list = Collections.singletonList(this.cues[floorIndex]);
        }
        else {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public long eventTimeAt(final int index) {
        boolean belowLength = false;
        // Valid indexes are 0 to eventCount() - 1.
        Checks.checkArgument(index >= 0);
        boolean inRange = belowLength;
        if (index < this.timesUs.length) {
            inRange = true;
        }
        Checks.checkArgument(inRange);
        return this.timesUs[index];
    }

    @Override
    public int eventCount() {
        return this.timesUs.length;
    }
}
