/*
 * Sorts recordings with IdTieBreakComparator wrapping StartTimeComparator wrapping
 * ActiveFirstComparator. The expected order is the running recording first, then the later start,
 * then the id.
 */
package studio.daldefen.ottnavigator.recording;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import unnamed.ListUtils;

public class RecordingOrderTest {

    /**
     * Builds a Live recording lasting 1000 ms from start and overwrites its state after
     * construction.
     */
    private static Recording recording(String id, long start, Recording.RecordingState state) {
        Recording r = new Recording(id, "ch", "t", null, Recording.RecordingKind.Live, start, start + 1000L, start, null,
                null, null, null, null, null, null, false, false, null, 1, null);
        r.state = state;
        return r;
    }

    /** The recordings list shows the running ones first, then the later start, then by id. */
    @Test
    public void runningFirstThenLaterStartThenId() {
        Recording old = recording("a", 1000L, Recording.RecordingState.COMPLETED);
        Recording newer = recording("c", 5000L, Recording.RecordingState.COMPLETED);
        Recording twin = recording("b", 5000L, Recording.RecordingState.COMPLETED);
        Recording running = recording("d", 100L, Recording.RecordingState.RECORDING);
        List sorted = ListUtils.sortedWith(new ArrayList<>(Arrays.asList(old, newer, twin, running)),
                new IdTieBreakComparator(new StartTimeComparator(new ActiveFirstComparator())));
        // d comes first although it starts earliest, because it is RECORDING. b and c share start
        // 5000, and b precedes c by id. a starts last in time and comes last.
        assertEquals(Arrays.asList(running, twin, newer, old), sorted);
    }
}
