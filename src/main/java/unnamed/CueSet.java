/*
 * Serves WebVTT cues to ExoPlayer as a Subtitle. timestamps keeps each cue's start and end side by
 * side, in cue order, for the activity test in getCues. sortedTimestamps is a sorted copy that
 * answers the event time count, lookup and next-index queries. getCues returns the cues active at
 * a time, giving line numbers to cues that have none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueSet implements com.google.android.exoplayer2.text.Subtitle {
    public final List cues;
    public final long[] sortedTimestamps;
    public final long[] timestamps;

    public CueSet(ArrayList cueInfos) {
        this.cues = Collections.unmodifiableList(new ArrayList(cueInfos));
        int size = cueInfos.size();
        // Two slots per cue: cue i starts at index 2i and ends at 2i+1. With three cues the array
        // holds six values, and cue 1 uses indexes 2 and 3.
        long[] times = new long[size + size];
        this.timestamps = times;
        for (int i = 0; i < cueInfos.size(); i++) {
            com.google.android.exoplayer2.text.webvtt.WebvttCueInfo cueInfo = (com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) cueInfos.get(i);
            long[] cueTimes = this.timestamps;
            int index = i + i;
            long start = cueInfo.startTimeUs;
            cueTimes[index] = start;
            cueTimes[index + 1] = cueInfo.endTimeUs;
        }
        long[] unsorted = this.timestamps;
        // Sorting a copy keeps the start/end pairing in timestamps intact.
        long[] sorted = Arrays.copyOf(unsorted, unsorted.length);
        this.sortedTimestamps = sorted;
        Arrays.sort(sorted);
    }

    @Override
    public final int getEventTimeCount() {
        // Every start and end is counted, including duplicate times.
        return this.sortedTimestamps.length;
    }

    @Override
    public final List<com.google.android.exoplayer2.text.Cue> getCues(long time) {
        ArrayList result = new ArrayList();
        ArrayList unsetLine = new ArrayList();
        for (int i = 0; i < this.cues.size(); i++) {
            int index = i + i;
            long[] times = this.timestamps;
            // The interval is half-open: a cue from 1s to 5s is returned at 1s but not at 5s.
            if (times[index] <= time && time < times[index + 1]) {
                com.google.android.exoplayer2.text.webvtt.WebvttCueInfo cueInfo = (com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) this.cues.get(i);
                // -3.4028235E38f is -Float.MAX_VALUE, which ExoPlayer's Cue uses as DIMEN_UNSET.
                if (cueInfo.cue.line == -3.4028235E38f) {
                    unsetLine.add(cueInfo);
                } else {
                    result.add(cueInfo.cue);
                }
            }
        }
        // Cues without a line get consecutive line numbers from the bottom.
        Collections.sort(unsetLine, (a, b) -> Long.compare(((com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) a).startTimeUs, ((com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) b).startTimeUs));
        for (int order = 0; order < unsetLine.size(); order++) {
            com.google.android.exoplayer2.text.Cue cue = ((com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) unsetLine.get(order)).cue;
            // Line type 1 is a line number, and negative numbers count from the bottom. Two unset
            // cues starting at 1s and 2s get lines -1 and -2.
            result.add(cue.buildUpon().setLine(-1 - order, 1).build());
        }
        return result;
    }

    @Override
    public final long getEventTime(int index) {
        // An index outside 0 to length-1 throws IllegalArgumentException instead of reading
        // outside the array.
        com.google.android.exoplayer2.util.Assertions.checkArgument(index >= 0);
        com.google.android.exoplayer2.util.Assertions.checkArgument(index < this.sortedTimestamps.length);
        return this.sortedTimestamps[index];
    }

    /** The index of the first event time after timeUs, or -1 when none follows. */
    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // Example with sorted times [0, 2, 2, 5]: time 2 gives index 3, and time 5 gives 4, which
        // is past the end and so returns -1.
        int index = com.google.android.exoplayer2.util.Util.binarySearchCeil(this.sortedTimestamps, timeUs, false, false);
        return index < this.sortedTimestamps.length ? index : -1;
    }
}
