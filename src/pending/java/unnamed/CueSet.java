package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueSet implements f56 {
    public final List cues;
    public final long[] sortedTimestamps;
    public final long[] timestamps;

    public CueSet(ArrayList cueInfos) {
        this.cues = Collections.unmodifiableList(new ArrayList(cueInfos));
        int size = cueInfos.size();
        long[] times = new long[size + size];
        this.timestamps = times;
        for (int i = 0; i < cueInfos.size(); i++) {
            s66 cueInfo = (s66) cueInfos.get(i);
            long[] cueTimes = this.timestamps;
            int index = i + i;
            long start = cueInfo.b;
            cueTimes[index] = start;
            cueTimes[index + 1] = cueInfo.c;
        }
        long[] unsorted = this.timestamps;
        long[] sorted = Arrays.copyOf(unsorted, unsorted.length);
        this.sortedTimestamps = sorted;
        Arrays.sort(sorted);
    }

    @Override
    public final int K() {
        return this.sortedTimestamps.length;
    }

    @Override
    public final ArrayList b(long time) {
        ArrayList result = new ArrayList();
        ArrayList unsetLine = new ArrayList();
        for (int i = 0; i < this.cues.size(); i++) {
            int index = i + i;
            long[] times = this.timestamps;
            if (times[index] <= time && time < times[index + 1]) {
                s66 cueInfo = (s66) this.cues.get(i);
                if (cueInfo.a.e == -3.4028235E38f) {
                    unsetLine.add(cueInfo);
                } else {
                    result.add(cueInfo.a);
                }
            }
        }
        // Cues without a line get consecutive line numbers from the bottom.
        Collections.sort(unsetLine, new SortComparator(6));
        for (int order = 0; order < unsetLine.size(); order++) {
            un7 cue = ((s66) unsetLine.get(order)).a;
            result.add(new un7(cue.a, cue.b, cue.c, cue.d, -1 - order, 1, cue.g, cue.h, cue.i, cue.l, cue.m, cue.j, cue.k, cue.n, cue.o));
        }
        return result;
    }

    @Override
    public final long k(int index) {
        IndexChecks.checkArgument(index >= 0);
        IndexChecks.checkArgument(index < this.sortedTimestamps.length);
        return this.sortedTimestamps[index];
    }
}
